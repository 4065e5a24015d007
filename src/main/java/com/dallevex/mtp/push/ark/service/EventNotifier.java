/*
 * Keeps, per event class, an ordered list of callbacks without duplicates and delivers each
 * notification to a snapshot of that list.
 */
package com.dallevex.mtp.push.ark.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Callbacks by the class of events they listen to; a notification reaches each callback added
 * for that class, in the order added.
 */
public class EventNotifier {

    private final Map<Class<?>, List<ICallback>> mCallbacks = new HashMap<>();

    public synchronized void add(Class<?> type, ICallback callback) {
        List<ICallback> list = mCallbacks.get(type);
        if (list == null) {
            list = new ArrayList<>();
            mCallbacks.put(type, list);
        }
        // Duplicates are found with equals, so adding a second CallbackWrapper around an already
        // added object is ignored.
        if (!list.contains(callback)) {
            list.add(callback);
        }
    }

    public synchronized void remove(ICallback callback) {
        for (List<ICallback> list : mCallbacks.values()) {
            list.remove(callback);
        }
    }

    public void notifyCallbacks(Class<?> type, int message, Object... args) {
        List<ICallback> targets;
        // Copies the list under the lock and calls the callbacks outside it, so callbacks may add
        // or remove during delivery; one removed meanwhile still receives this message.
        synchronized (this) {
            List<ICallback> list = mCallbacks.get(type);
            targets = list == null ? new ArrayList<ICallback>() : new ArrayList<>(list);
        }
        for (ICallback callback : targets) {
            callback.callback(message, args);
        }
    }
}
