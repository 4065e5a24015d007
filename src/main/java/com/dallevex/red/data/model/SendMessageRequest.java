/*
 * Models a message-send request as a JCE struct: a UserId at tag 0, a long udbId at tag 1, an int
 * reminderType at tag 2 and an optional MessageInfo at tag 3. writeTo emits the tags in that
 * order, and readFrom reads them back with the first three required and the fourth optional.
 * Parceling is built on the same pair of methods, so changing a tag in one place means changing it
 * in the other. The static caches are created lazily, shared across instances, and passed to the
 * decoder as type templates.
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

public class SendMessageRequest extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template for decoding tag 0, created on the first readFrom call.
     */
    public static UserId cache_userId;
    /**
     * Template for the optional tag 3 struct, also created lazily and then reused.
     */
    public static MessageInfo cache_messageInfo;
    public static final Creator<SendMessageRequest> CREATOR = new Creator<SendMessageRequest>() {
        public SendMessageRequest[] newArray(int size) {
            return new SendMessageRequest[size];
        }

        public SendMessageRequest createFromParcel(Parcel source) {
            // Reads one byte array and decodes it, mirroring writeToParcel.
            byte[] jceByte = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(jceByte);
            SendMessageRequest model = new SendMessageRequest();
            model.readFrom(jceInputStream);
            return model;
        }
    };

    /**
     * Tag 0; null until set or decoded.
     */
    public UserId userId = null;
    public long udbId = 0L;
    public int reminderType = 0;
    /**
     * Tag 3, the only field that may be left out of the encoding.
     */
    public MessageInfo messageInfo = null;

    /**
     * The setters receive the initial values, so a fresh request has null userId and messageInfo
     * and zero for both numbers.
     */
    public SendMessageRequest() {
        setUserId(this.userId);
        setUdbId(this.udbId);
        setReminderType(this.reminderType);
        setMessageInfo(this.messageInfo);
    }

    public SendMessageRequest(UserId userId, long udbId, int reminderType, MessageInfo messageInfo) {
        setUserId(userId);
        setUdbId(udbId);
        setReminderType(reminderType);
        setMessageInfo(messageInfo);
    }

    public String className() {
        return "Red.SendMessageRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SendMessageRequest";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and stores the encoded struct as a single byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public long getUdbId() {
        return udbId;
    }

    public void setReminderType(int reminderType) {
        this.reminderType = reminderType;
    }

    public int getReminderType() {
        return reminderType;
    }

    public void setMessageInfo(MessageInfo messageInfo) {
        this.messageInfo = messageInfo;
    }

    public MessageInfo getMessageInfo() {
        return messageInfo;
    }

    /**
     * userId, udbId and reminderType are always written. messageInfo is written only when
     * non-null, so a request without one encodes tags 0, 1 and 2 only.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(userId, 0);
        jceOutputStream.write(udbId, 1);
        jceOutputStream.write(reminderType, 2);
        if (messageInfo != null) {
            jceOutputStream.write(messageInfo, 3);
        }
    }

    /**
     * Tags 0 to 2 must be present or decoding fails. Tag 3 may be missing, which lets a request
     * encoded with null messageInfo still decode.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        setUserId((UserId) jceInputStream.read(cache_userId, 0, true));
        // The current field value is passed in as the value's type and default.
        setUdbId(jceInputStream.read(udbId, 1, true));
        setReminderType(jceInputStream.read(reminderType, 2, true));
        if (cache_messageInfo == null) {
            cache_messageInfo = new MessageInfo();
        }
        setMessageInfo((MessageInfo) jceInputStream.read(cache_messageInfo, 3, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer dis = new JceDisplayer(sb, level);
        dis.display(userId, "userId");
        dis.display(udbId, "udbId");
        dis.display(reminderType, "reminderType");
        dis.display(messageInfo, "messageInfo");
    }

    /**
     * Shallow: the clone points to the same UserId and MessageInfo objects.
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
     * Returns false for any other class, subclasses included, then compares all four fields.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || o.getClass() != SendMessageRequest.class)
            return false;

        SendMessageRequest other = (SendMessageRequest) o;
        return JceUtil.equals(userId, other.userId)
                && JceUtil.equals(udbId, other.udbId)
                && JceUtil.equals(reminderType, other.reminderType)
                && JceUtil.equals(messageInfo, other.messageInfo);
    }

    /**
     * Builds the hash from the same four fields equals checks, in the same order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(userId), JceUtil.hashCode(udbId), JceUtil.hashCode(reminderType), JceUtil.hashCode(messageInfo)});
    }
}
