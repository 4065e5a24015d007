/*
 * Wraps an HTTP NetworkResponse as the result type that HTTP transporters deliver to listeners.
 */
package com.dallevex.mtp.data.transporter.param;

import com.dallevex.mtp.http.NetworkResponse;

public class HttpResult extends NetworkResult {

    public HttpResult(NetworkResponse response) {
        super(response);
    }
}
