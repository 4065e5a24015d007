/*
 * Holds a request for operation logs as a JCE struct with three tags: a nested UserId at 0,
 * targetId at 1 and targetType at 2. All three are read as required. writeToParcel and CREATOR
 * carry this same JCE encoding as a single parcel byte array, so the object crosses component
 * boundaries in one piece.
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

public class OperateLogRequest extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<OperateLogRequest> CREATOR = new Parcelable.Creator<OperateLogRequest>() {
        @Override
        public OperateLogRequest createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();

            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);

            OperateLogRequest _roundValue = new OperateLogRequest();
            _roundValue.readFrom(jceInputStream);

            return _roundValue;
        }

        @Override
        public OperateLogRequest[] newArray(int size) {
            return new OperateLogRequest[size];
        }
    };
    /**
     * Shared by every instance and created on the first readFrom. It is handed to the stream as
     * the template that tells it to decode tag 0 as a UserId.
     */
    public static UserId cache_userId;
    public UserId userId;
    public long targetId;
    public int targetType;

    /**
     * userId starts as null and is only filled in by a caller or by readFrom.
     */
    public OperateLogRequest() {
        setUserId(null);
        setTargetId(0L);
        setTargetType(0);
    }

    public OperateLogRequest(UserId userId, long targetId, int targetType) {
        setUserId(userId);
        setTargetId(targetId);
        setTargetType(targetType);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.targetId, "targetId");
        _ds.display(this.targetType, "targetType");
    }

    /**
     * Requires the exact class and compares userId, targetId and targetType through
     * JceUtil.equals; hashCode mixes the same three fields.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o || _o.getClass() != OperateLogRequest.class) {
            return false;
        }

        OperateLogRequest _t = (OperateLogRequest) _o;
        return JceUtil.equals(this.userId, _t.userId) && JceUtil.equals(this.targetId, _t.targetId) && JceUtil.equals(this.targetType, _t.targetType);
    }

    public long getTargetId() {
        return this.targetId;
    }

    public int getTargetType() {
        return this.targetType;
    }

    public UserId getUserId() {
        return this.userId;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.targetId), JceUtil.hashCode(this.targetType)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Because the template is created lazily, the first decode on any instance allocates it
        // and every later decode reuses it.
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        // All three tags are required, so a stream missing any of them fails to decode. The cast
        // narrows the stream's generic struct result to UserId.
        setUserId((UserId) _is.read(cache_userId, 0, true));
        setTargetId(_is.read(this.targetId, 1, true));
        setTargetType(_is.read(this.targetType, 2, true));
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Writes the tags in the same order and numbering that readFrom reads.
        _os.write(this.userId, 0);
        _os.write(this.targetId, 1);
        _os.write(this.targetType, 2);
    }

    /**
     * Shallow copy: the clone and the original share one UserId object, so changing its contents
     * through either one shows in both.
     */
    @Override
    public Object clone() {
        try {
            return (OperateLogRequest) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "Red.OperateLogRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.OperateLogRequest";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored; the whole struct travels as the single byte array that CREATOR reads
     * back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

}
