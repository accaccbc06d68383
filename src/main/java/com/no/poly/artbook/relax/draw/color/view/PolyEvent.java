/*
 * An event-bus message: type names the action, and data carries its payload.
 */
package com.no.poly.artbook.relax.draw.color.view;

public class PolyEvent {

  public String type;

  public Object data;

  public PolyEvent(String type, Object data) {
    this.type = type;
    this.data = data;
  }
}
