/*
 * Lists category names as plain text rows and passes a tapped row's position to an
 * ItemClickListener. The root of each inflated row layout is itself the TextView. The listener
 * must be set before the first tap.
 */
package com.no.poly.artbook.relax.draw.color.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.no.poly.artbook.relax.draw.color.R;
import com.no.poly.artbook.relax.draw.color.view.ItemClickListener;

import java.util.List;

public class RecyclerCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public List<String> names;

  public ItemClickListener listener;

  public RecyclerCategoryAdapter(List<String> names) {
    this.names = names;
  }

  public void setOnItemClickListener(ItemClickListener listener) {
    this.listener = listener;
  }

  public String getItem(int position) {
    return names.get(position);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.recycler_item_category_popup, parent, false)) {
    };
  }

  @Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    ((TextView) holder.itemView).setText(getItem(position));
    // The position is read at tap time, not captured at bind time, so a row that has moved since
    // it was bound reports where it is now.
    holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
  }

  @Override public int getItemCount() {
    return names.size();
  }
}
