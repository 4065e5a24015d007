package com.dallevex.mtp.deviceid;

public final class R {
    public static final class string {
        /**
         * 应用名称
         */
        public static final int app_name=0x7f10001c;
    }
    public static final class drawable {
        /**
         * 应用图标
         */
        public static final int ic_launcher=0x7f0800d3;
    }
}
