/*
 * Carries one string, sMessage, at JCE tag 0 and moves it between JCE bytes and an Android Parcel.
 * writeToParcel encodes through writeTo and stores the bytes as one array. CREATOR reads that
 * array back and decodes it with readFrom on a default instance. equals, hashCode and display all
 * depend on the single field.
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

public class AddPushTokenRsp extends JceStruct implements Cloneable, Parcelable {

    public String sMessage = "";

    public AddPushTokenRsp() {
        // Routes the "" initializer through the setter, so a default instance writes an empty
        // string at tag 0 rather than leaving the tag out.
        setSMessage(this.sMessage);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        // If the superclass throws CloneNotSupportedException, the exception is swallowed and null
        // is returned.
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
        if (o == null || AddPushTokenRsp.class != o.getClass()) {
            return false;
        }
        AddPushTokenRsp other = (AddPushTokenRsp) o;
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
        // multiplies by 31 once; equal messages therefore hash alike, matching equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    public void readFrom(JceInputStream _is) {
        // Uses the same tag 0 as writeTo; the false flag marks the tag as not required.
        setSMessage(_is.readString(0, false));
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void writeTo(JceOutputStream _os) {
        String sMessage = this.sMessage;
        // A null message is left out of the stream instead of being written.
        if (sMessage != null) {
            _os.write(sMessage, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] by = _os.toByteArray();
        // Stored as a single byte array, which createFromParcel reads back with createByteArray;
        // the flags argument is ignored.
        parcel.writeByteArray(by);
    }

    public AddPushTokenRsp(String sMessage) {
        setSMessage(sMessage);
    }

    public String className() {
        return "HYMP.AddPushTokenRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HYMP.AddPushTokenRsp";
    }

    public static final Parcelable.Creator<AddPushTokenRsp> CREATOR = new Parcelable.Creator<AddPushTokenRsp>() {

        public AddPushTokenRsp createFromParcel(Parcel parcel) {
            // Decodes the bytes with the same readFrom used for wire data, so the Parcel form and
            // the JCE form cannot drift apart.
            byte[] b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(b);
            AddPushTokenRsp jceStruct = new AddPushTokenRsp();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        public AddPushTokenRsp[] newArray(int size) {
            return new AddPushTokenRsp[size];
        }
    };
}
