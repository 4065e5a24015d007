/*
 * Describes one user action with five numeric fields and an optional string map, encoded as a JCE
 * struct and passed between processes as an Android Parcel. Every field is read as optional,
 * unlike in the request structs. writeTo leaves out the map tag entirely when param is null, so a
 * partly filled message still encodes and decodes. The map is decoded with a static sample map
 * that all instances share and that is built on first use. Parceling wraps the JCE encoding in one
 * byte array.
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
import java.util.HashMap;
import java.util.Map;

public class UserActionMessage extends JceStruct implements Cloneable, Parcelable {

    /**
     * 消息请求ID
     */
    public long requestId = 0;

    public long noticeId = 0;

    public long actionId = 0;

    public int actionType = 0;

    public long relationId = 0;

    /**
     * param may be null; writeTo then skips tag 5 rather than writing an empty map.
     */
    public Map<String, String> param = null;

    public UserActionMessage() {
        // Every field keeps its initializer value here: zeros and a null param.
        setRequestId(requestId);
        setNoticeId(noticeId);
        setActionId(actionId);
        setActionType(actionType);
        setRelationId(relationId);
        setParam(param);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.requestId, "requestId");
        _ds.display(this.noticeId, "noticeId");
        _ds.display(this.actionId, "actionId");
        _ds.display(this.actionType, "actionType");
        _ds.display(this.relationId, "relationId");
        _ds.display(this.param, "param");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (UserActionMessage.class != o.getClass()) return false;
        UserActionMessage t = (UserActionMessage) o;
        return ((JceUtil.equals(this.requestId, t.requestId))
                && (JceUtil.equals(this.noticeId, t.noticeId))
                && (JceUtil.equals(this.actionId, t.actionId))
                && (JceUtil.equals(this.actionType, t.actionType))
                && (JceUtil.equals(this.relationId, t.relationId))
                && (JceUtil.equals(this.param, t.param)));
    }

    public long getActionId() {
        return actionId;
    }

    public int getActionType() {
        return actionType;
    }

    public long getNoticeId() {
        return noticeId;
    }

    public Map<String, String> getParam() {
        return param;
    }

    public long getRelationId() {
        return relationId;
    }

    public long getRequestId() {
        return requestId;
    }

    public int hashCode() {
        // Six field hashes are folded by Arrays.hashCode, and the map's hash is among them, so
        // changing param after storing the message in a hash-based collection changes its hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(requestId), JceUtil.hashCode(noticeId), JceUtil.hashCode(actionId), JceUtil.hashCode(actionType), JceUtil.hashCode(relationId), JceUtil.hashCode(param)});
    }

    /**
     * Shared template for decoding tag 5, created once by readFrom with a single String-to-String
     * entry so the stream knows the key and value types.
     */
    public static Map<String, String> cache_param;

    public void readFrom(JceInputStream _is) {
        // Each field is read as optional (false), with its current value passed in alongside the
        // tag; this pairs with writeTo, which may omit tag 5.
        setRequestId(_is.read(this.requestId, 0, false));
        setNoticeId(_is.read(this.noticeId, 1, false));
        setActionId(_is.read(this.actionId, 2, false));
        setActionType(_is.read(this.actionType, 3, false));
        setRelationId(_is.read(this.relationId, 4, false));
        if (null == cache_param) {
            cache_param = new HashMap<String, String>();
            cache_param.put("", "");
        }
        // The cast narrows the stream's result back to a String-to-String map.
        setParam((java.util.Map<String, String>) _is.read(cache_param, 5, false));
    }

    public void setActionId(long actionId) {
        this.actionId = actionId;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setNoticeId(long noticeId) {
        this.noticeId = noticeId;
    }

    public void setParam(Map<String, String> param) {
        this.param = param;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.requestId, 0);
        _os.write(this.noticeId, 1);
        _os.write(this.actionId, 2);
        _os.write(this.actionType, 3);
        _os.write(this.relationId, 4);
        // The null check keeps writeTo from encoding an absent map; readFrom accepts the gap
        // because it reads tag 5 as optional.
        if (null != this.param) {
            _os.write(this.param, 5);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<UserActionMessage> CREATOR = new Creator<UserActionMessage>() {
        // Reads the byte array written by writeToParcel and decodes it with readFrom into a new
        // message.
        public UserActionMessage createFromParcel(Parcel in) {
            byte[] buff = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buff);
            UserActionMessage e = new UserActionMessage();
            e.readFrom(jis);
            return e;
        }

        @Override
        public UserActionMessage[] newArray(int size) {
            return new UserActionMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores param by reference, so the caller's map and this message share entries.
     */
    public UserActionMessage(long requestId, long noticeId, long actionId, int actionType, long relationId, Map<String, String> param) {
        setRequestId(requestId);
        setNoticeId(noticeId);
        setActionId(actionId);
        setActionType(actionType);
        setRelationId(relationId);
        setParam(param);
    }

    /**
     * Returns the protocol-side name with the Red. prefix; fullClassName below returns the Java
     * class name.
     */
    public String className() {
        return "Red.UserActionMessage";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.UserActionMessage";
    }
}
