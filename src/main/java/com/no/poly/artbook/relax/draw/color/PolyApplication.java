/*
 * Sets up process-wide state once at startup: the shared preferences that AppPrefs reads, and the
 * context the sound singleton loads its media through.
 */
package com.no.poly.artbook.relax.draw.color;

import android.app.Application;
import android.preference.PreferenceManager;

import com.no.poly.artbook.relax.draw.color.view.AppPrefs;
import com.no.poly.artbook.relax.draw.color.view.SoundController;

public class PolyApplication extends Application {

  @Override public void onCreate() {
    super.onCreate();
    AppPrefs.prefs = PreferenceManager.getDefaultSharedPreferences(this);
    SoundController.Holder.INSTANCE.init(this);
  }
}
