/*
 * Holds one request record whose eleven fields are encoded and decoded with Jce under numbered
 * tags 0 through 10. Android can pass it between components as a Parcel by carrying those same Jce
 * bytes. writeToParcel calls writeTo to encode the fields into one byte array, and CREATOR
 * reverses this by wrapping the array in a JceInputStream and calling readFrom on a fresh
 * instance. readFrom relies on static cache_ prototype objects, created on first read and shared
 * by every instance, to tell the stream what type each struct or list tag holds. equals, hashCode
 * and display all walk the same fields in tag order.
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

public class DynamicCheckResultReqCheck extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. The byte array holds the whole
     * Jce encoding, so any tag the bytes lack leaves that field as the fresh instance set it.
     */
    public static final Parcelable.Creator<DynamicCheckResultReqCheck> CREATOR = new Parcelable.Creator<DynamicCheckResultReqCheck>() {
        public DynamicCheckResultReqCheck createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // The stream must be given the bytes before readFrom runs, since readFrom pulls every
            // field from this stream.
            jceInputStream.warp(bytes);
            DynamicCheckResultReqCheck registerRsp = new DynamicCheckResultReqCheck();
            registerRsp.readFrom(jceInputStream);
            return registerRsp;
        }

        public DynamicCheckResultReqCheck[] newArray(int size) {
            return new DynamicCheckResultReqCheck[size];
        }
    };
    /**
     * Prototype for tag 0, handed to the stream in readFrom so it knows which struct to decode.
     * Like the other cache_ fields it is static, so all instances share it.
     */
    public static RequestHeaderCheck cache_header;
    /**
     * Each list cache holds a single sample element that tells the stream the element type; it is
     * never the list handed back to callers.
     */
    public static ArrayList<MmsReportPunishReqCheck> cache_mmsReportPunishReqList;
    public static ArrayList<TextReportPunishReqCheck> cache_textReportPunishReqList;
    public static ArrayList<PunishAudioFileReqCheck> cache_punishAudioFileReqList;
    public static ArrayList<VideoAuditNotificationReqCheck> cache_videoAuditNoteReqList;
    /**
     * The header and the four lists start as null. writeTo skips null references, so an unset
     * field is left out of the encoding rather than written empty.
     */
    public RequestHeaderCheck header = null;
    public String parentSeqId = "";
    public int busiType = 0;
    public int serviceType = 0;
    public int checkType = 0;
    public int checkResult = 0;
    public ArrayList<MmsReportPunishReqCheck> mmsReportPunishReqList = null;
    public ArrayList<TextReportPunishReqCheck> textReportPunishReqList = null;
    public ArrayList<PunishAudioFileReqCheck> punishAudioFileReqList = null;
    public ArrayList<VideoAuditNotificationReqCheck> videoAuditNoteReqList = null;
    public int reportType = 0;

    /**
     * Passes each field's initializer value back through its setter, so the result has the same
     * state as the initializers alone.
     */
    public DynamicCheckResultReqCheck() {
        this.setHeader(this.header);
        this.setParentSeqId(this.parentSeqId);
        this.setBusiType(this.busiType);
        this.setServiceType(this.serviceType);
        this.setCheckType(this.checkType);
        this.setCheckResult(this.checkResult);
        this.setMmsReportPunishReqList(this.mmsReportPunishReqList);
        this.setTextReportPunishReqList(this.textReportPunishReqList);
        this.setPunishAudioFileReqList(this.punishAudioFileReqList);
        this.setVideoAuditNoteReqList(this.videoAuditNoteReqList);
        this.setReportType(this.reportType);
    }

    /**
     * Stores the header and lists by reference without copying, so later changes to the caller's
     * lists show up in this object.
     */
    public DynamicCheckResultReqCheck(RequestHeaderCheck header, String parentSeqId, int busiType, int serviceType, int checkType, int checkResult, ArrayList<MmsReportPunishReqCheck> mmsReportPunishReqList, ArrayList<TextReportPunishReqCheck> textReportPunishReqList, ArrayList<PunishAudioFileReqCheck> punishAudioFileReqList, ArrayList<VideoAuditNotificationReqCheck> videoAuditNoteReqList, int reportType) {
        this.setHeader(header);
        this.setParentSeqId(parentSeqId);
        this.setBusiType(busiType);
        this.setServiceType(serviceType);
        this.setCheckType(checkType);
        this.setCheckResult(checkResult);
        this.setMmsReportPunishReqList(mmsReportPunishReqList);
        this.setTextReportPunishReqList(textReportPunishReqList);
        this.setPunishAudioFileReqList(punishAudioFileReqList);
        this.setVideoAuditNoteReqList(videoAuditNoteReqList);
        this.setReportType(reportType);
    }

    /**
     * super.clone gives a shallow copy, so the header and all four lists are shared with the
     * original. If CloneNotSupportedException is caught, o stays null and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return o;
    }

    /**
     * Appends each field with its name to _os at indent level _level, in tag order, for debug
     * output.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.parentSeqId, "parentSeqId");
        _ds.display(this.busiType, "busiType");
        _ds.display(this.serviceType, "serviceType");
        _ds.display(this.checkType, "checkType");
        _ds.display(this.checkResult, "checkResult");
        _ds.display(this.mmsReportPunishReqList, "mmsReportPunishReqList");
        _ds.display(this.textReportPunishReqList, "textReportPunishReqList");
        _ds.display(this.punishAudioFileReqList, "punishAudioFileReqList");
        _ds.display(this.videoAuditNoteReqList, "videoAuditNoteReqList");
        _ds.display(this.reportType, "reportType");
    }

    /**
     * An exact class match is required, so an instance of a subclass is never equal to this one.
     * Fields are compared in tag order and the chain stops at the first mismatch. For example, two
     * objects that differ only in reportType pass the first ten checks and return false from the
     * last one.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (DynamicCheckResultReqCheck.class != o.getClass()) {
            return false;
        } else {
            DynamicCheckResultReqCheck t = (DynamicCheckResultReqCheck) o;
            return !JceUtil.equals(this.header, t.header) ? false : (!JceUtil.equals(this.parentSeqId, t.parentSeqId) ? false : (!JceUtil.equals(this.busiType, t.busiType) ? false : (!JceUtil.equals(this.serviceType, t.serviceType) ? false : (!JceUtil.equals(this.checkType, t.checkType) ? false : (!JceUtil.equals(this.checkResult, t.checkResult) ? false : (!JceUtil.equals(this.mmsReportPunishReqList, t.mmsReportPunishReqList) ? false : (!JceUtil.equals(this.textReportPunishReqList, t.textReportPunishReqList) ? false : (!JceUtil.equals(this.punishAudioFileReqList, t.punishAudioFileReqList) ? false : (!JceUtil.equals(this.videoAuditNoteReqList, t.videoAuditNoteReqList) ? false : JceUtil.equals(this.reportType, t.reportType))))))))));
        }
    }

    public int getBusiType() {
        return this.busiType;
    }

    public int getCheckResult() {
        return this.checkResult;
    }

    public int getCheckType() {
        return this.checkType;
    }

    public RequestHeaderCheck getHeader() {
        return this.header;
    }

    public ArrayList<MmsReportPunishReqCheck> getMmsReportPunishReqList() {
        return this.mmsReportPunishReqList;
    }

    public String getParentSeqId() {
        return this.parentSeqId;
    }

    public ArrayList<PunishAudioFileReqCheck> getPunishAudioFileReqList() {
        return this.punishAudioFileReqList;
    }

    public int getReportType() {
        return this.reportType;
    }

    public int getServiceType() {
        return this.serviceType;
    }

    public ArrayList<TextReportPunishReqCheck> getTextReportPunishReqList() {
        return this.textReportPunishReqList;
    }

    public ArrayList<VideoAuditNotificationReqCheck> getVideoAuditNoteReqList() {
        return this.videoAuditNoteReqList;
    }

    /**
     * Hashes the same eleven fields that equals compares, in the same order, and combines them
     * with Arrays.hashCode. A field added to equals must also be added here, or equal objects
     * could get different hashes.
     */
    public int hashCode() {
        int[] result = new int[11];
        result[0] = JceUtil.hashCode(this.header);
        result[1] = JceUtil.hashCode(this.parentSeqId);
        result[2] = JceUtil.hashCode(this.busiType);
        result[3] = JceUtil.hashCode(this.serviceType);
        result[4] = JceUtil.hashCode(this.checkType);
        result[5] = JceUtil.hashCode(this.checkResult);
        result[6] = JceUtil.hashCode(this.mmsReportPunishReqList);
        result[7] = JceUtil.hashCode(this.textReportPunishReqList);
        result[8] = JceUtil.hashCode(this.punishAudioFileReqList);
        result[9] = JceUtil.hashCode(this.videoAuditNoteReqList);
        result[10] = JceUtil.hashCode(this.reportType);
        return Arrays.hashCode(result);
    }

    /**
     * Every read passes false as the required flag, so a missing tag does not fail the decode. For
     * the int fields, the current value is passed as the fallback, so a missing tag keeps whatever
     * the field already held.
     */
    public void readFrom(JceInputStream _is) {
        // The prototype is created on the first decode only; later decodes reuse it.
        if (cache_header == null) {
            cache_header = new RequestHeaderCheck();
        }

        // Tag 0 is decoded with cache_header as the type template. The returned object, not the
        // prototype itself, is what the setter stores.
        this.setHeader((RequestHeaderCheck) _is.read(cache_header, 0, false));
        this.setParentSeqId(_is.readString(1, false));
        this.setBusiType(_is.read(this.busiType, 2, false));
        this.setServiceType(_is.read(this.serviceType, 3, false));
        this.setCheckType(_is.read(this.checkType, 4, false));
        this.setCheckResult(_is.read(this.checkResult, 5, false));
        // A one-element sample list is built only once, so the stream can learn the element type
        // for tag 6.
        if (cache_mmsReportPunishReqList == null) {
            cache_mmsReportPunishReqList = new ArrayList();
            MmsReportPunishReqCheck _element = new MmsReportPunishReqCheck();
            cache_mmsReportPunishReqList.add(_element);
        }

        // The stream returns a raw ArrayList, and it is cast to match the setter's parameter type.
        this.setMmsReportPunishReqList((ArrayList) _is.read(cache_mmsReportPunishReqList, 6, false));
        if (cache_textReportPunishReqList == null) {
            cache_textReportPunishReqList = new ArrayList();
            TextReportPunishReqCheck _element = new TextReportPunishReqCheck();
            cache_textReportPunishReqList.add(_element);
        }

        // Tag 7 is read the same way, guided by the text list prototype.
        this.setTextReportPunishReqList((ArrayList) _is.read(cache_textReportPunishReqList, 7, false));
        if (cache_punishAudioFileReqList == null) {
            cache_punishAudioFileReqList = new ArrayList();
            PunishAudioFileReqCheck _element = new PunishAudioFileReqCheck();
            cache_punishAudioFileReqList.add(_element);
        }

        // Tag 8 is read the same way, using the audio file list prototype.
        this.setPunishAudioFileReqList((ArrayList) _is.read(cache_punishAudioFileReqList, 8, false));
        if (cache_videoAuditNoteReqList == null) {
            cache_videoAuditNoteReqList = new ArrayList();
            VideoAuditNotificationReqCheck _element = new VideoAuditNotificationReqCheck();
            cache_videoAuditNoteReqList.add(_element);
        }

        // Tag 9 uses the video note prototype, built on the first read like the others.
        this.setVideoAuditNoteReqList((ArrayList) _is.read(cache_videoAuditNoteReqList, 9, false));
        // Tag 10 is read last, matching the order in writeTo.
        this.setReportType(_is.read(this.reportType, 10, false));
    }

    public void setBusiType(int busiType) {
        this.busiType = busiType;
    }

    public void setCheckResult(int checkResult) {
        this.checkResult = checkResult;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public void setHeader(RequestHeaderCheck header) {
        this.header = header;
    }

    public void setMmsReportPunishReqList(ArrayList<MmsReportPunishReqCheck> mmsReportPunishReqList) {
        this.mmsReportPunishReqList = mmsReportPunishReqList;
    }

    public void setParentSeqId(String parentSeqId) {
        this.parentSeqId = parentSeqId;
    }

    public void setPunishAudioFileReqList(ArrayList<PunishAudioFileReqCheck> punishAudioFileReqList) {
        this.punishAudioFileReqList = punishAudioFileReqList;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setTextReportPunishReqList(ArrayList<TextReportPunishReqCheck> textReportPunishReqList) {
        this.textReportPunishReqList = textReportPunishReqList;
    }

    public void setVideoAuditNoteReqList(ArrayList<VideoAuditNotificationReqCheck> videoAuditNoteReqList) {
        this.videoAuditNoteReqList = videoAuditNoteReqList;
    }

    /**
     * Tag numbers here must match those in readFrom. The int fields are always written, and
     * references only when non-null. For example, a default instance writes tag 1 with the empty
     * parentSeqId and tags 2 to 5 and 10 as zero, and skips tags 0 and 6 to 9.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.header != null) {
            _os.write(this.header, 0);
        }

        if (this.parentSeqId != null) {
            _os.write(this.parentSeqId, 1);
        }

        _os.write(this.busiType, 2);
        _os.write(this.serviceType, 3);
        _os.write(this.checkType, 4);
        _os.write(this.checkResult, 5);
        if (this.mmsReportPunishReqList != null) {
            _os.write(this.mmsReportPunishReqList, 6);
        }

        if (this.textReportPunishReqList != null) {
            _os.write(this.textReportPunishReqList, 7);
        }

        if (this.punishAudioFileReqList != null) {
            _os.write(this.punishAudioFileReqList, 8);
        }

        if (this.videoAuditNoteReqList != null) {
            _os.write(this.videoAuditNoteReqList, 9);
        }

        _os.write(this.reportType, 10);
    }

    /**
     * The Jce type name carries a "Red." prefix, unlike the Java class name returned by
     * fullClassName.
     */
    public String className() {
        return "Red.DynamicCheckResultReqCheck";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.DynamicCheckResultReqCheck";
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the whole Jce encoding as one byte array, which CREATOR reads back with
     * createByteArray. The two must stay paired.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
