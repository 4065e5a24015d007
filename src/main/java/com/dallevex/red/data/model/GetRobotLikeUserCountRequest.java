/*
 * Carries two 64-bit ids as a JCE struct, coded as tag 0 and tag 1, and lets Android pass it
 * between components by wrapping those JCE bytes in a Parcel. writeTo and readFrom define the wire
 * layout. writeToParcel and CREATOR reuse those two methods, so the parcel holds the same byte
 * array a JceOutputStream produces. equals, hashCode and display all cover the same two fields.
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

public class GetRobotLikeUserCountRequest extends JceStruct implements Cloneable, Parcelable {
    public long robotUdbId = 0;
    public long targetUdbId = 0;

    public GetRobotLikeUserCountRequest() {
        setRobotUdbId(this.robotUdbId);
        setTargetUdbId(this.targetUdbId);
    }


    public GetRobotLikeUserCountRequest(long robotUdbId, long targetUdbId) {
        setRobotUdbId(robotUdbId);
        setTargetUdbId(targetUdbId);
    }


    public void setRobotUdbId(long robotUdbId) {
        this.robotUdbId = robotUdbId;
    }


    public long getRobotUdbId() {
        return this.robotUdbId;
    }


    public void setTargetUdbId(long targetUdbId) {
        this.targetUdbId = targetUdbId;
    }


    public long getTargetUdbId() {
        return this.targetUdbId;
    }

    /**
     * Tag numbers must match those in readFrom: robotUdbId is tag 0 and targetUdbId is tag 1. Both
     * are written on every call, since primitives cannot be null.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.robotUdbId, 0);
        jceOutputStream.write(this.targetUdbId, 1);
    }

    public static final Creator<GetRobotLikeUserCountRequest> CREATOR = new Creator<GetRobotLikeUserCountRequest>() {
        // Reverses writeToParcel: it reads the one byte array, points a JceInputStream at it and
        // decodes into a fresh instance. Both sides must therefore write and read exactly one
        // array.
        public GetRobotLikeUserCountRequest createFromParcel(Parcel src) {
            byte[] bytes = src.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetRobotLikeUserCountRequest _t = new GetRobotLikeUserCountRequest();
            _t.readFrom(jis);
            return _t;
        }

        public GetRobotLikeUserCountRequest[] newArray(int size) {
            return new GetRobotLikeUserCountRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();

        writeTo(jos);

        byte[] data = jos.toByteArray();
        dest.writeByteArray(data);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Red.GetRobotLikeUserCountRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetRobotLikeUserCountRequest";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.robotUdbId, "robotUdbId");
        _ds.display(this.targetUdbId, "targetUdbId");
    }


    /**
     * The exact same class is required, so a subclass instance is never equal. Fields compare by
     * value through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || GetRobotLikeUserCountRequest.class != o.getClass()) {
            return false;
        }
        GetRobotLikeUserCountRequest t = (GetRobotLikeUserCountRequest) o;
        return (JceUtil.equals(this.robotUdbId, t.robotUdbId))
                && (JceUtil.equals(this.targetUdbId, t.targetUdbId));
    }

    public int hashCode() {
        int[] __h = new int[2];
        __h[0] = JceUtil.hashCode(this.robotUdbId);
        __h[1] = JceUtil.hashCode(this.targetUdbId);
        return Arrays.hashCode(__h);
    }

    /**
     * Both tags are read with the required flag set. The current field value is passed in as the
     * default for each read.
     */
    public void readFrom(JceInputStream _is) {
        this.setRobotUdbId(_is.read(this.robotUdbId, 0, true));
        this.setTargetUdbId(_is.read(this.targetUdbId, 1, true));
    }

    /**
     * A CloneNotSupportedException is swallowed, in which case null is returned instead of a copy.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }
}
