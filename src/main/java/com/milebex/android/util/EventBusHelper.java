/*
 * Guards EventBus registration, so registering the same object twice, which EventBus rejects with
 * an exception, and unregistering an object that was never registered both do nothing.
 */
package com.milebex.android.util;

import de.greenrobot.event.EventBus;

/**
 * Registers subscribers with the default event bus, once each.
 */
public class EventBusHelper {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
