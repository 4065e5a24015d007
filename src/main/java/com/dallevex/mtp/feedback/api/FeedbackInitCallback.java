package com.dallevex.mtp.feedback.api;

/**
 * The host's answers to the feedback module, asked each time they are needed.
 */
public interface FeedbackInitCallback {

    FeedbackInitInfo getInitInfo();

    String getDeviceId();

    long getUid();

    /**
     * True for the international servers.
     */
    boolean isInter();
}
