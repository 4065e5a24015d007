package com.dallevex.mtp.deviceid;

/**
 * Told each time the device id service reports the OAID.
 */
public interface HuyaDidClient {

    void onOaidReceived(String oaid);
}
