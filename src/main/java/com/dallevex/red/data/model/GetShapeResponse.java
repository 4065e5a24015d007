/*
 * Holds a CommonResponse and an optional GoodsShape as JCE tags 0 and 1, passed through Android
 * Parcels as JCE bytes. writeTo omits tag 1 when data is null, and readFrom reads tag 1 as
 * optional, so a reply without data still round-trips. Two static templates, one per struct type,
 * back decoding and are shared by all instances.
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

public class GetShapeResponse extends JceStruct implements Cloneable, Parcelable {
    public CommonResponse result = null;
    public GoodsShape data = null;

    public GetShapeResponse() {
        setResult(this.result);
        setData(this.data);
    }


    public GetShapeResponse(CommonResponse result, GoodsShape data) {
        setResult(result);
        setData(data);
    }


    public void setResult(CommonResponse result) {
        this.result = result;
    }


    public CommonResponse getResult() {
        return this.result;
    }


    public void setData(GoodsShape data) {
        this.data = data;
    }


    public GoodsShape getData() {
        return this.data;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.result, 0);
        // With data null, the encoded bytes hold tag 0 only; result is written on every call.
        if (null != this.data) {
            jceOutputStream.write(this.data, 1);
        }
    }

    public static final Creator<GetShapeResponse> CREATOR = new Creator<GetShapeResponse>() {
        // Rebuilds an instance from the byte array written by writeToParcel, through readFrom.
        public GetShapeResponse createFromParcel(Parcel src) {
            byte[] bytes = src.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetShapeResponse _t = new GetShapeResponse();
            _t.readFrom(jis);
            return _t;
        }

        public GetShapeResponse[] newArray(int size) {
            return new GetShapeResponse[size];
        }
    };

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
        return "Red.GetShapeResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetShapeResponse";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.data, "data");
    }


    /**
     * An exact class match is required, with both nested structs compared through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || GetShapeResponse.class != o.getClass()) {
            return false;
        }
        GetShapeResponse t = (GetShapeResponse) o;
        return (JceUtil.equals(this.result, t.result))
                && (JceUtil.equals(this.data, t.data));
    }

    /**
     * Hashes the same two fields equals compares, combined with Arrays.hashCode.
     */
    public int hashCode() {
        int[] __h = new int[2];
        __h[0] = JceUtil.hashCode(this.result);
        __h[1] = JceUtil.hashCode(this.data);
        return Arrays.hashCode(__h);
    }

    /**
     * Template for tag 0, created lazily. It is static, so every instance shares it.
     */
    public static CommonResponse cache_result;

    /**
     * Template for tag 1, created on the first readFrom even when tag 1 is absent from the stream.
     */
    public static GoodsShape cache_data;

    /**
     * result is read as required and data as optional. Each template is created before its read
     * call, so both exist after any readFrom.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_result) {
            cache_result = new CommonResponse();
        }
        this.setResult((CommonResponse) _is.read(cache_result, 0, true));
        if (null == cache_data) {
            cache_data = new GoodsShape();
        }
        this.setData((GoodsShape) _is.read(cache_data, 1, false));
    }

    /**
     * Returns null if CloneNotSupportedException is thrown.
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
