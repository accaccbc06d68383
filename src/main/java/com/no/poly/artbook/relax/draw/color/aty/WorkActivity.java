/*
 * Builds its list by walking the works directory. Each subdirectory is a category and each file in
 * it is an item, and RecyclerMainAdapter then finds and decodes that same file for every item.
 */
package com.no.poly.artbook.relax.draw.color.aty;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.no.poly.artbook.relax.draw.color.R;
import com.no.poly.artbook.relax.draw.color.adapter.RecyclerMainAdapter;
import com.no.poly.artbook.relax.draw.color.view.ImmersiveHelper;
import com.no.poly.artbook.relax.draw.color.view.PolyItem;
import com.no.poly.artbook.relax.draw.color.view.SoundController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** My Works: every saved work, files/works/<category>/<name>.png, in a 2-column grid. */
public class WorkActivity extends BaseActivity {

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_work);
    ImmersiveHelper.applyTopPadding(this, findViewById(R.id.lyTop));
    findViewById(R.id.iv_back).setOnClickListener(v -> {
      SoundController.Holder.INSTANCE.playClick();
      finish();
    });
    List<PolyItem> works = new ArrayList<>();
    // listFiles returns null when works does not exist yet, and the loop turns that into an empty
    // grid.
    File[] categories = new File(getFilesDir(), "works").listFiles();
    for (File category : categories == null ? new File[0] : categories) {
      for (String name : category.list()) {
        // Stripping .png recovers the name that RecyclerMainAdapter appends it back to. So cat.png
        // in Animal becomes PolyItem(Animal, cat), which reloads that same file.
        works.add(new PolyItem(category.getName(), name.replace(".png", ""), false, false));
      }
    }
    RecyclerView rvWork = findViewById(R.id.rv_work);
    rvWork.setLayoutManager(new GridLayoutManager(this, 2));
    rvWork.setAdapter(new RecyclerMainAdapter(rvWork, works));
  }
}
