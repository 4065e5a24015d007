/*
 * Carries one message record (id, type code, time tip text, message time and content) and converts
 * it to and from the JCE tagged binary format under tags 0 to 4. readFrom requires id and type and
 * treats the other three as optional. writeTo always emits the three primitives and skips null
 * strings. Parceling wraps the same encoding: writeToParcel stores the bytes, and CREATOR decodes
 * them into a new instance.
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

public class Message extends JceStruct implements Cloneable, Parcelable {
    public long id = 0;
    public int type = 0;
    public String timeTip = "";
    public long msgTime = 0;
    public String content = "";

    /**
     * Routes each default through its setter, so a fresh instance has 0 ids and times and empty
     * strings. These values are what readFrom falls back to for optional primitives.
     */
    public Message() {
        setId(this.id);
        setType(this.type);
        setTimeTip(this.timeTip);
        setMsgTime(this.msgTime);
        setContent(this.content);
    }

    /**
     * Returns null instead of throwing when cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.id, "id");
        jceDisplayer.display(this.type, "type");
        jceDisplayer.display(this.timeTip, "timeTip");
        jceDisplayer.display(this.msgTime, "msgTime");
        jceDisplayer.display(this.content, "content");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact Message class, so a subclass instance is never equal, even with
        // matching fields.
        if (obj == null || Message.class != obj.getClass()) {
            return false;
        }
        Message message = (Message) obj;
        // The same five fields feed hashCode below, which keeps equals and hashCode consistent.
        return JceUtil.equals(this.id, message.id) && JceUtil.equals(this.type, message.type) && JceUtil.equals(this.timeTip, message.timeTip) && JceUtil.equals(this.msgTime, message.msgTime) && JceUtil.equals(this.content, message.content);
    }

    public String getContent() {
        return this.content;
    }

    public long getId() {
        return this.id;
    }

    public long getMsgTime() {
        return this.msgTime;
    }

    public String getTimeTip() {
        return this.timeTip;
    }

    public int getType() {
        return this.type;
    }

    public int hashCode() {
        // Folds the per-field JceUtil hashes in declaration order; changing that order changes the
        // hash values.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.type), JceUtil.hashCode(this.timeTip), JceUtil.hashCode(this.msgTime), JceUtil.hashCode(this.content)});
    }

    /**
     * Tags 0 (id) and 1 (type) are read as required. For msgTime at tag 3, the current value is
     * the fallback, which is 0 on a fresh instance.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setId(jceInputStream.read(this.id, 0, true));
        setType(jceInputStream.read(this.type, 1, true));
        setTimeTip(jceInputStream.readString(2, false));
        setMsgTime(jceInputStream.read(this.msgTime, 3, false));
        setContent(jceInputStream.readString(4, false));
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public void setTimeTip(String timeTip) {
        this.timeTip = timeTip;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A null timeTip or content leaves tag 2 or tag 4 out of the output, while id, type and
     * msgTime are always written. The tag numbers must stay aligned with readFrom.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.id, 0);
        jceOutputStream.write(this.type, 1);
        String timeTip = this.timeTip;
        if (timeTip != null) {
            jceOutputStream.write(timeTip, 2);
        }
        jceOutputStream.write(this.msgTime, 3);
        String content = this.content;
        if (content != null) {
            jceOutputStream.write(content, 4);
        }
    }

    /**
     * Assigns the arguments through the setters without any checks; null strings are accepted and
     * later skipped by writeTo.
     */
    public Message(long id, int type, String timeTip, long msgTime, String content) {
        setId(id);
        setType(type);
        setTimeTip(timeTip);
        setMsgTime(msgTime);
        setContent(content);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The parcel holds only the JCE-encoded byte array produced by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "Red.Message";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.Message";
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        // Reverses writeToParcel by reading the byte array, wrapping it, and decoding it into a
        // default-constructed Message.
        public Message createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            Message message = new Message();
            message.readFrom(jceInputStream);
            return message;
        }

        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
