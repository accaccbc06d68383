/*
 * Computes per-item offsets for a vertical GridLayoutManager. Horizontal spacing is shared out by
 * column so that every column ends up the same width. Each item gets verticalSpacing above it,
 * except that the first row uses headerHeight on top and the last row uses footerHeight below.
 */
package com.no.poly.artbook.relax.draw.color.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Spacing of a vertical grid, with a header above the first row and a footer below the last. */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

  public int spanCount;

  public int horizontalSpacing;

  public int headerHeight;

  public int verticalSpacing;

  public int footerHeight;

  public boolean includeEdge;

  public GridDividerItemDecoration(int spanCount, int orientation, int horizontalSpacing,
      int headerHeight, int verticalSpacing, int footerHeight, boolean includeEdge) {
    this.spanCount = spanCount;
    this.horizontalSpacing = horizontalSpacing;
    this.headerHeight = headerHeight;
    this.verticalSpacing = verticalSpacing;
    this.footerHeight = footerHeight;
    this.includeEdge = includeEdge;
  }

  @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    GridLayoutManager.SpanSizeLookup spans =
        ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup();
    // A negative position means the view is no longer tied to an adapter item, so it gets no
    // offsets.
    if (position < 0) {
      return;
    }
    int column = spans.getSpanIndex(position, spanCount);
    // Example with 2 spans and spacing 20. With includeEdge, column 0 gets left 20 and right 10,
    // and column 1 gets left 10 and right 20. Without includeEdge, the values are left 0 and right
    // 10, then left 10 and right 0.
    int start = column * horizontalSpacing / spanCount;
    int end = (column + spans.getSpanSize(position)) * horizontalSpacing / spanCount;
    outRect.set(includeEdge ? horizontalSpacing - start : start, verticalSpacing,
        includeEdge ? end : horizontalSpacing - end, 0);
    int row = spans.getSpanGroupIndex(position, spanCount);
    if (row == 0) {
      outRect.top = headerHeight;
    }
    // Compares against the row of the last item, so every item in a partly filled last row gets
    // the footer.
    if (row == spans.getSpanGroupIndex(state.getItemCount() - 1, spanCount)) {
      outRect.bottom = footerHeight;
    }
  }
}
