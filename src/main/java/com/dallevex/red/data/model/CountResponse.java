/*
 * Holds a CommonResponse result and a long count, and encodes them to and decodes them from JCE
 * binary form, with result at tag 0 and count at tag 1. writeTo and readFrom are the encode and
 * decode pair. The Parcelable methods go through them, so an Android Parcel carries the object as
 * one JCE-encoded byte array. equals, hashCode and display cover the same two fields in the same
 * order.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class CountResponse extends JceStruct implements Cloneable, Parcelable {

    public CommonResponse result = null;
    public long count = 0;

    /**
     * Runs the field initializers' values back through the setters, so a new instance has result
     * null and count 0.
     */
    public CountResponse() {
        setResult(result);
        setCount(count);
    }

    public CountResponse(CommonResponse result, long count) {
        setResult(result);
        setCount(count);
    }

    /**
     * Static and shared by every instance. It is created lazily on the first readFrom and is only
     * handed to the stream as the template for tag 0.
     */
    public static CommonResponse cache_result;

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(result, 0);
        _os.write(count, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_result) {
            cache_result = new CommonResponse();
        }
        // Tag 0 is read as required and tag 1 as optional. For tag 1 the current count is passed
        // as the default, so a fresh instance decoded from bytes without tag 1 keeps 0.
        setResult((CommonResponse) _is.read(cache_result, 0, true));
        setCount(_is.read(count, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(result, "result");
        _ds.display(count, "count");
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        // The classes must match exactly, so an instance of a subclass never equals a
        // CountResponse, even when both fields match.
        if (CountResponse.class != o.getClass()) return false;
        CountResponse t = (CountResponse) o;
        return (JceUtil.equals(result, t.result)
                && JceUtil.equals(count, t.count));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over the two field hashes a and b gives 31*(31*1+a)+b, which is
        // 961+31a+b. Swapping the order would change the value.
        return java.util.Arrays.hashCode(new int[]{
                JceUtil.hashCode(result),
                JceUtil.hashCode(count),
        });

    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public CommonResponse getResult() {
        return result;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public long getCount() {
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and puts the bytes into the parcel as a single array.
        // createFromParcel reads that array back with createByteArray.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<CountResponse> CREATOR = new Creator<CountResponse>() {
        @Override
        public CountResponse createFromParcel(Parcel in) {
            // Wraps the parcel's bytes in a stream and fills a default-constructed instance
            // through readFrom, which reverses writeToParcel.
            byte[] arr = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(arr);
            CountResponse _res = new CountResponse();
            _res.readFrom(_is);
            return _res;
        }

        @Override
        public CountResponse[] newArray(int size) {
            return new CountResponse[size];
        }
    };

    public String fullClassName() {
        return "com.dallevex.red.data.model.CountResponse";
    }

    /**
     * The dotted "Red." name, as opposed to the Java class path returned by fullClassName.
     */
    public String className() {
        return "Red.CountResponse";
    }
}
