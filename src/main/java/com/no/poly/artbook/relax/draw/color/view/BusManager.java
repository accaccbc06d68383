/*
 * Wraps the process-wide default EventBus in a singleton, so every caller posts and subscribes on
 * the same bus. A subscriber keeps receiving events until it unregisters.
 */
package com.no.poly.artbook.relax.draw.color.view;

import org.greenrobot.eventbus.EventBus;

public class BusManager {

  private static final BusManager instance = new BusManager();

  private final EventBus bus = EventBus.getDefault();

  public static BusManager getInstance() {
    return instance;
  }

  public void register(Object subscriber) {
    bus.register(subscriber);
  }

  public void unregister(Object subscriber) {
    bus.unregister(subscriber);
  }

  public void post(Object event) {
    bus.post(event);
  }
}
