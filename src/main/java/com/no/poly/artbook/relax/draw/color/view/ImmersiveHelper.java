/*
 * Static helpers for full-screen windows. init records the vendor version property and whether the
 * window is full screen. Three setters switch the status bar icons dark or light, two through
 * vendor window classes found by reflection and one through the platform flag. The reflective
 * setters return false instead of throwing when a class, field or method is missing, so a caller
 * can fall back to the next one.
 */
package com.no.poly.artbook.relax.draw.color.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class ImmersiveHelper {

  /** The dark status bar method that worked: 0 none yet, 1 MIUI, 2 Flyme, 3 Marshmallow. */
  public static int mode;

  /** MIUI's version name lowercased, such as "v9"; null on other systems. */
  public static String romVersion;

  public static boolean fullscreen;

  public static void init(Activity activity) {
    try {
      String version = (String) Class.forName("android.os.SystemProperties")
          .getMethod("get", String.class).invoke(null, "ro.miui.ui.version.name");
      // A null or empty property leaves romVersion null, as does any reflection failure.
      romVersion = TextUtils.isEmpty(version) ? null : version.toLowerCase();
    } catch (Exception e) {
      romVersion = null;
    }
    // Read from the window flags at init time, so isImmersiveSupported reports the window as it
    // was then.
    fullscreen = (activity.getWindow().getAttributes().flags
        & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
  }

  public static boolean isImmersiveSupported() {
    return fullscreen;
  }

  public static boolean setMiuiDarkMode(Window window, boolean dark) {
    try {
      int flag = Class.forName("android.view.MiuiWindowManager$LayoutParams")
          .getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(null);
      // setExtraFlags takes a value and a mask. With the flag as the mask, passing the flag sets
      // the bit and passing 0 clears it.
      window.getClass().getMethod("setExtraFlags", int.class, int.class)
          .invoke(window, dark ? flag : 0, flag);
      return true;
    } catch (Exception e) {
      return false;
    }
  }

  public static boolean setFlymeDarkMode(Window window, boolean dark) {
    try {
      WindowManager.LayoutParams params = window.getAttributes();
      Field darkFlag = params.getClass().getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
      Field meizuFlags = params.getClass().getDeclaredField("meizuFlags");
      darkFlag.setAccessible(true);
      meizuFlags.setAccessible(true);
      int bit = darkFlag.getInt(null);
      int flags = meizuFlags.getInt(params);
      // Sets or clears only that bit and keeps the other flags. setAttributes then applies the
      // changed params.
      meizuFlags.setInt(params, dark ? flags | bit : flags & ~bit);
      window.setAttributes(params);
      return true;
    } catch (Exception e) {
      return false;
    }
  }

  public static void setMarshmallowDarkMode(Window window, boolean dark) {
    View decor = window.getDecorView();
    // The light-status-bar flag asks for dark icons, so dark true sets it and false clears it, and
    // other visibility flags are kept.
    int flags = decor.getSystemUiVisibility();
    decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
  }

  public static void applyTopPadding(Activity activity, View view) {
    // Adds to the existing top padding, so calling it twice on one view pads twice.
    view.setPadding(view.getPaddingLeft(),
        view.getPaddingTop() + new ScreenMetrics(activity).statusBarHeight,
        view.getPaddingRight(), view.getPaddingBottom());
  }
}
