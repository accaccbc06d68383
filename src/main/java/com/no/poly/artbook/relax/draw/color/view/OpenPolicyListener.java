/*
 * Opens the bundled policy page on click instead of the terms page.
 */
package com.no.poly.artbook.relax.draw.color.view;

import android.content.Context;

public class OpenPolicyListener extends OpenTermsListener {

  public OpenPolicyListener(Context context) {
    super(context);
    url = "file:///android_asset/ideafun_policy.html";
  }
}
