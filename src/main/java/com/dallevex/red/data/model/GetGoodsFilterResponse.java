/*
 * Wraps a CommonResponse status and a single GoodsFilter struct as JCE tags 0 and 1. Unlike the
 * list responses, the nested value is one struct, so its static cache is a single GoodsFilter
 * template rather than a sample-filled list. writeTo and readFrom define the encoding, and the
 * Parcelable methods reuse it by parceling the encoded bytes.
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

public class GetGoodsFilterResponse extends JceStruct implements Cloneable, Parcelable {

    /**
     * Gives the "Red." qualified protocol name; fullClassName below gives the Java name.
     */
    public String className() {
        return "Red.GetGoodsFilterResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetGoodsFilterResponse";
    }

    /**
     * Setting each field to its own initial value leaves both result and filter null.
     */
    public GetGoodsFilterResponse(){
        this.setResult(result);
        this.setFilter(filter);
    }

    public GetGoodsFilterResponse(CommonResponse _result, GoodsFilter _filter){
        this.setResult(_result);
        this.setFilter(_filter);
    }
    /**
     * CloneNotSupportedException is caught silently, in which case null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb,int level){
        JceDisplayer _disp=new JceDisplayer(sb,level);
        _disp.display(this.result, "result");
        _disp.display(this.filter, "filter");
    }

    /**
     * Equality needs the same exact class and matching result and filter; hashCode combines the
     * same two fields.
     */
    public boolean equals(Object o) {
        if (this == o){
            return true;
        }else if (null != o && GetGoodsFilterResponse.class == o.getClass()){
            GetGoodsFilterResponse obj= (GetGoodsFilterResponse) o;
            return JceUtil.equals(this.result, obj.result) 
                && JceUtil.equals(this.filter, obj.filter); 
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.filter)});
    }

    public static CommonResponse cache_result;
    public CommonResponse result=null;
    public CommonResponse getResult(){        return this.result;    }
    public void setResult(CommonResponse result){        this.result=result;    }

    /**
     * Shared GoodsFilter instance, created on the first decode and passed to the stream so it
     * knows which struct type to read at tag 1.
     */
    public static GoodsFilter cache_filter;
    public GoodsFilter filter=null;
    public GoodsFilter getFilter(){        return this.filter;    }
    public void setFilter(GoodsFilter filter){        this.filter=filter;    }

    /**
     * Tag 0 is mandatory and tag 1 optional, so a filter-less reply still decodes, with filter
     * null.
     */
    public void readFrom(JceInputStream _is){
        if (null == cache_result) {            cache_result = new CommonResponse();        }
        this.setResult((CommonResponse) _is.read(cache_result, 0, true));
        if (null == cache_filter) {            cache_filter = new GoodsFilter();        }
        this.setFilter((GoodsFilter) _is.read(cache_filter, 1, false));
    }

    public void writeTo(JceOutputStream _os){
        _os.write(this.result, 0);
        // When filter is null, tag 1 is omitted, and decoding those bytes restores a null filter.
        if (null != this.filter) {
            _os.write(this.filter, 1);
        }
    }

    public static final Creator<GetGoodsFilterResponse> CREATOR = new Creator<GetGoodsFilterResponse>() {

        @Override
        public GetGoodsFilterResponse createFromParcel(Parcel source) {
            // Must receive the byte array produced by writeToParcel; it is decoded through
            // readFrom into a fresh instance.
            final byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            GetGoodsFilterResponse info = new GetGoodsFilterResponse();
            info.readFrom(is);
            return info;
        }

        @Override
        public GetGoodsFilterResponse[] newArray(int size) {
            return new GetGoodsFilterResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels the writeTo encoding as one byte array; flags plays no part.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
