/*
 * Holds a paged search result for goods albums: a status object, an optional list of album
 * documents under tag 1, and the total number of matching entries. writeTo and readFrom must agree
 * on tags 0 to 2 with the remote side, because the wire layout depends on these numbers. Parcel
 * support piggybacks on the same encoding, with CREATOR decoding the byte array written by
 * writeToParcel into a fresh instance.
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

public class SearchGoodsAlbumPageResponse extends JceStruct implements Cloneable, Parcelable {

    //错误码
    public CommonResponse result = null;
    //相册列表
    public java.util.ArrayList<GoodsAlbumDoc> data = null;
    //条目总数
    public long totalCount = 0L;

    /**
     * Passing the fields' current values through the setters changes nothing, leaving result and
     * data null and totalCount 0.
     */
    public SearchGoodsAlbumPageResponse() {
        setResult(this.result);
        setData(this.data);
        setTotalCount(this.totalCount);
    }

    /**
     * Struct name as used on the protocol side, distinct from the Java path returned by
     * fullClassName.
     */
    public String className() {
        return "Red.SearchGoodsAlbumPageResponse";
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.result, "result");
        jceDisplayer.display(this.data, "data");
        jceDisplayer.display(this.totalCount, "totalCount");
    }

    /**
     * Instances of a different runtime class, including subclasses, are never equal; otherwise all
     * three fields must match via JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null != obj && SearchGoodsAlbumPageResponse.class == obj.getClass()) {
            SearchGoodsAlbumPageResponse other = (SearchGoodsAlbumPageResponse) obj;
            return JceUtil.equals(this.result, other.result) && JceUtil.equals(this.data, other.data) && JceUtil.equals(this.totalCount, other.totalCount);
        }
        return false;
    }

    /**
     * Built from the same fields that equals uses, which keeps the equals and hashCode contract
     * intact.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.result),
                JceUtil.hashCode(this.data),
                JceUtil.hashCode(this.totalCount)});
    }

    /**
     * Returns null instead of propagating CloneNotSupportedException from the superclass.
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
        return "com.dallevex.red.data.model.SearchGoodsAlbumPageResponse";
    }

    /**
     * Type sample for decoding tag 0, created once and reused by every readFrom on any instance.
     */
    public static CommonResponse cache_result;

    public CommonResponse getResult() {
        return this.result;
    }

    public void setResult(CommonResponse value) {
        this.result = value;
    }

    /**
     * Seeded in readFrom with one empty GoodsAlbumDoc so the decoder knows what element type the
     * list holds.
     */
    public static ArrayList<GoodsAlbumDoc> cache_data;

    public java.util.ArrayList<GoodsAlbumDoc> getData() {
        return this.data;
    }

    public void setData(ArrayList<GoodsAlbumDoc> data) {
        this.data = data;
    }

    public long getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(long value) {
        this.totalCount = value;
    }

    /**
     * A null data list is simply not written, while result and totalCount are always written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.result, 0);
        if (null != this.data) {
            jceOutputStream.write(this.data, 1);
        }
        jceOutputStream.write(this.totalCount, 2);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }
        // The status is mandatory on read, so the sender must always include tag 0.
        setResult((CommonResponse) jceInputStream.read((JceStruct) cache_result, 0, true));
        if (cache_data == null) {
            cache_data = new ArrayList<GoodsAlbumDoc>();
            GoodsAlbumDoc var_data = new GoodsAlbumDoc();
            cache_data.add(var_data);
        }
        setData((ArrayList<GoodsAlbumDoc>) jceInputStream.read(cache_data, 1, false));
        // Falls back to the value already in totalCount when tag 2 is missing; for example, an
        // instance previously holding 5 keeps 5.
        setTotalCount(jceInputStream.read(this.totalCount, 2, false));
    }

    /**
     * Keeps the caller's list instance rather than a copy.
     */
    public SearchGoodsAlbumPageResponse(CommonResponse result, ArrayList<GoodsAlbumDoc> data, long totalCount) {
        setResult(result);
        setData(data);
        setTotalCount(totalCount);
    }

    public int describeContents() {
        return 0;
    }


    /**
     * Serializes to JCE first and stores the result as one byte array, which is the only form
     * createFromParcel understands.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<SearchGoodsAlbumPageResponse> CREATOR = new Creator<SearchGoodsAlbumPageResponse>() {
        @Override
        public SearchGoodsAlbumPageResponse createFromParcel(Parcel source) {
            // Reads back exactly the array that writeToParcel stored before wrapping it for
            // readFrom.
            byte[] bytes = source.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(bytes);
            SearchGoodsAlbumPageResponse jceStruct = new SearchGoodsAlbumPageResponse();
            jceStruct.readFrom(bis);
            return jceStruct;
        }

        @Override
        public SearchGoodsAlbumPageResponse[] newArray(int size) {
            return new SearchGoodsAlbumPageResponse[size];
        }
    };


}
