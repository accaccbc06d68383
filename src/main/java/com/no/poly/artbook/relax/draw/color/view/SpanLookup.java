/*
 * Makes an item span both columns of MainActivity's grid when single is set, and one column
 * otherwise. It reads the adapter's current list by position.
 */
package com.no.poly.artbook.relax.draw.color.view;

import androidx.recyclerview.widget.GridLayoutManager;

import com.no.poly.artbook.relax.draw.color.aty.MainActivity;

public class SpanLookup extends GridLayoutManager.SpanSizeLookup {

  public MainActivity activity;

  public SpanLookup(MainActivity activity) {
    this.activity = activity;
  }

  @Override public int getSpanSize(int position) {
    return activity.polyAdapter.data.get(position).single ? 2 : 1;
  }
}
