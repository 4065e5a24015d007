package com.jy.base.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts OXEvents to the subscribers registered on the default EventBus.
 */
public final class EventDispatcher {

    private static final EventDispatcher instance = new EventDispatcher();

    private EventDispatcher() {
    }

    public static EventDispatcher getInstance() {
        return instance;
    }

    public void post(OXEvent event) {
        EventBus.getDefault().post(event);
    }
}
