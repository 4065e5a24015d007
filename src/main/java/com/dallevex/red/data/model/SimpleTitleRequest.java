/*
 * Wraps a single string, title, as a JCE struct under tag 0 and moves it through Android Parcels
 * as the encoded bytes. writeToParcel encodes through writeTo into one byte array, and CREATOR
 * decodes that array with readFrom on a new instance. equals, hashCode and display consider title
 * only.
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

public class SimpleTitleRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * Expects the byte array written by writeToParcel. Since readFrom marks tag 0 as required, an
     * array without it cannot be decoded.
     */
    public static final Creator<SimpleTitleRequest> CREATOR = new Creator<SimpleTitleRequest>() {
        @Override
        public SimpleTitleRequest createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            SimpleTitleRequest rsp = new SimpleTitleRequest();
            rsp.readFrom(inputStream);
            return rsp;
        }

        @Override
        public SimpleTitleRequest[] newArray(int size) {
            return new SimpleTitleRequest[size];
        }
    };

    public String title = "";

    public SimpleTitleRequest() {
        setTitle(title);
    }

    public SimpleTitleRequest(java.lang.String title) {
        setTitle(title);
    }

    /**
     * Returns super.clone(), or null if that throws CloneNotSupportedException, which is dropped
     * here.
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
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        // Exact class match, so a subclass instance never equals a SimpleTitleRequest.
        Class<?> clazz = o.getClass();
        if (SimpleTitleRequest.class != clazz) {
            return false;
        }

        SimpleTitleRequest pojo = (SimpleTitleRequest) o;
        return JceUtil.equals(this.title, pojo.title);
    }


    @Override
    public int hashCode() {
        // Arrays.hashCode of a one-element array is 31 plus that element, so the result is the
        // title hash shifted by 31.
        int ret = Arrays.hashCode(new int[] {
                JceUtil.hashCode(title)
        });
        return ret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.title, "title");
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    /**
     * Tag 0 is read as required (true), so decoding needs the title to be present in the input.
     */
    public void readFrom(JceInputStream _is) {
        this.setTitle(_is.readString(0, true));
    }

    /**
     * title is written with no null check, and it is the one tag readFrom requires.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.title, 0);
    }

    public String className() {
        return "Red.SimpleTitleRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SimpleTitleRequest";
    }

}
