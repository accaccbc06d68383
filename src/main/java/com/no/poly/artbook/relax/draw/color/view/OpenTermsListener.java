/*
 * Opens its url in AppUtils' in-app web dialog on click. A subclass changes url in its constructor
 * to show another page.
 */
package com.no.poly.artbook.relax.draw.color.view;

import android.content.Context;
import android.view.View;

public class OpenTermsListener implements View.OnClickListener {

  public Context context;

  public String url = "file:///android_asset/ideafun_terms.html";

  public OpenTermsListener(Context context) {
    this.context = context;
  }

  @Override public void onClick(View v) {
    AppUtils.openUrl(context, url);
  }
}
