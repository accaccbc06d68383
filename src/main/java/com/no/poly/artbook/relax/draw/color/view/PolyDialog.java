/*
 * A title-less Dialog assembled by a Builder that holds one content view and the two cancel
 * switches.
 */
package com.no.poly.artbook.relax.draw.color.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ScrollView;

public class PolyDialog extends Dialog {

  public PolyDialog(Context context) {
    super(context);
  }

  public static class Builder {

    public Context context;

    public View customView;

    public boolean cancelable = true;

    public boolean canceledOnTouchOutside = true;

    public Builder(Context context) {
      this.context = context;
    }

    public void setCustomView(View view, boolean wrapInScrollView) {
      customView = view;
      if (wrapInScrollView) {
        // The given view becomes the ScrollView's only child, so tall content scrolls instead of
        // being cut off.
        customView = new ScrollView(context);
        ((ScrollView) customView).addView(view);
      }
    }

    /**
     * Also shows the dialog, so the caller gets it already on screen. setCustomView must be called
     * before this.
     */
    public PolyDialog build() {
      PolyDialog dialog = new PolyDialog(context);
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setContentView(customView);
      dialog.setCancelable(cancelable);
      dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
      dialog.show();
      return dialog;
    }
  }
}
