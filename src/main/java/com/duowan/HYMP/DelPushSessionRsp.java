/*
 * Wraps one string, sMessage, at JCE tag 0 and converts it between JCE bytes and Android parcels.
 * writeToParcel runs writeTo and stores the result as a byte array. CREATOR reads that array back
 * and decodes it through readFrom on a default instance. equals, hashCode and display all depend
 * on this field alone.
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

public class DelPushSessionRsp extends JceStruct implements Cloneable, Parcelable {

    public String sMessage = "";

    public DelPushSessionRsp() {
        // Passes the "" initializer through setSMessage, so a default object encodes an empty
        // string rather than nothing.
        setSMessage(this.sMessage);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        // A CloneNotSupportedException from the superclass is swallowed, and null is returned in
        // its place.
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || DelPushSessionRsp.class != o.getClass()) {
            return false;
        }
        DelPushSessionRsp other = (DelPushSessionRsp) o;
        if (JceUtil.equals(this.sMessage, other.sMessage)) {
            return true;
        }
        return false;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public int hashCode() {
        // For a message hash h the result is 31 + h, because Arrays.hashCode starts at 1 and
        // multiplies by 31 once.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    public void readFrom(JceInputStream _is) {
        // Reads the same tag 0 that writeTo uses; the false flag marks the tag as not required.
        setSMessage(_is.readString(0, false));
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void writeTo(JceOutputStream _os) {
        String sMessage = this.sMessage;
        // A null message is skipped rather than written, so tag 0 is simply absent from the bytes.
        if (sMessage != null) {
            _os.write(sMessage, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] by = _os.toByteArray();
        parcel.writeByteArray(by);
    }

    public DelPushSessionRsp(String sMessage) {
        setSMessage(sMessage);
    }

    public String className() {
        return "HYMP.DelPushSessionRsp";
    }

    /**
     * Zero means the parcel contents include no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HYMP.DelPushSessionRsp";
    }

    public static final Parcelable.Creator<DelPushSessionRsp> CREATOR = new Parcelable.Creator<DelPushSessionRsp>() {

        public DelPushSessionRsp createFromParcel(Parcel parcel) {
            // Pairs with writeByteArray in writeToParcel, so both sides must agree on a single
            // byte array.
            byte[] b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(b);
            DelPushSessionRsp jceStruct = new DelPushSessionRsp();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        public DelPushSessionRsp[] newArray(int size) {
            return new DelPushSessionRsp[size];
        }
    };
}
