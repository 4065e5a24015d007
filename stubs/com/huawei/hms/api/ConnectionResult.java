// Stand-in for Huawei Mobile Services' ConnectionResult (com.huawei.hms.api), which no registry serves: the outcome of connecting to HMS.
package com.huawei.hms.api;

public class ConnectionResult {

    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
