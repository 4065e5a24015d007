package com.dallevex.mtp.data.exception;

/**
 * A reply arrived but could not be decoded.
 */
public class ParseException extends DataException {

    public ParseException(Throwable cause) {
        super(cause);
    }

    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
