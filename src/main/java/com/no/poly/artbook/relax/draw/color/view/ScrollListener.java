/*
 * Keeps MainActivity's category label and music in step with scrolling.
 */
package com.no.poly.artbook.relax.draw.color.view;

import androidx.recyclerview.widget.RecyclerView;

import com.no.poly.artbook.relax.draw.color.aty.MainActivity;

/** Scrolled by the user, the label and music follow the category in view. */
public class ScrollListener extends RecyclerView.OnScrollListener {

  public MainActivity activity;

  public ScrollListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // Calls with no vertical movement, such as those after a layout pass, are skipped.
    if (dy == 0) {
      return;
    }
    String name = activity.categoryNames.get(MainActivity.updateCurrentCategory(activity));
    // The music restarts only when the label actually changes, not on every scroll step within one
    // category.
    if (!name.contentEquals(activity.mTvCategory.getText())) {
      activity.mTvCategory.setText(name);
      activity.playCategoryMusic();
    }
  }
}
