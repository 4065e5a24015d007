/*
 * Holds one report request, including a list of MmsReportAttcCheck attachments. It moves across
 * JCE tagged binary through writeTo and readFrom, and across an Android Parcel by wrapping the
 * same JCE bytes in a byte array. Tags 0 to 14 follow field declaration order, and writeTo,
 * readFrom, display, equals and hashCode each walk the fifteen fields in that order. Decoding the
 * attachments list relies on the static cache_attachments sample, which readFrom builds on first
 * use and which every instance then shares.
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

public class MmsReportReqCheck extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared by every instance and every readFrom call; it stays null until the first decode fills
     * it with one default MmsReportAttcCheck.
     */
    public static ArrayList<MmsReportAttcCheck> cache_attachments;

    /**
     * Turns the byte array written by writeToParcel back into an instance through readFrom.
     */
    public static final Creator<MmsReportReqCheck> CREATOR = new Creator<MmsReportReqCheck>() {
        @Override
        public MmsReportReqCheck createFromParcel(Parcel source) {
            byte[] oBytes = source.createByteArray();
            JceInputStream bais = new JceInputStream();
            bais.warp(oBytes);
            MmsReportReqCheck obj = new MmsReportReqCheck();
            obj.readFrom(bais);
            return obj;
        }

        @Override
        public MmsReportReqCheck[] newArray(int size) {
            return new MmsReportReqCheck[size];
        }
    };

    /**
     * Strings default to empty and numbers to zero, so they are always encoded. Only attachments
     * starts null, so it is left out of writeTo until a list is set.
     */
    public String chid = "";
    public String appid = "";
    public String serial = "";
    public long uid = 0L;
    public String reportTime = "";
    public String reportComment = "";
    public ArrayList<MmsReportAttcCheck> attachments = null;
    public long uploadUid = 0L;
    public String severity = "";
    public long sid = 0L;
    public long ssid = 0L;
    public long owid = 0L;
    public long pcu = 0L;
    public String extPar = "";
    public String nationalCode = "";

    /**
     * Re-assigns each field its initial value, so a default instance has no attachments list at
     * all rather than an empty one.
     */
    public MmsReportReqCheck() {
        setChid(this.chid);
        setAppid(this.appid);
        setSerial(this.serial);
        setUid(this.uid);
        setReportTime(this.reportTime);
        setReportComment(this.reportComment);
        setAttachments(this.attachments);
        setUploadUid(this.uploadUid);
        setSeverity(this.severity);
        setSid(this.sid);
        setSsid(this.ssid);
        setOwid(this.owid);
        setPcu(this.pcu);
        setExtPar(this.extPar);
        setNationalCode(this.nationalCode);
    }

    /**
     * Keeps the given list reference as is, so later changes the caller makes to that list show up
     * in this object and in what writeTo encodes.
     */
    public MmsReportReqCheck(String chid, String appid, String serial, long uid, String reportTime, String reportComment,
            ArrayList<MmsReportAttcCheck> attachments, long uploadUid, String severity, long sid, long ssid, long owid,
            long pcu, String extPar, String nationalCode) {
        setChid(chid);
        setAppid(appid);
        setSerial(serial);
        setUid(uid);
        setReportTime(reportTime);
        setReportComment(reportComment);
        setAttachments(attachments);
        setUploadUid(uploadUid);
        setSeverity(severity);
        setSid(sid);
        setSsid(ssid);
        setOwid(owid);
        setPcu(pcu);
        setExtPar(extPar);
        setNationalCode(nationalCode);
    }

    public String className() {
        return "Red.MmsReportReqCheck";
    }

    /**
     * The package and class name are spelled as a literal here, so moving or renaming the class
     * does not update this string.
     */
    public String fullClassName() {
        return "com.dallevex.red.data.model.MmsReportReqCheck";
    }

    public void setChid(String chid) {
        this.chid = chid;
    }

    public String getChid() {
        return this.chid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAppid() {
        return this.appid;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getSerial() {
        return this.serial;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return this.uid;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getReportTime() {
        return this.reportTime;
    }

    public void setReportComment(String reportComment) {
        this.reportComment = reportComment;
    }

    public String getReportComment() {
        return this.reportComment;
    }

    /**
     * Stores the reference without copying it; null is allowed and makes writeTo omit tag 6.
     */
    public void setAttachments(ArrayList<MmsReportAttcCheck> attachments) {
        this.attachments = attachments;
    }

    public ArrayList<MmsReportAttcCheck> getAttachments() {
        return this.attachments;
    }

    public void setUploadUid(long uploadUid) {
        this.uploadUid = uploadUid;
    }

    public long getUploadUid() {
        return this.uploadUid;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public String getSeverity() {
        return this.severity;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public long getSid() {
        return this.sid;
    }

    public void setSsid(long ssid) {
        this.ssid = ssid;
    }

    public long getSsid() {
        return this.ssid;
    }

    public void setOwid(long owid) {
        this.owid = owid;
    }

    public long getOwid() {
        return this.owid;
    }

    public void setPcu(long pcu) {
        this.pcu = pcu;
    }

    public long getPcu() {
        return this.pcu;
    }

    public void setExtPar(String extPar) {
        this.extPar = extPar;
    }

    public String getExtPar() {
        return this.extPar;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public String getNationalCode() {
        return this.nationalCode;
    }

    /**
     * The attachments list is not duplicated here, so unless super.clone() copies it, the clone
     * and the original share one list. Returns null if CloneNotSupportedException is raised.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Non-null strings and a non-null attachments list are written under their tags, while uid,
     * uploadUid, sid, ssid, owid and pcu are written unconditionally. For example, an instance
     * whose attachments is still null emits tags 0 to 5 and 7 to 14. Tag numbers must agree with
     * readFrom.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.chid) {
            _os.write(this.chid, 0);
        }
        if (null != this.appid) {
            _os.write(this.appid, 1);
        }
        if (null != this.serial) {
            _os.write(this.serial, 2);
        }
        _os.write(this.uid, 3);
        if (null != this.reportTime) {
            _os.write(this.reportTime, 4);
        }
        if (null != this.reportComment) {
            _os.write(this.reportComment, 5);
        }
        if (null != this.attachments) {
            _os.write(this.attachments, 6);
        }
        _os.write(this.uploadUid, 7);
        if (null != this.severity) {
            _os.write(this.severity, 8);
        }
        _os.write(this.sid, 9);
        _os.write(this.ssid, 10);
        _os.write(this.owid, 11);
        _os.write(this.pcu, 12);
        if (null != this.extPar) {
            _os.write(this.extPar, 13);
        }
        if (null != this.nationalCode) {
            _os.write(this.nationalCode, 14);
        }
    }

    /**
     * All fifteen tags are read as optional, so a shorter stream decodes without error; numeric
     * fields pass their current value as the default kept for a missing tag.
     */
    public void readFrom(JceInputStream _is) {
        this.setChid(_is.readString(0, false));
        this.setAppid(_is.readString(1, false));
        this.setSerial(_is.readString(2, false));
        this.setUid(_is.read(this.uid, 3, false));
        this.setReportTime(_is.readString(4, false));
        this.setReportComment(_is.readString(5, false));
        // JCE needs a sample element to know the list's element type
        if (cache_attachments == null) {
            cache_attachments = new ArrayList<>();
            MmsReportAttcCheck attachment = new MmsReportAttcCheck();
            cache_attachments.add(attachment);
        }
        // The decoded value is cast to the list type without a runtime element check, so the
        // element type rests on the sample held in cache_attachments.
        this.setAttachments((ArrayList<MmsReportAttcCheck>) _is.read(cache_attachments, 6, false));
        this.setUploadUid(_is.read(this.uploadUid, 7, false));
        this.setSeverity(_is.readString(8, false));
        this.setSid(_is.read(this.sid, 9, false));
        this.setSsid(_is.read(this.ssid, 10, false));
        this.setOwid(_is.read(this.owid, 11, false));
        this.setPcu(_is.read(this.pcu, 12, false));
        this.setExtPar(_is.readString(13, false));
        this.setNationalCode(_is.readString(14, false));
    }

    /**
     * Appends each field with its name at indent _level, with attachments shown as one whole list.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.chid, "chid");
        _ds.display(this.appid, "appid");
        _ds.display(this.serial, "serial");
        _ds.display(this.uid, "uid");
        _ds.display(this.reportTime, "reportTime");
        _ds.display(this.reportComment, "reportComment");
        _ds.display(this.attachments, "attachments");
        _ds.display(this.uploadUid, "uploadUid");
        _ds.display(this.severity, "severity");
        _ds.display(this.sid, "sid");
        _ds.display(this.ssid, "ssid");
        _ds.display(this.owid, "owid");
        _ds.display(this.pcu, "pcu");
        _ds.display(this.extPar, "extPar");
        _ds.display(this.nationalCode, "nationalCode");
    }

    /**
     * Requires the exact class, then compares the fifteen fields in tag order, including
     * attachments as a whole list through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (MmsReportReqCheck.class != o.getClass()) {
            return false;
        }
        MmsReportReqCheck other = (MmsReportReqCheck) o;
        return (JceUtil.equals(this.chid, other.chid)
                && JceUtil.equals(this.appid, other.appid)
                && JceUtil.equals(this.serial, other.serial)
                && JceUtil.equals(this.uid, other.uid)
                && JceUtil.equals(this.reportTime, other.reportTime)
                && JceUtil.equals(this.reportComment, other.reportComment)
                && JceUtil.equals(this.attachments, other.attachments)
                && JceUtil.equals(this.uploadUid, other.uploadUid)
                && JceUtil.equals(this.severity, other.severity)
                && JceUtil.equals(this.sid, other.sid)
                && JceUtil.equals(this.ssid, other.ssid)
                && JceUtil.equals(this.owid, other.owid)
                && JceUtil.equals(this.pcu, other.pcu)
                && JceUtil.equals(this.extPar, other.extPar)
                && JceUtil.equals(this.nationalCode, other.nationalCode));
    }

    /**
     * Uses one slot per field in tag order, combined by Arrays.hashCode. Slot 6 covers the whole
     * attachments list, so changing an element after placing this object in a hash set changes its
     * hash.
     */
    public int hashCode() {
        int[] arrayOfInt = new int[15];
        arrayOfInt[0] = JceUtil.hashCode(this.chid);
        arrayOfInt[1] = JceUtil.hashCode(this.appid);
        arrayOfInt[2] = JceUtil.hashCode(this.serial);
        arrayOfInt[3] = JceUtil.hashCode(this.uid);
        arrayOfInt[4] = JceUtil.hashCode(this.reportTime);
        arrayOfInt[5] = JceUtil.hashCode(this.reportComment);
        arrayOfInt[6] = JceUtil.hashCode(this.attachments);
        arrayOfInt[7] = JceUtil.hashCode(this.uploadUid);
        arrayOfInt[8] = JceUtil.hashCode(this.severity);
        arrayOfInt[9] = JceUtil.hashCode(this.sid);
        arrayOfInt[10] = JceUtil.hashCode(this.ssid);
        arrayOfInt[11] = JceUtil.hashCode(this.owid);
        arrayOfInt[12] = JceUtil.hashCode(this.pcu);
        arrayOfInt[13] = JceUtil.hashCode(this.extPar);
        arrayOfInt[14] = JceUtil.hashCode(this.nationalCode);
        return Arrays.hashCode(arrayOfInt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and writes the result as one byte array; flags are ignored, and
     * createFromParcel must read that same array back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream oos = new JceOutputStream();
        writeTo(oos);
        dest.writeByteArray(oos.toByteArray());
    }

}
