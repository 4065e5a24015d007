/*
 * Describes a nested report record made of a report user id, a report type and two report strings;
 * AudioFileReqCheck carries it under its tag 10. It converts the record to and from the JCE tagged
 * binary format, and moves it across Android Parcels as one byte array. writeTo and readFrom pair
 * its four fields with tags 0 to 3 in the same order. equals, hashCode and display cover those
 * same four fields.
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

public class AudioReportDataCheck extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds the record from the byte array stored by writeToParcel, decoding it with readFrom.
     */
    public static final Parcelable.Creator<AudioReportDataCheck> CREATOR = new Parcelable.Creator<AudioReportDataCheck>() {
        @Override
        public AudioReportDataCheck createFromParcel(Parcel source) {
            byte bytes[] = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            AudioReportDataCheck jceStruct = new AudioReportDataCheck();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public AudioReportDataCheck[] newArray(int size) {
            return new AudioReportDataCheck[size];
        }
    };

    /**
     * Defaults to 0. Like reportType, it is always encoded, so zero is sent rather than left out.
     */
    public long reportUid = 0L;

    public long getReportUid() {
        return this.reportUid;
    }

    public void setReportUid(long reportUid) {
        this.reportUid = reportUid;
    }

    public int reportType = 0;

    public int getReportType() {
        return this.reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    /**
     * reportSource and reportReason start as "" and are encoded only while they are non-null.
     */
    public java.lang.String reportSource = "";

    public String getReportSource() {
        return this.reportSource;
    }

    public void setReportSource(String reportSource) {
        this.reportSource = reportSource;
    }

    public java.lang.String reportReason = "";

    public String getReportReason() {
        return this.reportReason;
    }

    public void setReportReason(String reportReason) {
        this.reportReason = reportReason;
    }

    /**
     * Runs each default back through its setter, so a new record holds zeros and empty strings.
     */
    public AudioReportDataCheck() {
        this.setReportUid(this.reportUid);
        this.setReportType(this.reportType);
        this.setReportSource(this.reportSource);
        this.setReportReason(this.reportReason);
    }

    /**
     * Stores the arguments as given. Passing null for a string means that tag is skipped on write.
     */
    public AudioReportDataCheck(long reportUid, int reportType, String reportSource, String reportReason) {
        this.setReportUid(reportUid);
        this.setReportType(reportType);
        this.setReportSource(reportSource);
        this.setReportReason(reportReason);
    }

    /**
     * The two numeric fields are always written, even at zero; the two strings are written only
     * when non-null. These tag numbers must match readFrom and any peer that decodes this record.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.reportUid, 0);
        _os.write(this.reportType, 1);
        if (null != this.reportSource) {
            _os.write(this.reportSource, 2);
        }
        if (null != this.reportReason) {
            _os.write(this.reportReason, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the field's current value as the fallback for an absent tag.
        // The strings use readString, and every tag is marked not required.
        this.setReportUid(_is.read(this.reportUid, 0, false));
        this.setReportType(_is.read(this.reportType, 1, false));
        this.setReportSource(_is.readString(2, false));
        this.setReportReason(_is.readString(3, false));
    }

    /**
     * Writes the four fields with their labels into the builder at indent level _level.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.reportUid, "reportUid");
        _ds.display(this.reportType, "reportType");
        _ds.display(this.reportSource, "reportSource");
        _ds.display(this.reportReason, "reportReason");
    }

    /**
     * Equality needs exactly this class and matching values in all four fields, compared through
     * JceUtil.equals.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        if (AudioReportDataCheck.class != other.getClass()) {
            return false;
        }
        AudioReportDataCheck o = (AudioReportDataCheck) other;
        return JceUtil.equals(this.reportUid, o.reportUid) && JceUtil.equals(this.reportType, o.reportType) && JceUtil.equals(this.reportSource, o.reportSource) && JceUtil.equals(this.reportReason, o.reportReason);
    }

    /**
     * Hashes the same four fields that equals compares, keeping the two consistent.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.reportUid), JceUtil.hashCode(this.reportType), JceUtil.hashCode(this.reportSource), JceUtil.hashCode(this.reportReason)});
    }

    /**
     * Makes a shallow copy through Object.clone and returns null only if that call throws.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (java.lang.CloneNotSupportedException e) {
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the writeTo encoding as one byte array, which CREATOR reads back with
     * createByteArray. The flags are not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Returns the record's name under the "Red" prefix; fullClassName gives the Java class name.
     */
    public String className() {
        return "Red.AudioReportDataCheck";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.AudioReportDataCheck";
    }

}
