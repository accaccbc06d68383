/*
 * Builds a title-less dialog whose only content is a RecyclerView with a rounded, coloured
 * background. Its size, colour, corner radius and outside-touch rule come from a PopupConfig.
 */
package com.no.poly.artbook.relax.draw.color.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

public class CategoryPopup {

  public Activity activity;

  public PopupConfig config;

  public Dialog dialog;

  public RecyclerView recyclerView;

  public View anchorView;

  public int arrowSize;

  /**
   * With TOP and LEFT gravity, any window x and y offsets count from the screen's top-left corner.
   */
  public int gravity = Gravity.TOP | Gravity.LEFT;

  public CategoryPopup(Activity activity, PopupConfig config) {
    this.activity = activity;
    this.config = config;
    recyclerView = new RecyclerView(activity);
    GradientDrawable background = new GradientDrawable();
    background.setColor(config.backgroundColor);
    background.setCornerRadius(config.radius);
    recyclerView.setBackground(background);
    dialog = new Dialog(activity);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(recyclerView);
    dialog.setCanceledOnTouchOutside(config.outsideTouchable);
    Window window = dialog.getWindow();
    window.setLayout(config.width, config.height);
    // The gravity field is read only here in the constructor, so changing it later does not move
    // the window.
    window.setGravity(gravity);
  }
}
