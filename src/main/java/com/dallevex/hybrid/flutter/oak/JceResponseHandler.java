/*
 * Receives a JCE reply's bytes, or its JceError with code and cause.
 */
package com.dallevex.hybrid.flutter.oak;

import com.dallevex.hybrid.flutter.core.JceError;

public interface JceResponseHandler {
    void onResponse(byte[] data);

    void onError(JceError error);
}
