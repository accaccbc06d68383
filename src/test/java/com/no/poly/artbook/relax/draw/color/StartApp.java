/*
 * Launches the main activity under Robolectric, logs its category label, category names and
 * adapter item count, then renders its window into a PNG file.
 */
package com.no.poly.artbook.relax.draw.color;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.no.poly.artbook.relax.draw.color.aty.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as its launcher does, prints the home screen and draws it: run by name. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test public void start() throws Exception {
    MainActivity activity = AppTest.launch().get();
    System.out.println("Category label: " + activity.mTvCategory.getText()
        + "\nCategories: " + activity.categoryNames
        + "\nItems: " + activity.polyAdapter.getItemCount());
    View screen = activity.getWindow().getDecorView();
    // Sized from the decor view's laid-out bounds; createBitmap throws if either side is zero, so
    // layout must have run.
    Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
        Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(picture));
    // The path is relative to the working directory, so the target folder must exist;
    // try-with-resources closes the stream even if compress fails.
    try (FileOutputStream out = new FileOutputStream("target/home.png")) {
      // PNG is lossless, so the quality value 100 has no effect.
      picture.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screen: target/home.png");
  }
}
