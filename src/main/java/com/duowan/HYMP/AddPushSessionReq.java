/*
 * Holds a UserId and an integer app id as a JCE struct that can also be passed through an Android
 * Parcel. writeTo puts tId under tag 0 and iAppId under tag 1, and readFrom reads the same tags in
 * the same order, using the static cache_tId as the template for decoding the nested UserId.
 * Parcelling goes through JCE bytes: writeToParcel stores the encoded array and CREATOR decodes it
 * into a new instance via readFrom. equals and hashCode cover both fields.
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

public class AddPushSessionReq extends JceStruct implements Cloneable, Parcelable {

    public UserId tId = null;
    public int iAppId = 0;

    /**
     * Defaults are tId null and iAppId 0; the constructor passes them through the setters, which
     * leaves them unchanged.
     */
    public AddPushSessionReq() {
        setTId(this.tId);
        setIAppId(this.iAppId);
    }

    public AddPushSessionReq(UserId tId, int iAppId) {
        setTId(tId);
        setIAppId(iAppId);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HYMP.AddPushSessionReq";
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iAppId, "iAppId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AddPushSessionReq.class != o.getClass()) {
            return false;
        }
        AddPushSessionReq addPushSessionReq = (AddPushSessionReq) o;
        // Requires exactly this class, so a subclass instance never equals an instance of this
        // class; then both fields must match through JceUtil.equals.
        return (!JceUtil.equals(this.tId, addPushSessionReq.tId) ||
                !JceUtil.equals(this.iAppId, addPushSessionReq.iAppId)) ? false : true;
    }

    public String fullClassName() {
        return "com.duowan.HYMP.AddPushSessionReq";
    }

    public int getIAppId() {
        return this.iAppId;
    }

    public UserId getTId() {
        return this.tId;
    }

    /**
     * With h0 and h1 as the field hashes, Arrays.hashCode yields 31 * (31 + h0) + h1 = 961 + 31 *
     * h0 + h1; for example h0 = 1 and h1 = 2 give 994.
     */
    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.tId);
        hashes[1] = JceUtil.hashCode(this.iAppId);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The template is created lazily on the first decode and is then shared by every instance
        // through the static field; it tells the stream what type to decode at tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        // Passing this.iAppId selects the int overload of read for tag 1; on an instance built by
        // CREATOR that value is 0.
        setIAppId(jceInputStream.read(this.iAppId, 1, false));
    }

    public void setIAppId(int iAppId) {
        this.iAppId = iAppId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    /**
     * tId is skipped when null, but iAppId is a primitive and is always written, so an encoded
     * request always carries tag 1.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.iAppId, 1);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Decoding template for the UserId at tag 0, filled lazily by readFrom.
     */
    public static UserId cache_tId;

    public static final android.os.Parcelable.Creator<AddPushSessionReq> CREATOR = new android.os.Parcelable.Creator<AddPushSessionReq>() {
        @Override
        public AddPushSessionReq createFromParcel(Parcel parcel) {
            byte[] array = parcel.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(array);
            AddPushSessionReq addPushSessionReq = new AddPushSessionReq();
            addPushSessionReq.readFrom(jceInputStream);
            return addPushSessionReq;
        }

        @Override
        public AddPushSessionReq[] newArray(int size) {
            return new AddPushSessionReq[size];
        }
    };
}
