package com.jy.base.api;

/**
 * The server's reply: a code (200 and the other 2xx codes mean success), a message and the data.
 */
public class ApiRspResult<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean success() {
        return code >= 200 && code < 300;
    }

    public boolean isOk() {
        return success();
    }
}
