/*
 * Logs settings changes for analytics once per home screen lifetime: onCreate clears three change
 * flags in AppPrefs, and onDestroy logs one event for each flag still true, labelled from the
 * current theme, music or display number.
 */
package com.no.poly.artbook.relax.draw.color.aty;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.no.poly.artbook.relax.draw.color.view.AppPrefs;
import com.no.poly.artbook.relax.draw.color.view.Analytics;

public class MainAnalysisActivity extends BaseActivity{

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppPrefs.prefs.edit().putBoolean("POLY_THEME_CHANGED", false).apply();
    AppPrefs.prefs.edit().putBoolean("POLY_MUSIC_CHANGED", false).apply();
    AppPrefs.prefs.edit().putBoolean("POLY_DISPLAY_NUM_CHANGED", false).apply();
  }

  @Override public void onPause() {
    super.onPause();
  }

  @Override public void onDestroy() {
    if (AppPrefs.prefs.getBoolean("POLY_THEME_CHANGED", false)) {
      // Only indices 0 to 4 have labels; any other theme or music index logs nothing.
      switch (AppPrefs.getThemeIndex())
      {
        case 0:
          Analytics.logEvent(this, "v3_change_theme", "Night");
          break;
        case 1:
          Analytics.logEvent(this, "v3_change_theme", "Forest");
          break;
        case 2:
          Analytics.logEvent(this, "v3_change_theme", "Snow");
          break;
        case 3:
          Analytics.logEvent(this, "v3_change_theme", "Pink");
          break;
        case 4:
          Analytics.logEvent(this, "v3_change_theme", "Mystery");
          break;
      }
    }

    if (AppPrefs.prefs.getBoolean("POLY_MUSIC_CHANGED", false)) {
      switch (AppPrefs.getMusicIndex()){
        case 0:
          Analytics.logEvent(this, "v3_change_music", "calm");
          break;
        case 1:
          Analytics.logEvent(this, "v3_change_music", "mystery");
          break;
        case 2:
          Analytics.logEvent(this, "v3_change_music", "sweet_dreams");
          break;
        case 3:
          Analytics.logEvent(this, "v3_change_music", "quiet");
          break;
        case 4:
          Analytics.logEvent(this, "v3_change_music", "morning_sun");
          break;
      }

    }

    if (AppPrefs.prefs.getBoolean("POLY_DISPLAY_NUM_CHANGED", false)) {
      // The display number is logged as its decimal string.
      Analytics.logEvent(this, "v3_display_num", AppPrefs.getDisplayNum()+"");
    }

    // Logging runs before super.onDestroy, while the activity is not yet torn down.
    super.onDestroy();
  }
}
