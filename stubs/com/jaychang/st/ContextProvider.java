package com.jaychang.st;

import android.content.Context;

/** Stand-in for a library that the registries do not serve: it holds the application context. */
public class ContextProvider {

  public static Context context = currentApplication();

  static Context currentApplication() {
    try {
      return (Context) Class.forName("android.app.ActivityThread")
          .getMethod("currentApplication").invoke(null);
    } catch (Exception e) {
      return null;
    }
  }
}
