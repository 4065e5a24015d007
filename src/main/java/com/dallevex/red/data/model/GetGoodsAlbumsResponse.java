/*
 * Models a reply with a CommonResponse status, a list of GoodsAlbum entries and an integer total,
 * mapped to JCE tags 0, 1 and 2. Decoding goes through readFrom, using lazily built static
 * templates to learn the nested types, and encoding goes through writeTo. Parceling wraps that
 * same encoding as one byte array, so a Parcel round trip gives the same result as a wire round
 * trip.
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

public class GetGoodsAlbumsResponse extends JceStruct implements Cloneable, Parcelable {

    /**
     * Returns the protocol name qualified by its "Red." module, whereas fullClassName returns the
     * Java package path.
     */
    public String className() {
        return "Red.GetGoodsAlbumsResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetGoodsAlbumsResponse";
    }

    /**
     * The setters are handed the fields' current defaults, leaving result and albums null and
     * totalSize 0.
     */
    public GetGoodsAlbumsResponse(){
        this.setResult(result);
        this.setAlbums(albums);
        this.setTotalSize(totalSize);
    }

    public GetGoodsAlbumsResponse(CommonResponse _result, ArrayList<GoodsAlbum> _albums, int _totalSize){
        this.setResult(_result);
        this.setAlbums(_albums);
        this.setTotalSize(_totalSize);
    }
    /**
     * Returns null when super.clone throws CloneNotSupportedException, since the exception is
     * caught and ignored.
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
        _disp.display(this.albums, "albums");
        _disp.display(this.totalSize, "totalSize");
    }

    /**
     * An exact class match is required, and all three fields are compared via JceUtil; hashCode
     * below mixes the same three values.
     */
    public boolean equals(Object o) {
        if (this == o){
            return true;
        }else if (null != o && GetGoodsAlbumsResponse.class == o.getClass()){
            GetGoodsAlbumsResponse obj= (GetGoodsAlbumsResponse) o;
            return JceUtil.equals(this.result, obj.result) 
                && JceUtil.equals(this.albums, obj.albums) 
                && JceUtil.equals(this.totalSize, obj.totalSize); 
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.albums), JceUtil.hashCode(this.totalSize)});
    }

    public static CommonResponse cache_result;
    public CommonResponse result=null;
    public CommonResponse getResult(){        return this.result;    }
    public void setResult(CommonResponse result){        this.result=result;    }

    /**
     * Built once on the first decode with one GoodsAlbum inside, it tells the stream the element
     * type of the list at tag 1 and is shared by all instances.
     */
    public static ArrayList<GoodsAlbum> cache_albums;
    public ArrayList<GoodsAlbum> albums=null;
    public ArrayList<GoodsAlbum> getAlbums(){        return this.albums;    }
    public void setAlbums(ArrayList<GoodsAlbum> albums){        this.albums=albums;    }

    public int totalSize=0;
    public int getTotalSize(){        return this.totalSize;    }
    public void setTotalSize(int totalSize){        this.totalSize=totalSize;    }

    /**
     * Only tag 0 is mandatory; a stream lacking it raises a decode error before the other fields
     * are read.
     */
    public void readFrom(JceInputStream _is){
        if (null == cache_result) {            cache_result = new CommonResponse();        }
        this.setResult((CommonResponse) _is.read(cache_result, 0, true));
        if (null == cache_albums) {
            cache_albums = new ArrayList<GoodsAlbum>();
            cache_albums.add(new GoodsAlbum());
        }
        this.setAlbums((ArrayList<GoodsAlbum>) _is.read(cache_albums, 1, false));
        // The existing totalSize is the fallback when tag 2 is absent, so decoding into a new
        // instance yields 0 in that case.
        this.setTotalSize(_is.read(this.totalSize, 2, false));
    }

    public void writeTo(JceOutputStream _os){
        _os.write(this.result, 0);
        // Skipping a null list omits tag 1 entirely. For example, null albums with totalSize 5
        // encode as tags 0 and 2 and decode to null albums and 5.
        if (null != this.albums) {
            _os.write(this.albums, 1);
        }
        _os.write(this.totalSize, 2);
    }

    public static final Creator<GetGoodsAlbumsResponse> CREATOR = new Creator<GetGoodsAlbumsResponse>() {

        @Override
        public GetGoodsAlbumsResponse createFromParcel(Parcel source) {
            // Decodes exactly the byte array that writeToParcel stored, using readFrom on a new
            // instance.
            final byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            GetGoodsAlbumsResponse info = new GetGoodsAlbumsResponse();
            info.readFrom(is);
            return info;
        }

        @Override
        public GetGoodsAlbumsResponse[] newArray(int size) {
            return new GetGoodsAlbumsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The struct is encoded with writeTo and written as one byte array; the flags argument is
        // unused.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
