/*
 * Joins the string forms of the parts with no separator. A null part appears as the text null.
 */
package com.no.poly.artbook.relax.draw.color.view;

public class StringUtils {

  public static String concat(Object... parts) {
    StringBuilder builder = new StringBuilder();
    for (Object part : parts) {
      builder.append(part);
    }
    return builder.toString();
  }
}
