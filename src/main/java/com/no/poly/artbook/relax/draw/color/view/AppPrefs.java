/*
 * Static getters over the default shared preferences that PolyApplication assigns in onCreate.
 * Calling any of them before that assignment dereferences a null field.
 */
package com.no.poly.artbook.relax.draw.color.view;

import android.content.SharedPreferences;

public class AppPrefs {

  public static SharedPreferences prefs;

  /**
   * The three switches default to on when never stored, and the three indexes default to 0.
   */
  public static boolean isMusicEnabled() {
    return prefs.getBoolean("enableMusic", true);
  }

  public static boolean isSoundEnabled() {
    return prefs.getBoolean("enableSound", true);
  }

  public static boolean isVibrateEnabled() {
    return prefs.getBoolean("enableVibrate", true);
  }

  public static int getThemeIndex() {
    return prefs.getInt("POLY_THEME_INDEX", 0);
  }

  public static int getMusicIndex() {
    return prefs.getInt("POLY_MUSIC_INDEX", 0);
  }

  public static int getDisplayNum() {
    return prefs.getInt("POLY_DISPLAY_NUM", 0);
  }
}
