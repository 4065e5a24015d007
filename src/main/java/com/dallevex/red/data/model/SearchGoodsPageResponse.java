/*
 * Returns one page of goods search results: a status object, an optional list of goods documents,
 * and a total count of matching items. The fields map to JCE tags 0, 1 and 2, and writeTo and
 * readFrom must follow the same numbering as the remote service. For Parcel transport, the struct
 * is encoded to JCE bytes, and CREATOR decodes those bytes into a new instance.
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

public class SearchGoodsPageResponse extends JceStruct implements Cloneable, Parcelable {

    //错误码
    public CommonResponse result = null;
    //商品列表
    public java.util.ArrayList<GoodsDoc> data = null;
    //条目总数
    public long totalCount = 0L;

    /**
     * The setters receive the initial values unchanged, so result and data start null and
     * totalCount starts at 0.
     */
    public SearchGoodsPageResponse() {
        setResult(this.result);
        setData(this.data);
        setTotalCount(this.totalCount);
    }

    /**
     * Name used on the protocol side; fullClassName returns the Java path instead.
     */
    public String className() {
        return "Red.SearchGoodsPageResponse";
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.result, "result");
        jceDisplayer.display(this.data, "data");
        jceDisplayer.display(this.totalCount, "totalCount");
    }

    /**
     * Exact-class check, so subclasses never match; then result, data and totalCount are compared
     * through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null != obj && SearchGoodsPageResponse.class == obj.getClass()) {
            SearchGoodsPageResponse other = (SearchGoodsPageResponse) obj;
            return JceUtil.equals(this.result, other.result) && JceUtil.equals(this.data, other.data) && JceUtil.equals(this.totalCount, other.totalCount);
        }
        return false;
    }

    /**
     * Hashes the same three fields that equals checks, keeping the two methods consistent.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.result),
                JceUtil.hashCode(this.data),
                JceUtil.hashCode(this.totalCount)});
    }

    /**
     * If the superclass clone throws CloneNotSupportedException, the exception is swallowed and
     * null is returned.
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
        return "com.dallevex.red.data.model.SearchGoodsPageResponse";
    }

    /**
     * Lazily built static template that tells the stream which struct type to decode for tag 0.
     */
    public static CommonResponse cache_result;

    public CommonResponse getResult() {
        return this.result;
    }

    public void setResult(CommonResponse value) {
        this.result = value;
    }

    /**
     * Gets one GoodsDoc in readFrom so the decoder knows the element type; the list is shared by
     * all instances.
     */
    public static ArrayList<GoodsDoc> cache_data;

    public java.util.ArrayList<GoodsDoc> getData() {
        return this.data;
    }

    public void setData(ArrayList<GoodsDoc> data) {
        this.data = data;
    }

    public long getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(long value) {
        this.totalCount = value;
    }

    /**
     * Tag 1 is omitted when data is null, while tags 0 and 2 are always emitted.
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
        // The status is required on read, so tag 0 must always be present.
        setResult((CommonResponse) jceInputStream.read((JceStruct) cache_result, 0, true));
        if (cache_data == null) {
            cache_data = new ArrayList<GoodsDoc>();
            GoodsDoc var_data = new GoodsDoc();
            cache_data.add(var_data);
        }
        setData((ArrayList<GoodsDoc>) jceInputStream.read(cache_data, 1, false));
        // The current totalCount becomes the fallback when tag 2 is missing.
        setTotalCount(jceInputStream.read(this.totalCount, 2, false));
    }

    /**
     * The list argument is kept as given, not copied.
     */
    public SearchGoodsPageResponse(CommonResponse result, ArrayList<GoodsDoc> data, long totalCount) {
        setResult(result);
        setData(data);
        setTotalCount(totalCount);
    }

    public int describeContents() {
        return 0;
    }


    /**
     * The whole struct is packed into one byte array that createFromParcel later unwraps.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<SearchGoodsPageResponse> CREATOR = new Creator<SearchGoodsPageResponse>() {
        @Override
        public SearchGoodsPageResponse createFromParcel(Parcel source) {
            // This read mirrors writeByteArray; the bytes are then wrapped and passed to readFrom
            // on a new instance.
            byte[] bytes = source.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(bytes);
            SearchGoodsPageResponse jceStruct = new SearchGoodsPageResponse();
            jceStruct.readFrom(bis);
            return jceStruct;
        }

        @Override
        public SearchGoodsPageResponse[] newArray(int size) {
            return new SearchGoodsPageResponse[size];
        }
    };


}
