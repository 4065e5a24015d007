package com.dallevex.mtp.data.exception;

/**
 * A request that could not be answered: no network, a transport failure, a reply that could not
 * be read, or an error code from the server.
 */
public class DataException extends Exception {

    public DataException(String message) {
        super(message);
    }

    public DataException(String message, Throwable cause) {
        super(message, cause);
    }

    public DataException(Throwable cause) {
        super(cause);
    }
}
