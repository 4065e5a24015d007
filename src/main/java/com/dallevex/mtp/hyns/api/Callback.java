package com.dallevex.mtp.hyns.api;

/**
 * The answer to a long-link request: resultCode 0 is success; innerCode is the server's own code.
 */
public interface Callback {

    void onResponse(byte[] response, int resultCode, int innerCode);
}
