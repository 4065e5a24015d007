package com.dallevex.red.checkin;

/**
 * An event that the PageTracker keeps while its page shows: it is told each time the tracker
 * ticks (onIdle), and flushed after.
 */
public class EventBase extends Event {

    public void onIdle() {
    }
}
