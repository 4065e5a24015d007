package com.dallevex.hybrid.flutter.core;

import androidx.annotation.Nullable;

import com.dallevex.hybrid.flutter.event.BaseFlutterEvent;

import java.util.List;

/**
 * Takes the events that Dart posts to native code, and names the native events that go to Dart.
 */
public interface IFlutterEventRegistry {

    void receiveEvent(String event, Object arguments);

    @Nullable
    List<Class<? extends BaseFlutterEvent>> events();
}
