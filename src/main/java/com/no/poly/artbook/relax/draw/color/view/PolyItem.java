/*
 * One grid entry. category and name locate its picture, and single makes it span both grid
 * columns.
 */
package com.no.poly.artbook.relax.draw.color.view;

public class PolyItem {

  public String category;

  public String name;

  public boolean single;

  public boolean flag;

  public PolyItem(String category, String name, boolean single, boolean flag) {
    this.category = category;
    this.name = name;
    this.single = single;
    this.flag = flag;
  }
}
