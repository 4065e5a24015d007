/*
 * Pairs an int type code with an int count and serializes both as required JCE fields: type at tag
 * 0 and count at tag 1. writeTo and readFrom mirror each other exactly with no optional fields.
 * Parcelable support writes the encoded bytes into a parcel and decodes them back with readFrom.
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

public class MessageCount extends JceStruct implements Cloneable, Parcelable {
    public int type = 0;
    public int count = 0;

    /**
     * Passes the zero defaults through the setters, so a fresh instance holds type 0 and count 0.
     */
    public MessageCount() {
        setType(this.type);
        setCount(this.count);
    }

    /**
     * Returns null rather than throwing when cloning is refused.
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
        jceDisplayer.display(this.type, "type");
        jceDisplayer.display(this.count, "count");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison keeps subclass instances from ever being equal to a MessageCount.
        if (obj == null || MessageCount.class != obj.getClass()) {
            return false;
        }
        MessageCount messageCount = (MessageCount) obj;
        // Both fields must match under JceUtil.equals. hashCode combines the same two fields, so
        // equal objects hash alike.
        return JceUtil.equals(this.type, messageCount.type) && JceUtil.equals(this.count, messageCount.count);
    }

    public int getCount() {
        return this.count;
    }

    public int getType() {
        return this.type;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.type), JceUtil.hashCode(this.count)});
    }

    /**
     * Both tags are read as required, so the input must carry tags 0 and 1. The passed-in current
     * value serves only as a type template and fallback.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setType(jceInputStream.read(this.type, 0, true));
        setCount(jceInputStream.read(this.count, 1, true));
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Both ints are always written, so the output always carries the two tags that readFrom
     * requires.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.type, 0);
        jceOutputStream.write(this.count, 1);
    }

    public MessageCount(int type, int count) {
        setType(type);
        setCount(count);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The struct is stored as a single byte array built by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "Red.MessageCount";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.MessageCount";
    }

    public static final Creator<MessageCount> CREATOR = new Creator<MessageCount>() {
        // Decodes the parcel's byte array into a new instance via readFrom, reversing
        // writeToParcel.
        public MessageCount createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MessageCount messageCount = new MessageCount();
            messageCount.readFrom(jceInputStream);
            return messageCount;
        }

        public MessageCount[] newArray(int size) {
            return new MessageCount[size];
        }
    };
}
