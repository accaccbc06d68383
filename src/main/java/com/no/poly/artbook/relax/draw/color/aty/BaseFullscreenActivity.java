/*
 * Puts every screen into sticky immersive fullscreen with the navigation bar hidden and, where
 * ImmersiveHelper reports immersive is not supported, switches the status bar to dark mode. The
 * dark-mode method that works is probed once and cached in the static ImmersiveHelper.mode, so
 * later activities call that method directly instead of probing again.
 */
package com.no.poly.artbook.relax.draw.color.aty;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.no.poly.artbook.relax.draw.color.view.ImmersiveHelper;

/**
 * fullscreen
 */

public abstract class BaseFullscreenActivity extends AppCompatActivity {

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ImmersiveHelper.init(this);
    if (!ImmersiveHelper.isImmersiveSupported()) {
      // Mode 0 means not yet probed: setMiuiDarkMode is tried only for the listed romVersion
      // values (v9 only below API 23), then setFlymeDarkMode, then the Marshmallow method on API
      // 23 and up; if all of them fail below API 23, mode stays 0 and the next activity probes
      // again.
      if (ImmersiveHelper.mode == 0) {
        if (((Build.VERSION.SDK_INT < Build.VERSION_CODES.M
            && "v9".equals(ImmersiveHelper.romVersion))
            || "v5".equals(ImmersiveHelper.romVersion)
            || "v6".equals(ImmersiveHelper.romVersion)
            || "v7".equals(ImmersiveHelper.romVersion)
            || "v8".equals(ImmersiveHelper.romVersion))
            && ImmersiveHelper.setMiuiDarkMode(getWindow(), true)) {
          ImmersiveHelper.mode = 1;
        } else if (ImmersiveHelper.setFlymeDarkMode(getWindow(), true)) {
          ImmersiveHelper.mode = 2;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          ImmersiveHelper.setMarshmallowDarkMode(getWindow(), true);
          ImmersiveHelper.mode = 3;
        }
      } else if (ImmersiveHelper.mode == 1) {
        ImmersiveHelper.setMiuiDarkMode(getWindow(), true);
      } else if (ImmersiveHelper.mode == 2) {
        ImmersiveHelper.setFlymeDarkMode(getWindow(), true);
      } else if (ImmersiveHelper.mode == 3) {
        ImmersiveHelper.setMarshmallowDarkMode(getWindow(), true);
      }
    }
    // hide the navigation bar in sticky immersive mode
    getWindow().getDecorView()
        .setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility()
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
  }

  @Override public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Re-applied on every focus change and OR-ed onto the current flags, so flags set elsewhere
    // are kept while the navigation bar is hidden again.
    getWindow().getDecorView()
        .setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility()
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
  }
}
