/*
 * Wraps a single message string as a JCE struct that also implements Parcelable. sMessage is
 * encoded under tag 0 by writeTo and read back by readFrom, and the Parcel path simply carries
 * those JCE bytes: writeToParcel writes them as a byte array and CREATOR decodes them into a new
 * instance. Equality, hashing and display depend on sMessage alone.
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

public class PushSimpleNotificationToAllRsp extends JceStruct implements Cloneable, Parcelable{
    public String sMessage = "";

    /**
     * Reassigning the initializer value leaves sMessage as the empty string, which is still
     * written under tag 0, unlike null.
     */
    public PushSimpleNotificationToAllRsp() {
        setSMessage(this.sMessage);
    }

    public PushSimpleNotificationToAllRsp(String sMessage) {
        setSMessage(sMessage);
    }

    /**
     * The copy is shallow, which is enough here because the one field is an immutable String;
     * Cloneable is implemented, so the catch branch does not run.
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
        // The exact class check means an instance of a subclass never equals this type, even with
        // the same message.
        if (obj != null && PushSimpleNotificationToAllRsp.class == obj.getClass()) {
            PushSimpleNotificationToAllRsp pushSimpleNotificationToAllRsp = (PushSimpleNotificationToAllRsp) obj;
            return JceUtil.equals(this.sMessage, pushSimpleNotificationToAllRsp.sMessage);
        }
        return false;
    }

    public String className() {
        return "Red.PushSimpleNotificationToAllRsp";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.PushSimpleNotificationToAllRsp";
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    /**
     * The tag is optional on reading because writeTo skips it entirely when sMessage is null.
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

    public static final Creator<PushSimpleNotificationToAllRsp> CREATOR = new Creator<PushSimpleNotificationToAllRsp>() {

        @Override
        public PushSimpleNotificationToAllRsp createFromParcel(Parcel in) {

            // Expects the byte array that writeToParcel wrote; reading anything else first from
            // the parcel would hand readFrom the wrong bytes.
            byte[] buf = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);

            PushSimpleNotificationToAllRsp response = new PushSimpleNotificationToAllRsp();
            response.readFrom(is);
            return response;
        }

        @Override
        public PushSimpleNotificationToAllRsp[] newArray(int size) {
            return new PushSimpleNotificationToAllRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);

        parcel.writeByteArray(os.toByteArray());
    }
}
