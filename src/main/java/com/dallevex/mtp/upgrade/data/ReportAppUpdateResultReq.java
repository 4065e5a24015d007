/*
 * Carries the nine fields of an update-result report and converts them to and from the JCE tagged
 * binary format, using tags 0 through 8 in declaration order. writeTo and readFrom together define
 * that wire layout. writeToParcel and CREATOR reuse them, so an Android Parcel holds the struct as
 * one JCE byte array. equals and hashCode cover the same nine fields, and clone gives a shallow
 * copy.
 */
package com.dallevex.mtp.upgrade.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ReportAppUpdateResultReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Field initializers run before the constructor body, so each setter here reassigns the value
     * the field already holds: empty strings and zero numbers.
     */
    public ReportAppUpdateResultReq() {
        setSAppId(this.sAppId);
        setLUid(this.lUid);
        setSUA(this.sUA);
        setSGuid(this.sGuid);
        setSToken(this.sToken);
        setITokenType(this.iTokenType);
        setSSystemInfo(this.sSystemInfo);
        setIRuleId(this.iRuleId);
        setIType(this.iType);
    }

    /**
     * Stores the arguments as given, including null strings; a null string is later left out by
     * writeTo rather than encoded.
     */
    public ReportAppUpdateResultReq(String sAppId, long lUid, String sUA, String sGuid, String sToken, int iTokenType,
                                    String sSystemInfo, int iRuleId, int iType) {

        setSAppId(sAppId);
        setLUid(lUid);
        setSUA(sUA);
        setSGuid(sGuid);
        setSToken(sToken);
        setITokenType(iTokenType);
        setSSystemInfo(sSystemInfo);
        setIRuleId(iRuleId);
        setIType(iType);
    }

    /**
     * 应用id
     */
    public String sAppId = "";
    /**
     * 用戶的id
     */
    public long lUid = 0L;
    /**
     * 呼叫端的架构和制作商等信息
     */
    public String sUA = "";
    /**
     * android的guid
     */
    public String sGuid = "";
    /**
     * 验证token
     */
    public String sToken = "";
    /**
     * token类型
     */
    public int iTokenType = 0;
    /**
     * 系统信息
     */
    public String sSystemInfo = "";

    public int iRuleId = 0;

    public int iType = 0;

    public String getSAppId() {
        return sAppId;
    }

    public void setSAppId(String sAppId) {
        this.sAppId = sAppId;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSUA() {
        return sUA;
    }

    public void setSUA(String sUA) {
        this.sUA = sUA;
    }

    public String getSGuid() {
        return sGuid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public String getSToken() {
        return sToken;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public int getITokenType() {
        return iTokenType;
    }

    public void setITokenType(int iTokenType) {
        this.iTokenType = iTokenType;
    }

    public String getSSystemInfo() {
        return sSystemInfo;
    }

    public void setSSystemInfo(String sSystemInfo) {
        this.sSystemInfo = sSystemInfo;
    }

    public int getIRuleId() {
        return iRuleId;
    }

    public void setIRuleId(int iRuleId) {
        this.iRuleId = iRuleId;
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public String fullClassName() {
        return "com.dallevex.mtp.upgrade.data.ReportAppUpdateResultReq";
    }

    public String className() {
        return "HYCOMM.ReportAppUpdateResultReq";
    }

    /**
     * Writes each field under a fixed tag. readFrom must use the same tag for each field, or
     * values land in the wrong field after a round trip.
     */
    @Override
    public void writeTo(JceOutputStream jce) {
        // A null string gets no tag at all, so a reader sees that field as absent; the long and
        // int fields are always written.
        if (null != this.sAppId) {
            jce.write(this.sAppId, 0);
        }
        jce.write(this.lUid, 1);
        if (null != this.sUA) {
            jce.write(this.sUA, 2);
        }
        if (null != this.sGuid) {
            jce.write(this.sGuid, 3);
        }
        if (null != this.sToken) {
            jce.write(this.sToken, 4);
        }
        jce.write(this.iTokenType, 5);
        if (null != this.sSystemInfo) {
            jce.write(this.sSystemInfo, 6);
        }
        jce.write(this.iRuleId, 7);
        jce.write(this.iType, 8);
    }

    @Override
    public void readFrom(JceInputStream jce) {
        // Each read passes false, marking its tag optional, so a stream that lacks a tag does not
        // fail.
        setSAppId(jce.readString(0, false));
        // For numbers the current field value is passed as the fallback, so a missing tag keeps
        // what the field held before the call, for example 0 on a fresh instance.
        setLUid(jce.read(this.lUid, 1, false));
        setSUA(jce.readString(2, false));
        setSGuid(jce.readString(3, false));
        setSToken(jce.readString(4, false));
        setITokenType(jce.read(this.iTokenType, 5, false));
        setSSystemInfo(jce.readString(6, false));
        setIRuleId(jce.read(this.iRuleId, 7, false));
        setIType(jce.read(this.iType, 8, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sAppId, "sAppId");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sUA, "sUA");
        jceDisplayer.display(this.sGuid, "sGuid");
        jceDisplayer.display(this.sToken, "sToken");
        jceDisplayer.display(this.iTokenType, "iTokenType");
        jceDisplayer.display(this.sSystemInfo, "sSystemInfo");
        jceDisplayer.display(this.iRuleId, "iRuleId");
        jceDisplayer.display(this.iType, "iType");
    }

    /**
     * Zero means the parcel contents include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Encodes the whole struct with writeTo first, then stores the result in the parcel as one
        // length-prefixed byte array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        out.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ReportAppUpdateResultReq> CREATOR = new Creator<ReportAppUpdateResultReq>() {

        @Override
        public ReportAppUpdateResultReq createFromParcel(Parcel parcel) {
            // Must read back exactly what writeToParcel wrote: the byte array is wrapped in a JCE
            // stream and decoded onto a new default instance, so absent numeric tags stay at zero.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ReportAppUpdateResultReq response = new ReportAppUpdateResultReq();
            response.readFrom(jceInputStream);
            return response;
        }

        @Override
        public ReportAppUpdateResultReq[] newArray(int size) {
            return new ReportAppUpdateResultReq[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same runtime class, so an instance of a subclass never equals an
        // instance of this class.
        if (o == null || ReportAppUpdateResultReq.class != o.getClass()) {
            return false;
        }
        ReportAppUpdateResultReq that = (ReportAppUpdateResultReq) o;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!JceUtil.equals(this.sAppId, that.sAppId)) {
            return false;
        }
        if (!JceUtil.equals(this.lUid, that.lUid)) {
            return false;
        }
        if (!JceUtil.equals(this.sUA, that.sUA)) {
            return false;
        }
        if (!JceUtil.equals(this.sGuid, that.sGuid)) {
            return false;
        }
        if (!JceUtil.equals(this.sToken, that.sToken)) {
            return false;
        }
        if (!JceUtil.equals(this.iTokenType, that.iTokenType)) {
            return false;
        }
        if (!JceUtil.equals(this.sSystemInfo, that.sSystemInfo)) {
            return false;
        }
        if (!JceUtil.equals(this.iRuleId, that.iRuleId)) {
            return false;
        }
        return JceUtil.equals(this.iType, that.iType);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal objects give equal hashes;
        // each field's hash goes into an array whose combined hash is returned.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.sAppId), JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.sUA), JceUtil.hashCode(this.sGuid), JceUtil.hashCode(this.sToken),
                JceUtil.hashCode(this.iTokenType), JceUtil.hashCode(this.sSystemInfo),
                JceUtil.hashCode(this.iRuleId), JceUtil.hashCode(this.iType)});
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy: the String fields are shared references, which is
            // fine because strings are immutable, and the numbers are copied by value.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // ignore
        }
        // Reached only if super.clone throws, in which case the caller gets null.
        return null;
    }
}
