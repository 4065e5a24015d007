/*
 * Carries a reply made of a CommonResponse at JCE tag 0 and a UserRelated at tag 1, both optional,
 * and moves it between JCE bytes and an Android Parcel. writeToParcel encodes through writeTo into
 * one byte array, and CREATOR decodes that array back through readFrom into a fresh instance, so
 * writeTo and readFrom must keep the same tags. readFrom draws on two static sample objects that
 * all instances share and that are built on first use.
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

public class MyRelatedResponse extends JceStruct implements Cloneable, Parcelable {

    /**
     * Object.clone makes a shallow copy, so the copy shares the same result and userRelated
     * objects; if cloning throws, the caught exception leaves null as the return value.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public static final Parcelable.Creator<MyRelatedResponse> CREATOR = new Parcelable.Creator<MyRelatedResponse>() {

        @Override
        public MyRelatedResponse createFromParcel(Parcel src) {
            // Reverses writeToParcel: the parcel holds one byte array, which is wrapped in a
            // reader and decoded into a new object.
            byte[] data = src.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            MyRelatedResponse j = new MyRelatedResponse();
            j.readFrom(jis);
            return j;
        }

        @Override
        public MyRelatedResponse[] newArray(int size) {
            return new MyRelatedResponse[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not used; the whole struct goes into the parcel as a single JCE-encoded byte
        // array.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] data = jos.toByteArray();
        dest.writeByteArray(data);
    }


    @Override
    public int describeContents() {
        return 0;
    }




    public String className() {
        return "Red.MyRelatedResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.MyRelatedResponse";
    }


    public CommonResponse result = null;

    public UserRelated userRelated = null;

    /**
     * Passes each field's declared null back through its setter, so a new object starts with both
     * fields null.
     */
    public MyRelatedResponse() {
        setResult(this.result);
        setUserRelated(this.userRelated);
    }


    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || MyRelatedResponse.class != o.getClass())
            return false;

        MyRelatedResponse t = (MyRelatedResponse) o;
        return (JceUtil.equals(this.result, t.result))
                && (JceUtil.equals(this.userRelated, t.userRelated));
    }

    /**
     * Arrays.hashCode folds the two field hashes as 31*(31+h0)+h1; with h0=2 and h1=3 that gives
     * 1026. It covers the same two fields as equals, so equal objects hash alike.
     */
    public int hashCode() {
        int[] result1 = new int[2];
        result1[0] = JceUtil.hashCode(this.result);
        result1[1] = JceUtil.hashCode(this.userRelated);
        return Arrays.hashCode(result1);
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.userRelated, "userRelated");
    }



    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped, so an object with both fields null writes no fields at all.
        if (null != this.result) {
            _os.write(this.result, 0);
        }

        if (null != this.userRelated) {
            _os.write(this.userRelated, 1);
        }
    }

    /**
     * Static and shared by every instance; readFrom creates it once and hands it to the reader as
     * the type sample for tag 0.
     */
    public static CommonResponse cache_result;

    public static UserRelated cache_userRelated;

    public void readFrom(JceInputStream _is) {
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }
        // false makes tag 0 optional, so the reader accepts a stream that lacks it.
        setResult((CommonResponse) _is.read(cache_result, 0, false));

        if (cache_userRelated == null) {
            cache_userRelated = new UserRelated();
        }
        setUserRelated((UserRelated) _is.read(cache_userRelated, 1, false));
    }


    public MyRelatedResponse(CommonResponse result, UserRelated userRelated) {
        setResult(result);
        setUserRelated(userRelated);
    }



    public CommonResponse getResult() {
        return this.result;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public UserRelated getUserRelated() {
        return this.userRelated;
    }

    public void setUserRelated(UserRelated userRelated) {
        this.userRelated = userRelated;
    }

}
