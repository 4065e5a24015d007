/*
 * Holds a request made of an OS type byte, a last id and a page size, and converts it between JCE
 * bytes and Android parcels. writeTo and readFrom place the three fields at tags 0, 1 and 2 in a
 * fixed order and with fixed widths. Both parcel methods route through these two methods. No
 * prototype objects are needed because every field is a primitive. equals, hashCode and display
 * each cover all three fields.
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

/**
 * 获取用户Id 的请求
 */
public class GetUserIdsRequest extends JceStruct implements Cloneable, Parcelable {


    public byte osType = 0;

    public long lastId = 0;

    public int pageSize = 0;

    /**
     * Setters receive each field's own default, so a new request holds zeros until a setter or
     * readFrom changes it.
     */
    public GetUserIdsRequest() {
        this.setOsType(osType);
        this.setLastId(lastId);
        this.setPageSize(pageSize);
    }

    public GetUserIdsRequest(byte osType, long lastId, int pageSize) {
        this.setOsType(osType);
        this.setLastId(lastId);
        this.setPageSize(pageSize);
    }

    /**
     * With only primitive fields, the shallow Object.clone copy shares nothing with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return (GetUserIdsRequest) o;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the JCE encoding as one length-prefixed byte array for createFromParcel to read
        // back.
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }

    public static final Parcelable.Creator<GetUserIdsRequest> CREATOR =
            new Parcelable.Creator<GetUserIdsRequest>() {
                @Override
                public GetUserIdsRequest createFromParcel(Parcel source) {
                    // Reverse of writeToParcel: decodes the stored bytes into a new
                    // default-constructed request.
                    byte[] data = source.createByteArray();
                    JceInputStream input = new JceInputStream();
                    input.warp(data);

                    GetUserIdsRequest st = new GetUserIdsRequest();
                    st.readFrom(input);
                    return st;
                }

                @Override
                public GetUserIdsRequest[] newArray(int size) {
                    return new GetUserIdsRequest[size];
                }
            };

    /**
     * @return byte
     */
    public byte getOsType() {
        return osType;
    }

    /**
     * @param osType
     */
    public void setOsType(byte osType) {
        this.osType = osType;
    }

    /**
     * @return long
     */
    public long getLastId() {
        return lastId;
    }

    /**
     * @param lastId
     */
    public void setLastId(long lastId) {
        this.lastId = lastId;
    }

    /**
     * @return int
     */
    public int getPageSize() {
        return pageSize;
    }

    /**
     * @param pageSize
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void writeTo(JceOutputStream _os) {
        // The byte, long and int are each written at their own tag; readFrom must use the same
        // tags and types to recover them.
        _os.write(this.osType, 0);
        _os.write(this.lastId, 1);
        _os.write(this.pageSize, 2);
    }

    public void readFrom(JceInputStream _is) {
        // Each read falls back to the field's current value when its tag is absent, so partial
        // bytes decoded into a fresh request leave the missing fields at 0.
        this.setOsType(_is.read(this.osType, 0, false));
        this.setLastId(_is.read(this.lastId, 1, false));
        this.setPageSize(_is.read(this.pageSize, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.osType, "osType");
        _ds.display(this.lastId, "lastId");
        _ds.display(this.pageSize, "pageSize");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        // Exact class comparison rather than instanceof, so subclasses never match.
        if (GetUserIdsRequest.class != _o.getClass()) {
            return false;
        }
        GetUserIdsRequest t = (GetUserIdsRequest) _o;
        return (JceUtil.equals(this.osType, t.osType) &&
                JceUtil.equals(this.lastId, t.lastId) &&
                JceUtil.equals(this.pageSize, t.pageSize)
        );
    }

    public int hashCode() {
        // Arrays.hashCode folds the three field hashes as 31*(31*(31+h0)+h1)+h2, so requests that
        // are equal hash alike.
        int[] intArr = {JceUtil.hashCode(this.osType), JceUtil.hashCode(this.lastId),
                JceUtil.hashCode(this.pageSize)};
        return Arrays.hashCode(intArr);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Gives the struct name in its "Red." form, alongside fullClassName's Java class name.
     */
    public String className() {
        return "Red.GetUserIdsRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetUserIdsRequest";
    }
}
