/*
 * Holds one reply made of a CommonResponse status, a list of GoodsAlbumItem entries and an integer
 * total, and converts it to and from the JCE tagged binary format under tags 0, 1 and 2. readFrom
 * and writeTo are the two halves of that encoding. The Parcelable methods reuse them by storing
 * the whole encoded struct in the Parcel as a single byte array, so parceling and wire decoding
 * run through the same code.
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

public class GetGoodsAlbumItemsResponse extends JceStruct implements Cloneable, Parcelable {

    /**
     * Returns the protocol-side name with its "Red." module prefix, while fullClassName returns
     * the Java class name.
     */
    public String className() {
        return "Red.GetGoodsAlbumItemsResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetGoodsAlbumItemsResponse";
    }

    /**
     * Each setter gets the field's own initial value, so a new instance keeps result and items
     * null and totalSize 0 until readFrom or the setters fill them.
     */
    public GetGoodsAlbumItemsResponse(){
        this.setResult(result);
        this.setItems(items);
        this.setTotalSize(totalSize);
    }

    public GetGoodsAlbumItemsResponse(CommonResponse _result, ArrayList<GoodsAlbumItem> _items, int _totalSize){
        this.setResult(_result);
        this.setItems(_items);
        this.setTotalSize(_totalSize);
    }
    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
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
        _disp.display(this.items, "items");
        _disp.display(this.totalSize, "totalSize");
    }

    /**
     * Only an object of exactly this class can match, so a subclass instance never compares equal.
     * hashCode below combines the same three fields, which keeps the two consistent.
     */
    public boolean equals(Object o) {
        if (this == o){
            return true;
        }else if (null != o && GetGoodsAlbumItemsResponse.class == o.getClass()){
            GetGoodsAlbumItemsResponse obj= (GetGoodsAlbumItemsResponse) o;
            return JceUtil.equals(this.result, obj.result) 
                && JceUtil.equals(this.items, obj.items) 
                && JceUtil.equals(this.totalSize, obj.totalSize); 
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.items), JceUtil.hashCode(this.totalSize)});
    }

    /**
     * Shared by all instances and created lazily on the first readFrom, it serves as the decoding
     * template for tag 0.
     */
    public static CommonResponse cache_result;
    public CommonResponse result=null;
    public CommonResponse getResult(){        return this.result;    }
    public void setResult(CommonResponse result){        this.result=result;    }

    public static ArrayList<GoodsAlbumItem> cache_items;
    public ArrayList<GoodsAlbumItem> items=null;
    public ArrayList<GoodsAlbumItem> getItems(){        return this.items;    }
    public void setItems(ArrayList<GoodsAlbumItem> items){        this.items=items;    }

    public int totalSize=0;
    public int getTotalSize(){        return this.totalSize;    }
    public void setTotalSize(int totalSize){        this.totalSize=totalSize;    }

    /**
     * Tag 0 is read as required, so a buffer without it fails to decode; tags 1 and 2 are
     * optional.
     */
    public void readFrom(JceInputStream _is){
        if (null == cache_result) {            cache_result = new CommonResponse();        }
        this.setResult((CommonResponse) _is.read(cache_result, 0, true));
        // The single GoodsAlbumItem in the cached list is a sample element, from which the stream
        // takes the type to decode each entry of tag 1.
        if (null == cache_items) {
            cache_items = new ArrayList<GoodsAlbumItem>();
            cache_items.add(new GoodsAlbumItem());
        }
        this.setItems((ArrayList<GoodsAlbumItem>) _is.read(cache_items, 1, false));
        // The current totalSize is passed as the value kept when tag 2 is absent, which is 0 on a
        // fresh instance.
        this.setTotalSize(_is.read(this.totalSize, 2, false));
    }

    public void writeTo(JceOutputStream _os){
        _os.write(this.result, 0);
        // A null list writes no tag 1. For example, null items with totalSize 12 encode as tag 0
        // plus tag 2 holding 12 and decode back to null items.
        if (null != this.items) {
            _os.write(this.items, 1);
        }
        _os.write(this.totalSize, 2);
    }

    public static final Creator<GetGoodsAlbumItemsResponse> CREATOR = new Creator<GetGoodsAlbumItemsResponse>() {

        @Override
        public GetGoodsAlbumItemsResponse createFromParcel(Parcel source) {
            // Expects the byte array written by writeToParcel and decodes it into a new instance
            // through readFrom.
            final byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            GetGoodsAlbumItemsResponse info = new GetGoodsAlbumItemsResponse();
            info.readFrom(is);
            return info;
        }

        @Override
        public GetGoodsAlbumItemsResponse[] newArray(int size) {
            return new GetGoodsAlbumItemsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the struct with writeTo and stores it as one byte array; flags is ignored.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
