package com.dallevex.mtp.feedback.protocol.rsp;

/**
 * The server's answer to addDeviceDetails (JSON): result "1" when the device details were added.
 */
public class AddDeviceDetailsRsp {

    private String result;
    private String description;

    public boolean isAddSucceed() {
        return "1".equals(result);
    }

    public String getDescription() {
        return description;
    }
}
