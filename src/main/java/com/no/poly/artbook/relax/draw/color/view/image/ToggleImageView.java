package com.no.poly.artbook.relax.draw.color.view.image;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A switch shown green when checked and grey when not; a click flips it first. */
public class ToggleImageView extends ImageView {

  public boolean checked;

  public ToggleImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Starts unchecked, and the owner sets the stored state.
    setChecked(false);
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
    setBackgroundColor(checked ? Color.rgb(76, 175, 80) : Color.rgb(158, 158, 158));
  }

  public boolean isChecked() {
    return checked;
  }

  @Override public boolean performClick() {
    // Runs before super, so the click listener reads the new state.
    setChecked(!checked);
    return super.performClick();
  }
}
