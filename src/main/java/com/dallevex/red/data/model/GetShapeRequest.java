/*
 * Carries a UserId and a needAll flag as JCE tags 0 and 1, and crosses Android process boundaries
 * as those JCE bytes stored in a Parcel. writeTo and readFrom define the wire form, and the Parcel
 * methods reuse them. When decoding, only userId is required; needAll may be absent.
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

public class GetShapeRequest extends JceStruct implements Cloneable, Parcelable {
    public UserId userId = null;
    public boolean needAll = false;

    public GetShapeRequest() {
        setUserId(this.userId);
        setNeedAll(this.needAll);
    }


    public GetShapeRequest(UserId userId, boolean needAll) {
        setUserId(userId);
        setNeedAll(needAll);
    }


    public void setUserId(UserId userId) {
        this.userId = userId;
    }


    public UserId getUserId() {
        return this.userId;
    }


    public void setNeedAll(boolean needAll) {
        this.needAll = needAll;
    }


    public boolean getNeedAll() {
        return this.needAll;
    }

    /**
     * Tag numbers must match readFrom: userId is tag 0 and needAll is tag 1.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.userId, 0);
        jceOutputStream.write(this.needAll, 1);
    }

    public static final Creator<GetShapeRequest> CREATOR = new Creator<GetShapeRequest>() {
        // Turns the single byte array from writeToParcel back into an instance through readFrom.
        public GetShapeRequest createFromParcel(Parcel src) {
            byte[] bytes = src.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetShapeRequest _t = new GetShapeRequest();
            _t.readFrom(jis);
            return _t;
        }

        public GetShapeRequest[] newArray(int size) {
            return new GetShapeRequest[size];
        }
    };

    /**
     * Encodes through writeTo into a fresh JceOutputStream and stores the result as one byte
     * array, the form CREATOR expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();

        writeTo(jos);

        byte[] data = jos.toByteArray();
        dest.writeByteArray(data);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Red.GetShapeRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetShapeRequest";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.needAll, "needAll");
    }


    /**
     * An exact class match is required, and both fields compare through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || GetShapeRequest.class != o.getClass()) {
            return false;
        }
        GetShapeRequest t = (GetShapeRequest) o;
        return (JceUtil.equals(this.userId, t.userId))
                && (JceUtil.equals(this.needAll, t.needAll));
    }

    public int hashCode() {
        int[] __h = new int[2];
        __h[0] = JceUtil.hashCode(this.userId);
        __h[1] = JceUtil.hashCode(this.needAll);
        return Arrays.hashCode(__h);
    }

    /**
     * Static template for decoding tag 0, created on the first readFrom and shared by all
     * instances.
     */
    public static UserId cache_userId;

    /**
     * needAll is read as optional, with its current value as the default. For a fresh instance, a
     * stream holding only tag 0 leaves needAll false.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        this.setUserId((UserId) _is.read(cache_userId, 0, true));
        this.setNeedAll(_is.read(this.needAll, 1, false));
    }

    /**
     * On CloneNotSupportedException the exception is dropped and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }
}
