/*
 * Callback contract for an async call that returns either a result of type T or an error code with
 * a message.
 */
package com.dallevex.red.data.callback;

public interface CommonCallBack<T> {

    void onResponse(T t);

    void onError(int code, String msg);
}
