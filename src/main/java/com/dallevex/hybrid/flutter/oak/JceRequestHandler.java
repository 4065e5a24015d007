package com.dallevex.hybrid.flutter.oak;

import java.util.Map;

/**
 * The app's sender of the JCE requests that Dart makes.
 */
public interface JceRequestHandler {
    void request(Map<String, Object> args, int flags, JceResponseHandler responseHandler);
}
