/*
 * Holds a single message string as a JCE struct and makes it Parcelable by carrying its JCE
 * encoding inside the parcel. writeTo and readFrom agree on tag 0 for sMessage, and writeToParcel
 * and CREATOR are thin wrappers around them, so changing the tag in one of them requires changing
 * it in the other. equals and hashCode depend only on sMessage.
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

public class AddPushTokenBindingRsp extends JceStruct implements Cloneable, Parcelable {

    public String sMessage = "";

    public AddPushTokenBindingRsp() {
        setSMessage(this.sMessage);
    }

    public AddPushTokenBindingRsp(String sMessage) {
        setSMessage(sMessage);
    }

    /**
     * Returns the superclass clone, falling back to null when CloneNotSupportedException is
     * caught.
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
        return "HYMP.AddPushTokenBindingRsp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * level is handed to JceDisplayer, which writes the single field labelled sMessage into sb.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AddPushTokenBindingRsp.class != o.getClass()) {
            return false;
        }
        AddPushTokenBindingRsp addPushTokenBindingRsp = (AddPushTokenBindingRsp) o;
        return JceUtil.equals(this.sMessage, addPushTokenBindingRsp.sMessage);
    }

    public String fullClassName() {
        return "com.duowan.HYMP.AddPushTokenBindingRsp";
    }

    public String getSMessage() {
        return this.sMessage;
    }

    /**
     * A one-element array hashes to 31 + h; a message whose JceUtil hash is 10 gives 41.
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
     * Only a non-null message is written; the empty-string default is still encoded under tag 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 0);
        }
    }

    /**
     * The flags argument is ignored; the whole struct goes into the parcel as one JCE byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final android.os.Parcelable.Creator<AddPushTokenBindingRsp> CREATOR = new android.os.Parcelable.Creator<AddPushTokenBindingRsp>() {
        @Override
        public AddPushTokenBindingRsp createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the array is wrapped in a JceInputStream and decoded into a
            // fresh instance through readFrom.
            byte[] array = parcel.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(array);
            AddPushTokenBindingRsp addPushTokenBindingRsp = new AddPushTokenBindingRsp();
            addPushTokenBindingRsp.readFrom(jceInputStream);
            return addPushTokenBindingRsp;
        }

        @Override
        public AddPushTokenBindingRsp[] newArray(int size) {
            return new AddPushTokenBindingRsp[size];
        }
    };

}
