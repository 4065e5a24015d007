package com.dallevex.hybrid.flutter.event;

import java.util.HashMap;

/**
 * A native event that goes to Dart: onStart begins listening for it, onStop ends; post hands it to
 * the event center, which sends it only if Dart listens for it.
 */
public abstract class BaseFlutterEvent {

    public final HYFlutterEventCenter mEventCenter;

    public BaseFlutterEvent(HYFlutterEventCenter eventCenter) {
        mEventCenter = eventCenter;
    }

    public abstract String getEventName();

    public void onStart() {
    }

    public void onStop() {
    }

    public void post(HashMap<String, Object> args) {
        mEventCenter.dispatchEventToDart(getEventName(), args);
    }
}
