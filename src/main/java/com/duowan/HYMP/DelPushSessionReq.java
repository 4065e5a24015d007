/*
 * Carries a UserId at tag 0 and an int iAppId at tag 1, and converts them between JCE bytes and
 * Android parcels. readFrom decodes the nested struct with cache_tId, a static UserId template
 * that is built on first use and then shared by every instance. writeToParcel encodes via writeTo
 * and CREATOR decodes via readFrom, so the Parcel form is exactly the JCE encoding.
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

public class DelPushSessionReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * readFrom passes this template to the stream and stores whatever the stream returns for tag 0
     * in tId.
     */
    public static UserId cache_tId;
    public int iAppId = 0;
    /**
     * Null by default, so an instance from the no-argument constructor writes only iAppId.
     */
    public UserId tId = null;

    public DelPushSessionReq() {
        setTId(this.tId);
        setIAppId(this.iAppId);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.tId, "tId");
        ds.display(this.iAppId, "iAppId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || DelPushSessionReq.class != o.getClass()) {
            return false;
        }
        DelPushSessionReq other = (DelPushSessionReq) o;
        if (JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.iAppId, other.iAppId)) {
            return true;
        }
        return false;
    }

    public int getIAppId() {
        return this.iAppId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public int hashCode() {
        // The two terms combine as 31*(31+t)+a, where t is the UserId hash and a is the iAppId
        // hash. For example, t=0 and a=5 give 966.
        return Arrays
                .hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iAppId)});
    }

    public void readFrom(JceInputStream _is) {
        // The template is created on the first read only, and every later call reuses it.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read(cache_tId, 0, false));
        // The current iAppId is the fallback when tag 1 is absent, so a fresh instance keeps 0.
        setIAppId(_is.read(this.iAppId, 1, false));
    }

    public void setIAppId(int iAppId) {
        this.iAppId = iAppId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tId;
        // A null tId is skipped, while iAppId below is always written.
        if (userId != null) {
            _os.write(userId, 0);
        }
        _os.write(this.iAppId, 1);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] by = _os.toByteArray();
        parcel.writeByteArray(by);
    }

    public DelPushSessionReq(UserId tId, int iAppId) {
        setTId(tId);
        setIAppId(iAppId);
    }

    public String className() {
        return "HYMP.DelPushSessionReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HYMP.DelPushSessionReq";
    }

    public static final Parcelable.Creator<DelPushSessionReq> CREATOR = new Parcelable.Creator<DelPushSessionReq>() {

        public DelPushSessionReq createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(b);
            DelPushSessionReq jceStruct = new DelPushSessionReq();
            // Fills a default instance, so fields missing from the bytes keep the constructor
            // defaults.
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        public DelPushSessionReq[] newArray(int size) {
            return new DelPushSessionReq[size];
        }
    };
}
