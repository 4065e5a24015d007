package com.dallevex.mtp.hyns;

/**
 * One call of an NS interface's method, made when it is executed or enqueued.
 */
public interface NSCall<T> {

    /** Sends the call on this thread and waits for the answer. */
    NSResponse<T> execute() throws NSException;

    /** Sends the call on the transporter's threads; the callback runs there. */
    void enqueue(NSCallback<T> callback);

    void cancel();

    boolean isCanceled();
}
