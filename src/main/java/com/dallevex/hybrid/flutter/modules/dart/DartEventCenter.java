package com.dallevex.hybrid.flutter.modules.dart;

import com.dallevex.hybrid.flutter.core.DartModule;

import java.util.HashMap;

/**
 * The Dart side's event center: native events that Dart listens for.
 */
public interface DartEventCenter extends DartModule {

    void postEventToDart(String eventName, HashMap args);
}
