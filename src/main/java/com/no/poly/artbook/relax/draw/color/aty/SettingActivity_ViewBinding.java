/*
 * Wires the settings screen's views to its activity. Three toggle views are looked up and stored
 * on the activity, and seven views get debounced click listeners that call onClick, showHowToPlay
 * or back. unbind undoes this once by clearing the fields and listeners, and a second call throws.
 */
package com.no.poly.artbook.relax.draw.color.aty;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.no.poly.artbook.relax.draw.color.R;
import com.no.poly.artbook.relax.draw.color.view.image.ToggleImageView;

public class SettingActivity_ViewBinding implements Unbinder {

  /**
   * Becomes null after unbind, which also makes it the marker that catches a repeated unbind.
   */
  public SettingActivity target;

  /** The clicked views, kept so unbind can detach their listeners. */
  public View[] clickViews;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity activity, View source) {
    this.target = activity;

    // One shared listener serves the three toggles, feedback and privacy, and onClick tells them
    // apart by the view it receives.
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override public void doClick(View _view) {
        activity.onClick(_view);
      }
    };
    // Each lookup throws if the id is absent, naming the field or method in the message. The three
    // toggles must also be ToggleImageView instances.
    activity.mIvMusic = Utils.findRequiredViewAsType(source, R.id.iv_music, "field 'mIvMusic' and method 'onClick'", ToggleImageView.class);
    activity.mIvSound = Utils.findRequiredViewAsType(source, R.id.iv_sound, "field 'mIvSound' and method 'onClick'", ToggleImageView.class);
    activity.mIvVibrate = Utils.findRequiredViewAsType(source, R.id.iv_vibrate, "field 'mIvVibrate' and method 'onClick'", ToggleImageView.class);
    View feedback = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
    View privacy = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    View howToPlay = Utils.findRequiredView(source, R.id.tv_how_to_play, "method 'showHowToPlay'");
    View back = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    // Order matters: the loop below treats indexes 0 to 4 as onClick views, while indexes 5 and 6
    // get their own listeners.
    clickViews = new View[] {activity.mIvMusic, activity.mIvSound, activity.mIvVibrate, feedback,
        privacy, howToPlay, back};
    // The first five go to onClick.
    for (int i = 0; i < 5; i++) {
      clickViews[i].setOnClickListener(onClick);
    }
    howToPlay.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View _view) {
        activity.showHowToPlay();
      }
    });
    back.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View _view) {
        activity.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMusic = null;
    target.mIvSound = null;
    target.mIvVibrate = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
