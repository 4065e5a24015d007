/*
 * Carries one ban record through three forms: the JCE tagged binary encoding, where writeTo and
 * readFrom map the nine fields to tags 0-8, an Android Parcel, and indented debug text built by
 * JceDisplayer. The Parcel form is built on the JCE one. writeToParcel encodes the struct with
 * writeTo and stores the bytes as one array, and CREATOR decodes that array with readFrom into a
 * new instance. All nine tags are read as optional, so omitted tags leave the constructor defaults
 * in place. equals and hashCode use the same nine fields, so equal instances hash alike.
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

public class UserBan extends JceStruct implements Cloneable, Parcelable {
    public long id;
    public long udbId;
    public int type;
    public int status;
    public int durationType;
    public int reason;
    public long startTime;
    public long endTime;
    /**
     * Tag 8 and the only reference field. It can become null through setOperator, the second
     * constructor or readFrom, and writeTo then leaves tag 8 out.
     */
    public String operator;

    /**
     * Zeroes every number and sets operator to the empty string. CREATOR decodes into an instance
     * built here, so these are the values that omitted numeric tags leave.
     */
    public UserBan() {
        this.id = 0L;
        this.udbId = 0L;
        this.type = 0;
        this.status = 0;
        this.durationType = 0;
        this.reason = 0;
        this.startTime = 0L;
        this.endTime = 0L;
        this.operator = "";
        this.setId(this.id);
        this.setUdbId(this.udbId);
        this.setType(this.type);
        this.setStatus(this.status);
        this.setDurationType(this.durationType);
        this.setReason(this.reason);
        this.setStartTime(this.startTime);
        this.setEndTime(this.endTime);
        this.setOperator(this.operator);
    }

    public UserBan(long id, long udbId, int type, int status, int durationType, int reason, long startTime, long endTime, String operator) {
        this.id = 0L;
        this.udbId = 0L;
        this.type = 0;
        this.status = 0;
        this.durationType = 0;
        this.reason = 0;
        this.startTime = 0L;
        this.endTime = 0L;
        this.operator = "";
        this.setId(id);
        this.setUdbId(udbId);
        this.setType(type);
        this.setStatus(status);
        this.setDurationType(durationType);
        this.setReason(reason);
        this.setStartTime(startTime);
        this.setEndTime(endTime);
        this.setOperator(operator);
    }

    public String className() {
        return "Red.UserBan";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.UserBan";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.id, "id");
        displayer.display(this.udbId, "udbId");
        displayer.display(this.type, "type");
        displayer.display(this.status, "status");
        displayer.display(this.durationType, "durationType");
        displayer.display(this.reason, "reason");
        displayer.display(this.startTime, "startTime");
        displayer.display(this.endTime, "endTime");
        displayer.display(this.operator, "operator");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (null == other) {
            return false;
        } else if (UserBan.class != other.getClass()) {
            return false;
        } else {
            UserBan that = (UserBan) other;
            // Compares in tag order and stops at the first field that differs. The exact class
            // check above keeps subclass instances from ever matching.
            return !JceUtil.equals(this.id, that.id) ? false : (!JceUtil.equals(this.udbId, that.udbId) ? false : (!JceUtil.equals(this.type, that.type) ? false : (!JceUtil.equals(this.status, that.status) ? false : (!JceUtil.equals(this.durationType, that.durationType) ? false : (!JceUtil.equals(this.reason, that.reason) ? false : (!JceUtil.equals(this.startTime, that.startTime) ? false : (!JceUtil.equals(this.endTime, that.endTime) ? false : JceUtil.equals(this.operator, that.operator))))))));
        }
    }

    @Override
    public int hashCode() {
        // Per-field hashes go into slots in tag order, and Arrays.hashCode folds them as result =
        // 31 * result + slot, starting from 1, so position matters: slots {1, 2} give 31 * 32 + 2
        // = 994, while {2, 1} give 31 * 33 + 1 = 1024.
        int[] hashes = new int[9];
        hashes[0] = JceUtil.hashCode(this.id);
        hashes[1] = JceUtil.hashCode(this.udbId);
        hashes[2] = JceUtil.hashCode(this.type);
        hashes[3] = JceUtil.hashCode(this.status);
        hashes[4] = JceUtil.hashCode(this.durationType);
        hashes[5] = JceUtil.hashCode(this.reason);
        hashes[6] = JceUtil.hashCode(this.startTime);
        hashes[7] = JceUtil.hashCode(this.endTime);
        hashes[8] = JceUtil.hashCode(this.operator);
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        Object cloned = null;

        // A CloneNotSupportedException from super.clone() is swallowed and null is returned, so
        // callers have to handle a null copy.
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return cloned;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return this.id;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public long getUdbId() {
        return this.udbId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }

    public void setDurationType(int durationType) {
        this.durationType = durationType;
    }

    public int getDurationType() {
        return this.durationType;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public int getReason() {
        return this.reason;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperator() {
        return this.operator;
    }

    /**
     * Each numeric read passes the current field value as the default for an absent tag, so
     * decoding into an already filled instance keeps the old values for tags the payload omits.
     * operator gets no such default and takes whatever readString returns.
     */
    public void readFrom(JceInputStream is) {
        this.setId(is.read(this.id, 0, false));
        this.setUdbId(is.read(this.udbId, 1, false));
        this.setType(is.read(this.type, 2, false));
        this.setStatus(is.read(this.status, 3, false));
        this.setDurationType(is.read(this.durationType, 4, false));
        this.setReason(is.read(this.reason, 5, false));
        this.setStartTime(is.read(this.startTime, 6, false));
        this.setEndTime(is.read(this.endTime, 7, false));
        this.setOperator(is.readString(8, false));
    }

    public void writeTo(JceOutputStream os) {
        os.write(this.id, 0);
        os.write(this.udbId, 1);
        os.write(this.type, 2);
        os.write(this.status, 3);
        os.write(this.durationType, 4);
        os.write(this.reason, 5);
        os.write(this.startTime, 6);
        os.write(this.endTime, 7);
        // A null operator is skipped instead of written, so the encoded form then has no tag 8.
        if (null != this.operator) {
            os.write(this.operator, 8);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel holds only the JCE bytes, so any change to the tags in writeTo or readFrom
        // changes the Parcel format as well. flags is not used.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Creator<UserBan> CREATOR =
            new Creator<UserBan>() {
                @Override
                public UserBan createFromParcel(Parcel source) {
                    // Must read exactly the one byte array that writeToParcel wrote. The new
                    // instance starts from constructor defaults, and readFrom overlays only the
                    // tags that are present.
                    byte[] b = source.createByteArray();
                    JceInputStream is = new JceInputStream();
                    is.warp(b);
                    UserBan item = new UserBan();
                    item.readFrom(is);
                    return item;
                }

                @Override
                public UserBan[] newArray(int size) {
                    return new UserBan[size];
                }
            };
}
