/*
 * Wraps a single response header as an error reply and converts it to and from JCE tagged binary
 * form under tag 0. Unlike the other response types, readFrom marks that tag as required, and
 * writeTo always writes the header. The Parcelable methods carry the encoded bytes as one byte
 * array.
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

public class ErrResp extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Decodes the byte array written by writeToParcel into a new instance via readFrom.
     */
    public static final Creator<ErrResp> CREATOR = new Creator<ErrResp>() {
        @Override
        public ErrResp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            ErrResp targetData = new ErrResp();
            targetData.readFrom(is);
            return targetData;
        }

        @Override
        public ErrResp[] newArray(int size) {
            return new ErrResp[size];
        }
    };
    /**
     * Prototype shared by every instance that tells the stream to decode tag 0 as a
     * ResponseHeaderCheck; it is built on the first readFrom.
     */
    public static ResponseHeaderCheck cache_header;
    public ResponseHeaderCheck header = null;

    public ErrResp() {
        setHeader(this.header);
    }

    public ErrResp(ResponseHeaderCheck header) {
        setHeader(header);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
    }

    /**
     * Equal only to an object of exactly this class whose header is equal under JceUtil.equals;
     * hashCode hashes the same single field.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (ErrResp.class != o.getClass()) {
            return false;
        } else {
            ErrResp t = (ErrResp) o;
            return JceUtil.equals(this.header, t.header);
        }
    }

    public ResponseHeaderCheck getHeader() {
        return this.header;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.header)});
    }

    /**
     * Passing true makes tag 0 required, so the stream rejects input without a header instead of
     * leaving the field null.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_header == null) {
            cache_header = new ResponseHeaderCheck();
        }

        this.setHeader((ResponseHeaderCheck) _is.read(cache_header, 0, true));
    }

    public void setHeader(ResponseHeaderCheck header) {
        this.header = header;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.header, 0);
    }

    public String className() {
        return "Red.ErrResp";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.ErrResp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo into a byte array that CREATOR reads back.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
