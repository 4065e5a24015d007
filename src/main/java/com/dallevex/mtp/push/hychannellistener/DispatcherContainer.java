/*
 * Keeps a many-to-many registry of dispatchers and keys, with one optional extra value per key.
 * mKeys maps every subscribed key to its extra, and each DispatcherWrap in mDispatchers pairs one
 * dispatcher with the keys it follows. subscribe and unSubscribe keep both structures in step.
 * Every method that reads or changes the wrapper list locks the container.
 */
package com.dallevex.mtp.push.hychannellistener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DispatcherContainer<Dispatcher, T, Extra> {
    public List<DispatcherWrap> mDispatchers = new ArrayList<>();
    public Map<T, Extra> mKeys = new HashMap<>();

    private class DispatcherWrap {
        public final Dispatcher mDispatcher;
        public Set<T> mKeys = new HashSet<>();

        public DispatcherWrap(Dispatcher dispatcher, T key) {
            mDispatcher = dispatcher;
            mKeys.add(key);
        }
    }

    /**
     * Returns the map's live key view, not a copy, so later subscribe or unSubscribe calls show
     * through it.
     */
    public synchronized Set<T> getAllKeys() {
        return mKeys.keySet();
    }

    /**
     * Matches by identity and returns the wrapper's own set, which unSubscribe edits in place; an
     * unknown dispatcher gets a fresh empty set.
     */
    public synchronized Set<T> getDispatcherKeys(Dispatcher dispatcher) {
        for (DispatcherWrap dispatcherWrap : mDispatchers) {
            if (dispatcherWrap.mDispatcher == dispatcher) {
                return dispatcherWrap.mKeys;
            }
        }
        return new HashSet<>();
    }

    public synchronized List<Dispatcher> getDispatchers(T key) {
        List<Dispatcher> dispatchers = new ArrayList<>();
        for (DispatcherWrap dispatcherWrap : mDispatchers) {
            if (dispatcherWrap.mKeys.contains(key)) {
                dispatchers.add(dispatcherWrap.mDispatcher);
            }
        }
        return dispatchers;
    }

    public Extra getExtra(T key) {
        return mKeys.get(key);
    }

    public void subscribe(Dispatcher dispatcher, T key) {
        subscribe(dispatcher, key, null);
    }

    /**
     * A new key stores the given extra, even null; for a known key, a non-null extra replaces the
     * stored one only when that is non-null too. The dispatcher is matched by equals: a known one
     * gains the key once, an unknown one gets a new wrapper.
     */
    public synchronized void subscribe(Dispatcher dispatcher, T key, Extra extra) {
        if (!mKeys.keySet().contains(key)) {
            mKeys.put(key, extra);
        }
        if (mKeys.get(key) != null && extra != null) {
            mKeys.put(key, extra);
        }

        for (DispatcherWrap dispatcherWrap : mDispatchers) {
            if (dispatcherWrap.mDispatcher.equals(dispatcher)) {
                if (!dispatcherWrap.mKeys.contains(key)) {
                    dispatcherWrap.mKeys.add(key);
                }
                return;
            }
        }
        DispatcherWrap dispatcherWrap = new DispatcherWrap(dispatcher, key);
        mDispatchers.add(dispatcherWrap);
    }

    /**
     * Drops the key from this dispatcher and discards its wrapper once it is empty; the key leaves
     * mKeys only if no other dispatcher still holds it. Example: A and B both follow 5 and A
     * unsubscribes; B still holds 5, so 5 and its extra stay.
     */
    public synchronized void unSubscribe(Dispatcher dispatcher, T key) {
        if (!mKeys.keySet().contains(key)) {
            return;
        }
        boolean canRemoveKey = true;
        Iterator<DispatcherWrap> iter = mDispatchers.iterator();
        while (iter.hasNext()) {
            DispatcherWrap dispatcherWrap = iter.next();
            if (dispatcherWrap.mDispatcher == dispatcher && dispatcherWrap.mKeys.contains(key)) {
                dispatcherWrap.mKeys.remove(key);
                if (dispatcherWrap.mKeys.isEmpty()) {
                    iter.remove();
                }
            } else {
                if (dispatcherWrap.mKeys.contains(key)) {
                    canRemoveKey = false;
                }
            }
        }
        if (canRemoveKey) {
            mKeys.remove(key);
        }
    }

}
