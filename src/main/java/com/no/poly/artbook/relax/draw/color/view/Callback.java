/*
 * A no-argument hook that AcceptClickListener runs after dismissing its dialog.
 */
package com.no.poly.artbook.relax.draw.color.view;

public interface Callback {

  void onCallback();
}
