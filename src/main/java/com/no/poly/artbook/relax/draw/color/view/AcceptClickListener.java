/*
 * Handles the accept button of the first-open dialog. It stores first_open_app as false, closes
 * the dialog, runs the caller's follow-up and then plays the click sound.
 */
package com.no.poly.artbook.relax.draw.color.view;

import android.app.Dialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;

public class AcceptClickListener implements View.OnClickListener {

  public Dialog dialog;

  public Context context;

  public Callback callback;

  public AcceptClickListener(Dialog dialog, Context context, Callback callback) {
    this.dialog = dialog;
    this.context = context;
    this.callback = callback;
  }

  @Override public void onClick(View v) {
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putBoolean("first_open_app", false).apply();
    dialog.dismiss();
    callback.onCallback();
    SoundController.Holder.INSTANCE.playClick();
  }
}
