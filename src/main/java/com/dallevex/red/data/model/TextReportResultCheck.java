/*
 * Holds the outcome of a text report check as a JCE struct with tags 0 to 6: an app id, a return
 * code and message, a description, a business code and message, and an optional intercept reason.
 * writeTo and readFrom encode and decode the fields in tag order. The Parcelable methods wrap that
 * same JCE encoding in a byte array so an instance can pass through an Android Parcel. equals and
 * hashCode cover all seven fields, and readFrom reuses one static prototype for the nested
 * intercept reason across every instance.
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

public class TextReportResultCheck extends JceStruct implements Cloneable, Parcelable {

    /**
     * Prototype handed to the stream when reading tag 6. It is created by the first readFrom call
     * and then shared by all instances instead of being allocated on each read.
     */
    public static InterceptReasonCheck cache_interceptReason;
    public String appid = "";
    public int returnCode = 0;
    public String message = "";
    public String description = "";
    public int busiCode = 0;
    public String busiMsg = "";
    /**
     * Null by default, and writeTo leaves tag 6 out entirely while it stays null.
     */
    public InterceptReasonCheck interceptReason = null;

    /**
     * Leaves each field at its declared default: empty strings, zeros and a null intercept reason.
     */
    public TextReportResultCheck() {
        this.setAppid(this.appid);
        this.setReturnCode(this.returnCode);
        this.setMessage(this.message);
        this.setDescription(this.description);
        this.setBusiCode(this.busiCode);
        this.setBusiMsg(this.busiMsg);
        this.setInterceptReason(this.interceptReason);
    }

    public TextReportResultCheck(String appid, int returnCode, String message, String description, int busiCode, String busiMsg, InterceptReasonCheck interceptReason) {
        this.setAppid(appid);
        this.setReturnCode(returnCode);
        this.setMessage(message);
        this.setDescription(description);
        this.setBusiCode(busiCode);
        this.setBusiMsg(busiMsg);
        this.setInterceptReason(interceptReason);
    }

    /**
     * Short struct name reported to the JCE framework; fullClassName gives the Java class name
     * instead.
     */
    public String className() {
        return "Red.TextReportResultCheck";
    }

    /**
     * Appends a readable dump of all seven fields, in tag order, at the given indent level.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.appid, "appid");
        displayer.display(this.returnCode, "returnCode");
        displayer.display(this.message, "message");
        displayer.display(this.description, "description");
        displayer.display(this.busiCode, "busiCode");
        displayer.display(this.busiMsg, "busiMsg");
        displayer.display(this.interceptReason, "interceptReason");
    }

    /**
     * Requires the exact same class, so a subclass instance never equals a TextReportResultCheck.
     * The chain returns false at the first field that differs.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (TextReportResultCheck.class != o.getClass()) {
            return false;
        } else {
            TextReportResultCheck other = (TextReportResultCheck)o;
            return !JceUtil.equals(this.appid, other.appid) ? false : (!JceUtil.equals(this.returnCode, other.returnCode) ? false : (!JceUtil.equals(this.message, other.message) ? false : (!JceUtil.equals(this.description, other.description) ? false : (!JceUtil.equals(this.busiCode, other.busiCode) ? false : (!JceUtil.equals(this.busiMsg, other.busiMsg) ? false : JceUtil.equals(this.interceptReason, other.interceptReason))))));
        }
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.TextReportResultCheck";
    }

    public String getAppid() {
        return this.appid;
    }

    public int getBusiCode() {
        return this.busiCode;
    }

    public String getBusiMsg() {
        return this.busiMsg;
    }

    public String getDescription() {
        return this.description;
    }

    public InterceptReasonCheck getInterceptReason() {
        return this.interceptReason;
    }

    public String getMessage() {
        return this.message;
    }

    public int getReturnCode() {
        return this.returnCode;
    }

    /**
     * Combines per-field hashes of the same seven fields that equals compares, so equal objects
     * hash alike.
     */
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.appid), JceUtil.hashCode(this.returnCode), JceUtil.hashCode(this.message), JceUtil.hashCode(this.description), JceUtil.hashCode(this.busiCode), JceUtil.hashCode(this.busiMsg), JceUtil.hashCode(this.interceptReason)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Every tag is read as optional. The int reads pass the current field value, which the stream
     * keeps when that tag is absent; for example, a fresh object reading bytes without tag 4 keeps
     * busiCode at 0.
     */
    public void readFrom(JceInputStream stream) {
        this.setAppid(stream.readString(0, false));
        this.setReturnCode(stream.read(this.returnCode, 1, false));
        this.setMessage(stream.readString(2, false));
        this.setDescription(stream.readString(3, false));
        this.setBusiCode(stream.read(this.busiCode, 4, false));
        this.setBusiMsg(stream.readString(5, false));
        // Lazily builds the shared prototype that tells the stream which struct type tag 6 holds.
        if (cache_interceptReason == null) {
            cache_interceptReason = new InterceptReasonCheck();
        }

        this.setInterceptReason((InterceptReasonCheck)stream.read(cache_interceptReason, 6, false));
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setBusiCode(int busiCode) {
        this.busiCode = busiCode;
    }

    public void setBusiMsg(String busiMsg) {
        this.busiMsg = busiMsg;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInterceptReason(InterceptReasonCheck interceptReason) {
        this.interceptReason = interceptReason;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * Tags go out in ascending order 0 to 6. Both int fields are always written, while null
     * strings and a null struct are skipped, so a null message leaves no tag 2 in the output.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.appid != null) {
            stream.write(this.appid, 0);
        }

        stream.write(this.returnCode, 1);
        if (this.message != null) {
            stream.write(this.message, 2);
        }

        if (this.description != null) {
            stream.write(this.description, 3);
        }

        stream.write(this.busiCode, 4);
        if (this.busiMsg != null) {
            stream.write(this.busiMsg, 5);
        }

        if (this.interceptReason != null) {
            stream.write(this.interceptReason, 6);
        }

    }

    /**
     * Rebuilds an instance from the byte array stored by writeToParcel, decoding it with readFrom
     * into a fresh default object.
     */
    public static final Parcelable.Creator<TextReportResultCheck> CREATOR = new Parcelable.Creator<TextReportResultCheck>() {
        public TextReportResultCheck createFromParcel(Parcel src) {
            byte[] bytes = src.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            TextReportResultCheck _tmp = new TextReportResultCheck();
            _tmp.readFrom(jceInputStream);
            return _tmp;
        }

        public TextReportResultCheck[] newArray(int size) {
            return new TextReportResultCheck[size];
        }
    };

    /**
     * Parcels the JCE encoding as a single byte array, which is exactly what CREATOR reads back.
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
     * Shallow copy from Object.clone, so the interceptReason object is shared with the copy.
     * Because the class implements Cloneable the catch should not fire; if it did, null would be
     * returned.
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
