/*
 * Carries three numeric fields, udbId, num and counterType, as a JCE struct that can also cross
 * Android process boundaries as a Parcel. writeTo encodes the fields under tags 0, 1 and 2, and
 * readFrom decodes them in the same order, all marked required. The Parcel path wraps that same
 * JCE encoding in a byte array, so both transports share one wire layout. equals and hashCode
 * compare the same three fields.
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

public class UpdateUserCounterRequest extends JceStruct implements Cloneable, Parcelable {

    public long udbId = 0;

    public long num = 0;

    public int counterType = 0;

    public UpdateUserCounterRequest() {
        // Reassigns each field its own initializer value through the setters, so a no-arg instance
        // holds zeros until readFrom or the setters fill it.
        setUdbId(udbId);
        setNum(num);
        setCounterType(counterType);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If cloning is refused, the exception is swallowed and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.udbId, "udbId");
        _ds.display(this.num, "num");
        _ds.display(this.counterType, "counterType");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact same runtime class, so a subclass instance never equals this one even
        // when its fields match.
        if (UpdateUserCounterRequest.class != o.getClass()) return false;
        UpdateUserCounterRequest t = (UpdateUserCounterRequest) o;
        return ((JceUtil.equals(this.udbId, t.udbId))
                && (JceUtil.equals(this.num, t.num))
                && (JceUtil.equals(this.counterType, t.counterType)));
    }

    public int getCounterType() {
        return counterType;
    }

    public long getNum() {
        return num;
    }

    public long getUdbId() {
        return udbId;
    }

    public int hashCode() {
        // Arrays.hashCode folds the three per-field hashes a, b and c into 961*(31+a)+31*b+c; a
        // field added to equals must be added here too, so that equal objects keep hashing alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(udbId), JceUtil.hashCode(num), JceUtil.hashCode(counterType)});
    }

    public void readFrom(JceInputStream _is) {
        // Each read passes the current value, the tag number and true for required; tags must stay
        // in step with writeTo, or values decode into the wrong fields.
        setUdbId(_is.read(this.udbId, 0, true));
        setNum(_is.read(this.num, 1, true));
        setCounterType(_is.read(this.counterType, 2, true));
    }

    public void setCounterType(int counterType) {
        this.counterType = counterType;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.udbId, 0);
        _os.write(this.num, 1);
        _os.write(this.counterType, 2);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes with writeTo and stores the result as one byte array; CREATOR reads that array
        // back, so the two paths must stay symmetric.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<UpdateUserCounterRequest> CREATOR = new Creator<UpdateUserCounterRequest>() {
        public UpdateUserCounterRequest createFromParcel(Parcel in) {
            byte[] buff = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buff);
            UpdateUserCounterRequest e = new UpdateUserCounterRequest();
            e.readFrom(jis);
            return e;
        }

        @Override
        public UpdateUserCounterRequest[] newArray(int size) {
            return new UpdateUserCounterRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fills the fields through the setters in tag order.
     */
    public UpdateUserCounterRequest(long udbId, long num, int counterType) {
        setUdbId(udbId);
        setNum(num);
        setCounterType(counterType);
    }

    /**
     * Returns the protocol-side struct name with the Red. prefix, while fullClassName gives the
     * Java class name.
     */
    public String className() {
        return "Red.UpdateUserCounterRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.UpdateUserCounterRequest";
    }
}
