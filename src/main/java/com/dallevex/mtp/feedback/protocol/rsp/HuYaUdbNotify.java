/*
 * Encodes and decodes an account-server notice in Jce. writeTo always writes iType at tag 0, and
 * writes sMsg at tag 1 only when it is not null. readFrom reads both tags as optional fields.
 * display prints both fields under their names.
 */
package com.dallevex.mtp.feedback.protocol.rsp;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Jce body of the account server's notice on the long link (uri 10220051): its type (tag 0) and
 * a JSON message (tag 1).
 */
public class HuYaUdbNotify extends JceStruct {

    public int iType = 0;

    /**
     * Starts as an empty string, not null, so a freshly built notice writes tag 1.
     */
    public String sMsg = "";

    public HuYaUdbNotify() {
    }

    public HuYaUdbNotify(int iType, String sMsg) {
        this.iType = iType;
        this.sMsg = sMsg;
    }

    public int getIType() {
        return iType;
    }

    public String getSMsg() {
        return sMsg;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        if (null != this.sMsg) {
            _os.write(this.sMsg, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Passing the current iType as the default keeps its value, 0 for a new instance, when tag
        // 0 is absent.
        this.iType = _is.read(this.iType, 0, false);
        this.sMsg = _is.readString(1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jp = new JceDisplayer(sb, level);
        jp.display(this.iType, "iType");
        jp.display(this.sMsg, "sMsg");
    }
}
