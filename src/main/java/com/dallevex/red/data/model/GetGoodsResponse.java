/*
 * Holds the reply to a goods list query: a common result at tag 0 and an optional list of Goods at
 * tag 1. writeTo and readFrom map the two fields to JCE tagged data, and the Parcelable methods
 * carry that same encoding as a single byte array. The static caches are shared decode prototypes
 * that only readFrom creates and uses. equals, hashCode and display cover both fields.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 获取商品列表的回复
 *
 */
public class GetGoodsResponse extends JceStruct implements Cloneable, Parcelable {
    // 通用回复
    public CommonResponse result = null;
    // 商品列表
    public ArrayList<Goods> data = null;

    /**
     * Shared by all instances; cache_data gets one Goods element so the list read can learn the
     * element type, which an ArrayList does not keep at run time.
     */
    public static CommonResponse cache_result;
    public static ArrayList<Goods> cache_data;

    /**
     * Leaves result and data null; the setters or readFrom must fill them.
     */
    public GetGoodsResponse() {
        setResult(result);
        setData(data);
    }
    public GetGoodsResponse(CommonResponse result, ArrayList<Goods> data) {
        setResult(result);
        setData(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel form is the JCE encoding from writeTo, stored as one byte array.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Creator<GetGoodsResponse> CREATOR = new Creator<GetGoodsResponse>() {
        @Override
        public GetGoodsResponse createFromParcel(Parcel in) {
            // Decodes the byte array written by writeToParcel by wrapping it with warp and running
            // readFrom on a new instance.
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            GetGoodsResponse obj = new GetGoodsResponse();
            obj.readFrom(is);
            return obj;
        }

        @Override
        public GetGoodsResponse[] newArray(int size) {
            return new GetGoodsResponse[size];
        }
    };

    @Override
    public Object clone() {
        // Yields null instead of throwing when the superclass refuses to clone.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.result, "result");
        _os.display(this.data, "data");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Requires the exact same class, so subclass instances are never equal to this type.
        if (null == o || GetGoodsResponse.class != o.getClass())
            return false;

        GetGoodsResponse t = (GetGoodsResponse) o;
        return (
                JceUtil.equals(this.result, t.result) &&
                        JceUtil.equals(this.data, t.data)
        );
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetGoodsResponse";
    }

    public String className() {
        return "Red.GetGoodsResponse";
    }

    public ArrayList<Goods> getData() {
        return this.data;
    }

    public CommonResponse getResult() {
        return this.result;
    }

    @Override
    public int hashCode() {
        // Hashes result and data, the two fields equals compares.
        int[] a = new int[2];
        a[0] = JceUtil.hashCode(this.result);
        a[1] = JceUtil.hashCode(this.data);
        return Arrays.hashCode(a);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_result) {
            cache_result = new CommonResponse();
        }
        // Tag 0 is read with the flag true; tag 1 is read with false because writeTo omits data
        // when it is null.
        this.setResult((CommonResponse) (_is.read(cache_result, 0, true)));

        // Built once on the first decode and then shared; the one Goods added is the element
        // prototype for reading tag 1.
        if (null == cache_data) {
            cache_data = new ArrayList<Goods>();
            Goods _tmp_cache_data = new Goods();
            cache_data.add(_tmp_cache_data);
        }
        this.setData((ArrayList<Goods>) (_is.read(cache_data, 1, false)));
    }

    public void setData(ArrayList<Goods> data) {
        this.data = data;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // result is always written at tag 0, while data at tag 1 appears only when non-null; these
        // numbers must match readFrom.
        _os.write(this.result, 0);
        if (null != this.data) {
            _os.write(this.data, 1);
        }
    }
}
