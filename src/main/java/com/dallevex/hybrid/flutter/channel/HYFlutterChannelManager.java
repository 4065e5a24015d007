/*
 * Keeps one HYFlutterMethodChannel per engine, created on first request and destroyed on removal.
 * Both methods synchronize on the singleton, so concurrent callers for the same engine get the
 * same channel.
 */
package com.dallevex.hybrid.flutter.channel;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.flutter.engine.HYFlutterEngine;

import java.util.HashMap;
import java.util.Map;

/**
 * One method channel, with its modules, per engine.
 */
public class HYFlutterChannelManager {

    public final Map<HYFlutterEngine, HYFlutterMethodChannel> mChannels = new HashMap<>();

    private static class Holder {
        public static final HYFlutterChannelManager INSTANCE = new HYFlutterChannelManager();
    }

    public static HYFlutterChannelManager singleton() {
        return Holder.INSTANCE;
    }

    /**
     * Building a channel attaches it as the engine's call handler and creates all its modules, so
     * this happens once per engine until removal.
     */
    public synchronized HYFlutterMethodChannel getMethodChannel(@NonNull HYFlutterEngine engine) {
        HYFlutterMethodChannel channel = mChannels.get(engine);
        if (channel == null) {
            channel = new HYFlutterMethodChannel(engine);
            mChannels.put(engine, channel);
        }
        return channel;
    }

    public synchronized void removeMethodChannel(@NonNull HYFlutterEngine engine) {
        HYFlutterMethodChannel channel = mChannels.remove(engine);
        if (channel != null) {
            channel.destroy();
        }
    }
}
