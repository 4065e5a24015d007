package com.dallevex.mtp.hyns;

import com.dallevex.mtp.data.exception.DataException;

/**
 * A failed NS call. The cause tells why: NoAvailableNetworkException when the server could not be
 * reached. code is the server's error code, 0 when the call failed before an answer came.
 */
public class NSException extends DataException {

    public final int code;

    public NSException(String message, Throwable cause) {
        super(message, cause);
        code = 0;
    }

    public NSException(String message, int code) {
        super(message);
        this.code = code;
    }
}
