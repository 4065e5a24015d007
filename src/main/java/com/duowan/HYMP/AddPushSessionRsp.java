/*
 * Wraps one string field, sMessage, for JCE encoding and Android parcelling. The value goes out
 * through writeTo at tag 0 and comes back through readFrom at the same tag. writeToParcel and
 * CREATOR reuse these two methods, so the parcel holds only the JCE-encoded bytes as a single byte
 * array. equals, hashCode and display all work off sMessage alone.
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

public class AddPushSessionRsp extends JceStruct implements Cloneable, Parcelable {

    public String sMessage = "";

    /**
     * The field starts as the empty string, so a default-constructed instance still encodes tag 0
     * with an empty value instead of omitting it.
     */
    public AddPushSessionRsp() {
        setSMessage(this.sMessage);
    }

    public AddPushSessionRsp(String sMessage) {
        setSMessage(sMessage);
    }

    /**
     * Yields null instead of an exception when the superclass refuses to clone.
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
        return "HYMP.AddPushSessionRsp";
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    /**
     * Two responses are equal when they have exactly this class and JceUtil.equals holds for their
     * messages.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AddPushSessionRsp.class != o.getClass()) {
            return false;
        }
        AddPushSessionRsp addPushSessionRsp = (AddPushSessionRsp) o;
        return JceUtil.equals(this.sMessage, addPushSessionRsp.sMessage);
    }

    public String fullClassName() {
        return "com.duowan.HYMP.AddPushSessionRsp";
    }

    public String getSMessage() {
        return this.sMessage;
    }

    /**
     * For a message hash h the result is 31 + h; for example h = -31 gives 0.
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
     * Null is the one value left out of the encoding; the empty default still produces tag 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 0);
        }
    }

    /**
     * flags is not consulted, so the same message always produces the same parcel contents.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final android.os.Parcelable.Creator<AddPushSessionRsp> CREATOR = new android.os.Parcelable.Creator<AddPushSessionRsp>() {
        @Override
        public AddPushSessionRsp createFromParcel(Parcel parcel) {
            // Read with createByteArray to match the writeByteArray call in writeToParcel; any
            // other read call would misread the parcel.
            byte[] array = parcel.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(array);
            AddPushSessionRsp addPushSessionRsp = new AddPushSessionRsp();
            addPushSessionRsp.readFrom(jceInputStream);
            return addPushSessionRsp;
        }

        @Override
        public AddPushSessionRsp[] newArray(int size) {
            return new AddPushSessionRsp[size];
        }
    };
}
