/*
 * Dagger factory for PushSdk: one shared, stateless INSTANCE whose get and newInstance each
 * construct a new PushSdk with no arguments.
 */
package com.dallevex.red.sdk;

import dagger.internal.Factory;

public final class PushSdk_Factory implements Factory<PushSdk> {
    public static final PushSdk_Factory INSTANCE = new PushSdk_Factory();

    public static PushSdk_Factory create() {
        return INSTANCE;
    }

    public static PushSdk newInstance() {
        return new PushSdk();
    }

    @Override
    public PushSdk get() {
        return newInstance();
    }

}
