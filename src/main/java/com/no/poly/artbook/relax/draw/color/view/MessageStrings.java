package com.no.poly.artbook.relax.draw.color.view;

import com.no.poly.artbook.relax.draw.color.R;

public class MessageStrings {

  public static final int email_no_installed = R.string.email_no_installed;
}
