/*
 * Carries two long ids, udbId and followeeUdbId, plus an int actionType, and converts them to and
 * from the JCE tagged format and Android parcels. writeTo and readFrom share tags 0, 1 and 2 in
 * field order, and all three are read as required. Parcel transport wraps the JCE bytes in a
 * single byte array, and equals and hashCode cover the same three fields.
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

public class RobotFollowRequest extends JceStruct implements Cloneable, Parcelable {

    public long udbId = 0L;
    public long followeeUdbId = 0L;
    public int actionType = 0;

    /**
     * Passes each field's zero default through its setter, leaving the defaults unchanged.
     */
    public RobotFollowRequest() {
        setUdbId(udbId);
        setFolloweeUdbId(followeeUdbId);
        setActionType(actionType);
    }

    public RobotFollowRequest(long udbId, long followeeUdbId, int actionType) {
        setUdbId(udbId);
        setFolloweeUdbId(followeeUdbId);
        setActionType(actionType);
    }

    public static final Creator<RobotFollowRequest> CREATOR = new Creator<RobotFollowRequest>() {
        @Override
        public RobotFollowRequest createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jceIns = new JceInputStream();
            jceIns.warp(data);
            RobotFollowRequest jceStruct = new RobotFollowRequest();
            jceStruct.readFrom(jceIns);
            return jceStruct;
        }

        @Override
        public RobotFollowRequest[] newArray(int size) {
            return new RobotFollowRequest[size];
        }
    };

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
        _ds.display(this.udbId, "udbId");
        _ds.display(this.followeeUdbId, "followeeUdbId");
        _ds.display(this.actionType, "actionType");
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        // Compares against the exact class, so subclasses are never equal to this type.
        if (RobotFollowRequest.class != o.getClass()) {
            return false;
        }

        RobotFollowRequest other = (RobotFollowRequest)o;
        return (
            JceUtil.equals(this.udbId , other.udbId) &&
                JceUtil.equals(this.followeeUdbId , other.followeeUdbId) &&
                JceUtil.equals(this.actionType , other.actionType)
        );
    }

    public int getActionType() {
        return actionType;
    }

    public long getFolloweeUdbId() {
        return followeeUdbId;
    }

    public long getUdbId() {
        return udbId;
    }

    @Override
    public int hashCode() {
        // Folds three per-field hashes with Arrays.hashCode as ((31 + h0) * 31 + h1) * 31 + h2,
        // with int overflow wrapping. This matches the fields that equals compares.
        int[] result = new int[3];
        result[0] = JceUtil.hashCode(this.udbId);
        result[1] = JceUtil.hashCode(this.followeeUdbId);
        result[2] = JceUtil.hashCode(this.actionType);
        return Arrays.hashCode(result);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // All three tags are read with the required flag true, unlike the optional tags in
        // SaleChannel. Each read passes the field's current value as its fallback argument.
        setUdbId(_is.read(this.udbId, 0, true));
        setFolloweeUdbId(_is.read(this.followeeUdbId, 1, true));
        setActionType(_is.read(this.actionType, 2, true));
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setFolloweeUdbId(long followeeUdbId) {
        this.followeeUdbId = followeeUdbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {

        // No null checks are needed because every field is primitive, so all three tags are
        // written on each call, in ascending order.
        _os.write(this.udbId, 0);
        _os.write(this.followeeUdbId, 1);
        _os.write(this.actionType, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and stores the result as one byte array, the only thing the
        // CREATOR reads back.
        JceOutputStream jceOuts = new JceOutputStream();
        writeTo(jceOuts);
        byte[] data = jceOuts.toByteArray();
        dest.writeByteArray(data);
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.RobotFollowRequest";
    }

    public String className() {
        return "Red.RobotFollowRequest";
    }

}
