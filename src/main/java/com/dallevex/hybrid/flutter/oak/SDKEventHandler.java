package com.dallevex.hybrid.flutter.oak;

import java.util.Map;

/**
 * The app's handler of the SDK's statistics events.
 */
public interface SDKEventHandler {
    void event(String eventName, Map<String, Object> params);
}
