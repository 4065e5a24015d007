/*
 * Wraps a broadcast request as a JCE struct with two required fields: an OperatePushContent at tag
 * 0 and an int businessType at tag 1. writeTo writes both tags every time, and readFrom expects
 * both, so the two methods define the wire layout together. writeToParcel and CREATOR move that
 * same encoding through a Parcel as one byte array. cache_operatePushContent is shared by every
 * instance and only tells the decoder which struct type to build for tag 0.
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

public class SendNoticeOrMsgAllRequest extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created on the first decode and reused by all later ones.
     */
    public static OperatePushContent cache_operatePushContent;
    public static final Creator<SendNoticeOrMsgAllRequest> CREATOR = new Creator<SendNoticeOrMsgAllRequest>() {
        public SendNoticeOrMsgAllRequest[] newArray(int size) {
            return new SendNoticeOrMsgAllRequest[size];
        }

        // Turns the parcel's byte array back into a request through readFrom, the inverse of
        // writeToParcel.
        public SendNoticeOrMsgAllRequest createFromParcel(Parcel source) {
            byte[] jceByte = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(jceByte);
            SendNoticeOrMsgAllRequest model = new SendNoticeOrMsgAllRequest();
            model.readFrom(jceInputStream);
            return model;
        }
    };

    /**
     * <p>
     * 推送内容
     * </p>
     */
    public OperatePushContent operatePushContent = null;

    /**
     * <p>
     * 业务类型
     * </p>
     */
    public int businessType = 0;

    /**
     * Reapplies the defaults, so operatePushContent starts null and businessType 0.
     */
    public SendNoticeOrMsgAllRequest() {
        setOperatePushContent(this.operatePushContent);
        setBusinessType(this.businessType);
    }

    public SendNoticeOrMsgAllRequest(OperatePushContent operatePushContent, int businessType) {
        setOperatePushContent(operatePushContent);
        setBusinessType(businessType);
    }

    public String className() {
        return "Red.SendNoticeOrMsgAllRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SendNoticeOrMsgAllRequest";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags has no effect; the struct is stored as JCE bytes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public void setOperatePushContent(OperatePushContent operatePushContent) {
        this.operatePushContent = operatePushContent;
    }

    public OperatePushContent getOperatePushContent() {
        return operatePushContent;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getBusinessType() {
        return businessType;
    }

    /**
     * Both fields are written unconditionally, tag 0 first and then tag 1.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(operatePushContent, 0);
        jceOutputStream.write(businessType, 1);
    }

    /**
     * Both tags are read as required, so data lacking either one fails to decode.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_operatePushContent == null) {
            cache_operatePushContent = new OperatePushContent();
        }
        setOperatePushContent((OperatePushContent) jceInputStream.read(cache_operatePushContent, 0, true));
        // businessType's current value is handed in to pick the int read.
        setBusinessType(jceInputStream.read(businessType, 1, true));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer dis = new JceDisplayer(sb, level);
        dis.display(operatePushContent, "operatePushContent");
        dis.display(businessType, "businessType");
    }

    /**
     * The copy is shallow, so the OperatePushContent object is shared with the original.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException E) {
            // should not happen
        }
        return obj;
    }

    /**
     * Equal only for the exact same class with matching operatePushContent and businessType.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || o.getClass() != SendNoticeOrMsgAllRequest.class)
            return false;

        SendNoticeOrMsgAllRequest other = (SendNoticeOrMsgAllRequest) o;
        return JceUtil.equals(operatePushContent, other.operatePushContent)
                && JceUtil.equals(businessType, other.businessType);
    }

    /**
     * Mixes the two field hashes in order, in line with equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(operatePushContent), JceUtil.hashCode(businessType)});
    }
}
