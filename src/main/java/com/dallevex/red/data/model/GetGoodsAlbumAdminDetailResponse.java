/*
 * Holds the admin detail reply for a card album, a common result plus an optional GoodsAlbumAdmin,
 * and carries it in two forms. writeTo and readFrom map result to tag 0 and data to tag 1.
 * writeToParcel and CREATOR wrap that tag encoding as one byte array in an Android Parcel, so both
 * paths share a single format. The static cache fields belong to the class, not to an instance,
 * and the first readFrom call creates them.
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

public class GetGoodsAlbumAdminDetailResponse extends JceStruct implements Cloneable, Parcelable {

    /**
     * 通用返回结果
     */
    public CommonResponse result = null;

    /**
     * 卡集信息
     */
    public GoodsAlbumAdmin data = null;

    public GetGoodsAlbumAdminDetailResponse() {
        setResult(this.result);
        setData(this.data);
    }

    /**
     * Defers to the superclass clone; a CloneNotSupportedException is caught and dropped, leaving
     * null as the returned value.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.data, "data");
    }

    /**
     * Only an object of exactly this class can be equal, so subclasses never match; result and
     * data are compared through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (GetGoodsAlbumAdminDetailResponse.class != o.getClass()) {
            return false;
        }
        GetGoodsAlbumAdminDetailResponse t = (GetGoodsAlbumAdminDetailResponse) o;
        return (JceUtil.equals(this.result, t.result))
                && (JceUtil.equals(this.data, t.data));
    }

    public GoodsAlbumAdmin getData() {
        return this.data;
    }

    public CommonResponse getResult() {
        return this.result;
    }

    /**
     * Uses the same two fields as equals so equal objects hash alike; if both field hashes are 0,
     * Arrays.hashCode gives 31*(31+0)+0 = 961.
     */
    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.result);
        hashes[1] = JceUtil.hashCode(this.data);
        return Arrays.hashCode(hashes);
    }

    /**
     * Must read the same tags writeTo writes: result at tag 0 as required, data at tag 1 as
     * optional.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }
        setResult((CommonResponse) _is.read(cache_result, 0, true));
        // The cached GoodsAlbumAdmin is handed to the reader as the template for tag 1 and is
        // reused by every later readFrom call.
        if (cache_data == null) {
            cache_data = new GoodsAlbumAdmin();
        }
        setData((GoodsAlbumAdmin) _is.read(cache_data, 1, false));
    }

    public void setData(GoodsAlbumAdmin data) {
        this.data = data;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.result, 0);
        // Data is written only when present, in line with tag 1 being optional on the read side.
        if (this.data != null) {
            _os.write(this.data, 1);
        }
    }

    public static CommonResponse cache_result = null;
    public static GoodsAlbumAdmin cache_data = null;

    public GetGoodsAlbumAdminDetailResponse(CommonResponse result, GoodsAlbumAdmin data) {
        setResult(result);
        setData(data);
    }

    /**
     * Both names are fixed strings, so moving or renaming the class needs these updated by hand.
     */
    public String className() {
        return "Red.GetGoodsAlbumAdminDetailResponse";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetGoodsAlbumAdminDetailResponse";
    }

    /**
     * The parcel carries nothing but the tag-encoded bytes as a single array, the form CREATOR
     * expects to find.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetGoodsAlbumAdminDetailResponse> CREATOR = new Parcelable.Creator<GetGoodsAlbumAdminDetailResponse>() {
        // Rebuilds the object by wrapping the parcel's byte array in a stream and running readFrom
        // on a new default instance.
        public GetGoodsAlbumAdminDetailResponse createFromParcel(Parcel _is) {
            byte[] temp = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(temp);
            GetGoodsAlbumAdminDetailResponse _jce = new GetGoodsAlbumAdminDetailResponse();
            _jce.readFrom(_jis);
            return _jce;
        }

        public GetGoodsAlbumAdminDetailResponse[] newArray(int size) {
            return new GetGoodsAlbumAdminDetailResponse[size];
        }
    };
}
