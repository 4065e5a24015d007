/*
 * Wraps a message's id, type, time tip and time together with a generic content payload. The
 * payload is parcelled with its class name in front, so the reader can find a class loader for it.
 * The Message constructor leaves content null, and callers fill it through setContent before
 * parcelling.
 */
package com.dallevex.red.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dallevex.red.data.model.Message;

/**
 * <p>
 * 消息实体
 */
public class RedMessage<T> implements Parcelable {

    public long id;

    public int type;

    public String timeTip;

    public long msgTime;

    /**
     * Must be non-null and Parcelable before writeToParcel runs, which calls getClass on it and
     * casts it to Parcelable.
     */
    public T content;

    public RedMessage(Message message) {
        this.id = message.getId();
        this.type = message.getType();
        this.timeTip = message.getTimeTip();
        this.msgTime = message.getMsgTime();
    }

    public T getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String getTimeTip() {
        return timeTip;
    }

    public int getType() {
        return type;
    }

    public void setContent(T content) {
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

    @Override
    public String toString() {
        return "RedMessage{" +
                "id=" + id +
                ", type=" + type +
                ", timeTip='" + timeTip + '\'' +
                ", msgTime=" + msgTime +
                ", content=" + content +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.timeTip);
        dest.writeLong(this.msgTime);
        // The class name goes ahead of the payload so the reading constructor can load that class
        // and use its loader.
        dest.writeString(this.content.getClass().getName());
        dest.writeParcelable((Parcelable) this.content, flags);
    }

    public RedMessage(Parcel in) {
        this.id = in.readLong();
        this.type = in.readInt();
        this.timeTip = in.readString();
        this.msgTime = in.readLong();
        String contentType = in.readString();
        try {
            // If the class cannot be found, the stack trace is printed and content stays null
            // instead of an exception reaching the caller.
            this.content = in.readParcelable(Class.forName(contentType).getClassLoader());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static final Creator<RedMessage> CREATOR = new Creator<RedMessage>() {
        @Override
        public RedMessage createFromParcel(Parcel source) {
            return new RedMessage(source);
        }

        @Override
        public RedMessage[] newArray(int size) {
            return new RedMessage[size];
        }
    };
}
