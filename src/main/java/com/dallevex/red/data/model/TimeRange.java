/*
 * Carries a named time window as a JCE struct with tags 0 to 2: a field name plus begin and end
 * values held as longs. readFrom and writeTo translate between the fields and the tagged binary
 * form. The Parcelable members reuse that encoding so the object can cross a Parcel. Only the
 * field name is required when decoding.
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

public class TimeRange extends JceStruct implements Cloneable, Parcelable {

    public String timeField = "";
    public long beginTimeInclude = 0L;
    public long endTimeExclude = 0L;

    /**
     * Defaults to an empty field name with both bounds at 0.
     */
    public TimeRange() {
        this.setTimeField(this.timeField);
        this.setBeginTimeInclude(this.beginTimeInclude);
        this.setEndTimeExclude(this.endTimeExclude);
    }

    public TimeRange(String timeField, long beginTimeInclude, long endTimeExclude) {
        this.setTimeField(timeField);
        this.setBeginTimeInclude(beginTimeInclude);
        this.setEndTimeExclude(endTimeExclude);
    }

    public String className() {
        return "Red.TimeRange";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.timeField, "timeField");
        displayer.display(this.beginTimeInclude, "beginTimeInclude");
        displayer.display(this.endTimeExclude, "endTimeExclude");
    }

    /**
     * Compares the name and both bounds. For example, TimeRange("t", 5, 10) equals another
     * instance built with the same three values, but not one whose end is 11.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (TimeRange.class != o.getClass()) {
            return false;
        } else {
            TimeRange other = (TimeRange)o;
            return !JceUtil.equals(this.timeField, other.timeField) ? false : (!JceUtil.equals(this.beginTimeInclude, other.beginTimeInclude) ? false : JceUtil.equals(this.endTimeExclude, other.endTimeExclude));
        }
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.TimeRange";
    }

    public long getBeginTimeInclude() {
        return this.beginTimeInclude;
    }

    public long getEndTimeExclude() {
        return this.endTimeExclude;
    }

    public String getTimeField() {
        return this.timeField;
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.timeField), JceUtil.hashCode(this.beginTimeInclude), JceUtil.hashCode(this.endTimeExclude)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Tag 0 is required, so input without it fails to decode. The two longs are optional and fall
     * back to their current values; a default instance reading bytes with only tags 0 and 1 keeps
     * endTimeExclude at 0.
     */
    public void readFrom(JceInputStream stream) {
        this.setTimeField(stream.readString(0, true));
        this.setBeginTimeInclude(stream.read(this.beginTimeInclude, 1, false));
        this.setEndTimeExclude(stream.read(this.endTimeExclude, 2, false));
    }

    public void setBeginTimeInclude(long beginTimeInclude) {
        this.beginTimeInclude = beginTimeInclude;
    }

    public void setEndTimeExclude(long endTimeExclude) {
        this.endTimeExclude = endTimeExclude;
    }

    public void setTimeField(String timeField) {
        this.timeField = timeField;
    }

    /**
     * All three tags are written unconditionally, including bounds that are 0, so the encoding
     * always contains tags 0, 1 and 2.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.timeField, 0);
        stream.write(this.beginTimeInclude, 1);
        stream.write(this.endTimeExclude, 2);
    }

    /**
     * Decodes the byte array written by writeToParcel into a new default instance.
     */
    public static final Parcelable.Creator<TimeRange> CREATOR = new Parcelable.Creator<TimeRange>() {
        public TimeRange createFromParcel(Parcel src) {
            byte[] bytes = src.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            TimeRange _tmp = new TimeRange();
            _tmp.readFrom(jceInputStream);
            return _tmp;
        }

        public TimeRange[] newArray(int size) {
            return new TimeRange[size];
        }
    };

    /**
     * Serialises through writeTo and parcels the resulting bytes as one array.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jce = new JceOutputStream();
        writeTo(jce);
        dest.writeByteArray(jce.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Shallow Object.clone. The fields are a String and two longs, so nothing mutable is shared
     * with the copy.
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
}
