/*
 * Shared constants: two service host names, a key prefix for sync entries, negative codes standing
 * for kinds of network exceptions, and tags that mark where a result came from.
 */
package com.dallevex.hyhttpdns.dns;

public class HttpDnsConst {
    public static final String WUP_HOST = "wup.service.example";
    public static final String CDN_WUP_HOST = "cdn.wup.service.example";

    public static final String KEY_SYNC_PREFIX = "Sync_";

    /**
     * The codes run from -1 to -5, one for each exception kind named, so they stay apart from zero
     * and positive values.
     */
    public static final int SOCKET_TIMEOUT_EXCEPTION_CODE = -1;
    public static final int CONNECT_TIMEOUT_EXCEPTION_CODE = -2;
    public static final int MALFORMED_URL_EXCEPTION_CODE = -3;
    public static final int IO_EXCEPTION_CODE = -4;
    public static final int SECURITYEXCEPTION_EXCEPTION_CODE = -5;

    public static final String TYPE_NET = "type_net";  // 来自服务端
    public static final String TYPE_CACHE = "type_cache"; // 来自缓存
    public static final String TYPE_SYNC_WAIT = "type_sync_wait"; // 等待同步请求完成
}
