/*
 * Forwards an androidx lifecycle to the Dart LifeCycleModule for one page, keyed by the
 * controller's identifier: resume sends didAppear and stop sends didDisappear.
 */
package com.dallevex.hybrid.flutter.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dallevex.hybrid.flutter.channel.HYFlutterMethodChannel;
import com.dallevex.hybrid.flutter.core.IFlutterViewController;
import com.dallevex.hybrid.flutter.modules.dart.LifeCycleModule;

/**
 * Tells the Dart page when its view appears and disappears.
 */
public class DartLifecycleObserver implements LifecycleObserver {

    public final HYFlutterMethodChannel mChannel;
    public final IFlutterViewController mController;

    public DartLifecycleObserver(HYFlutterMethodChannel channel, IFlutterViewController controller) {
        mChannel = channel;
        mController = controller;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // The identifier is read at each event rather than stored, so Dart gets the controller's
        // current value.
        mChannel.getDartModule(LifeCycleModule.class).didAppear(mController.getIdentifier());
    }

    /**
     * Stop, not pause, ends the appearance, so a paused but visible page still counts as shown.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        mChannel.getDartModule(LifeCycleModule.class).didDisappear(mController.getIdentifier());
    }
}
