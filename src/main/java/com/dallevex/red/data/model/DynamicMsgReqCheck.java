/*
 * Holds a content-review request (header, parent id, two business codes, four lists of per-media
 * review items and a report type) and converts it to and from JCE tagged binary form. writeTo
 * emits the fields under tags 0 to 8 and skips any null object field. readFrom reads the same tags
 * back as optional, using static prototype objects built on the first read to tell the stream
 * which types to decode. The Parcelable methods wrap this: writeToParcel stores the JCE bytes as
 * one byte array and CREATOR decodes them again, so both sides must agree on the tag layout.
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

/**
 * Mutable value object whose public fields and setters hold the same state; the setters only
 * assign, so lists passed in are stored by reference and later changes to them show up in this
 * object.
 */
public class DynamicMsgReqCheck extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Rebuilds an instance from a parcel by reading the byte array written by writeToParcel,
     * wrapping it in a JceInputStream and decoding it with readFrom; the parcel must hold that
     * array next, or decoding reads the wrong bytes.
     */
    public static final Creator<DynamicMsgReqCheck> CREATOR = new Creator<DynamicMsgReqCheck>() {
        @Override
        public DynamicMsgReqCheck createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            DynamicMsgReqCheck targetData = new DynamicMsgReqCheck();
            targetData.readFrom(is);
            return targetData;
        }

        @Override
        public DynamicMsgReqCheck[] newArray(int size) {
            return new DynamicMsgReqCheck[size];
        }
    };
    /**
     * Prototype header shared by all instances; readFrom passes it to the stream so that tag 0 is
     * decoded as a RequestHeaderCheck.
     */
    public static RequestHeaderCheck cache_header;
    /**
     * Each list prototype holds one sample element that gives the stream the element type for the
     * matching list tag; these are shared statics created on the first readFrom.
     */
    public static ArrayList<MmsReportReqCheck> cache_mmsReportReqList;
    public static ArrayList<TextReportReqCheck> cache_textReportReqList;

    public static ArrayList<AudioFileReqCheck> cache_audioFileReqList;

    public static ArrayList<VideoDataReqCheck> cache_videoDataReqList;
    public RequestHeaderCheck header = null;
    //父评论id
    public String parentSeqId = "";
    //审核一级业务线
    public int busiType = 0;
    //审核的二级业务
    public int serviceType = 0;
    //动态审核请求
    public ArrayList<MmsReportReqCheck> mmsReportReqList = null;
    //文字审核请求
    public ArrayList<TextReportReqCheck> textReportReqList = null;
    //音频审核请求
    public ArrayList<AudioFileReqCheck> audioFileReqList = null;
    //视频审核请求
    public ArrayList<VideoDataReqCheck> videoDataReqList = null;
    //请求类型
    public int reportType = 0;

    /**
     * Passes each field's initial value through its setter, so a new instance has a null header
     * and lists, an empty parentSeqId and zero ints.
     */
    public DynamicMsgReqCheck() {
        setHeader(this.header);
        setParentSeqId(this.parentSeqId);
        setBusiType(this.busiType);
        setServiceType(this.serviceType);
        setMmsReportReqList(this.mmsReportReqList);
        setTextReportReqList(this.textReportReqList);
        setAudioFileReqList(this.audioFileReqList);
        setVideoDataReqList(this.videoDataReqList);
        setReportType(this.reportType);
    }

    public DynamicMsgReqCheck(RequestHeaderCheck header, String parentSeqId, int busiType,
                              int serviceType, ArrayList<MmsReportReqCheck> mmsReportReqList,
                              ArrayList<TextReportReqCheck> textReportReqList,
                              ArrayList<AudioFileReqCheck> audioFileReqList,
                              ArrayList<VideoDataReqCheck> videoDataReqList, int reportType) {
        setHeader(header);
        setParentSeqId(parentSeqId);
        setBusiType(busiType);
        setServiceType(serviceType);
        setMmsReportReqList(mmsReportReqList);
        setTextReportReqList(textReportReqList);
        setAudioFileReqList(audioFileReqList);
        setVideoDataReqList(videoDataReqList);
        setReportType(reportType);
    }

    /**
     * Returns null only if super.clone() throws CloneNotSupportedException, because the catch
     * leaves o unset.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * Appends each field under its name, in tag order, at the given nesting level for debug
     * output.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.parentSeqId, "parentSeqId");
        _ds.display(this.busiType, "busiType");
        _ds.display(this.serviceType, "serviceType");
        _ds.display(this.mmsReportReqList, "mmsReportReqList");
        _ds.display(this.textReportReqList, "textReportReqList");
        _ds.display(this.audioFileReqList, "audioFileReqList");
        _ds.display(this.videoDataReqList, "videoDataReqList");
        _ds.display(this.reportType, "reportType");
    }

    /**
     * Equal only to an object of exactly this class, so subclasses never match, whose nine fields
     * all compare equal under JceUtil.equals; hashCode mixes the same nine fields, so a field
     * added to one must be added to the other to keep them consistent.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (DynamicMsgReqCheck.class != o.getClass()) {
            return false;
        } else {
            DynamicMsgReqCheck t = (DynamicMsgReqCheck) o;
            return JceUtil.equals(this.header, t.header)
                    && JceUtil.equals(this.parentSeqId, t.parentSeqId)
                    && JceUtil.equals(this.busiType, t.busiType)
                    && JceUtil.equals(this.serviceType, t.serviceType)
                    && JceUtil.equals(this.mmsReportReqList, t.mmsReportReqList)
                    && JceUtil.equals(this.textReportReqList, t.textReportReqList)
                    && JceUtil.equals(this.audioFileReqList, t.audioFileReqList)
                    && JceUtil.equals(this.videoDataReqList, t.videoDataReqList)
                    && JceUtil.equals(this.reportType, t.reportType);
        }
    }

    public ArrayList<AudioFileReqCheck> getAudioFileReqList() {
        return this.audioFileReqList;
    }

    public int getBusiType() {
        return this.busiType;
    }

    public RequestHeaderCheck getHeader() {
        return this.header;
    }

    public ArrayList<MmsReportReqCheck> getMmsReportReqList() {
        return this.mmsReportReqList;
    }

    public String getParentSeqId() {
        return this.parentSeqId;
    }

    public int getReportType() {
        return this.reportType;
    }

    public int getServiceType() {
        return this.serviceType;
    }

    public ArrayList<TextReportReqCheck> getTextReportReqList() {
        return this.textReportReqList;
    }

    public ArrayList<VideoDataReqCheck> getVideoDataReqList() {
        return this.videoDataReqList;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.header), JceUtil.hashCode(this.parentSeqId),
                JceUtil.hashCode(this.busiType), JceUtil.hashCode(this.serviceType),
                JceUtil.hashCode(this.mmsReportReqList), JceUtil.hashCode(this.textReportReqList),
                JceUtil.hashCode(this.audioFileReqList), JceUtil.hashCode(this.videoDataReqList),
                JceUtil.hashCode(this.reportType)});
    }

    /**
     * Decodes tags 0 to 8 in ascending order, all optional; for a missing int tag the current
     * field value passed in is the default, so on a fresh object busiType stays 0.
     */
    public void readFrom(JceInputStream _is) {
        // Lazily builds the shared prototype before its first use; the same object serves every
        // later call.
        if (cache_header == null) {
            cache_header = new RequestHeaderCheck();
        }

        this.setHeader((RequestHeaderCheck) _is.read(cache_header, 0, false));
        this.setParentSeqId(_is.readString(1, false));
        this.setBusiType(_is.read(this.busiType, 2, false));
        this.setServiceType(_is.read(this.serviceType, 3, false));
        // The single sample element gives the stream the type to decode each item of tag 4 as.
        if (cache_mmsReportReqList == null) {
            cache_mmsReportReqList = new ArrayList();
            MmsReportReqCheck mmsReportReqCheck = new MmsReportReqCheck();
            cache_mmsReportReqList.add(mmsReportReqCheck);
        }

        // The raw ArrayList cast drops the generic check, so the decoded element type rests on the
        // prototype's element being a MmsReportReqCheck.
        this.setMmsReportReqList((ArrayList) _is.read(cache_mmsReportReqList, 4, false));
        if (cache_textReportReqList == null) {
            cache_textReportReqList = new ArrayList();
            TextReportReqCheck textReportReqCheck = new TextReportReqCheck();
            cache_textReportReqList.add(textReportReqCheck);
        }

        this.setTextReportReqList((ArrayList) _is.read(cache_textReportReqList, 5, false));
        if (cache_audioFileReqList == null) {
            cache_audioFileReqList = new ArrayList();
            AudioFileReqCheck audioFileReqCheck = new AudioFileReqCheck();
            cache_audioFileReqList.add(audioFileReqCheck);
        }

        this.setAudioFileReqList((ArrayList) _is.read(cache_audioFileReqList, 6, false));
        if (cache_videoDataReqList == null) {
            cache_videoDataReqList = new ArrayList();
            VideoDataReqCheck videoDataReqCheck = new VideoDataReqCheck();
            cache_videoDataReqList.add(videoDataReqCheck);
        }

        this.setVideoDataReqList((ArrayList) _is.read(cache_videoDataReqList, 7, false));
        // Tags are read in the same ascending order that writeTo emits them; changing a tag number
        // on one side only makes the two sides disagree about which field is which.
        this.setReportType(_is.read(this.reportType, 8, false));
    }

    public void setAudioFileReqList(ArrayList<AudioFileReqCheck> audioFileReqList) {
        this.audioFileReqList = audioFileReqList;
    }

    public void setBusiType(int busiType) {
        this.busiType = busiType;
    }

    public void setHeader(RequestHeaderCheck header) {
        this.header = header;
    }

    public void setMmsReportReqList(ArrayList<MmsReportReqCheck> mmsReportReqList) {
        this.mmsReportReqList = mmsReportReqList;
    }

    public void setParentSeqId(String parentSeqId) {
        this.parentSeqId = parentSeqId;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setTextReportReqList(ArrayList<TextReportReqCheck> textReportReqList) {
        this.textReportReqList = textReportReqList;
    }

    public void setVideoDataReqList(ArrayList<VideoDataReqCheck> videoDataReqList) {
        this.videoDataReqList = videoDataReqList;
    }

    /**
     * Writes each field under its fixed tag, 0 to 8; null object fields are left out of the
     * output, while the three ints are always written, even when zero.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.header != null) {
            _os.write(this.header, 0);
        }

        if (this.parentSeqId != null) {
            _os.write(this.parentSeqId, 1);
        }

        // For example, busiType 3 and serviceType 0 both go out, at tags 2 and 3, and readFrom
        // gets the same values back.
        _os.write(this.busiType, 2);
        _os.write(this.serviceType, 3);
        if (this.mmsReportReqList != null) {
            _os.write(this.mmsReportReqList, 4);
        }

        if (this.textReportReqList != null) {
            _os.write(this.textReportReqList, 5);
        }

        if (this.audioFileReqList != null) {
            _os.write(this.audioFileReqList, 6);
        }

        if (this.videoDataReqList != null) {
            _os.write(this.videoDataReqList, 7);
        }

        _os.write(this.reportType, 8);
    }

    /**
     * JCE name of the struct, module plus struct name; fullClassName gives the Java class path.
     */
    public String className() {
        return "Red.DynamicMsgReqCheck";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.DynamicMsgReqCheck";
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes with writeTo into a fresh JceOutputStream and writes the bytes as one
        // length-prefixed array, which createByteArray in CREATOR reads back; flags are ignored.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
