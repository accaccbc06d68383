/*
 * Reacts to a category pick by closing the popup, storing the index, and scrolling that category's
 * first item to the top. It then updates the label and the music. The position must index
 * categoryStartPositions and categoryNames in step.
 */
package com.no.poly.artbook.relax.draw.color.view;

import com.no.poly.artbook.relax.draw.color.aty.MainActivity;

public class ItemClickListener {

  public MainActivity activity;

  public ItemClickListener(MainActivity activity) {
    this.activity = activity;
  }

  public void onItemClick(int position) {
    activity.categoryPopup.dialog.dismiss();
    activity.categoryIndex = position;
    activity.gridLayoutManager.scrollToPositionWithOffset(
        activity.categoryStartPositions.get(position), 0);
    activity.mTvCategory.setText(activity.categoryNames.get(position));
    activity.playCategoryMusic();
  }
}
