/*
 * Parses the server's reply to an unregister request. After the base class reads its part, the
 * fields are popped as appID, uID, resCode, which is not the order they are declared in.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

//移动推送服务器应答 从PushManager解除注册请求
public class UnregPushAppRes extends Marshallable {

    public int  resCode;
    public int  appID;
    public long   uID;

    @Override
    public void unmarshall(final byte []data){
        super.unmarshall(data);

        appID = popInt();
        uID = popInt64();
        resCode = popInt();
    }
}
