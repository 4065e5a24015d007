/*
 * Forwards JCE requests from Dart to the native network layer: the Base64 "unitPacket" argument is
 * decoded into a UniPacket, sent through NS via UnipacketApi, and the reply or failure goes back
 * to the JceResponseHandler on the UI thread. Success returns the encoded response packet; empty
 * data, errors and cancellation all become a JceError with code -1.
 */
package com.dallevex.red.flutter;

import android.util.Base64;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.hybrid.flutter.core.JceError;
import com.dallevex.hybrid.flutter.oak.JceRequestHandler;
import com.dallevex.hybrid.flutter.oak.JceResponseHandler;
import com.dallevex.hybrid.flutter.utils.FlutterHelper;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.api.UnipacketApi;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.utils.Scheduler;

import java.util.Map;

public class RedHFLNSHandler implements JceRequestHandler {
    @Override
    public void request(final Map<String, Object> args,
                        final int flags,
                        final JceResponseHandler responseHandler) {
        // Dart sends the packet as Base64 text, which is turned back into raw bytes before
        // UniPacket decoding.
        final byte[] packet =
                Base64.decode(FlutterHelper.safelyParseString(args,"unitPacket",null).getBytes(), Base64.DEFAULT);
        UniPacket uniPacket = new UniPacket();
        uniPacket.decode(packet);
        // The request id is overwritten with 0 after decoding, so any id set on the Dart side is
        // not sent.
        uniPacket.setRequestId(0);
        NS.get(UnipacketApi.class)
                .request(uniPacket)
                .enqueue(new NSCallback<UniPacket>() {
                    @Override
                    public void onResponse(final NSResponse<UniPacket> response) {
                        // A response without data is reported to Dart as an error.
                        if (responseHandler != null && response.getData() != null) {
                            // Each path to responseHandler goes through doOnUiThread, so Dart
                            // always hears back on the UI thread; encode turns the reply UniPacket
                            // back into bytes.
                            Scheduler.getInstance().doOnUiThread(() -> {
                                //切回uiThread
                                responseHandler.onResponse(response.getData().encode());
                            });
                        } else if (responseHandler != null) {
                            Scheduler.getInstance().doOnUiThread(() -> {
                                responseHandler.onError(new JceError(-1, "empty response", null));
                            });
                        }
                    }

                    @Override
                    public void onError(NSException exception) {
                        // A null exception sends nothing back to Dart, though it is still logged
                        // below.
                        if (responseHandler != null && exception != null) {
                            Scheduler.getInstance().doOnUiThread(() -> {
                                //切回uiThread
                                responseHandler.onError(new JceError(-1, exception.getMessage(), exception.getCause()));
                            });
                        }
                        RedLog.e("flutter request onError :" +exception);
                    }

                    @Override
                    public void onCancelled() {
                        if (responseHandler != null) {
                            Scheduler.getInstance().doOnUiThread(() -> {
                                responseHandler.onError(new JceError(-1, "cancelled", null));
                            });
                        }
                        RedLog.e("flutter request onCancelled");
                    }
                });
    }
}
