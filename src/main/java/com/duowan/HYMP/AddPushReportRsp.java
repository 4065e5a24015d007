/*
 * Carries a single string, sMessage, as a JCE struct that can also cross Android process
 * boundaries as a Parcelable. writeTo encodes the string under tag 0 and readFrom decodes it from
 * the same tag, so the two must keep matching tags. writeToParcel wraps the JCE bytes in one
 * parcel byte array, and CREATOR reads that array back, wraps it in a JceInputStream and fills a
 * fresh instance through readFrom. equals and hashCode both look only at sMessage, which keeps
 * them consistent.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AddPushReportRsp extends JceStruct implements Cloneable, Parcelable {

    public String sMessage = "";

    public AddPushReportRsp() {
        setSMessage(this.sMessage);
    }

    public AddPushReportRsp(String sMessage) {
        setSMessage(sMessage);
    }

    /**
     * Returns the result of the superclass clone, or null if that throws
     * CloneNotSupportedException, so callers must handle a null result.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HYMP.AddPushReportRsp";
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AddPushReportRsp.class != o.getClass()) {
            return false;
        }
        AddPushReportRsp addPushReportRsp = (AddPushReportRsp) o;
        return JceUtil.equals(this.sMessage, addPushReportRsp.sMessage);
    }

    public String fullClassName() {
        return "com.duowan.HYMP.AddPushReportRsp";
    }

    public String getSMessage() {
        return this.sMessage;
    }

    /**
     * Arrays.hashCode over one element gives 31 + h, where h is the JceUtil hash of sMessage; for
     * example h = 5 yields 36.
     */
    public int hashCode() {
        int[] hashes = new int[1];
        hashes[0] = JceUtil.hashCode(this.sMessage);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream jceInputStream) {
        setSMessage(jceInputStream.readString(0, false));
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    /**
     * A null message writes nothing, so the encoded struct then has no tag 0 at all.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final android.os.Parcelable.Creator<AddPushReportRsp> CREATOR = new android.os.Parcelable.Creator<AddPushReportRsp>() {
        @Override
        public AddPushReportRsp createFromParcel(Parcel parcel) {
            // Must be read with createByteArray because writeToParcel wrote the struct with a
            // single writeByteArray call.
            byte[] array = parcel.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(array);
            AddPushReportRsp addPushReportRsp = new AddPushReportRsp();
            addPushReportRsp.readFrom(jceInputStream);
            return addPushReportRsp;
        }

        @Override
        public AddPushReportRsp[] newArray(int size) {
            return new AddPushReportRsp[size];
        }
    };
}
