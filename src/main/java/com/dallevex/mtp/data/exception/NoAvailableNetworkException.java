package com.dallevex.mtp.data.exception;

/**
 * The server could not be reached at all.
 */
public class NoAvailableNetworkException extends DataException {

    public NoAvailableNetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
