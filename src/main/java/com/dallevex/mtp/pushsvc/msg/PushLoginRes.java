/*
 * Login response whose unmarshall pops fields in exactly the order marshall pushes them: device
 * id, token, verify, context, result code, failure code, failure message. Changing one side's
 * order without the other breaks decoding.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class PushLoginRes extends Marshallable {

    public byte[] deviceID;

    public byte[] tokenID;
    public byte[] verify;

    public int resCode;
    /**
     * Values for resCode: 0 on success, 1 on failure.
     */
    public static int RES_CODE_SUCCESS = 0;
    public static int RES_CODE_FAILURE = 1;

    public int failCode;

    public byte[] failMsg;

    public byte[] context;

    @Override
    public byte[] marshall() {

        marshallInit();

        pushBytes(deviceID);
        pushBytes(tokenID);
        pushBytes(verify);
        pushBytes(context);
        pushInt(resCode);
        pushInt(failCode);
        pushBytes(failMsg);

        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] buff) {
        super.unmarshall(buff);

        deviceID = popBytes();
        tokenID = popBytes();
        verify = popBytes();
        context = popBytes();
        resCode = popInt();
        failCode = popInt();
        failMsg = popBytes();

    }
}
