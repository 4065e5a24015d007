/*
 * Holds a two-part reply, a CommonResponse under tag 0 and a UserCounter under tag 1, and moves it
 * through the JCE tag stream and through Android parcels. writeTo and readFrom must agree on tag
 * numbers. The Parcelable side packs the whole JCE encoding into one byte array, so a parcel round
 * trip is an encode followed by a decode. Decoding uses the static cache objects as type
 * templates, and every instance shares them.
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

public class UserCounterResponse extends JceStruct implements Cloneable, Parcelable {

    public CommonResponse result = null;
    public UserCounter userCounter = null;

    /**
     * Passes each field's declared null through its setter, so both constructors set state the
     * same way.
     */
    public UserCounterResponse() {
        setResult(result);
        setUserCounter(userCounter);
    }

    public UserCounterResponse(CommonResponse result, UserCounter userCounter) {
        setResult(result);
        setUserCounter(userCounter);
    }

    public String className() {
        return "Red.UserCounterResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.UserCounterResponse";
    }

    /**
     * Returns null instead of throwing if super.clone fails.
     */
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
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(result, "result");
        _ds.display(userCounter, "userCounter");
    }

    /**
     * 值是否相等
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals this one even when
        // its fields match.
        if (null == o || UserCounterResponse.class != o.getClass()) {
            return false;
        }

        UserCounterResponse t = (UserCounterResponse) o;
        return (JceUtil.equals(result, t.result)
                && JceUtil.equals(userCounter, t.userCounter));
    }

    public CommonResponse getResult() {
        return result;
    }

    public UserCounter getUserCounter() {
        return userCounter;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, combined in field order by
        // Arrays.hashCode, so equal objects give equal hashes.
        int[] _seed = new int[] {JceUtil.hashCode(result), JceUtil.hashCode(userCounter)};
        return Arrays.hashCode(_seed);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The cached object only tells the stream what type to decode for tag 0; it is built on
        // first use and then shared by all instances.
        if (null == cache_result) {
            cache_result = new CommonResponse();
        }
        setResult((CommonResponse) _is.read(cache_result, 0, true));

        if (null == cache_userCounter) {
            cache_userCounter = new UserCounter();
        }
        // Tag 1 is read with the required flag false, matching writeTo, which leaves it out when
        // userCounter is null.
        setUserCounter((UserCounter) _is.read(cache_userCounter, 1, false));
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public void setUserCounter(UserCounter userCounter) {
        this.userCounter = userCounter;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag 0 is written without a null check, matching readFrom, which reads it as required.
        _os.write(this.result, 0);
        if (null != userCounter) {
            _os.write(userCounter, 1);
        }
    }

    public static CommonResponse cache_result = null;
    public static UserCounter cache_userCounter = null;

    public static final Parcelable.Creator<UserCounterResponse> CREATOR = new Parcelable.Creator<UserCounterResponse>() {
        @Override
        public UserCounterResponse[] newArray(int size) {
            return new UserCounterResponse[size];
        }

        @Override
        public UserCounterResponse createFromParcel(Parcel source) {
            // Expects the byte array written by writeToParcel and decodes it with the same
            // readFrom used for the stream.
            byte[] data = source.createByteArray();
            JceInputStream os = new JceInputStream();
            os.warp(data);
            UserCounterResponse t = new UserCounterResponse();
            t.readFrom(os);
            return t;
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
