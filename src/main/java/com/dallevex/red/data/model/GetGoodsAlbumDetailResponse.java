/*
 * Holds a card album detail reply: a common result, an optional GoodsAlbum and a flag for whether
 * the album is favored. writeTo and readFrom tie these to tags 0, 1 and 2 in that order.
 * writeToParcel and CREATOR reuse that encoding by storing it as one byte array in an Android
 * Parcel. The static cache fields are shared across instances and are filled in lazily by the
 * first readFrom call.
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

public class GetGoodsAlbumDetailResponse extends JceStruct implements Cloneable, Parcelable {

    /**
     * 通用返回结果
     */
    public CommonResponse result = null;

    /**
     * 卡集信息
     */
    public GoodsAlbum data = null;

    /**
     * 是否收藏
     */
    public boolean isFavor = false;

    public GetGoodsAlbumDetailResponse() {
        setResult(this.result);
        setData(this.data);
        setIsFavor(this.isFavor);
    }

    /**
     * Relies on the superclass clone; if CloneNotSupportedException is thrown it is ignored and
     * null is returned instead.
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
        _ds.display(this.isFavor, "isFavor");
    }

    /**
     * Requires the exact same runtime class, so a subclass is never equal; all three fields,
     * isFavor included, go through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (GetGoodsAlbumDetailResponse.class != o.getClass()) {
            return false;
        }
        GetGoodsAlbumDetailResponse t = (GetGoodsAlbumDetailResponse) o;
        return (JceUtil.equals(this.result, t.result))
                && (JceUtil.equals(this.data, t.data))
                && (JceUtil.equals(this.isFavor, t.isFavor));
    }

    public GoodsAlbum getData() {
        return this.data;
    }

    public boolean getIsFavor() {
        return this.isFavor;
    }

    public CommonResponse getResult() {
        return this.result;
    }

    /**
     * Folds the three field hashes with Arrays.hashCode; for field hashes 1, 2 and 3 it computes
     * ((31+1)*31+2)*31+3 = 30817, and adding a field means extending both this array and equals.
     */
    public int hashCode() {
        int[] hashes = new int[3];
        hashes[0] = JceUtil.hashCode(this.result);
        hashes[1] = JceUtil.hashCode(this.data);
        hashes[2] = JceUtil.hashCode(this.isFavor);
        return Arrays.hashCode(hashes);
    }

    /**
     * Reads tags in the same order writeTo writes them; only result at tag 0 is required, while
     * data and isFavor are optional.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }
        setResult((CommonResponse) _is.read(cache_result, 0, true));
        // The cached GoodsAlbum acts as the template the reader is given for tag 1 and is shared
        // by all instances.
        if (cache_data == null) {
            cache_data = new GoodsAlbum();
        }
        setData((GoodsAlbum) _is.read(cache_data, 1, false));
        // The field's current value is passed in as the fallback argument for tag 2, which after
        // the default constructor is false.
        setIsFavor(_is.read(this.isFavor, 2, false));
    }

    public void setData(GoodsAlbum data) {
        this.data = data;
    }

    public void setIsFavor(boolean isFavor) {
        this.isFavor = isFavor;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.result, 0);
        // Data is skipped when null, matching its optional read, whereas isFavor is a primitive
        // and is always written.
        if (null != this.data) {
            _os.write(this.data, 1);
        }
        _os.write(this.isFavor, 2);
    }

    public static CommonResponse cache_result = null;
    public static GoodsAlbum cache_data = null;

    public GetGoodsAlbumDetailResponse(CommonResponse result, GoodsAlbum data, boolean isFavor) {
        setResult(result);
        setData(data);
        setIsFavor(isFavor);
    }

    /**
     * The names are literal strings and do not follow a rename or package move on their own.
     */
    public String className() {
        return "Red.GetGoodsAlbumDetailResponse";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetGoodsAlbumDetailResponse";
    }

    /**
     * Puts only the tag-encoded bytes into the parcel as one array, which CREATOR reads back as a
     * whole.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetGoodsAlbumDetailResponse> CREATOR = new Parcelable.Creator<GetGoodsAlbumDetailResponse>() {
        // Undoes writeToParcel: wraps the stored bytes in an input stream and fills a new default
        // instance through readFrom.
        public GetGoodsAlbumDetailResponse createFromParcel(Parcel _is) {
            byte[] temp = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(temp);
            GetGoodsAlbumDetailResponse _jce = new GetGoodsAlbumDetailResponse();
            _jce.readFrom(_jis);
            return _jce;
        }

        public GetGoodsAlbumDetailResponse[] newArray(int size) {
            return new GetGoodsAlbumDetailResponse[size];
        }
    };
}
