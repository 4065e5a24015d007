/*
 * Carries the result of an admin album search: a status object, an optional list of albums, and a
 * total entry count. JCE tags 0, 1 and 2 fix the order in which writeTo emits these fields and
 * readFrom expects them, so both methods and the remote peer must agree on the numbering. For
 * Android Parcel transport, the JCE bytes are wrapped as a single byte array, which CREATOR
 * unwraps and feeds back through readFrom.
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
 * 商品相册查询结果
 */
public class SearchGoodsAlbumAdminResponse extends JceStruct
        implements Cloneable, Parcelable {

    //错误码
    public CommonResponse result = null;
    //相册列表
    public java.util.ArrayList<GoodsAlbumAdmin> albums = null;
    //条目总数
    public long totalCount = 0L;

    /**
     * Each setter receives the field's own initializer value, so a new instance keeps result and
     * albums null and totalCount 0 until readFrom or the setters fill them.
     */
    public SearchGoodsAlbumAdminResponse() {
        setResult(this.result);
        setAlbums(this.albums);
        setTotalCount(this.totalCount);
    }

    /**
     * Gives the protocol-side struct name, while fullClassName gives the Java class path; the two
     * strings differ in form and are not interchangeable.
     */
    public String className() {
        return "Red.SearchGoodsAlbumAdminResponse";
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.result, "result");
        jceDisplayer.display(this.albums, "albums");
        jceDisplayer.display(this.totalCount, "totalCount");
    }

    /**
     * Matches only the exact same class, so a subclass instance never equals this one, and
     * compares all three fields through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null != obj && SearchGoodsAlbumAdminResponse.class == obj.getClass()) {
            SearchGoodsAlbumAdminResponse other = (SearchGoodsAlbumAdminResponse) obj;
            return JceUtil.equals(this.result, other.result) && JceUtil.equals(this.albums, other.albums) && JceUtil.equals(this.totalCount, other.totalCount);
        }
        return false;
    }

    /**
     * Folds the same three per-field hashes that equals compares, so equal objects give equal
     * hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.result),
                JceUtil.hashCode(this.albums),
                JceUtil.hashCode(this.totalCount)});
    }

    /**
     * The copy comes from the superclass clone, and null is returned if that call throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SearchGoodsAlbumAdminResponse";
    }

    /**
     * Shared static prototype that tells the input stream which struct type to decode for tag 0;
     * it is created lazily on the first readFrom.
     */
    public static CommonResponse cache_result;

    public CommonResponse getResult() {
        return this.result;
    }

    public void setResult(CommonResponse value) {
        this.result = value;
    }

    /**
     * The single dummy element added in readFrom gives the stream the element type for decoding
     * tag 1; the same list is shared by every instance.
     */
    public static ArrayList<GoodsAlbumAdmin> cache_albums;

    public java.util.ArrayList<GoodsAlbumAdmin> getAlbums() {
        return this.albums;
    }

    public void setAlbums(ArrayList<GoodsAlbumAdmin> albums) {
        this.albums = albums;
    }

    public long getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(long value) {
        this.totalCount = value;
    }

    /**
     * Tag 1 is left out entirely when albums is null, so a reader sees the list as absent rather
     * than empty.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.result, 0);
        if (null != this.albums) {
            jceOutputStream.write(this.albums, 1);
        }
        jceOutputStream.write(this.totalCount, 2);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }
        // The true flag marks the status as required, so writers must always supply tag 0.
        setResult((CommonResponse) jceInputStream.read((JceStruct) cache_result, 0, true));
        if (cache_albums == null) {
            cache_albums = new ArrayList<GoodsAlbumAdmin>();
            GoodsAlbumAdmin var_albums = new GoodsAlbumAdmin();
            cache_albums.add(var_albums);
        }
        setAlbums((ArrayList<GoodsAlbumAdmin>) jceInputStream.read(cache_albums, 1, false));
        // The current totalCount is the fallback for a missing tag 2, so a fresh instance built by
        // CREATOR reads 0 when the sender omitted it.
        setTotalCount(jceInputStream.read(this.totalCount, 2, false));
    }

    /**
     * Stores the given references directly, so a later change to the caller's list is visible
     * through getAlbums.
     */
    public SearchGoodsAlbumAdminResponse(CommonResponse result, ArrayList<GoodsAlbumAdmin> albums, long totalCount) {
        setResult(result);
        setAlbums(albums);
        setTotalCount(totalCount);
    }

    public int describeContents() {
        return 0;
    }


    /**
     * The flags argument is ignored; the whole struct travels as one length-prefixed byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<SearchGoodsAlbumAdminResponse> CREATOR = new Creator<SearchGoodsAlbumAdminResponse>() {
        @Override
        public SearchGoodsAlbumAdminResponse createFromParcel(Parcel source) {
            // createByteArray must pair with writeByteArray in writeToParcel, or the bytes handed
            // to the JCE stream will not line up.
            byte[] bytes = source.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(bytes);
            SearchGoodsAlbumAdminResponse jceStruct = new SearchGoodsAlbumAdminResponse();
            jceStruct.readFrom(bis);
            return jceStruct;
        }

        @Override
        public SearchGoodsAlbumAdminResponse[] newArray(int size) {
            return new SearchGoodsAlbumAdminResponse[size];
        }
    };


}
