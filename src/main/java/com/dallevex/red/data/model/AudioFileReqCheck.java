/*
 * Describes a request record that holds an audio file's identity, source and metadata, plus an
 * optional nested AudioReportDataCheck. It converts that record to and from the JCE tagged binary
 * format, and carries it through Android Parcels. writeTo and readFrom pair the eleven fields with
 * tags 0 through 10 in the same order. The Parcel methods wrap that same encoding as one byte
 * array, so both transports depend on the tag numbers staying in step. readFrom shares one static
 * prototype of the nested record across all instances. equals, hashCode and display each walk the
 * same eleven fields.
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

public class AudioFileReqCheck extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds an instance by taking the byte array that writeToParcel stored and decoding it with
     * readFrom. The Parcel must hold that array at its current read position.
     */
    public static final Parcelable.Creator<AudioFileReqCheck> CREATOR = new Parcelable.Creator<AudioFileReqCheck>() {
        @Override
        public AudioFileReqCheck createFromParcel(Parcel source) {
            byte bytes[] = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            AudioFileReqCheck jceStruct = new AudioFileReqCheck();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public AudioFileReqCheck[] newArray(int size) {
            return new AudioFileReqCheck[size];
        }
    };

    /**
     * Every field is public and also has a setter. The string fields start as "" rather than null,
     * so a fresh instance writes every string tag.
     */
    public java.lang.String appid = "";

    public String getAppid() {
        return this.appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public java.lang.String additionalId = "";

    public String getAdditionalId() {
        return this.additionalId;
    }

    public void setAdditionalId(String additionalId) {
        this.additionalId = additionalId;
    }

    public long uid = 0L;

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public java.lang.String ip = "";

    public String getIp() {
        return this.ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public java.lang.String url = "";

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public java.lang.String deviceNum = "";

    public String getDeviceNum() {
        return this.deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public long duration = 0L;

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public java.lang.String fileName = "";

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public java.lang.String fileInfo = "";

    public String getFileInfo() {
        return this.fileInfo;
    }

    public void setFileInfo(String fileInfo) {
        this.fileInfo = fileInfo;
    }

    public java.lang.String fileType = "";

    public String getFileType() {
        return this.fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    /**
     * Null by default, and writeTo then leaves out tag 10 entirely.
     */
    public AudioReportDataCheck reportData = null;

    public AudioReportDataCheck getReportData() {
        return this.reportData;
    }

    public void setReportData(AudioReportDataCheck reportData) {
        this.reportData = reportData;
    }

    /**
     * Passes each field's initializer value back through its setter, so the result matches the
     * field defaults: empty strings, zero for uid and duration, and null for reportData.
     */
    public AudioFileReqCheck() {
        this.setAppid(this.appid);
        this.setAdditionalId(this.additionalId);
        this.setUid(this.uid);
        this.setIp(this.ip);
        this.setUrl(this.url);
        this.setDeviceNum(this.deviceNum);
        this.setDuration(this.duration);
        this.setFileName(this.fileName);
        this.setFileInfo(this.fileInfo);
        this.setFileType(this.fileType);
        this.setReportData(this.reportData);
    }

    /**
     * Stores each argument exactly as given. Null strings are accepted, and writeTo later skips
     * them instead of encoding them.
     */
    public AudioFileReqCheck(String appid, String additionalId, long uid, String ip, String url, String deviceNum, long duration, String fileName, String fileInfo, String fileType, AudioReportDataCheck reportData) {
        this.setAppid(appid);
        this.setAdditionalId(additionalId);
        this.setUid(uid);
        this.setIp(ip);
        this.setUrl(url);
        this.setDeviceNum(deviceNum);
        this.setDuration(duration);
        this.setFileName(fileName);
        this.setFileInfo(fileInfo);
        this.setFileType(fileType);
        this.setReportData(reportData);
    }

    /**
     * Strings and reportData are written only when non-null, but uid and duration are always
     * written, even when zero. The tag numbers here must match readFrom, and changing one breaks
     * exchange with any peer that encodes the same record.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.appid) {
            _os.write(this.appid, 0);
        }
        if (null != this.additionalId) {
            _os.write(this.additionalId, 1);
        }
        _os.write(this.uid, 2);
        if (null != this.ip) {
            _os.write(this.ip, 3);
        }
        if (null != this.url) {
            _os.write(this.url, 4);
        }
        if (null != this.deviceNum) {
            _os.write(this.deviceNum, 5);
        }
        _os.write(this.duration, 6);
        if (null != this.fileName) {
            _os.write(this.fileName, 7);
        }
        if (null != this.fileInfo) {
            _os.write(this.fileInfo, 8);
        }
        if (null != this.fileType) {
            _os.write(this.fileType, 9);
        }
        if (null != this.reportData) {
            _os.write(this.reportData, 10);
        }
    }

    /**
     * Shared prototype handed to the stream so it knows which struct type to decode for tag 10. It
     * is created on the first read and then reused by every instance.
     */
    public static AudioReportDataCheck cache_reportData;

    @Override
    public void readFrom(JceInputStream _is) {
        // The false argument marks each tag as not required, so a stream that lacks a tag does not
        // fail here.
        this.setAppid(_is.readString(0, false));
        this.setAdditionalId(_is.readString(1, false));
        // The current uid is passed in as the value to use when tag 2 is absent, so a missing tag
        // leaves the field unchanged. duration at tag 6 works the same way.
        this.setUid(_is.read(this.uid, 2, false));
        this.setIp(_is.readString(3, false));
        this.setUrl(_is.readString(4, false));
        this.setDeviceNum(_is.readString(5, false));
        this.setDuration(_is.read(this.duration, 6, false));
        this.setFileName(_is.readString(7, false));
        this.setFileInfo(_is.readString(8, false));
        this.setFileType(_is.readString(9, false));
        if (null == cache_reportData) {
            cache_reportData = new AudioReportDataCheck();
        }
        this.setReportData((AudioReportDataCheck) _is.read(cache_reportData, 10, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes each field with its label into the builder, indented by _level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.appid, "appid");
        _ds.display(this.additionalId, "additionalId");
        _ds.display(this.uid, "uid");
        _ds.display(this.ip, "ip");
        _ds.display(this.url, "url");
        _ds.display(this.deviceNum, "deviceNum");
        _ds.display(this.duration, "duration");
        _ds.display(this.fileName, "fileName");
        _ds.display(this.fileInfo, "fileInfo");
        _ds.display(this.fileType, "fileType");
        _ds.display(this.reportData, "reportData");
    }

    /**
     * Requires exactly this class, so an instance of a subclass is never equal. It then compares
     * all eleven fields through JceUtil.equals.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        if (AudioFileReqCheck.class != other.getClass()) {
            return false;
        }
        AudioFileReqCheck o = (AudioFileReqCheck) other;
        return JceUtil.equals(this.appid, o.appid) && JceUtil.equals(this.additionalId, o.additionalId) && JceUtil.equals(this.uid, o.uid) && JceUtil.equals(this.ip, o.ip) && JceUtil.equals(this.url, o.url) && JceUtil.equals(this.deviceNum, o.deviceNum) && JceUtil.equals(this.duration, o.duration) && JceUtil.equals(this.fileName, o.fileName) && JceUtil.equals(this.fileInfo, o.fileInfo) && JceUtil.equals(this.fileType, o.fileType) && JceUtil.equals(this.reportData, o.reportData);
    }

    /**
     * Combines the hashes of the same eleven fields that equals compares, so equal instances
     * always get equal hashes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.appid), JceUtil.hashCode(this.additionalId), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.ip), JceUtil.hashCode(this.url), JceUtil.hashCode(this.deviceNum), JceUtil.hashCode(this.duration), JceUtil.hashCode(this.fileName), JceUtil.hashCode(this.fileInfo), JceUtil.hashCode(this.fileType), JceUtil.hashCode(this.reportData)});
    }

    /**
     * Object.clone makes a shallow copy, so the clone and the original share one reportData
     * object. The null return covers only the checked exception, which Object.clone does not throw
     * here because the class implements Cloneable.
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
     * Encodes the whole record through writeTo and stores it as a single byte array; the flags are
     * not used. CREATOR reads it back with createByteArray, so these two must stay paired.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Returns the record's name under the "Red" prefix, while fullClassName returns the Java class
     * name.
     */
    public String className() {
        return "Red.AudioFileReqCheck";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.AudioFileReqCheck";
    }

}
