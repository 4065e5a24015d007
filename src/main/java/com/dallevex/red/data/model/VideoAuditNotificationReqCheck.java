/*
 * Carries a video audit result as a JCE struct that can also go through an Android Parcel. The
 * struct holds an app id, a video id, an integer audit code, a user id, a uid and a reason
 * message. writeToParcel encodes the fields with writeTo into a byte array, and CREATOR decodes it
 * with readFrom into a new default instance, so the tag numbers 0 to 5 used by both methods must
 * stay in step. Every field is read as optional, and null strings are skipped on write.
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

public class VideoAuditNotificationReqCheck extends JceStruct implements Cloneable, Parcelable {

    /**
     * 三方 appId
     */
    public String appid = "";
    /**
     * 视频标识
     */
    public String videoId = "";
    /**
     * 审核结果
     */
    public int auditCode = 0;
    /**
     * 该唯一id标识用户
     */
    public String id = "";
    /**
     * 用户uid
     */
    public String uid = "";
    /**
     * 审核结果对应的原因
     */
    public String message = "";

    /**
     * Sends each field's initial value through its setter, so a new instance holds empty strings
     * and audit code 0.
     */
    public VideoAuditNotificationReqCheck() {
        setAppid(appid);
        setVideoId(videoId);
        setAuditCode(auditCode);
        setId(id);
        setUid(uid);
        setMessage(message);
    }

    public VideoAuditNotificationReqCheck(String appid, String videoId, int auditCode, String id, String uid, String message) {
        setAppid(appid);
        setVideoId(videoId);
        setAuditCode(auditCode);
        setId(id);
        setUid(uid);
        setMessage(message);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {}
        return o;
    }

    public static final Creator<VideoAuditNotificationReqCheck> CREATOR = new Creator<VideoAuditNotificationReqCheck>() {
        @Override
        public VideoAuditNotificationReqCheck createFromParcel(Parcel in) {
            // Expects the one byte array produced by writeToParcel and fills a default instance
            // from it via readFrom.
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            VideoAuditNotificationReqCheck t = new VideoAuditNotificationReqCheck();
            t.readFrom(jis);
            return t;
        }

        @Override
        public VideoAuditNotificationReqCheck[] newArray(int size) {
            return new VideoAuditNotificationReqCheck[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serialises all six fields into a JCE byte buffer and writes it to the parcel as a single
        // byte array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "Red.VideoAuditNotificationReqCheck";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.VideoAuditNotificationReqCheck";
    }

    public String getAppid() {
        return this.appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getAuditCode() {
        return this.auditCode;
    }

    public void setAuditCode(int auditCode) {
        this.auditCode = auditCode;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Reads tags 0 to 5 in declaration order, all with the false flag marking them optional;
     * auditCode, at tag 2, is the only numeric field.
     */
    public void readFrom(JceInputStream _is) {
        this.setAppid(_is.readString(0, false));

        this.setVideoId(_is.readString(1, false));

        this.setAuditCode(_is.read(this.auditCode, 2, false));

        this.setId(_is.readString(3, false));

        this.setUid(_is.readString(4, false));

        this.setMessage(_is.readString(5, false));
    }

    public void writeTo(JceOutputStream _os) {
        // Each string field is written only when it is not null, so a null string has no tag in
        // the output, while auditCode at tag 2 is always written.
        if (null != this.appid) {
            _os.write(this.appid, 0);
        }

        if (null != this.videoId) {
            _os.write(this.videoId, 1);
        }

        _os.write(this.auditCode, 2);
        if (null != this.id) {
            _os.write(this.id, 3);
        }

        if (null != this.uid) {
            _os.write(this.uid, 4);
        }

        if (null != this.message) {
            _os.write(this.message, 5);
        }
    }

    public void display(StringBuilder _os, int _level) {
        // Appends each of the six fields under its name to the builder, indented by the given
        // level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.appid, "appid");
        _ds.display(this.videoId, "videoId");
        _ds.display(this.auditCode, "auditCode");
        _ds.display(this.id, "id");
        _ds.display(this.uid, "uid");
        _ds.display(this.message, "message");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (null == _o) {
            return false;
        } else {
            Class<?> otherClass = _o.getClass();
            // Requires the exact class, so subclass instances are never equal to this type.
            if (VideoAuditNotificationReqCheck.class != otherClass) {
                return false;
            } else {
                VideoAuditNotificationReqCheck other = (VideoAuditNotificationReqCheck)_o;
                return JceUtil.equals(this.appid, other.appid) &&
                    JceUtil.equals(this.videoId, other.videoId) &&
                    JceUtil.equals(this.auditCode, other.auditCode) &&
                    JceUtil.equals(this.id, other.id) &&
                    JceUtil.equals(this.uid, other.uid) &&
                    JceUtil.equals(this.message, other.message);
            }
        }
    }

    public int hashCode() {
        // Hashes the same six fields that equals compares, in the same order, so equal objects get
        // equal hash codes.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.appid),
            JceUtil.hashCode(this.videoId),
            JceUtil.hashCode(this.auditCode),
            JceUtil.hashCode(this.id),
            JceUtil.hashCode(this.uid),
            JceUtil.hashCode(this.message)
        });
    }

}
