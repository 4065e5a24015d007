/*
 * Holds a paging request made of an OS type byte, a last id and a page size. It converts this
 * request to and from JCE bytes at tags 0, 1 and 2, and into Android parcels through those same
 * bytes. All three fields are primitives, so decoding needs no prototype objects and writeTo
 * writes every field unconditionally. readFrom keeps the current value of any field whose tag is
 * absent. equals and hashCode use all three fields.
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
 * 根据设备类型获取用户Id 的请求
 */
public class GetUserIdsByDeviceTypeRequest extends JceStruct implements Cloneable, Parcelable {


    public byte osType = 0;

    public long lastId = 0;

    public int pageSize = 0;

    /**
     * Each setter receives the field's own default, so a new request starts with osType 0, lastId
     * 0 and pageSize 0; the parcel creator decodes on top of that state.
     */
    public GetUserIdsByDeviceTypeRequest() {
        this.setOsType(osType);
        this.setLastId(lastId);
        this.setPageSize(pageSize);
    }

    public GetUserIdsByDeviceTypeRequest(byte osType, long lastId, int pageSize) {
        this.setOsType(osType);
        this.setLastId(lastId);
        this.setPageSize(pageSize);
    }

    /**
     * Every field is a primitive, so the field-by-field copy from Object.clone is fully
     * independent of the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return (GetUserIdsByDeviceTypeRequest) o;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds exactly the writeTo bytes as one byte array, which createFromParcel
        // reads back with createByteArray.
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }

    public static final Parcelable.Creator<GetUserIdsByDeviceTypeRequest> CREATOR =
            new Parcelable.Creator<GetUserIdsByDeviceTypeRequest>() {
                @Override
                public GetUserIdsByDeviceTypeRequest createFromParcel(Parcel source) {
                    // Reverse of writeToParcel: wraps the bytes in a JCE reader and decodes them
                    // into a fresh default instance.
                    byte[] data = source.createByteArray();
                    JceInputStream input = new JceInputStream();
                    input.warp(data);

                    GetUserIdsByDeviceTypeRequest st = new GetUserIdsByDeviceTypeRequest();
                    st.readFrom(input);
                    return st;
                }

                @Override
                public GetUserIdsByDeviceTypeRequest[] newArray(int size) {
                    return new GetUserIdsByDeviceTypeRequest[size];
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
        // Each field is written with its own width (byte, long, int) at a fixed tag; readFrom must
        // read the same tags with the same types, or values will land in the wrong fields.
        _os.write(this.osType, 0);
        _os.write(this.lastId, 1);
        _os.write(this.pageSize, 2);
    }

    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as the fallback for a missing tag, so
        // decoding bytes that hold only tag 1 into a new instance leaves osType and pageSize at 0.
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
        // Requires the exact class, so a subclass instance never equals this type.
        if (GetUserIdsByDeviceTypeRequest.class != _o.getClass()) {
            return false;
        }
        GetUserIdsByDeviceTypeRequest t = (GetUserIdsByDeviceTypeRequest) _o;
        return (JceUtil.equals(this.osType, t.osType) &&
                JceUtil.equals(this.lastId, t.lastId) &&
                JceUtil.equals(this.pageSize, t.pageSize)
        );
    }

    public int hashCode() {
        // Combines the three field hashes as 31*(31*(31+h0)+h1)+h2 through Arrays.hashCode, which
        // keeps the hash consistent with equals.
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
        return "Red.GetUserIdsByDeviceTypeRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetUserIdsByDeviceTypeRequest";
    }
}
