package com.no.poly.artbook.relax.draw.color.view;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** Its index hands EventBus the methods marked with view.Subscribe. */
public class BusManager implements SubscriberInfoIndex {

  private static final BusManager instance = new BusManager();

  private final EventBus bus = EventBus.builder().addIndex(this).build();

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

  @Override public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
    List<SubscriberMethodInfo> methods = new ArrayList<>();
    for (Method method : subscriberClass.getDeclaredMethods()) {
      Subscribe subscribe = method.getAnnotation(Subscribe.class);
      if (subscribe != null) {
        methods.add(new SubscriberMethodInfo(method.getName(), method.getParameterTypes()[0],
            subscribe.threadMode()));
      }
    }
    return new SimpleSubscriberInfo(subscriberClass, false,
        methods.toArray(new SubscriberMethodInfo[0]));
  }
}
