package com.dallevex.mtp.hyns;

/**
 * The decoded answer to an NS call.
 */
public class NSResponse<T> {

    private final T data;

    public NSResponse(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
