/*
 * Holds a full user search reply as a JCE struct: a common result at tag 0, an optional list of
 * full results at tag 1 and a user count at tag 2. writeTo and readFrom walk those tags in the
 * same order, so the byte layout depends on both staying in step. Android Parcel transport reuses
 * the same JCE bytes: writeToParcel encodes them into one byte array, and CREATOR decodes that
 * array back through readFrom. The static cache fields are shared by every instance and serve only
 * as type templates during decoding.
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

public class UserSearchFullResponse extends JceStruct implements Cloneable, Parcelable {


    public CommonResponse result = null;


    public ArrayList<UserSearchFullResult> data = null;


    /**
     * Starts at 0; readFrom passes this current value as the fallback, so a stream without tag 2
     * leaves it unchanged.
     */
    public long userCount = 0L;


    /**
     * Field initializers run before this body, so these setter calls only reassign the defaults:
     * null result, null data, count 0.
     */
    public UserSearchFullResponse() {
        setResult(result);
        setData(data);
        setUserCount(userCount);
    }


    /**
     * Returns whatever super.clone yields; the catch branch leaves null as the return value
     * instead of throwing.
     */
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return object;
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.UserSearchFullResponse";
    }

    public String className() {
        return "Red.UserSearchFullResponse";
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.data, "data");
        _ds.display(this.userCount, "userCount");
    }


    /**
     * Needs an exact class match, so an instance of a subclass is never equal to this one even
     * with the same field values.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (!UserSearchFullResponse.class.equals(o.getClass())) {
            return false;
        } else {
            UserSearchFullResponse other = (UserSearchFullResponse) o;
            return JceUtil.equals(this.result, other.result) && JceUtil.equals(this.data, other.data) && JceUtil.equals(this.userCount, other.userCount);
        }
    }


    public CommonResponse getResult() {
        return this.result;
    }


    public void setResult(CommonResponse result) {
        this.result = result;
    }


    public ArrayList<UserSearchFullResult> getData() {
        return this.data;
    }


    public void setData(ArrayList<UserSearchFullResult> data) {
        this.data = data;
    }


    public long getUserCount() {
        return this.userCount;
    }


    public void setUserCount(long userCount) {
        this.userCount = userCount;
    }


    /**
     * Hashes the same three fields that equals compares, so equal objects always get equal hash
     * codes.
     */
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.data), JceUtil.hashCode(this.userCount)};
        return Arrays.hashCode(hashes);
    }


    public void readFrom(JceInputStream _is) {
        // Created on the first read and then kept in a static field, so later reads reuse the same
        // template object.
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }
        setResult((CommonResponse) _is.read(cache_result, 0, true));
        // The list template holds one sample UserSearchFullResult, which tells the reader what
        // element type to decode.
        if (cache_data == null) {
            cache_data = new ArrayList<>();
            UserSearchFullResult element = new UserSearchFullResult();
            cache_data.add(element);
        }
        setData((ArrayList) _is.read(cache_data, 1, false));
        // Tag 2 is optional: if it is absent, the value already in userCount is returned and
        // stored again.
        setUserCount(_is.read(this.userCount, 2, false));
    }


    public void writeTo(JceOutputStream _os) {
        _os.write(this.result, 0);
        // A null list is left out of the stream, whereas result and userCount are written every
        // time.
        if (null != this.data) {
            _os.write(this.data, 1);
        }

        _os.write(this.userCount, 2);
    }

    /**
     * Shared by every instance; readFrom uses them only as decoding templates, never as stored
     * data.
     */
    public static CommonResponse cache_result;
    public static ArrayList<UserSearchFullResult> cache_data;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries a single byte array holding the JCE encoding, so the reader must take
        // one byte array back out.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        dest.writeByteArray(stream.toByteArray());
    }


    public static final Parcelable.Creator<UserSearchFullResponse> CREATOR = new Parcelable.Creator<UserSearchFullResponse>() {
        public UserSearchFullResponse createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel: unpack the byte array, wrap it in a JCE stream, and fill a
            // fresh instance through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            UserSearchFullResponse response = new UserSearchFullResponse();
            response.readFrom(stream);
            return response;
        }

        public UserSearchFullResponse[] newArray(int size) {
            return new UserSearchFullResponse[size];
        }
    };


    /**
     * Stores the arguments through the setters, which assign the references as given, so the
     * caller's list stays shared with this object.
     */
    public UserSearchFullResponse(CommonResponse result, ArrayList<UserSearchFullResult> data, long userCount) {
        this.setResult(result);
        this.setData(data);
        this.setUserCount(userCount);
    }

}
