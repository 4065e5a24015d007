/*
 * A JCE-encoded text report check request with fourteen fields on tags 0 to 13: an app id, a
 * business code, the text content, a message time, a uid and a set of identifying and context
 * strings. writeTo emits the tags in field order and readFrom reads them back by the same numbers,
 * so renumbering one side alone would put values in the wrong fields. Parcelable support wraps
 * that encoding: writeToParcel stores it as one byte array, and CREATOR decodes it into a default
 * instance. equals and hashCode walk the same fourteen fields in the same order.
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

public class TextReportReqCheck extends JceStruct implements Cloneable, Parcelable {
    /**
     * Twelve string fields default to the empty string and the two long fields to 0, so a default
     * instance writes all fourteen tags. Any string set to null is left out of the encoding.
     */
    public String appid = "";
    public String businessCode = "";
    public String content = "";
    public long absMessageTime = 0;
    public long uid = 0;
    public String uniqueId = "";
    public String returnData = "";
    public String ip = "";
    public String device = "";
    public String extData = "";
    public String textFrom = "";
    public String assistText = "";
    public String carrierId = "";
    public String nationalCode = "";

    /**
     * Re-applies each field's initial value through its setter, leaving every field at its
     * default; this is the instance CREATOR decodes into.
     */
    public TextReportReqCheck() {
        this.setAppid(this.appid);
        this.setBusinessCode(this.businessCode);
        this.setContent(this.content);
        this.setAbsMessageTime(this.absMessageTime);
        this.setUid(this.uid);
        this.setUniqueId(this.uniqueId);
        this.setReturnData(this.returnData);
        this.setIp(this.ip);
        this.setDevice(this.device);
        this.setExtData(this.extData);
        this.setTextFrom(this.textFrom);
        this.setAssistText(this.assistText);
        this.setCarrierId(this.carrierId);
        this.setNationalCode(this.nationalCode);
    }

    /**
     * Assigns all fourteen values unchecked; null strings are accepted and become missing tags
     * when encoded.
     */
    public TextReportReqCheck(String appid, String businessCode, String content, long absMessageTime, long uid, String uniqueId, String returnData, String ip, String device, String extData, String textFrom, String assistText, String carrierId, String nationalCode) {
        this.setAppid(appid);
        this.setBusinessCode(businessCode);
        this.setContent(content);
        this.setAbsMessageTime(absMessageTime);
        this.setUid(uid);
        this.setUniqueId(uniqueId);
        this.setReturnData(returnData);
        this.setIp(ip);
        this.setDevice(device);
        this.setExtData(extData);
        this.setTextFrom(textFrom);
        this.setAssistText(assistText);
        this.setCarrierId(carrierId);
        this.setNationalCode(nationalCode);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] data = os.toByteArray();
        dest.writeByteArray(data);
    }

    public static final Parcelable.Creator<TextReportReqCheck> CREATOR = new Parcelable.Creator<TextReportReqCheck>() {
        // Wraps the received bytes in a JceInputStream and runs readFrom on a default instance, so
        // fields whose tags are absent keep their defaults or take readString's result for a
        // missing tag.
        public TextReportReqCheck createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            TextReportReqCheck jceStruct = new TextReportReqCheck();
            jceStruct.readFrom(is);
            return jceStruct;
        }
        public TextReportReqCheck[] newArray(int size) {
            return new TextReportReqCheck[size];
        }
    };

    /**
     * Object.clone copies the fields shallowly, so the clone shares every String reference with
     * the source. The null return happens only inside the catch.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Gives the JCE struct name with the "Red." prefix, separate from the Java class name returned
     * by fullClassName.
     */
    public String className() {
        return "Red.TextReportReqCheck";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.TextReportReqCheck";
    }

    public String getAppid() {
        return this.appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getBusinessCode() {
        return this.businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getAbsMessageTime() {
        return this.absMessageTime;
    }

    public void setAbsMessageTime(long absMessageTime) {
        this.absMessageTime = absMessageTime;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getReturnData() {
        return this.returnData;
    }

    public void setReturnData(String returnData) {
        this.returnData = returnData;
    }

    public String getIp() {
        return this.ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getDevice() {
        return this.device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getExtData() {
        return this.extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public String getTextFrom() {
        return this.textFrom;
    }

    public void setTextFrom(String textFrom) {
        this.textFrom = textFrom;
    }

    public String getAssistText() {
        return this.assistText;
    }

    public void setAssistText(String assistText) {
        this.assistText = assistText;
    }

    public String getCarrierId() {
        return this.carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getNationalCode() {
        return this.nationalCode;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public void writeTo(JceOutputStream _os) {
        // Each string is written only when non-null, so a missing tag on the wire can stand for a
        // null field.
        if (this.appid != null) {
            _os.write(this.appid, 0);
        }

        if (this.businessCode != null) {
            _os.write(this.businessCode, 1);
        }
        if (this.content != null) {
            _os.write(this.content, 2);
        }
        // Tags 3 and 4 are the only ones written unconditionally, because absMessageTime and uid
        // are primitives. For example, an instance with every string null encodes just these two
        // tags.
        _os.write(this.absMessageTime, 3);
        _os.write(this.uid, 4);
        if (this.uniqueId != null) {
            _os.write(this.uniqueId, 5);
        }
        if (this.returnData != null) {
            _os.write(this.returnData, 6);
        }
        if (this.ip != null) {
            _os.write(this.ip, 7);
        }
        if (this.device != null) {
            _os.write(this.device, 8);
        }
        if (this.extData != null) {
            _os.write(this.extData, 9);
        }
        if (this.textFrom != null) {
            _os.write(this.textFrom, 10);
        }
        if (this.assistText != null) {
            _os.write(this.assistText, 11);
        }
        if (this.carrierId != null) {
            _os.write(this.carrierId, 12);
        }
        if (this.nationalCode != null) {
            _os.write(this.nationalCode, 13);
        }
    }

    public void readFrom(JceInputStream _is) {
        // String reads are non-required and take readString's result directly, without falling
        // back to the current value.
        this.setAppid(_is.readString(0, false));
        this.setBusinessCode(_is.readString(1, false));
        this.setContent(_is.readString(2, false));
        // For the two long reads, the current field value is the fallback, so a stream lacking tag
        // 3 or 4 leaves that field as it was.
        this.setAbsMessageTime(_is.read(this.absMessageTime, 3, false));
        this.setUid(_is.read(this.uid, 4, false));
        this.setUniqueId(_is.readString(5, false));
        this.setReturnData(_is.readString(6, false));
        this.setIp(_is.readString(7, false));
        this.setDevice(_is.readString(8, false));
        this.setExtData(_is.readString(9, false));
        this.setTextFrom(_is.readString(10, false));
        this.setAssistText(_is.readString(11, false));
        this.setCarrierId(_is.readString(12, false));
        this.setNationalCode(_is.readString(13, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Writes each field with its name label at indent _level, following tag order so the
        // output lines up with the encoding.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.appid, "appid");
        _ds.display(this.businessCode, "businessCode");
        _ds.display(this.content, "content");
        _ds.display(this.absMessageTime, "absMessageTime");
        _ds.display(this.uid, "uid");
        _ds.display(this.uniqueId, "uniqueId");
        _ds.display(this.returnData, "returnData");
        _ds.display(this.ip, "ip");
        _ds.display(this.device, "device");
        _ds.display(this.extData, "extData");
        _ds.display(this.textFrom, "textFrom");
        _ds.display(this.assistText, "assistText");
        _ds.display(this.carrierId, "carrierId");
        _ds.display(this.nationalCode, "nationalCode");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            // Only an identical reference, or an object of exactly this class whose fourteen
            // fields all match under JceUtil.equals, counts as equal. The chain stops at the first
            // field that differs.
            return obj == null ? false : (TextReportReqCheck.class != obj.getClass() ? false : JceUtil.equals(this.appid, ((TextReportReqCheck) obj).appid) && JceUtil.equals(this.businessCode, ((TextReportReqCheck) obj).businessCode) && JceUtil.equals(this.content, ((TextReportReqCheck) obj).content) && JceUtil.equals(this.absMessageTime, ((TextReportReqCheck) obj).absMessageTime) && JceUtil.equals(this.uid, ((TextReportReqCheck) obj).uid) && JceUtil.equals(this.uniqueId, ((TextReportReqCheck) obj).uniqueId) && JceUtil.equals(this.returnData, ((TextReportReqCheck) obj).returnData) && JceUtil.equals(this.ip, ((TextReportReqCheck) obj).ip) && JceUtil.equals(this.device, ((TextReportReqCheck) obj).device) && JceUtil.equals(this.extData, ((TextReportReqCheck) obj).extData) && JceUtil.equals(this.textFrom, ((TextReportReqCheck) obj).textFrom) && JceUtil.equals(this.assistText, ((TextReportReqCheck) obj).assistText) && JceUtil.equals(this.carrierId, ((TextReportReqCheck) obj).carrierId) && JceUtil.equals(this.nationalCode, ((TextReportReqCheck) obj).nationalCode));
        }
    }

    public int hashCode() {
        // Combines the per-field hashes in tag order with Arrays.hashCode, which starts at 1 and
        // folds in each one as 31 * acc + h. It covers the same fields equals compares, so equal
        // instances hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.appid), JceUtil.hashCode(this.businessCode), JceUtil.hashCode(this.content), JceUtil.hashCode(this.absMessageTime), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.uniqueId), JceUtil.hashCode(this.returnData), JceUtil.hashCode(this.ip), JceUtil.hashCode(this.device), JceUtil.hashCode(this.extData), JceUtil.hashCode(this.textFrom), JceUtil.hashCode(this.assistText), JceUtil.hashCode(this.carrierId), JceUtil.hashCode(this.nationalCode)});
    }
}
