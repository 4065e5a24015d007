/*
 * Receives a transporter's asynchronous answer: a result, a DataException, a cancellation, or a
 * numbered producer event.
 */
package com.dallevex.mtp.data.transporter;

import com.dallevex.mtp.data.exception.DataException;

public interface TransportRequestListener<R> {

    void onProducerEvent(int what);

    void onResponse(R result, Transporter<?, ?> transporter) throws DataException;

    void onError(DataException ex, Transporter<?, ?> transporter);

    void onCancelled();
}
