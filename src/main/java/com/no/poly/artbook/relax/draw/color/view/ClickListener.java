package com.no.poly.artbook.relax.draw.color.view;

import android.view.View;

public abstract class ClickListener implements View.OnClickListener {

  @Override public void onClick(View v) {
    doClick(v);
  }

  public abstract void doClick(View v);
}
