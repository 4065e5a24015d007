/*
 * Holds a single message string as a JCE struct that can also cross Android process boundaries as
 * a Parcelable. Both encodings share one format: writeTo puts sMessage under tag 0, writeToParcel
 * stores that JCE output as one byte array, and CREATOR reverses it by loading the bytes into a
 * JceInputStream and calling readFrom on a fresh instance. equals, hashCode and display look only
 * at sMessage.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PushSimpleNotificationByUidRsp extends JceStruct implements Cloneable, Parcelable{
    public String sMessage = "";

    /**
     * Passing the field's own initializer value to the setter changes nothing, so a default
     * instance holds the empty string, which writeTo does encode.
     */
    public PushSimpleNotificationByUidRsp() {
        setSMessage(this.sMessage);
    }

    public PushSimpleNotificationByUidRsp(String sMessage) {
        setSMessage(sMessage);
    }

    /**
     * Object.clone makes a shallow copy; because the class implements Cloneable, super.clone does
     * not throw here, and sharing the immutable String is harmless.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing runtime classes rather than using instanceof keeps a subclass from ever
        // equalling this type.
        if (obj != null && PushSimpleNotificationByUidRsp.class == obj.getClass()) {
            PushSimpleNotificationByUidRsp pushSimpleNotificationByUidRsp = (PushSimpleNotificationByUidRsp) obj;
            return JceUtil.equals(this.sMessage, pushSimpleNotificationByUidRsp.sMessage);
        }
        return false;
    }

    public String className() {
        return "Red.PushSimpleNotificationByUidRsp";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.PushSimpleNotificationByUidRsp";
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    /**
     * Tag 0 is read as optional to match writeTo, which leaves the tag out when sMessage is null.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setSMessage(jceInputStream.readString(0, false));
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PushSimpleNotificationByUidRsp> CREATOR = new Creator<PushSimpleNotificationByUidRsp>() {

        @Override
        public PushSimpleNotificationByUidRsp createFromParcel(Parcel in) {

            // The byte array must be the one writeToParcel wrote, so reads and writes on the
            // parcel have to stay in the same order.
            byte[] buf = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);

            PushSimpleNotificationByUidRsp response = new PushSimpleNotificationByUidRsp();
            response.readFrom(is);
            return response;
        }

        @Override
        public PushSimpleNotificationByUidRsp[] newArray(int size) {
            return new PushSimpleNotificationByUidRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);

        parcel.writeByteArray(os.toByteArray());
    }
}
