package com.dallevex.mtp.data.transporter;

import com.dallevex.mtp.data.exception.DataException;

/**
 * Moves a request's params to where the answer is and hands back the result: a network, a cache.
 * The synchronous read and write are for transporters that can answer at once; the others answer
 * through a listener.
 */
public abstract class Transporter<P, R> {

    public R read(P params) throws DataException {
        throw new DataException(getClass().getSimpleName() + " reads only through a listener");
    }

    public void write(P params, R result) {
    }

    public abstract void read(P params, TransportRequestListener<R> listener);

    public void write(P params, R result, UpdateListener listener) {
        write(params, result);
        listener.onUpdateSucceed();
    }

    public abstract boolean cancel(P params);
}
