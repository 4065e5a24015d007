/*
 * Wraps a pluggable Cache so each key maps to one lazily built value. get checks the cache without
 * locking, then checks again under the instance lock before calling newInstance and storing the
 * result. This way, concurrent misses through get on one key create only one value.
 */
package com.dallevex.mtp.hyns;

import java.util.Collection;

import androidx.annotation.NonNull;

public abstract class SingleInstanceCache<K, V> {

    public final Cache<K, V> mCache;

    public SingleInstanceCache(@NonNull Cache<K, V> cache) {
        mCache = cache;
    }

    public abstract V newInstance(K key);

    public V get(K key) {
        V instance = mCache.get(key);
        if (instance == null) {
            synchronized (this) {
                instance = mCache.get(key);
                if (instance == null) {
                    instance = newInstance(key);
                    mCache.put(key, instance);
                }
            }
        }
        return instance;
    }

    /**
     * Takes the same lock as get, so a put cannot interleave with its recheck-and-create step.
     */
    public void put(K key, V instance) {
        synchronized (this) {
            mCache.put(key, instance);
        }
    }

    public Collection<V> values() {
        return mCache.values();
    }

    public interface Cache<K, V> {

        V get(K key);

        void put(K key, V instance);

        Collection<V> values();
    }
}
