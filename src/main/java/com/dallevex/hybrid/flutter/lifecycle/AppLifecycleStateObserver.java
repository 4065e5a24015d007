/*
 * Maps an androidx lifecycle to the engine's lifecycle channel: resume becomes resumed, pause
 * becomes inactive and stop becomes paused.
 */
package com.dallevex.hybrid.flutter.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dallevex.hybrid.flutter.engine.HYFlutterEngine;

/**
 * Tells the engine's Dart side when its page is resumed, inactive or paused.
 */
public class AppLifecycleStateObserver implements LifecycleObserver {

    public final HYFlutterEngine mEngine;

    public AppLifecycleStateObserver(HYFlutterEngine engine) {
        mEngine = engine;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        mEngine.getLifecycleChannel().appIsResumed();
    }

    /**
     * Pause gives only inactive, and Dart hears paused once the page is stopped, so a page that is
     * covered but still visible stays inactive.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        mEngine.getLifecycleChannel().appIsInactive();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        mEngine.getLifecycleChannel().appIsPaused();
    }
}
