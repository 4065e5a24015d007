/*
 * Holds one feedback or report record as eighteen public fields and moves it between JCE binary
 * form, an Android Parcel and debug text. writeTo and readFrom tie each field to a fixed tag from
 * 0 to 17, in declaration order. The Parcel path reuses them: writeToParcel encodes the whole
 * record to a JCE byte array, and CREATOR decodes that array into a fresh default instance. equals
 * and hashCode cover the same eighteen fields, so two records decoded from identical data compare
 * equal and share a hash.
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
 * The public fields and the getter and setter pairs expose the same state. Setters only assign,
 * with no checks, so null strings and any int or long value are accepted as given.
 */
public class Feedback extends JceStruct implements Cloneable, Parcelable {
    public long id;
    public int type;
    public long udbId;
    public int targetType;
    public long targetId;
    /**
     * String fields start as empty strings rather than null, so a default instance writes every
     * tag from 0 to 17.
     */
    public String feedbackCode;
    public String content;
    public String contact;
    public String email;
    public String imgUrl1;
    public String imgUrl2;
    public String imgUrl3;
    public int status;
    public String extend;
    public String systemId;
    public String reportContent;
    public String gmtCreate;
    public int reportStatus;

    /**
     * Gives every field its zero or empty default. CREATOR builds through this constructor before
     * calling readFrom, so these values are the starting point for decoding.
     */
    public Feedback() {
        this.id = 0L;
        this.type = 0;
        this.udbId = 0L;
        this.targetType = 0;
        this.targetId = 0L;
        this.feedbackCode = "";
        this.content = "";
        this.contact = "";
        this.email = "";
        this.imgUrl1 = "";
        this.imgUrl2 = "";
        this.imgUrl3 = "";
        this.status = 0;
        this.extend = "";
        this.systemId = "";
        this.reportContent = "";
        this.gmtCreate = "";
        this.reportStatus = 0;
    }

    /**
     * Encodes the record with writeTo into a new JCE stream and stores the bytes as a single byte
     * array. The flags argument val is not consulted. The array is read back with createByteArray
     * in CREATOR, so both sides agree on one length-prefixed array.
     */
    @Override
    public void writeToParcel(Parcel parcel,
            int val) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] bytes = _os.toByteArray();
        parcel.writeByteArray(bytes);
    }

    /**
     * Rebuilds records written by writeToParcel. It takes the single byte array, wraps it in a
     * JceInputStream and lets readFrom fill a default instance. Numeric fields whose optional tags
     * are absent keep their constructor defaults.
     */
    public static final Parcelable.Creator<Feedback> CREATOR = new Parcelable.Creator<Feedback>() {
        @Override
        public Feedback createFromParcel(Parcel parcel) {
            final byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            Feedback jceStruct = new Feedback();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        // Sized array required by the Parcelable contract; its slots start null.
        @Override
        public Feedback[] newArray(int size) {
            return new Feedback[size];
        }
    };

    /**
     * Assigns the same defaults as the no-argument constructor, then overwrites each field through
     * its setter in declaration order. A null string passed here stays null, and writeTo then
     * leaves that tag out.
     */
    public Feedback(long id, int type, long udbId, int targetType, long targetId, String feedbackCode, String content, String contact, String email, String imgUrl1, String imgUrl2, String imgUrl3, int status, String extend, String systemId, String reportContent, String gmtCreate, int reportStatus) {
        this.id = 0L;
        this.type = 0;
        this.udbId = 0L;
        this.targetType = 0;
        this.targetId = 0L;
        this.feedbackCode = "";
        this.content = "";
        this.contact = "";
        this.email = "";
        this.imgUrl1 = "";
        this.imgUrl2 = "";
        this.imgUrl3 = "";
        this.status = 0;
        this.extend = "";
        this.systemId = "";
        this.reportContent = "";
        this.gmtCreate = "";
        this.reportStatus = 0;
        this.setId(id);
        this.setType(type);
        this.setUdbId(udbId);
        this.setTargetType(targetType);
        this.setTargetId(targetId);
        this.setFeedbackCode(feedbackCode);
        this.setContent(content);
        this.setContact(contact);
        this.setEmail(email);
        this.setImgUrl1(imgUrl1);
        this.setImgUrl2(imgUrl2);
        this.setImgUrl3(imgUrl3);
        this.setStatus(status);
        this.setExtend(extend);
        this.setSystemId(systemId);
        this.setReportContent(reportContent);
        this.setGmtCreate(gmtCreate);
        this.setReportStatus(reportStatus);
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return this.id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public long getUdbId() {
        return this.udbId;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public int getTargetType() {
        return this.targetType;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public long getTargetId() {
        return this.targetId;
    }

    public void setFeedbackCode(String feedbackCode) {
        this.feedbackCode = feedbackCode;
    }

    public String getFeedbackCode() {
        return this.feedbackCode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return this.content;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContact() {
        return this.contact;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return this.email;
    }

    public void setImgUrl1(String imgUrl1) {
        this.imgUrl1 = imgUrl1;
    }

    public String getImgUrl1() {
        return this.imgUrl1;
    }

    public void setImgUrl2(String imgUrl2) {
        this.imgUrl2 = imgUrl2;
    }

    public String getImgUrl2() {
        return this.imgUrl2;
    }

    public void setImgUrl3(String imgUrl3) {
        this.imgUrl3 = imgUrl3;
    }

    public String getImgUrl3() {
        return this.imgUrl3;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getExtend() {
        return this.extend;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public String getSystemId() {
        return this.systemId;
    }

    public void setReportContent(String reportContent) {
        this.reportContent = reportContent;
    }

    public String getReportContent() {
        return this.reportContent;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getGmtCreate() {
        return this.gmtCreate;
    }

    public void setReportStatus(int reportStatus) {
        this.reportStatus = reportStatus;
    }

    public int getReportStatus() {
        return this.reportStatus;
    }

    /**
     * Writes the numeric fields on every call and each string only when it is non-null, so a null
     * string drops its tag instead of encoding an empty value. Tags follow declaration order: for
     * example id is 0, imgUrl3 is 11, status is 12 and reportStatus is 17. Readers match values by
     * tag, so renumbering or reusing a tag breaks exchange with any reader that uses the present
     * numbering.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        _os.write(this.type, 1);
        _os.write(this.udbId, 2);
        _os.write(this.targetType, 3);
        _os.write(this.targetId, 4);
        if (null != this.feedbackCode) {
            _os.write(this.feedbackCode, 5);
        }

        if (null != this.content) {
            _os.write(this.content, 6);
        }

        if (null != this.contact) {
            _os.write(this.contact, 7);
        }

        if (null != this.email) {
            _os.write(this.email, 8);
        }

        if (null != this.imgUrl1) {
            _os.write(this.imgUrl1, 9);
        }

        if (null != this.imgUrl2) {
            _os.write(this.imgUrl2, 10);
        }

        if (null != this.imgUrl3) {
            _os.write(this.imgUrl3, 11);
        }

        // status and reportStatus are ints, so they are written unconditionally between the
        // optional strings.
        _os.write(this.status, 12);
        if (null != this.extend) {
            _os.write(this.extend, 13);
        }

        if (null != this.systemId) {
            _os.write(this.systemId, 14);
        }

        if (null != this.reportContent) {
            _os.write(this.reportContent, 15);
        }

        if (null != this.gmtCreate) {
            _os.write(this.gmtCreate, 16);
        }

        _os.write(this.reportStatus, 17);
    }

    /**
     * Reads tags 0 to 17 with the same numbering as writeTo. Only type, tag 1, is marked required;
     * every other tag is read as optional. For numeric fields the current value is passed as the
     * default, so on a fresh instance a missing id, udbId, targetType, targetId, status or
     * reportStatus stays 0.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.setId(_is.read(this.id, 0, false));
        // The true flag makes tag 1 the one field a stream cannot omit. writeTo emits it on every
        // call, so output from this class always carries it.
        this.setType(_is.read(this.type, 1, true));
        this.setUdbId(_is.read(this.udbId, 2, false));
        this.setTargetType(_is.read(this.targetType, 3, false));
        this.setTargetId(_is.read(this.targetId, 4, false));
        this.setFeedbackCode(_is.readString(5, false));
        this.setContent(_is.readString(6, false));
        this.setContact(_is.readString(7, false));
        this.setEmail(_is.readString(8, false));
        this.setImgUrl1(_is.readString(9, false));
        this.setImgUrl2(_is.readString(10, false));
        this.setImgUrl3(_is.readString(11, false));
        this.setStatus(_is.read(this.status, 12, false));
        this.setExtend(_is.readString(13, false));
        this.setSystemId(_is.readString(14, false));
        this.setReportContent(_is.readString(15, false));
        this.setGmtCreate(_is.readString(16, false));
        this.setReportStatus(_is.read(this.reportStatus, 17, false));
    }

    /**
     * Appends each field with its label at the given nesting level, in tag order, to build
     * readable debug text.
     */
    @Override
    public void display(StringBuilder stringBuilder,
            int level) {
        JceDisplayer displayer = new JceDisplayer(stringBuilder, level);
        displayer.display(this.id, "id");
        displayer.display(this.type, "type");
        displayer.display(this.udbId, "udbId");
        displayer.display(this.targetType, "targetType");
        displayer.display(this.targetId, "targetId");
        displayer.display(this.feedbackCode, "feedbackCode");
        displayer.display(this.content, "content");
        displayer.display(this.contact, "contact");
        displayer.display(this.email, "email");
        displayer.display(this.imgUrl1, "imgUrl1");
        displayer.display(this.imgUrl2, "imgUrl2");
        displayer.display(this.imgUrl3, "imgUrl3");
        displayer.display(this.status, "status");
        displayer.display(this.extend, "extend");
        displayer.display(this.systemId, "systemId");
        displayer.display(this.reportContent, "reportContent");
        displayer.display(this.gmtCreate, "gmtCreate");
        displayer.display(this.reportStatus, "reportStatus");
    }

    /**
     * Requires the exact class, so an instance of a subclass never equals a Feedback. It then
     * compares all eighteen fields through JceUtil.equals, stopping at the first mismatch.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        if (Feedback.class != other.getClass()) {
            return false;
        }
        Feedback tt = (Feedback)other;
        return JceUtil.equals(this.id, tt.id) && JceUtil.equals(this.type, tt.type) && JceUtil.equals(this.udbId, tt.udbId) && JceUtil.equals(this.targetType, tt.targetType) && JceUtil.equals(this.targetId, tt.targetId) && JceUtil.equals(this.feedbackCode, tt.feedbackCode) && JceUtil.equals(this.content, tt.content) && JceUtil.equals(this.contact, tt.contact) && JceUtil.equals(this.email, tt.email) && JceUtil.equals(this.imgUrl1, tt.imgUrl1) && JceUtil.equals(this.imgUrl2, tt.imgUrl2) && JceUtil.equals(this.imgUrl3, tt.imgUrl3) && JceUtil.equals(this.status, tt.status) && JceUtil.equals(this.extend, tt.extend) && JceUtil.equals(this.systemId, tt.systemId) && JceUtil.equals(this.reportContent, tt.reportContent) && JceUtil.equals(this.gmtCreate, tt.gmtCreate) && JceUtil.equals(this.reportStatus, tt.reportStatus);
    }

    /**
     * Packs one JceUtil hash per field into an int array, in the same order as equals, and
     * combines them with Arrays.hashCode. Records that are equal under equals therefore get the
     * same hash.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.type), JceUtil.hashCode(this.udbId), JceUtil.hashCode(this.targetType), JceUtil.hashCode(this.targetId), JceUtil.hashCode(this.feedbackCode), JceUtil.hashCode(this.content), JceUtil.hashCode(this.contact), JceUtil.hashCode(this.email), JceUtil.hashCode(this.imgUrl1), JceUtil.hashCode(this.imgUrl2), JceUtil.hashCode(this.imgUrl3), JceUtil.hashCode(this.status), JceUtil.hashCode(this.extend), JceUtil.hashCode(this.systemId), JceUtil.hashCode(this.reportContent), JceUtil.hashCode(this.gmtCreate), JceUtil.hashCode(this.reportStatus)});
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Zero states that the parcelled form holds no file descriptors; it is only a byte array.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the name qualified with the Red prefix. fullClassName returns the Java
     * package-qualified name instead.
     */
    public String className() {
        return "Red.Feedback";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.Feedback";
    }
}
