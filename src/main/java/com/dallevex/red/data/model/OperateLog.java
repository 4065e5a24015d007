/*
 * Holds one operation-log record as a JCE struct and carries it in two encodings. readFrom and
 * writeTo map each of the eleven fields to a fixed tag, from 0 for id through 10 for targetType.
 * The Parcelable methods reuse that same encoding by wrapping the JCE bytes in a single parcel
 * byte array. Tags 1 and 2 are read as required, so a stream lacking targetId or type fails to
 * decode. Missing optional numeric tags keep the field's current value.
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

public class OperateLog extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a parcel by reversing writeToParcel: the whole struct arrives as
     * one byte array, which is wrapped in a JceInputStream and decoded by readFrom.
     */
    public static final Parcelable.Creator<OperateLog> CREATOR = new Parcelable.Creator<OperateLog>() {
        @Override
        public OperateLog createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();

            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);

            OperateLog _roundValue = new OperateLog();
            // Decoding into an object from the no-arg constructor means any optional numeric tag
            // absent from the bytes comes out as 0.
            _roundValue.readFrom(jceInputStream);

            return _roundValue;
        }

        @Override
        public OperateLog[] newArray(int size) {
            return new OperateLog[size];
        }
    };
    public long id;
    public long targetId;
    public int type;
    public int status;
    public String content;
    public long operatorId;
    public String operator;
    public String extend;
    public long gmtCreate;
    public long gmtModified;
    public short targetType;

    /**
     * Gives every field a zero or empty-string default, so a fresh instance has no null String
     * fields and writeTo emits all eleven tags.
     */
    public OperateLog() {
        setId(0L);
        setTargetId(0L);
        setType(0);
        setStatus(0);
        setContent("");
        setOperatorId(0L);
        setOperator("");
        setExtend("");
        setGmtCreate(0L);
        setGmtModified(0L);
        setTargetType((short) 0);
    }

    /**
     * Stores the arguments as given; a null string is accepted and its tag is then left out of
     * writeTo's output.
     */
    public OperateLog(long id, long targetId, int type, int status, String content, long operatorId, String operator, String extend, long gmtCreate, long gmtModified, short targetType) {
        setId(id);
        setTargetId(targetId);
        setType(type);
        setStatus(status);
        setContent(content);
        setOperatorId(operatorId);
        setOperator(operator);
        setExtend(extend);
        setGmtCreate(gmtCreate);
        setGmtModified(gmtModified);
        setTargetType(targetType);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.targetId, "targetId");
        _ds.display(this.type, "type");
        _ds.display(this.status, "status");
        _ds.display(this.content, "content");
        _ds.display(this.operatorId, "operatorId");
        _ds.display(this.operator, "operator");
        _ds.display(this.extend, "extend");
        _ds.display(this.gmtCreate, "gmtCreate");
        _ds.display(this.gmtModified, "gmtModified");
        _ds.display(this.targetType, "targetType");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // Requires the exact runtime class, so a subclass instance never equals an OperateLog and
        // equals stays symmetric.
        if (null == _o || _o.getClass() != OperateLog.class) {
            return false;
        }

        OperateLog _t = (OperateLog) _o;
        // All eleven fields must match; hashCode mixes the same fields, so equal objects get equal
        // hash codes.
        return JceUtil.equals(this.id, _t.id) && JceUtil.equals(this.targetId, _t.targetId) && JceUtil.equals(this.type, _t.type) && JceUtil.equals(this.status, _t.status) && JceUtil.equals(this.content, _t.content) && JceUtil.equals(this.operatorId, _t.operatorId) && JceUtil.equals(this.operator, _t.operator) && JceUtil.equals(this.extend, _t.extend) && JceUtil.equals(this.gmtCreate, _t.gmtCreate) && JceUtil.equals(this.gmtModified, _t.gmtModified) && JceUtil.equals(this.targetType, _t.targetType);
    }

    public String getContent() {
        return this.content;
    }

    public String getExtend() {
        return this.extend;
    }

    public long getGmtCreate() {
        return this.gmtCreate;
    }

    public long getGmtModified() {
        return this.gmtModified;
    }

    public long getId() {
        return this.id;
    }

    public String getOperator() {
        return this.operator;
    }

    public long getOperatorId() {
        return this.operatorId;
    }

    public int getStatus() {
        return this.status;
    }

    public long getTargetId() {
        return this.targetId;
    }

    public short getTargetType() {
        return this.targetType;
    }

    public int getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        // Packs the per-field hashes into an int array and lets Arrays.hashCode combine them in a
        // fixed field order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.targetId), JceUtil.hashCode(this.type), JceUtil.hashCode(this.status), JceUtil.hashCode(this.content), JceUtil.hashCode(this.operatorId), JceUtil.hashCode(this.operator), JceUtil.hashCode(this.extend), JceUtil.hashCode(this.gmtCreate), JceUtil.hashCode(this.gmtModified), JceUtil.hashCode(this.targetType)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the field's current value as the fallback for an absent
        // optional tag: an object holding id 42 keeps 42 if tag 0 is missing. Tag numbers must
        // match writeTo's.
        setId(_is.read(this.id, 0, false));
        // The true flag makes tags 1 and 2 mandatory; decoding fails if either one is absent.
        setTargetId(_is.read(this.targetId, 1, true));
        setType(_is.read(this.type, 2, true));
        setStatus(_is.read(this.status, 3, false));
        // Unlike the numeric reads, readString is given no current value, so an absent string tag
        // does not fall back to the field's existing text.
        setContent(_is.readString(4, false));
        setOperatorId(_is.read(this.operatorId, 5, false));
        setOperator(_is.readString(6, false));
        setExtend(_is.readString(7, false));
        setGmtCreate(_is.read(this.gmtCreate, 8, false));
        setGmtModified(_is.read(this.gmtModified, 9, false));
        setTargetType(_is.read(this.targetType, 10, false));
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOperatorId(long operatorId) {
        this.operatorId = operatorId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(short targetType) {
        this.targetType = targetType;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags are written in ascending order, 0 through 10, matching the numbers readFrom
        // expects.
        _os.write(this.id, 0);
        _os.write(this.targetId, 1);
        _os.write(this.type, 2);
        _os.write(this.status, 3);
        String content = this.content;
        // A null string is skipped rather than written, leaving its tag absent; readFrom accepts
        // that because tags 4, 6 and 7 are optional.
        if (content != null) {
            _os.write(content, 4);
        }
        _os.write(this.operatorId, 5);
        String operator = this.operator;
        if (operator != null) {
            _os.write(operator, 6);
        }
        String extend = this.extend;
        if (extend != null) {
            _os.write(extend, 7);
        }
        _os.write(this.gmtCreate, 8);
        _os.write(this.gmtModified, 9);
        _os.write(this.targetType, 10);
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the original's String instances.
     */
    @Override
    public Object clone() {
        try {
            return (OperateLog) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "Red.OperateLog";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.OperateLog";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the struct with writeTo and stores the bytes as one byte array; flags are not
     * consulted. CREATOR reads it back with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
