/*
 * Holds a CommonResponse and a UserSearchResult together and converts the pair between Java
 * objects, the Jce tagged binary form and Android Parcels. writeTo encodes result at tag 0 and
 * data at tag 1, and readFrom decodes those same tags. writeToParcel and CREATOR wrap those two
 * methods, so a Parcel carries only the encoded byte array. readFrom also relies on two static
 * prototype objects, cache_result and cache_data, which every instance shares and which it creates
 * on first use.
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

public class SingleUserSearchResponse extends JceStruct implements Cloneable, Parcelable {

    public CommonResponse result = null;

    public UserSearchResult data = null;

    /**
     * Runs both fields through their setters with their declared null values, so a new instance
     * has neither part set until readFrom or the setters fill it.
     */
    public SingleUserSearchResponse() {
        setResult(result);
        setData(data);
    }

    public String className() {
        return "Red.SingleUserSearchResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SingleUserSearchResponse";
    }

    /**
     * Returns whatever super.clone() produces; a CloneNotSupportedException is caught and dropped,
     * and null is returned in that case.
     */
    public Object clone() {

        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return o;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(result, "result");
        _ds.display(data, "data");
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        // Requires the exact same class, so an instance of a subclass never compares equal; both
        // fields are then compared with JceUtil.equals.
        if (null == o || SingleUserSearchResponse.class != o.getClass()) {
            return false;
        }

        SingleUserSearchResponse t = (SingleUserSearchResponse) o;
        return (JceUtil.equals(result, t.result))
            && (JceUtil.equals(data, t.data));
    }

    public UserSearchResult getData() {
        return data;
    }

    public CommonResponse getResult() {
        return result;
    }

    @Override
    public int hashCode() {
        // Hashes the fields in the same order equals compares them, so equal objects get equal
        // hash codes.
        int[] h = new int[] { JceUtil.hashCode(result), JceUtil.hashCode(data) };

        return Arrays.hashCode(h);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is read with the required flag set, while tag 1 below is read as optional,
        // matching writeTo, which emits data only when it is non-null.
        if (null == cache_result) {
            cache_result = new CommonResponse();
        }
        setResult((CommonResponse) _is.read(cache_result, 0, true));
        if (null == cache_data) {
            cache_data = new UserSearchResult();
        }
        setData((UserSearchResult) _is.read(cache_data, 1, false));
    }

    public void setData(UserSearchResult data) {
        this.data = data;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(result, 0);
        // A null data is left out of the stream entirely, and readFrom then accepts the missing
        // tag 1.
        if (null != data) {
            _os.write(data, 1);
        }
    }

    /**
     * Static prototypes that readFrom hands to the input stream; every instance shares them, and
     * they are created lazily on the first read.
     */
    public static CommonResponse cache_result;

    public static UserSearchResult cache_data;

    public SingleUserSearchResponse(CommonResponse result, UserSearchResult data) {
        setResult(result);
        setData(data);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and stores the output as a single byte array, which CREATOR
        // reads back with createByteArray; the flags argument is not used.
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    public static final Parcelable.Creator<SingleUserSearchResponse> CREATOR = new Creator<SingleUserSearchResponse>() {
        @Override
        public SingleUserSearchResponse createFromParcel(Parcel source) {
            // Reverses writeToParcel by wrapping the byte array in a fresh stream and decoding it
            // into a default-constructed instance.
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            SingleUserSearchResponse var = new SingleUserSearchResponse();
            var.readFrom(jceInputStream);
            return var;
        }

        @Override
        public SingleUserSearchResponse[] newArray(int size) {
            return new SingleUserSearchResponse[size];
        }
    };
}
