/*
 * Stateless helpers for preferences, asset text, pixel sizes, and showing a web page in a
 * full-screen dialog.
 */
package com.no.poly.artbook.relax.draw.color.view;

import android.app.Dialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import java.io.IOException;
import java.util.Scanner;

public class AppUtils {

  public static boolean getBoolean(Context context, String key, boolean defValue) {
    return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
  }

  public static String readAsset(Context context, String name) {
    try (Scanner scanner = new Scanner(context.getAssets().open(name), "UTF-8")) {
      // The \A delimiter matches only at the start of input, so one next() returns the whole file.
      // An empty asset has no token and yields an empty string, as does an asset that cannot be
      // opened.
      return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
    } catch (IOException e) {
      return "";
    }
  }

  public static int dpToPx(Context context, float dp) {
    // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, plus
    // 0.5 gives 28 px.
    return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
  }

  public static int[] getScreenSize(Context context) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    return new int[] {metrics.widthPixels, metrics.heightPixels};
  }

  /** Shows the page inside the app, which can read the app's assets. */
  public static void openUrl(Context context, String url) {
    WebView webView = new WebView(context);
    webView.loadUrl(url);
    // A light theme with no action bar makes the dialog fill the screen around the WebView.
    Dialog dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
    dialog.setContentView(webView);
    dialog.show();
  }
}
