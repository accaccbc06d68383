/*
 * Feeds a picture grid by binding each PolyItem to an ImageView. workFile builds the one path used
 * both to load a saved work and to match update notices, so updatePoly redraws exactly the rows
 * whose path equals the posted one.
 */
package com.no.poly.artbook.relax.draw.color.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.no.poly.artbook.relax.draw.color.R;
import com.no.poly.artbook.relax.draw.color.view.PolyItem;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Shows an item's saved work, files/works/<category>/<name>.png, or its asset picture. */
public class RecyclerMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public RecyclerView recyclerView;

  public List<PolyItem> data;

  public RecyclerMainAdapter(RecyclerView recyclerView, List<PolyItem> data) {
    this.recyclerView = recyclerView;
    this.data = data;
  }

  /**
   * Uses the RecyclerView's context, so the adapter needs its RecyclerView at construction. For
   * category Animal and name cat, this gives <filesDir>/works/Animal/cat.png.
   */
  public File workFile(PolyItem item) {
    return new File(recyclerView.getContext().getFilesDir(),
        "works/" + item.category + "/" + item.name + ".png");
  }

  /**
   * Compares full path strings, so the posted path must be built the same way. Every matching
   * index is refreshed, and a path that matches nothing changes nothing.
   */
  public void updatePoly(String path) {
    for (int i = 0; i < data.size(); i++) {
      if (workFile(data.get(i)).getPath().equals(path)) {
        notifyItemChanged(i);
      }
    }
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.recycler_item_poly, parent, false)) {
    };
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    PolyItem item = data.get(position);
    File work = workFile(item);
    // Stays null when the asset cannot be opened, which clears the row's image instead of leaving
    // a recycled one.
    Bitmap bitmap = null;
    if (work.exists()) {
      bitmap = BitmapFactory.decodeFile(work.getPath());
    } else {
      try (InputStream in = recyclerView.getContext().getAssets()
          .open("poly/" + item.category + "/" + item.name + ".png")) {
        bitmap = BitmapFactory.decodeStream(in);
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    ((ImageView) holder.itemView).setImageBitmap(bitmap);
  }

  @Override public int getItemCount() {
    return data.size();
  }
}
