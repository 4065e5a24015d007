// Stand-in for the monitoring SDK's user struct (com.duowan.monitor.jce.UserId): uid, guid, token
// and UA, as the app sets them.
package com.duowan.monitor.jce;

public class UserId {
    public long lUid;
    public String sGuid = "";
    public String sToken = "";
    public String sHuYaUA = "";

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public void setSHuYaUA(String sHuYaUA) {
        this.sHuYaUA = sHuYaUA;
    }
}
