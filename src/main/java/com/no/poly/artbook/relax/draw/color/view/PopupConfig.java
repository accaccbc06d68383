/*
 * A mutable bag of settings. The constructor sets only activity, so width, height, colour, radius
 * and outsideTouchable must be assigned before CategoryPopup reads them.
 */
package com.no.poly.artbook.relax.draw.color.view;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

public class PopupConfig {

  public Activity activity;

  public int width;

  public int height;

  public int backgroundColor;

  public boolean outsideTouchable;

  public int horizontalMode;

  public int verticalMode;

  public float arrowPercentage;

  public int radius;

  public RecyclerView.LayoutManager layoutManager;

  public RecyclerView.Adapter adapter;

  public PopupConfig(Activity activity) {
    this.activity = activity;
  }
}
