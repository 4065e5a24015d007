/*
 * Single-field JCE struct: sMessage sits at tag 0, is written only when non-null and is read back
 * as optional. display, equals and hashCode all go by that one field.
 */
package com.duowan.HYMP;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import java.util.Arrays;

/**
 * The server's word on a push event report (tag 0).
 */
public class AddPushReportEventRsp extends JceStruct implements Cloneable {

    /**
     * Starts as "", so a fresh reply still writes tag 0, as an empty string.
     */
    public String sMessage = "";

    public String className() {
        return "HYMP.AddPushReportEventRsp";
    }

    public String fullClassName() {
        return "com.duowan.HYMP.AddPushReportEventRsp";
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AddPushReportEventRsp.class != o.getClass()) {
            return false;
        }
        AddPushReportEventRsp that = (AddPushReportEventRsp) o;
        // Compares the message through JceUtil, so both null or both equal counts as a match.
        return JceUtil.equals(this.sMessage, that.sMessage);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // After setSMessage(null) tag 0 is left out of the stream.
        if (this.sMessage != null) {
            os.write(this.sMessage, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // false: the reply may lack tag 0.
        this.sMessage = is.readString(0, false);
    }
}
