package com.dallevex.mtp.api;

/**
 * Device id source; DidApiDelegate forwards to the one that is set.
 */
public interface DidApi {

    String getOaid();
}
