/*
 * Holds the admin reply for a page of card album items: a common result, an optional list of
 * GoodsAlbumItemAdmin and a total count. writeTo and readFrom bind these to tags 0, 1 and 2.
 * writeToParcel and CREATOR reuse that encoding as one byte array inside an Android Parcel. The
 * static cache fields are shared by all instances and are created lazily by the first readFrom
 * call.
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

public class GetGoodsAlbumItemsAdminResponse extends JceStruct implements Cloneable, Parcelable {

    /**
     * 通用返回结果
     */
    public CommonResponse result = null;

    /**
     * 卡片集合
     */
    public ArrayList<GoodsAlbumItemAdmin> items = null;

    /**
     * Written and read at tag 2 as an int separate from the list, so its value is whatever the
     * sender put there and need not equal items.size().
     */
    public int totalSize = 0;

    public GetGoodsAlbumItemsAdminResponse() {
        setResult(this.result);
        setItems(this.items);
        setTotalSize(this.totalSize);
    }

    /**
     * Falls back to null if the superclass clone throws CloneNotSupportedException, since that
     * exception is caught and ignored.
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
        _ds.display(this.items, "items");
        _ds.display(this.totalSize, "totalSize");
    }

    /**
     * Demands the exact runtime class, so subclasses never compare equal; result, items and
     * totalSize are each compared through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (GetGoodsAlbumItemsAdminResponse.class != o.getClass()) {
            return false;
        }
        GetGoodsAlbumItemsAdminResponse t = (GetGoodsAlbumItemsAdminResponse) o;
        return (JceUtil.equals(this.result, t.result))
                && (JceUtil.equals(this.items, t.items))
                && (JceUtil.equals(this.totalSize, t.totalSize));
    }

    public ArrayList<GoodsAlbumItemAdmin> getItems() {
        return this.items;
    }

    public CommonResponse getResult() {
        return this.result;
    }

    public int getTotalSize() {
        return this.totalSize;
    }

    /**
     * Uses the same three fields as equals, folded by Arrays.hashCode; for field hashes 0, 0 and 7
     * it gives (31*31)*31+7 = 29798.
     */
    public int hashCode() {
        int[] hashes = new int[3];
        hashes[0] = JceUtil.hashCode(this.result);
        hashes[1] = JceUtil.hashCode(this.items);
        hashes[2] = JceUtil.hashCode(this.totalSize);
        return Arrays.hashCode(hashes);
    }

    /**
     * Mirrors writeTo's tag order: result at tag 0 is required, while items at tag 1 and totalSize
     * at tag 2 are optional.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }
        setResult((CommonResponse) _is.read(cache_result, 0, true));
        // One sample GoodsAlbumItemAdmin goes into the list because generic element types are
        // erased at runtime, and an empty list would tell the reader nothing about what to build.
        if (cache_items == null) {
            cache_items = new ArrayList<>();
            GoodsAlbumItemAdmin item = new GoodsAlbumItemAdmin();
            cache_items.add(item);
        }
        setItems((ArrayList) _is.read(cache_items, 1, false));
        // The current totalSize is passed as the fallback argument for tag 2, which for a freshly
        // built instance is 0.
        setTotalSize(_is.read(this.totalSize, 2, false));
    }

    public void setItems(ArrayList<GoodsAlbumItemAdmin> items) {
        this.items = items;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.result, 0);
        // A null list is left out, in line with its optional read, but totalSize is a primitive
        // and is always written.
        if (null != this.items) {
            _os.write(this.items, 1);
        }
        _os.write(this.totalSize, 2);
    }

    public static CommonResponse cache_result = null;
    public static ArrayList<GoodsAlbumItemAdmin> cache_items = null;

    public GetGoodsAlbumItemsAdminResponse(CommonResponse result, ArrayList<GoodsAlbumItemAdmin> items, int totalSize) {
        setResult(result);
        setItems(items);
        setTotalSize(totalSize);
    }

    /**
     * Both names are fixed strings, so renaming or moving the class requires editing them by hand.
     */
    public String className() {
        return "Red.GetGoodsAlbumItemsAdminResponse";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetGoodsAlbumItemsAdminResponse";
    }

    /**
     * The parcel gets just the tag-encoded bytes as one array, which CREATOR reads back in a
     * single call.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetGoodsAlbumItemsAdminResponse> CREATOR = new Parcelable.Creator<GetGoodsAlbumItemsAdminResponse>() {
        // Reverses writeToParcel by wrapping the stored bytes in an input stream and filling a new
        // default instance through readFrom.
        public GetGoodsAlbumItemsAdminResponse createFromParcel(Parcel _is) {
            byte[] temp = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(temp);
            GetGoodsAlbumItemsAdminResponse _jce = new GetGoodsAlbumItemsAdminResponse();
            _jce.readFrom(_jis);
            return _jce;
        }

        public GetGoodsAlbumItemsAdminResponse[] newArray(int size) {
            return new GetGoodsAlbumItemsAdminResponse[size];
        }
    };
}
