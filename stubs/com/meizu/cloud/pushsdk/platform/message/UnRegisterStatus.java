// Stand-in for the Meizu push SDK's UnRegisterStatus (com.meizu.cloud.pushsdk.platform.message), which no registry serves: a status that the Meizu service reports, with its code and message.
package com.meizu.cloud.pushsdk.platform.message;

public class UnRegisterStatus {

    private final String code;
    private final String message;

    public UnRegisterStatus(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
