/*
 * Carries the result code and message returned from a video information check, encoded in Jce with
 * resultCode at tag 0 and message at tag 1. writeTo and readFrom share these tags, and the
 * Parcelable methods carry the same Jce bytes as one byte array, so the object travels between
 * Android components in its wire form.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 视频信息检查返回
 */
public class VideoDataRespCheck extends JceStruct implements Cloneable, Parcelable {
    public int resultCode = 0;

    public String message = "";

    /**
     * Setters get the current defaults, leaving resultCode at 0 and message as an empty string.
     */
    public VideoDataRespCheck() {
        this.setResultCode(this.resultCode);
        this.setMessage(this.message);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.resultCode, "resultCode");
        _os.display(this.message, "message");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (VideoDataRespCheck.class != o.getClass()) {
            return false;
        }
        VideoDataRespCheck t = (VideoDataRespCheck) o;
        // Both fields must match, and the exact class check above means a subclass instance is
        // never equal.
        return (JceUtil.equals(this.resultCode, t.resultCode) && JceUtil.equals(this.message, t.message));
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With hashes h1 for resultCode and h2 for message, the result is (31 + h1)*31 + h2, which
        // is 961 + 31*h1 + h2.
        result = result * 31 + JceUtil.hashCode(this.resultCode);
        result = result * 31 + JceUtil.hashCode(this.message);
        return result;
    }

    public void readFrom(JceInputStream _is) {
        // resultCode passes its current value as the default, so a missing tag 0 leaves it
        // unchanged.
        this.setResultCode(_is.read(this.resultCode, 0, false));
        this.setMessage(_is.readString(1, false));
    }

    public void writeTo(JceOutputStream _os) {
        // resultCode is always written; message is skipped when null, so the reader then finds no
        // tag 1.
        _os.write(this.resultCode, 0);
        if (null != this.message) {
            _os.write(this.message, 1);
        }
    }

    public VideoDataRespCheck(int resultCode, String message) {
        this.setResultCode(resultCode);
        this.setMessage(message);
    }

    public String className() {
        return "Red.VideoDataRespCheck";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.VideoDataRespCheck";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Wraps the Jce encoding in one byte array, which createFromParcel reads back with
     * createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream tos = new JceOutputStream();
        writeTo(tos);
        parcel.writeByteArray(tos.toByteArray());
    }

    public static final Creator<VideoDataRespCheck> CREATOR = new Creator<VideoDataRespCheck>() {
        @Override
        public VideoDataRespCheck createFromParcel(Parcel source) {
            byte data[] = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            // A new default object is filled by readFrom, so a missing resultCode decodes as 0.
            VideoDataRespCheck target = new VideoDataRespCheck();
            target.readFrom(jceInputStream);
            return target;
        }

        @Override
        public VideoDataRespCheck[] newArray(int size) {
            return new VideoDataRespCheck[size];
        }
    };


    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        // A null message is allowed here, but writeTo will then leave out tag 1.
        this.message = message;
    }
}
