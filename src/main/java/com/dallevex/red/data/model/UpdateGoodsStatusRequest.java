/*
 * Carries a request to move one goods item to a target status, encoded as a JCE struct that can
 * also cross Android process boundaries in a Parcel. writeTo and readFrom fix the wire layout by
 * tag: 0 userId, 1 goodsId, 2 targetStatus, 3 operator. Every tag is read as optional.
 * writeToParcel runs writeTo and stores the bytes as one byte array, and CREATOR reverses that
 * through readFrom, so both paths depend on the same tag numbers.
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

public class UpdateGoodsStatusRequest extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template for decoding tag 0. It is created on the first readFrom of this class and
     * reused by every later one.
     */
    public static UserId cache_userId;
    public UserId userId = null;
    public long goodsId = 0;
    public int targetStatus = 0;
    public String operator = "";

    public String className() {
        return "Red.UpdateGoodsStatusRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.UpdateGoodsStatusRequest";
    }

    /**
     * Field initializers have already run, so these calls store the same defaults: null userId,
     * zero id and status, and an empty operator.
     */
    public UpdateGoodsStatusRequest() {
        setUserId(this.userId);
        setGoodsId(this.goodsId);
        setTargetStatus(this.targetStatus);
        setOperator(this.operator);
    }

    public UpdateGoodsStatusRequest(UserId userId, long goodsId, int targetStatus, String operator) {
        setUserId(userId);
        setGoodsId(goodsId);
        setTargetStatus(targetStatus);
        setOperator(operator);
    }

    /**
     * Makes a shallow copy through Object.clone, so the copy shares this request's UserId
     * instance. Object.clone throws only for classes that are not Cloneable, so the null branch is
     * not reached here.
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
        // Requires the exact class, so a subclass instance never compares equal even when its
        // fields match.
        if (UpdateGoodsStatusRequest.class != obj.getClass()) {
            return false;
        }
        UpdateGoodsStatusRequest updateGoodsStatusRequest = (UpdateGoodsStatusRequest) obj;
        if (JceUtil.equals(this.userId, updateGoodsStatusRequest.userId) && JceUtil.equals(this.goodsId, updateGoodsStatusRequest.goodsId) && JceUtil.equals(this.targetStatus, updateGoodsStatusRequest.targetStatus) && JceUtil.equals(this.operator, updateGoodsStatusRequest.operator)) {
            return true;
        }
        return false;
    }

    /**
     * Arrays.hashCode folds the four per-field hashes left to right as h = 31*h + x, starting from
     * 1, so the field order affects the result.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.goodsId), JceUtil.hashCode(this.targetStatus), JceUtil.hashCode(this.operator)});
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.userId;
        // A null userId writes no tag 0 at all, which the optional read of tag 0 in readFrom
        // tolerates.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.goodsId, 1);
        jceOutputStream.write(this.targetStatus, 2);
        String operator = this.operator;
        // A null operator is skipped in the same way, leaving tag 3 out of the output.
        if (operator != null) {
            jceOutputStream.write(operator, 3);
        }
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.userId, "userId");
        jceDisplayer.display(this.goodsId, "goodsId");
        jceDisplayer.display(this.targetStatus, "targetStatus");
        jceDisplayer.display(this.operator, "operator");
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        // Every read here passes false for required, so a missing tag does not stop decoding. For
        // the primitive tags, the current field value is passed as the default returned when the
        // tag is absent.
        setUserId((UserId) jceInputStream.read(cache_userId, 0, false));
        setGoodsId(jceInputStream.read(this.goodsId, 1, false));
        setTargetStatus(jceInputStream.read(this.targetStatus, 2, false));
        setOperator(jceInputStream.readString(3, false));
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId id) {
        this.userId = id;
    }

    public long getGoodsId() {
        return this.goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public int getTargetStatus() {
        return this.targetStatus;
    }

    public void setTargetStatus(int targetStatus) {
        this.targetStatus = targetStatus;
    }

    public String getOperator() {
        return this.operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * Rebuilds a request from the byte array written by writeToParcel by wrapping it in a
     * JceInputStream and decoding it with readFrom into a new default instance.
     */
    public static final Parcelable.Creator<UpdateGoodsStatusRequest> CREATOR = new Parcelable.Creator<UpdateGoodsStatusRequest>() {
        @Override
        public UpdateGoodsStatusRequest createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            UpdateGoodsStatusRequest updateGoodsStatusRequest = new UpdateGoodsStatusRequest();
            updateGoodsStatusRequest.readFrom(jceInputStream);
            return updateGoodsStatusRequest;
        }

        @Override
        public UpdateGoodsStatusRequest[] newArray(int size) {
            return new UpdateGoodsStatusRequest[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * flags are ignored. The whole struct travels as one JCE-encoded byte array rather than field
     * by field.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
