/*
 * Carries a CommonResponse status and a list of GoodsAlbumsForHome entries, and encodes them as
 * JCE tags 0 and 1. writeTo and readFrom define the byte layout. The Parcelable support wraps that
 * same layout, writing the encoded bytes as one array and decoding them into a fresh instance, so
 * both paths need the same tag numbers. The static cache fields are shared templates that readFrom
 * creates once and reuses.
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

public class GetGoodsAlbumsForHomeResponse extends JceStruct implements Cloneable, Parcelable {

    /**
     * The "Red." prefixed name is the protocol struct name; fullClassName gives the Java one.
     */
    public String className() {
        return "Red.GetGoodsAlbumsForHomeResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetGoodsAlbumsForHomeResponse";
    }

    /**
     * Passing each field its own initial value changes nothing, so both fields stay null.
     */
    public GetGoodsAlbumsForHomeResponse(){
        this.setResult(result);
        this.setCategoryList(categoryList);
    }

    public GetGoodsAlbumsForHomeResponse(CommonResponse _result, ArrayList<GoodsAlbumsForHome> _categoryList){
        this.setResult(_result);
        this.setCategoryList(_categoryList);
    }
    /**
     * A swallowed CloneNotSupportedException makes this return null rather than throw.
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
        _disp.display(this.categoryList, "categoryList");
    }

    /**
     * Requires the exact same class and compares both fields through JceUtil.equals; hashCode uses
     * the same pair.
     */
    public boolean equals(Object o) {
        if (this == o){
            return true;
        }else if (null != o && GetGoodsAlbumsForHomeResponse.class == o.getClass()){
            GetGoodsAlbumsForHomeResponse obj= (GetGoodsAlbumsForHomeResponse) o;
            return JceUtil.equals(this.result, obj.result) 
                && JceUtil.equals(this.categoryList, obj.categoryList); 
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.categoryList)});
    }

    public static CommonResponse cache_result;
    public CommonResponse result=null;
    public CommonResponse getResult(){        return this.result;    }
    public void setResult(CommonResponse result){        this.result=result;    }

    /**
     * Holds one GoodsAlbumsForHome as a sample element so the stream knows which struct type to
     * decode for every list entry; it is built only when first needed.
     */
    public static ArrayList<GoodsAlbumsForHome> cache_categoryList;
    public ArrayList<GoodsAlbumsForHome> categoryList=null;
    public ArrayList<GoodsAlbumsForHome> getCategoryList(){        return this.categoryList;    }
    public void setCategoryList(ArrayList<GoodsAlbumsForHome> categoryList){        this.categoryList=categoryList;    }

    /**
     * Decoding fails when tag 0 is missing because it is read as required, whereas a missing tag 1
     * is tolerated.
     */
    public void readFrom(JceInputStream _is){
        if (null == cache_result) {            cache_result = new CommonResponse();        }
        this.setResult((CommonResponse) _is.read(cache_result, 0, true));
        if (null == cache_categoryList) {
            cache_categoryList = new ArrayList<GoodsAlbumsForHome>();
            cache_categoryList.add(new GoodsAlbumsForHome());
        }
        this.setCategoryList((ArrayList<GoodsAlbumsForHome>) _is.read(cache_categoryList, 1, false));
    }

    /**
     * The result is written without a null check, so tag 0 is always emitted.
     */
    public void writeTo(JceOutputStream _os){
        _os.write(this.result, 0);
        // A null categoryList writes nothing for tag 1, and decoding such bytes leaves
        // categoryList null.
        if (null != this.categoryList) {
            _os.write(this.categoryList, 1);
        }
    }

    public static final Creator<GetGoodsAlbumsForHomeResponse> CREATOR = new Creator<GetGoodsAlbumsForHomeResponse>() {

        @Override
        public GetGoodsAlbumsForHomeResponse createFromParcel(Parcel source) {
            // Reads the single byte array that writeToParcel stored; the two must stay paired in
            // order and format.
            final byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            GetGoodsAlbumsForHomeResponse info = new GetGoodsAlbumsForHomeResponse();
            info.readFrom(is);
            return info;
        }

        @Override
        public GetGoodsAlbumsForHomeResponse[] newArray(int size) {
            return new GetGoodsAlbumsForHomeResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parceled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reuses writeTo so that the parceled bytes match the wire encoding exactly.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
