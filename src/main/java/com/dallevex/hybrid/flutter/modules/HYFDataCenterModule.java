/*
 * Serves the DataCenter module's sendRequest call from Dart: the arguments become a read-only map
 * that goes, with the request id, to the app's request handler, and the callback turns the reply
 * into a Flutter result. A decoded reply with code 0 succeeds and any other code fails, both
 * carrying the whole response as Base64; transport errors pass their own code and message.
 */
package com.dallevex.hybrid.flutter.modules;

import androidx.annotation.UiThread;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.hybrid.flutter.core.IFlutterRequestHandler;
import com.dallevex.hybrid.flutter.core.JceError;
import com.dallevex.hybrid.flutter.utils.FlutterHelper;
import com.dallevex.hybrid.flutter.utils.ThreadCenter;
import com.dallevex.mtp.hyns.wup.WupUtil;
import com.dallevex.mtp.utils.Base64;

import java.util.Collections;
import java.util.Map;

public class HYFDataCenterModule extends BaseFlutterNativeModule {

    public static final String TAG = "HYFDataCenterModule";

    @Override
    public String getName() {
        return "DataCenter";
    }

    @FlutterMethod
    public void sendRequest(Object args, Integer requestId, FlutterResult result) {
        HYFLog.debug(TAG, "sendRequest");
        // Wrapped read-only so the request handler cannot alter the parameters Dart sent through
        // this map.
        Map<String, Object> params = Collections.unmodifiableMap(FlutterHelper.safelyConvertToMap(args));
        HYFlutter.getFlutterRequestHandler().jceRequest(params, requestId, new IFlutterRequestHandler.JceCallback() {
            @UiThread
            @Override
            public void onResponse(byte[] data) {
                ThreadCenter.assertOnUiThread();
                UniPacket packet = new UniPacket();
                // Encoded before decoding so both the error and success paths return the raw
                // response bytes, letting Dart read the body even for a nonzero code.
                String base64JceBuffer = Base64.encodeToString(data);
                if (result != null) {
                    int code;
                    try {
                        packet.decode(data);
                        code = WupUtil.getCode(packet, "");
                    } catch (Exception e) {
                        // A response that cannot be decoded, or whose code cannot be read, takes
                        // the same path as a transport error, with code -1.
                        onError(new JceError(-1, "WupUtil.getCode failed", e));
                        return;
                    }
                    // For example, a reply whose code reads 0 calls success with the Base64 text,
                    // while a code of 5 calls error with 5 and that same text.
                    if (code != 0) {
                        result.error(code, base64JceBuffer);
                    } else {
                        result.success(base64JceBuffer);
                    }
                }
            }

            @Override
            public void onError(JceError e) {
                // With a null result or a null error nothing is sent back to Dart.
                if (result != null && e != null) {
                    result.error(e.getCode(), e.getMessage());
                }
            }

        });
    }

}
