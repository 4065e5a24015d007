/*
 * Describes a status change for one push task, plus an operator string, as a JCE struct that can
 * also cross Android process boundaries in a Parcel. Tags 0 to 2 (userId, pushTaskId, status) are
 * written unconditionally and read as required. Tag 3 (operator) is written only when non-null and
 * read as optional. writeToParcel and CREATOR carry the same JCE bytes, so writeTo and readFrom
 * must agree on every tag number and type.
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

public class UpdatePushTaskStatusWithdraw extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decoding template for tag 0. It is built on the first readFrom and shared by all later reads
     * of this class.
     */
    public static UserId cache_userId;
    public UserId userId = null;
    public long pushTaskId = 0;
    public int status = 0;
    public String operator = "";

    public String className() {
        return "Red.UpdatePushTaskStatusWithdraw";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.UpdatePushTaskStatusWithdraw";
    }

    /**
     * Reassigns the initializer defaults, leaving userId null, pushTaskId and status at 0, and
     * operator empty.
     */
    public UpdatePushTaskStatusWithdraw() {
        setUserId(this.userId);
        setPushTaskId(this.pushTaskId);
        setStatus(this.status);
        setOperator(this.operator);
    }

    public UpdatePushTaskStatusWithdraw(UserId userId, long pushTaskId, int status, String operator) {
        setUserId(userId);
        setPushTaskId(pushTaskId);
        setStatus(status);
        setOperator(operator);
    }

    /**
     * Makes a shallow copy through Object.clone, so the UserId reference is shared rather than
     * duplicated. The null branch is not reached while the class implements Cloneable.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Only an exact UpdatePushTaskStatusWithdraw matches, so subclasses compare unequal.
        if (UpdatePushTaskStatusWithdraw.class != obj.getClass()) {
            return false;
        }
        UpdatePushTaskStatusWithdraw updatePushTaskStatusWithdraw = (UpdatePushTaskStatusWithdraw) obj;
        if (JceUtil.equals(this.userId, updatePushTaskStatusWithdraw.userId) && JceUtil.equals(this.pushTaskId, updatePushTaskStatusWithdraw.pushTaskId) && JceUtil.equals(this.status, updatePushTaskStatusWithdraw.status) && JceUtil.equals(this.operator, updatePushTaskStatusWithdraw.operator)) {
            return true;
        }
        return false;
    }

    /**
     * The four field hashes are combined left to right as h = 31*h + x, starting from h = 1, so
     * each field's position affects the result.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.pushTaskId), JceUtil.hashCode(this.status), JceUtil.hashCode(this.operator)});
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.userId, 0);
        jceOutputStream.write(this.pushTaskId, 1);
        jceOutputStream.write(this.status, 2);
        String operator = this.operator;
        // A null operator is not written, leaving tag 3 absent. readFrom accepts this because it
        // reads tag 3 as optional.
        if (operator != null) {
            jceOutputStream.write(operator, 3);
        }
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.userId, "userId");
        jceDisplayer.display(this.pushTaskId, "pushTaskId");
        jceDisplayer.display(this.status, "status");
        jceDisplayer.display(this.operator, "operator");
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        setUserId((UserId) jceInputStream.read(cache_userId, 0, true));
        // The current field value is passed as the fallback, but with required set to true a
        // missing tag is not replaced by it.
        setPushTaskId(jceInputStream.read(this.pushTaskId, 1, true));
        setStatus(jceInputStream.read(this.status, 2, true));
        setOperator(jceInputStream.readString(3, false));
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId id) {
        this.userId = id;
    }

    public long getPushTaskId() {
        return this.pushTaskId;
    }

    public void setPushTaskId(long pushTaskId) {
        this.pushTaskId = pushTaskId;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOperator() {
        return this.operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * Recreates a request from a Parcel by wrapping the stored byte array and running readFrom on
     * a new default instance.
     */
    public static final Parcelable.Creator<UpdatePushTaskStatusWithdraw> CREATOR = new Parcelable.Creator<UpdatePushTaskStatusWithdraw>() {
        @Override
        public UpdatePushTaskStatusWithdraw createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            UpdatePushTaskStatusWithdraw updatePushTaskStatusWithdraw = new UpdatePushTaskStatusWithdraw();
            updatePushTaskStatusWithdraw.readFrom(jceInputStream);
            return updatePushTaskStatusWithdraw;
        }

        @Override
        public UpdatePushTaskStatusWithdraw[] newArray(int size) {
            return new UpdatePushTaskStatusWithdraw[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * flags are ignored. The struct is flattened to JCE bytes by writeTo and stored as one byte
     * array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
