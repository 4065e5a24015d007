/*
 * Login request with message type 0, pushed field by field into the base buffer; only the outgoing
 * direction writes anything, since unmarshall reads nothing.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class PushLogin extends Marshallable {

    public PushLogin() {
        super.setType(0);
    }

    public boolean relogin;

    public String tokenID;

    public String deviceID;

    public int cliType;

    public int cliVer;

    public String verify;

    public String context;

    @Override
    public byte[] marshall() {

        marshallInit();

        super.pushBool(relogin);
        // Strings are encoded with getBytes in the platform default charset, so each String field
        // must be non-null here; deviceID goes on the wire before tokenID.
        super.pushBytes(deviceID.getBytes());
        super.pushBytes(tokenID.getBytes());
        super.pushInt(cliType);
        super.pushInt(cliVer);
        super.pushBytes(verify.getBytes());
        super.pushBytes(context.getBytes());

        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] buff) {

    }
}
