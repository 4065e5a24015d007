/*
 * Carries ten user filter values as a Jce struct that encodes itself to tagged binary form and
 * back: a system ID, a nickname, a creation-time window, three count-related codes, an operator ID
 * and a tag ID. writeTo and readFrom pair each field with a fixed tag from 0 to 9 in declaration
 * order. The Parcelable methods reuse that encoding: writeToParcel stores the writeTo bytes as one
 * byte array, and CREATOR rebuilds a new instance through readFrom. equals, hashCode and display
 * walk the same ten fields in tag order, so a field added to one of them must be added to all of
 * them and to both codec methods.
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

public class UserFilter extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0. The empty-string default means writeTo emits this tag unless the field is explicitly
     * set to null.
     */
    public String systemId = "";
    /**
     * 用户昵称
     */
    public String nickName = "";
    /**
     * 创建时间戳起始时间
     */
    public long startCreateTimestamp = 0L;
    /**
     * 创建时间戳结束时间
     */
    public long endCreateTimestamp = 0L;
    /**
     * Tag 4. The value is stored exactly as given, with no range check, and defaults to 0.
     */
    public int type = 0;
    /**
     * count, countType and countSymbol are tags 5 to 7. They are plain ints that nothing here
     * validates or relates to one another.
     */
    public int count = 0;
    public int countType = 0;
    public int countSymbol = 0;
    /**
     * 操作人ID
     */
    public long operatorId = 0L;
    /**
     * 标签ID
     */
    public long tagId = 0L;

    /**
     * Each setter receives the field's own initializer, so a new instance keeps the defaults:
     * empty strings and zero numbers.
     */
    public UserFilter() {
        setSystemId(this.systemId);
        setNickName(this.nickName);
        setStartCreateTimestamp(this.startCreateTimestamp);
        setEndCreateTimestamp(this.endCreateTimestamp);
        setType(this.type);
        setCount(this.count);
        setCountType(this.countType);
        setCountSymbol(this.countSymbol);
        setOperatorId(this.operatorId);
        setTagId(this.tagId);
    }

    /**
     * Assigns all ten values through the setters in tag order. Null strings are accepted and are
     * later left out by writeTo.
     */
    public UserFilter(String systemId, String nickName, long startCreateTimestamp, long endCreateTimestamp, int type, int count, int countType, int countSymbol, long operatorId, long tagId) {
        setSystemId(systemId);
        setNickName(nickName);
        setStartCreateTimestamp(startCreateTimestamp);
        setEndCreateTimestamp(endCreateTimestamp);
        setType(type);
        setCount(count);
        setCountType(countType);
        setCountSymbol(countSymbol);
        setOperatorId(operatorId);
        setTagId(tagId);
    }

    /**
     * Returns the dotted Jce struct name, which differs from the Java package path returned by
     * fullClassName.
     */
    public String className() {
        return "Red.UserFilter";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.UserFilter";
    }

    @Override
    public int describeContents() {
        // The parcel holds only one byte array and no file descriptors, so no content flags are
        // reported.
        return 0;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every tag is read as optional (false) in the same ascending order writeTo uses.
        setSystemId(jceInputStream.readString(0, false));
        setNickName(jceInputStream.readString(1, false));
        // Numeric reads pass the current field value as the fallback, so on a fresh instance a tag
        // that is absent leaves 0.
        setStartCreateTimestamp(jceInputStream.read(this.startCreateTimestamp, 2, false));
        setEndCreateTimestamp(jceInputStream.read(this.endCreateTimestamp, 3, false));
        setType(jceInputStream.read(this.type, 4, false));
        setCount(jceInputStream.read(this.count, 5, false));
        setCountType(jceInputStream.read(this.countType, 6, false));
        setCountSymbol(jceInputStream.read(this.countSymbol, 7, false));
        setOperatorId(jceInputStream.read(this.operatorId, 8, false));
        setTagId(jceInputStream.read(this.tagId, 9, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each string is copied to a local and written only when non-null, so a null field
        // produces no tag 0 or 1. Numeric tags 2 to 9 are always written.
        String systemId = this.systemId;
        if (systemId != null) {
            jceOutputStream.write(systemId, 0);
        }
        String nickName = this.nickName;
        if (nickName != null) {
            jceOutputStream.write(nickName, 1);
        }
        jceOutputStream.write(this.startCreateTimestamp, 2);
        jceOutputStream.write(this.endCreateTimestamp, 3);
        jceOutputStream.write(this.type, 4);
        jceOutputStream.write(this.count, 5);
        jceOutputStream.write(this.countType, 6);
        jceOutputStream.write(this.countSymbol, 7);
        jceOutputStream.write(this.operatorId, 8);
        jceOutputStream.write(this.tagId, 9);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field with its label at the given indent level, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.systemId, "systemId");
        jceDisplayer.display(this.nickName, "nickName");
        jceDisplayer.display(this.startCreateTimestamp, "startCreateTimestamp");
        jceDisplayer.display(this.endCreateTimestamp, "endCreateTimestamp");
        jceDisplayer.display(this.type, "type");
        jceDisplayer.display(this.count, "count");
        jceDisplayer.display(this.countType, "countType");
        jceDisplayer.display(this.countSymbol, "countSymbol");
        jceDisplayer.display(this.operatorId, "operatorId");
        jceDisplayer.display(this.tagId, "tagId");
    }

    @Override
    public int hashCode() {
        // Collects each field's JceUtil hash in tag order into an int array and hashes that array.
        // It covers the same fields as equals, so equal filters hash equally.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.systemId), JceUtil.hashCode(this.nickName), JceUtil.hashCode(this.startCreateTimestamp), JceUtil.hashCode(this.endCreateTimestamp), JceUtil.hashCode(this.type), JceUtil.hashCode(this.count), JceUtil.hashCode(this.countType), JceUtil.hashCode(this.countSymbol), JceUtil.hashCode(this.operatorId), JceUtil.hashCode(this.tagId)});
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so an instance of a subclass is never equal to a UserFilter.
        if (obj != null && UserFilter.class == obj.getClass()) {
            UserFilter userFilter = (UserFilter) obj;
            // Any single mismatch makes the OR chain true, which yields false, so the result is
            // true only when all ten fields match. For example, filters that differ only in tagId
            // (5 versus 6) pass nine checks and fail on the last one.
            return !JceUtil.equals(this.systemId, userFilter.systemId) || !JceUtil.equals(this.nickName, userFilter.nickName) || !JceUtil.equals(this.startCreateTimestamp, userFilter.startCreateTimestamp) || !JceUtil.equals(this.endCreateTimestamp, userFilter.endCreateTimestamp) || !JceUtil.equals(this.type, userFilter.type) || !JceUtil.equals(this.count, userFilter.count) || !JceUtil.equals(this.countType, userFilter.countType) || !JceUtil.equals(this.countSymbol, userFilter.countSymbol) || !JceUtil.equals(this.operatorId, userFilter.operatorId) || !JceUtil.equals(this.tagId, userFilter.tagId) ? false : true;
        }
        return false;
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // If super.clone throws CloneNotSupportedException, the catch returns null instead of
            // propagating it, so callers get either a copy or null.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    public String getSystemId() {
        return this.systemId;
    }

    /**
     * The setters do no validation or copying. Both constructors and readFrom assign every field
     * through them.
     */
    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getStartCreateTimestamp() {
        return this.startCreateTimestamp;
    }

    public void setStartCreateTimestamp(long startCreateTimestamp) {
        this.startCreateTimestamp = startCreateTimestamp;
    }

    public long getEndCreateTimestamp() {
        return this.endCreateTimestamp;
    }

    /**
     * Nothing checks the end bound against the start bound, so the two timestamps are set
     * independently.
     */
    public void setEndCreateTimestamp(long endCreateTimestamp) {
        this.endCreateTimestamp = endCreateTimestamp;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCountType() {
        return this.countType;
    }

    public void setCountType(int countType) {
        this.countType = countType;
    }

    public int getCountSymbol() {
        return this.countSymbol;
    }

    public void setCountSymbol(int countSymbol) {
        this.countSymbol = countSymbol;
    }

    public long getOperatorId() {
        return this.operatorId;
    }

    public void setOperatorId(long operatorId) {
        this.operatorId = operatorId;
    }

    public long getTagId() {
        return this.tagId;
    }

    /**
     * Tag 9 and the last field in every walk over the struct.
     */
    public void setTagId(long tagId) {
        this.tagId = tagId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo into a fresh buffer and writes the bytes as a single array. The
        // flags argument is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<UserFilter> CREATOR = new Creator<UserFilter>() {
        @Override
        public UserFilter createFromParcel(Parcel parcel) {
            // Reads back the one byte array that writeToParcel wrote, so the two sides must stay
            // in step.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // Decoding starts from a default instance, so any numeric tag missing from the bytes
            // stays 0.
            UserFilter userFilter = new UserFilter();
            userFilter.readFrom(jceInputStream);
            return userFilter;
        }

        @Override
        public UserFilter[] newArray(int size) {
            // Returns an array of nulls with the requested length.
            return new UserFilter[size];
        }
    };
}
