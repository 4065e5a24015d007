/*
 * Carries a CommonResponse status and a list of long identifiers as JCE tags 0 and 1, and converts
 * them to and from that tagged encoding. Both tags are optional here on read and on write, so an
 * empty encoding decodes to an instance whose fields are both null. Parceling passes the same
 * encoded bytes through a Parcel, and the static caches act as shared decoding templates.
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

public class GetGoodsIdResponse extends JceStruct implements Cloneable, Parcelable {

    /**
     * The "Red." prefix marks the protocol-side struct name; fullClassName returns the Java class
     * path.
     */
    public String className() {
        return "Red.GetGoodsIdResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetGoodsIdResponse";
    }

    /**
     * Reassigning the initial values keeps result and data null.
     */
    public GetGoodsIdResponse(){
        this.setResult(result);
        this.setData(data);
    }

    public GetGoodsIdResponse(CommonResponse _result, ArrayList<Long> _data){
        this.setResult(_result);
        this.setData(_data);
    }
    /**
     * Returns null if super.clone throws CloneNotSupportedException, because the catch block does
     * nothing.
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
        _disp.display(this.data, "data");
    }

    /**
     * Only an instance of exactly this class can be equal, and then only if result and data both
     * match; hashCode combines the same two fields.
     */
    public boolean equals(Object o) {
        if (this == o){
            return true;
        }else if (null != o && GetGoodsIdResponse.class == o.getClass()){
            GetGoodsIdResponse obj= (GetGoodsIdResponse) o;
            return JceUtil.equals(this.result, obj.result) 
                && JceUtil.equals(this.data, obj.data); 
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.data)});
    }

    public static CommonResponse cache_result;
    public CommonResponse result=null;
    public CommonResponse getResult(){        return this.result;    }
    public void setResult(CommonResponse result){        this.result=result;    }

    /**
     * Holds one long 0 as a sample element, which tells the stream to decode each entry of tag 1
     * as a long; it is created once and shared.
     */
    public static ArrayList<Long> cache_data;
    public ArrayList<Long> data=null;
    public ArrayList<Long> getData(){        return this.data;    }
    public void setData(ArrayList<Long> data){        this.data=data;    }

    public void readFrom(JceInputStream _is){
        if (null == cache_result) {            cache_result = new CommonResponse();        }
        // The false flag makes tag 0 optional here, unlike the other responses, so bytes without a
        // status decode with result null.
        this.setResult((CommonResponse) _is.read(cache_result, 0, false));
        if (null == cache_data) {
            cache_data = new ArrayList<Long>();
            cache_data.add((long) 0);
        }
        this.setData((ArrayList<Long>) _is.read(cache_data, 1, false));
    }

    public void writeTo(JceOutputStream _os){
        // Because result may be null, tag 0 is written only when present, which mirrors the
        // optional read above.
        if (null != this.result) {
            _os.write(this.result, 0);
        }
        // A null data list emits no tag 1. For example, an instance with both fields null encodes
        // to no tags and decodes back to both null.
        if (null != this.data) {
            _os.write(this.data, 1);
        }
    }

    public static final Creator<GetGoodsIdResponse> CREATOR = new Creator<GetGoodsIdResponse>() {

        @Override
        public GetGoodsIdResponse createFromParcel(Parcel source) {
            // Decodes the byte array that writeToParcel stored by running readFrom on a new
            // instance.
            final byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            GetGoodsIdResponse info = new GetGoodsIdResponse();
            info.readFrom(is);
            return info;
        }

        @Override
        public GetGoodsIdResponse[] newArray(int size) {
            return new GetGoodsIdResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and parcels the result as one byte array; flags is ignored.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
