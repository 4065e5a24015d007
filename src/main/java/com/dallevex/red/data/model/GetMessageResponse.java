/*
 * Holds the reply to a message page query: a common result at tag 0, an optional message list at
 * tag 1 and an optional list of message counts at tag 2. writeTo encodes these fields as JCE tags,
 * skipping either list when it is null, and readFrom decodes them with only result read as
 * required. writeToParcel and CREATOR carry that encoding as a byte array inside an Android
 * Parcel. The static caches are prototypes shared by all instances and used only while decoding.
 * equals, hashCode and display span all three fields.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 获取消息列表的回复
 * */
public class GetMessageResponse extends JceStruct implements Cloneable, Parcelable {
    // 通用回复
    public CommonResponse result = null;

    // 分页获取的消息列表
    public ArrayList<Message> messages = null;

    // 消息计数
    public ArrayList<MessageCount> msgCounts = null;


    /**
     * Lazily built decode prototypes; each list cache holds one element so the list read knows
     * which struct type to create for each entry.
     */
    public static CommonResponse cache_result;
    public static ArrayList<Message> cache_messages;
    public static ArrayList<MessageCount> cache_msgCounts;

    /**
     * Leaves all three fields null until the setters or readFrom fill them.
     */
    public GetMessageResponse() {
        setResult(result);
        setMessages(messages);
        setMsgCounts(msgCounts);
    }
    public GetMessageResponse(CommonResponse result, ArrayList<Message> messages, ArrayList<MessageCount> msgCounts) {
        setResult(result);
        setMessages(messages);
        setMsgCounts(msgCounts);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and writes the bytes as one array, which createFromParcel reads
        // back as a whole.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Creator<GetMessageResponse> CREATOR = new Creator<GetMessageResponse>() {
        @Override
        public GetMessageResponse createFromParcel(Parcel in) {
            // Mirrors writeToParcel: takes the byte array, wraps it with warp and decodes it into
            // a new instance through readFrom.
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            GetMessageResponse obj = new GetMessageResponse();
            obj.readFrom(is);
            return obj;
        }

        @Override
        public GetMessageResponse[] newArray(int size) {
            return new GetMessageResponse[size];
        }
    };

    @Override
    public Object clone() {
        // Returns null, not an exception, when the superclass refuses to clone.
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.result, "result");
        _os.display(this.messages, "messages");
        _os.display(this.msgCounts, "msgCounts");
    }

    @Override
    public  boolean equals(Object o) {
        if(this == o)
            return true;
        // Exact class comparison, so a subclass instance never equals this type.
        if(null == o || GetMessageResponse.class != o.getClass())
            return false;

        GetMessageResponse t = (GetMessageResponse) o;
        return (
                JceUtil.equals(this.result, t.result) &&
                        JceUtil.equals(this.messages, t.messages) &&
                        JceUtil.equals(this.msgCounts, t.msgCounts)
        );
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetMessageResponse";
    }

    public String className() {
        return "Red.GetMessageResponse";
    }

    public ArrayList<Message> getMessages() {
        return this.messages;
    }

    public ArrayList<MessageCount> getMsgCounts() {
        return this.msgCounts;
    }

    public CommonResponse getResult() {
        return this.result;
    }

    @Override
    public int hashCode() {
        // Folds the hashes of result, messages and msgCounts into one value, matching the fields
        // equals checks.
        int[] a = new int[3];
        a[0] = JceUtil.hashCode(this.result);
        a[1] = JceUtil.hashCode(this.messages);
        a[2] = JceUtil.hashCode(this.msgCounts);
        return Arrays.hashCode(a);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // result at tag 0 is read with the flag true; tags 1 and 2 below are read with false,
        // because writeTo leaves out a null list.
        if(null == cache_result) {
            cache_result = new CommonResponse();
        }
        this.setResult((CommonResponse)(_is.read(cache_result, 0, true)) );

        // One Message placed in the shared list serves as the element prototype; it is created on
        // the first decode only.
        if(null == cache_messages) {
            cache_messages = new ArrayList<Message>();
            Message _tmp_cache_messages = new Message();
            cache_messages.add(_tmp_cache_messages);
        }
        this.setMessages((ArrayList<Message>)(_is.read(cache_messages, 1, false)) );

        // Same pattern for tag 2: a single MessageCount marks the element type of the counts list.
        if(null == cache_msgCounts) {
            cache_msgCounts = new ArrayList<MessageCount>();
            MessageCount _tmp_cache_msgCounts = new MessageCount();
            cache_msgCounts.add(_tmp_cache_msgCounts);
        }
        this.setMsgCounts((ArrayList<MessageCount>)(_is.read(cache_msgCounts, 2, false)) );
    }

    public void setMessages(ArrayList<Message> messages) {
        this.messages = messages;
    }

    public void setMsgCounts(ArrayList<MessageCount> msgCounts) {
        this.msgCounts = msgCounts;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag numbers must match readFrom; for example, a reply with messages set but msgCounts
        // null encodes tags 0 and 1 only, and readFrom accepts the missing tag 2 because it is
        // optional.
        _os.write(this.result, 0);
        if(null != this.messages) {
            _os.write(this.messages, 1);
        }
        if(null != this.msgCounts) {
            _os.write(this.msgCounts, 2);
        }
    }
}
