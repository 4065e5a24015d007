/*
 * Carries a user search reply in JCE form: a common result at tag 0 and an optional list of user
 * entries at tag 1. readFrom and writeTo must keep the same tag numbers and order, since both the
 * network bytes and the Parcel form depend on them. writeToParcel stores the JCE encoding as one
 * byte array, and CREATOR rebuilds an instance from it by calling readFrom.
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

public class UserSearchResponse extends JceStruct implements Cloneable, Parcelable {


    public CommonResponse result = null;


    public ArrayList<UserAndCounter> data = null;


    /**
     * Reassigns the null defaults already set by the field initializers.
     */
    public UserSearchResponse() {
        setResult(result);
        setData(data);
    }


    /**
     * Delegates to super.clone and returns null if that call throws CloneNotSupportedException.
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
        return "com.dallevex.red.data.model.UserSearchResponse";
    }

    public String className() {
        return "Red.UserSearchResponse";
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.data, "data");
    }


    /**
     * Equality requires the exact same class and equal result and data fields as judged by
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (!UserSearchResponse.class.equals(o.getClass())) {
            return false;
        } else {
            UserSearchResponse other = (UserSearchResponse) o;
            return JceUtil.equals(this.result, other.result) && JceUtil.equals(this.data, other.data);
        }
    }


    public CommonResponse getResult() {
        return this.result;
    }


    public void setResult(CommonResponse result) {
        this.result = result;
    }


    public ArrayList<UserAndCounter> getData() {
        return this.data;
    }


    public void setData(ArrayList<UserAndCounter> data) {
        this.data = data;
    }


    /**
     * Built from the same two fields that equals compares, keeping hashCode consistent with
     * equals.
     */
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.data)};
        return Arrays.hashCode(hashes);
    }


    public void readFrom(JceInputStream _is) {
        // Static and created only once, on the first call, then reused as the type template for
        // tag 0.
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }

        setResult((CommonResponse) _is.read(cache_result, 0, true));
        // One sample UserAndCounter gives the reader the element type of the list.
        if (cache_data == null) {
            cache_data = new ArrayList<>();
            UserAndCounter element = new UserAndCounter();
            cache_data.add(element);
        }

        // Tag 1 is optional, unlike tag 0, which is read as required.
        setData((ArrayList) _is.read(cache_data, 1, false));
    }


    /**
     * result is always written at tag 0; a null data list is omitted rather than written as tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.result, 0);
        if (null != this.data) {
            _os.write(this.data, 1);
        }

    }

    /**
     * Shared by all instances; they guide decoding and do not hold any response's own data.
     */
    public static CommonResponse cache_result;
    public static ArrayList<UserAndCounter> cache_data;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through the JCE writer and stores the bytes as a single array in the parcel.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        dest.writeByteArray(stream.toByteArray());
    }


    public static final Creator<UserSearchResponse> CREATOR = new Creator<UserSearchResponse>() {
        // Reverses writeToParcel: unpack the byte array, wrap it in a JCE stream, then fill a new
        // instance with readFrom.
        public UserSearchResponse createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            UserSearchResponse response = new UserSearchResponse();
            response.readFrom(stream);
            return response;
        }

        public UserSearchResponse[] newArray(int size) {
            return new UserSearchResponse[size];
        }
    };


    /**
     * Keeps the given references as they are; the data list is not copied.
     */
    public UserSearchResponse(CommonResponse result, ArrayList<UserAndCounter> data) {
        this.setResult(result);
        this.setData(data);
    }

}
