/*
 * Carries a sort key string and an int direction as a Jce struct that can also travel in an
 * Android Parcel. writeTo emits sortKey at tag 0 and direction at tag 1, and readFrom reads them
 * back from the same tags. writeToParcel and CREATOR pass the encoded bytes through a Parcel as
 * one byte array. equals, hashCode and display cover the same two fields.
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

/**
 * 排序方法
 */
public class Sort extends JceStruct implements Cloneable, Parcelable {

    /**
     * 排序的key
     */
    public String sortKey = "";

    /**
     * Read from the optional tag 1; when that tag is absent, readFrom keeps the value already
     * held, which is 0 on an instance built by the no-argument constructor.
     */
    public int direction = 0;

    /**
     * Passes each field's declared default through its setter, giving an empty sortKey and a
     * direction of 0.
     */
    public Sort() {
        setSortKey(sortKey);
        setDirection(direction);
    }

    public String className() {
        return "Red.Sort";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.Sort";
    }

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
        _ds.display(sortKey, "sortKey");
        _ds.display(direction, "direction");
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        // An exact class check, so subclasses never compare equal.
        if (null == o || Sort.class != o.getClass()) {
            return false;
        }

        Sort t = (Sort) o;
        return (JceUtil.equals(sortKey, t.sortKey))
            && (JceUtil.equals(direction, t.direction));
    }

    public int getDirection() {
        return direction;
    }

    public String getSortKey() {
        return sortKey;
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals, so two Sorts with equal sortKey and direction get
        // the same hash.
        int[] h = new int[] { JceUtil.hashCode(sortKey), JceUtil.hashCode(direction) };

        return Arrays.hashCode(h);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // sortKey is read with the required flag set. direction passes its own current value as
        // the fallback for a missing tag 1: a fresh Sort decoded from a stream holding only tag 0
        // keeps direction 0.
        setSortKey(_is.readString(0, true));
        setDirection(_is.read(direction, 1, false));
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Both tags are always written, and their numbers must stay in step with readFrom.
        _os.write(sortKey, 0);
        _os.write(direction, 1);
    }

    public Sort(String sortKey, int direction) {
        setSortKey(sortKey);
        setDirection(direction);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serialises through writeTo into one byte array; the flags argument is ignored.
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    public static final Parcelable.Creator<Sort> CREATOR = new Creator<Sort>() {
        @Override
        public Sort createFromParcel(Parcel source) {
            // Decodes the byte array written by writeToParcel, using a default-constructed Sort as
            // the target.
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            Sort var = new Sort();
            var.readFrom(jceInputStream);
            return var;
        }

        @Override
        public Sort[] newArray(int size) {
            return new Sort[size];
        }
    };
}
