/*
 * Holds a push report made of a 64-bit push id and an int type and serializes both with Jce under
 * tags 0 and 1. writeTo and readFrom must stay in step on those tags. Parcel transport reuses the
 * same encoding by wrapping the Jce bytes in one byte array, which CREATOR decodes back through
 * readFrom.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PushReportEvent extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<PushReportEvent> CREATOR = new Parcelable.Creator<PushReportEvent>() {
        @Override
        public PushReportEvent createFromParcel(Parcel source) {
            // Reads the single byte array written by writeToParcel, so the parcel's read position
            // must be at that array.
            byte buf[] = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);

            PushReportEvent host = new PushReportEvent();
            host.readFrom(jis);

            return host;
        }

        @Override
        public PushReportEvent[] newArray(int size) {
            return new PushReportEvent[size];
        }
    };

    /**
     * Calls the setters with the fields' own initializers, which have already run, so a new
     * instance keeps lPushId 0 and iType 0.
     */
    public PushReportEvent() {
		setLPushId(this.lPushId);
        setIType(this.iType);
    }

    public long getLPushId() {
        return lPushId;
    }

    public void setLPushId(long lPushId) {
        this.lPushId = lPushId;
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public String className() {
        return "HYMP.PushReportEvent";
    }

    public String fullClassName() {
        return "com.duowan.HYMP.PushReportEvent";
    }

    /**
     * Shallow copy from Object.clone; both fields are primitives, so the copy shares no state.
     * Returns null instead of throwing if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPushId, "lPushId");
        _ds.display(this.iType, "iType");
    }
    
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        // Exact class check, so an instance of a subclass never equals a PushReportEvent.
        if (PushReportEvent.class != other.getClass()) return false;
        PushReportEvent t = (PushReportEvent) other;
        return (
			JceUtil.equals(this.lPushId, t.lPushId) &&
			JceUtil.equals(this.iType, t.iType)
		);
    }

    /**
     * Hashes the same two fields that equals compares, in a fixed order, so equal events give
     * equal hashes.
     */
    public int hashCode() {
        int[] arr = new int[2];
        arr[0] = JceUtil.hashCode(this.lPushId);
        arr[1] = JceUtil.hashCode(this.iType);
        return Arrays.hashCode(arr);
    }

    public void readFrom(JceInputStream _is) {
		// false marks each tag as optional on read; the tag numbers must match those used in
		// writeTo.
		setLPushId(_is.read(this.lPushId, 0, false));
        setIType(_is.read(this.iType, 1, false));
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPushId, 0);
        _os.write(this.iType, 1);   
    }

    public long lPushId = 0L;
    public int iType = 0;

    public PushReportEvent(long lPushId, int iType) {
		setLPushId(lPushId);
        setIType(iType);
    }
}
