package com.dallevex.mtp.dynamicconfig.api;

/**
 * Asked before each query for the device id and the user that the query is sent for.
 */
public interface InitCallback {

    String getDeviceId();

    InitInfo getInitInfo();
}
