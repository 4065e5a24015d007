/*
 * Carries a reply made of a CommonResponse result and a map from integer keys to ZoneGoods. It is
 * encoded with JCE tags 0 and 1, and moved through Android Parcels as one JCE byte array. result
 * is required when decoding and is always written. The map is optional and is written only when
 * non-null. A static one-entry map serves as the key and value template for decoding; it is built
 * on the first readFrom and shared by every instance.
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
import java.util.HashMap;
import java.util.Map;

public class GetZoneGoodsResponse extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template for decoding tag 0. readFrom creates it the first time it is needed.
     */
    public static CommonResponse cache_result;
    /**
     * Template map with a single entry, 0 mapped to an empty ZoneGoods. Its key and value tell the
     * stream which types to build for tag 1.
     */
    public static Map<Integer, ZoneGoods> cache_data;
    public CommonResponse result = null;
    public Map<Integer, ZoneGoods> data = null;

    /**
     * Both fields start null, and the setter calls reassign those defaults.
     */
    public GetZoneGoodsResponse() {
        this.setResult(this.result);
        this.setData(this.data);
    }

    /**
     * Returns the copy made by super.clone(), or null if that call throws
     * CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.result, "result");
        displayer.display(this.data, "data");
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(null == o) {
            return false;
        } else if(GetZoneGoodsResponse.class != o.getClass()) {
            // Requires the exact same class, so a subclass instance never compares equal.
            return false;
        } else {
            GetZoneGoodsResponse other = (GetZoneGoodsResponse)o;
            return JceUtil.equals(this.result, other.result) && JceUtil.equals(this.data, other.data);
        }
    }

    public Map<Integer, ZoneGoods> getData() {
        return this.data;
    }

    public CommonResponse getResult() {
        return this.result;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hash codes.
        int[] hashes = new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.data)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if(cache_result == null) {
            cache_result = new CommonResponse();
        }

        // Tag 0 is required, so a stream without a result fails to decode.
        this.setResult((CommonResponse)stream.read(cache_result, 0, true));
        if(cache_data == null) {
            cache_data = new HashMap();
            Integer key = Integer.valueOf(0);
            ZoneGoods value = new ZoneGoods();
            cache_data.put(key, value);
        }

        // Tag 1 is optional, which matches the null check on data in writeTo.
        this.setData((Map)stream.read(cache_data, 1, false));
    }

    public void setData(Map<Integer, ZoneGoods> data) {
        this.data = data;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Written unconditionally, and readFrom requires tag 0 to be present when decoding.
        stream.write(this.result, 0);
        if(this.data != null) {
            stream.write(this.data, 1);
        }

    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the struct with writeTo and stores the result as a single byte array in the
        // Parcel.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<GetZoneGoodsResponse> CREATOR = new Creator<GetZoneGoodsResponse>() {
        @Override
        public GetZoneGoodsResponse[] newArray(int size) {
            return new GetZoneGoodsResponse[size];
        }

        @Override
        public GetZoneGoodsResponse createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the bytes are wrapped into a JceInputStream and decoded into
            // a fresh instance through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetZoneGoodsResponse response = new GetZoneGoodsResponse();
            response.readFrom(stream);
            return response;
        }
    };

    public GetZoneGoodsResponse(CommonResponse result, Map<Integer, ZoneGoods> data) {
        this.setResult(result);
        this.setData(data);
    }

    /**
     * Returns the JCE-side struct name, which differs from the Java class name that fullClassName
     * returns.
     */
    public String className() {
        return "Red.GetZoneGoodsResponse";
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetZoneGoodsResponse";
    }
}
