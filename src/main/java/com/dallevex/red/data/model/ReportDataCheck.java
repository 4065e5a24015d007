/*
 * Bundles the reporter's id, the reason text, extra detail and a caller-defined channel code in a
 * JCE struct that can also travel as an Android Parcelable. writeTo emits the four fields under
 * tags 0 to 3, skipping either string when it is null, and readFrom reads all four as optional.
 * writeToParcel and CREATOR wrap those same calls around a byte array. equals and hashCode cover
 * all four fields, and clone is a shallow copy that shares the string references.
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
 * 举报基础信息
 */
public class ReportDataCheck extends JceStruct implements Cloneable, Parcelable {

    /** 举报者*/
    public long reportUid = 0;

    /** 举报理由*/
    public String reason = "";

    /** 补充说明*/
    public String detail = "";

    /** 业务方自定义字段*/
    public int channel = 0;

    /**
     * Sends each initializer back through its setter, leaving reportUid 0, both strings empty and
     * channel 0.
     */
    public ReportDataCheck() {
        setReportUid(this.reportUid);
        setReason(this.reason);
        setDetail(this.detail);
        setChannel(this.channel);
    }

    public long getReportUid() {
        return reportUid;
    }

    public void setReportUid(long reportUid) {
        this.reportUid = reportUid;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(reportUid, 0);
        // A null reason or detail is left out of the stream instead of being written, so the
        // encoding has no tag 1 or tag 2 for it. Tags 0 and 3 are always written.
        if (null != reason) {
            outputStream.write(reason, 1);
        }
        if (null != detail) {
            outputStream.write(detail, 2);
        }
        outputStream.write(channel, 3);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every tag is read as optional. For the two numeric fields, the current value is the
        // default when a tag is absent.
        setReportUid(jceInputStream.read(this.reportUid, 0, false));
        // The setter takes whatever readString returns for the tag. Unlike the numeric reads,
        // there is no fallback to the existing value.
        setReason(jceInputStream.readString(1, false));
        setDetail(jceInputStream.readString(2, false));
        setChannel(jceInputStream.read(this.channel, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer displayer = new JceDisplayer(_os, _level);
        displayer.display(reportUid, "reportUid");
        displayer.display(reason, "reason");
        displayer.display(detail, "detail");
        displayer.display(channel, "channel");

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null != o && ReportDataCheck.class == o.getClass()) {
            ReportDataCheck reportDataCheck = (ReportDataCheck) o;
            // Needs an exact class match, then compares all four fields in declaration order and
            // stops at the first mismatch.
            return JceUtil.equals(reportUid, reportDataCheck.reportUid) && JceUtil.equals(reason, reportDataCheck.reason) && JceUtil.equals(detail, reportDataCheck.detail) && JceUtil.equals(channel, reportDataCheck.channel);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Entry order matters here. With four entries, Arrays.hashCode multiplies the reportUid
        // hash by 31 cubed and the channel hash by 1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(reportUid), JceUtil.hashCode(reason), JceUtil.hashCode(detail), JceUtil.hashCode(channel)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy shares the reason and detail String references. Reassigning either field on
            // one copy leaves the other copy unchanged.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }


    /**
     * Values pass straight to the setters, so null strings are accepted and later skipped by
     * writeTo.
     */
    public ReportDataCheck(long reportUid, String reason, String detail, int channel) {
        setReportUid(reportUid);
        setReason(reason);
        setDetail(detail);
        setChannel(channel);
    }

    //parcelable
    public String className() {
        return "Red.ReportDataCheck";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.ReportDataCheck";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The parcel holds only the JCE bytes, so any null string stays absent in the parcel too.
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<ReportDataCheck> CREATOR
            = new Parcelable.Creator<ReportDataCheck>() {
        @Override
        public ReportDataCheck createFromParcel(Parcel parcel) {
            byte[] tmpBytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(tmpBytes);
            // Decodes into a fresh default instance, which then receives whatever readFrom finds
            // for each tag.
            ReportDataCheck request = new ReportDataCheck();
            request.readFrom(jis);
            return request;
        }

        @Override
        public ReportDataCheck[] newArray(int size) {
            return new ReportDataCheck[size];
        }
    };
}
