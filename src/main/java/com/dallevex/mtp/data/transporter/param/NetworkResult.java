/*
 * Holds one NetworkResponse in a public final field; parsers read its status, headers and body
 * straight from it.
 */
package com.dallevex.mtp.data.transporter.param;

import com.dallevex.mtp.http.NetworkResponse;

public class NetworkResult {

    public final NetworkResponse mRsp;

    public NetworkResult(NetworkResponse response) {
        mRsp = response;
    }
}
