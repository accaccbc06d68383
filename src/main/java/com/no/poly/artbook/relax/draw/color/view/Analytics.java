package com.no.poly.artbook.relax.draw.color.view;

import android.content.Context;
import android.util.Log;

/** Stand-in for an analytics service: writes each event to Logcat. */
public class Analytics {

  /**
   * The context is unused; each event goes to Logcat under the tag Analytics.
   */
  public static void logEvent(Context context, String event, String value) {
    Log.i("Analytics", event + ": " + value);
  }
}
