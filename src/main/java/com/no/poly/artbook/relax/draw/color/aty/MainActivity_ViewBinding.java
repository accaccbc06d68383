/*
 * Connects MainActivity's layout to its fields and click handlers: the constructor looks up
 * required views in the given root, assigns them to the activity and wires debouncing click
 * listeners to showCategoryPopupWindow, openSettings and openMyWorks. The clickable views are kept
 * in fields so unbind can detach their listeners and drop every reference.
 */
package com.no.poly.artbook.relax.draw.color.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.no.poly.artbook.relax.draw.color.R;

public class MainActivity_ViewBinding implements Unbinder {

  public MainActivity target;

  public View categoryView;

  public View settingView;

  public View workView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity activity, View source) {
    this.target = activity;

    View view;
    // findRequiredView fails with the given description when the id is absent, so binding needs
    // tv_category, iv_bg, rv_poly, iv_setting and iv_work all present in the layout.
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'mTvCategory' and method 'showCategoryPopupWindow'");
    activity.mTvCategory = Utils.castView(view, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View _view) {
        activity.showCategoryPopupWindow(_view);
      }
    });

    activity.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);

    activity.mRvPoly = Utils.findRequiredViewAsType(source, R.id.rv_poly, "field 'mRvPoly'", RecyclerView.class);

    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'openSettings'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View _view) {
        activity.openSettings();
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_work, "method 'openMyWorks'");
    workView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View _view) {
        activity.openMyWorks();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target doubles as the bound flag: a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCategory = null;
    target.mIvBg = null;
    target.mRvPoly = null;

    categoryView.setOnClickListener(null);
    categoryView = null;

    settingView.setOnClickListener(null);
    settingView = null;

    workView.setOnClickListener(null);
    workView = null;
  }
}
