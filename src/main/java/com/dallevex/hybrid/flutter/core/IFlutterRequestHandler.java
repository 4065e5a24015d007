package com.dallevex.hybrid.flutter.core;

import java.util.Map;

/**
 * Sends the JCE requests that Dart makes to the server.
 */
public interface IFlutterRequestHandler {

    void jceRequest(Map<String, Object> params, int requestId, JceCallback callback);

    interface JceCallback {
        void onResponse(byte[] data);

        void onError(JceError error);
    }
}
