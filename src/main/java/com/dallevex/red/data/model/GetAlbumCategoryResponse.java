/*
 * Response model pairing a CommonResponse result (tag 0, required) with an optional list of
 * AlbumCategory entries (tag 1). readFrom and writeTo define the tag layout. The Parcelable
 * methods only carry the bytes that writeTo produces, so decoding a Parcel runs the same readFrom
 * path as decoding a stream. Both static cache fields are templates that every instance shares,
 * built on the first decode.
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

public class GetAlbumCategoryResponse extends JceStruct implements Cloneable, Parcelable {
    public static CommonResponse cache_result;
    /**
     * Holds one placeholder AlbumCategory, because JCE list decoding takes the element type from
     * the first element of the template list.
     */
    public static ArrayList<AlbumCategory> cache_data;

    public CommonResponse result = null;

    public ArrayList<AlbumCategory> data = null;

    /**
     * Re-applies the null defaults, so a freshly built instance has neither result nor data until
     * readFrom or the setters fill them.
     */
    public GetAlbumCategoryResponse() {
        this.setResult(result);
        this.setData(data);
    }

    public GetAlbumCategoryResponse(CommonResponse result, ArrayList<AlbumCategory> data) {
        this.setResult(result);
        this.setData(data);
    }

    public String className() {
        return "Red.GetAlbumCategoryResponse";
    }

    @Override
    public Object clone() {
        // Shallow copy: the clone shares the same result object and the same data list, so adding
        // to one list changes both.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(result, "result");
        _ds.display(data, "data");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetAlbumCategoryResponse.class != o.getClass()) {
            return false;
        }
        GetAlbumCategoryResponse t = (GetAlbumCategoryResponse) o;
        return (JceUtil.equals(result, t.result))
                && (JceUtil.equals(data, t.data));
    }

    public CommonResponse getResult() {
        return result;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public ArrayList<AlbumCategory> getData() {
        return data;
    }

    public void setData(ArrayList<AlbumCategory> data) {
        this.data = data;
    }

    @Override
    public int hashCode() {
        // Two field hashes a and b combine as 31*(31+a)+b; for example, a=1 and b=1 give 993.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(result), JceUtil.hashCode(data)});
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_result) {
            cache_result = new CommonResponse();
        }
        // Tag 0 is required, so the stream rejects input that lacks it instead of leaving result
        // null.
        this.setResult((CommonResponse) _is.read((JceStruct) cache_result, 0, true));

        if (null == cache_data) {
            // The sample element must be added before the first read; an empty template list would
            // give the reader no element type to decode.
            cache_data = new ArrayList<AlbumCategory>();
            AlbumCategory category = new AlbumCategory();
            cache_data.add(category);
        }
        this.setData((java.util.ArrayList<com.dallevex.red.data.model.AlbumCategory>) _is.read(cache_data, 1, false));
    }

    public void writeTo(JceOutputStream _os) {
        // result is written unconditionally because readFrom requires tag 0; data is skipped when
        // null, which the optional read of tag 1 accepts.
        _os.write(result, 0);

        if (null != this.data) {
            _os.write(data, 1);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<com.dallevex.red.data.model.GetAlbumCategoryResponse> CREATOR = new Parcelable.Creator<com.dallevex.red.data.model.GetAlbumCategoryResponse>() {
        @Override
        public com.dallevex.red.data.model.GetAlbumCategoryResponse createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();

            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            com.dallevex.red.data.model.GetAlbumCategoryResponse _js = new com.dallevex.red.data.model.GetAlbumCategoryResponse();
            _js.readFrom(_is);
            return _js;
        }

        @Override
        public com.dallevex.red.data.model.GetAlbumCategoryResponse[] newArray(int size) {
            return new com.dallevex.red.data.model.GetAlbumCategoryResponse[size];
        }
    };

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetAlbumCategoryResponse";
    }
}
