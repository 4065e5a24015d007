package com.dallevex.mtp.push.hychannellistener;

/**
 * Told of each long-link message of a uri it subscribed to, with its decoded Jce struct.
 */
public interface IPushWatcher {

    void onCastPush(int msgType, Object data);
}
