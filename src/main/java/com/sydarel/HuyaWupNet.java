/*
 * Posts a byte payload over HTTP on a new thread per call, choosing the developer or normal URL
 * from HuyaAuth at send time, and passes the reply to the callback on that same background thread.
 */
package com.sydarel;

import com.sydarel.util.HuyaWupUrlUtil;

public class HuyaWupNet {
    public static String url = "https://wup.example";
    public static String urlDev = "http://203.0.113.10:8084";

    public static void sendWup(final byte[] data, final HttpUtilCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] response = HuyaWupUrlUtil.post(HuyaAuth.getInstance().isDeveloper() ? urlDev : url, data);
                if (callBack != null) {
                    callBack.response(response);
                }
            }
        }).start();
    }

    public interface HttpUtilCallBack {
        void response(byte[] data);
    }
}
