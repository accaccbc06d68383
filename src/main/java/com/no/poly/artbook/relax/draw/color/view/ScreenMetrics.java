/*
 * Reads the platform's status bar and navigation bar heights, in pixels, when constructed.
 */
package com.no.poly.artbook.relax.draw.color.view;

import android.content.Context;
import android.content.res.Resources;

public class ScreenMetrics {

  public int statusBarHeight;

  public int navigationBarHeight;

  public ScreenMetrics(Context context) {
    Resources resources = context.getResources();
    statusBarHeight = dimension(resources, "status_bar_height");
    navigationBarHeight = dimension(resources, "navigation_bar_height");
  }

  /**
   * Looks the name up in the android package at run time. An id of 0 means the resource is absent,
   * and the size is then taken as 0.
   */
  static int dimension(Resources resources, String name) {
    int id = resources.getIdentifier(name, "dimen", "android");
    return id > 0 ? resources.getDimensionPixelSize(id) : 0;
  }
}
