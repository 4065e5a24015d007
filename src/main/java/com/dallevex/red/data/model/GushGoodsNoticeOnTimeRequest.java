/*
 * Wraps a single millisecond value as a JCE struct so it can be sent as a request and passed
 * between Android components as a Parcelable. The value travels under tag 0 in both writeTo and
 * readFrom. writeToParcel stores the resulting JCE bytes as one byte array, which CREATOR decodes
 * back into a new request.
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

public class GushGoodsNoticeOnTimeRequest extends JceStruct implements Cloneable, Parcelable {

    public long effectiveMilliSecond = 0;

    public long getEffectiveMilliSecond() {
        return effectiveMilliSecond;
    }

    public void setEffectiveMilliSecond(long effectiveMilliSecond) {
        this.effectiveMilliSecond = effectiveMilliSecond;
    }


    /**
     Constructor
     */
    public GushGoodsNoticeOnTimeRequest() {
        // Assigns the field its own default of 0, so a new request carries 0 until a setter or
        // readFrom changes it.
        setEffectiveMilliSecond(this.effectiveMilliSecond);
    }

    public GushGoodsNoticeOnTimeRequest(long effectiveMilliSecond) {
        setEffectiveMilliSecond(effectiveMilliSecond);
    }

    /**
     Clone.
     */
    public Object clone() {
        Object o = null;
        try {
            // Field-by-field copy; because the only field is a primitive, the clone is independent
            // of the original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     Class name.
     */
    public String className() {
        return "Red.GushGoodsNoticeOnTimeRequest";
    }

    /**
     Full class name.
     */
    public String fullClassName() {
        return "com.dallevex.red.data.model.GushGoodsNoticeOnTimeRequest";
    }

    /**
     Display as a string.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.effectiveMilliSecond, "effectiveMilliSecond");
    }


    /**
     Whether two objects are equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || GushGoodsNoticeOnTimeRequest.class != o.getClass()) {
            return false;
        }
        GushGoodsNoticeOnTimeRequest that = (GushGoodsNoticeOnTimeRequest) o;

        return (JceUtil.equals(this.effectiveMilliSecond, that.effectiveMilliSecond))

        ;
    }

    /**
     Hash code.
     */
    public int hashCode() {
        // For a one-element array, Arrays.hashCode returns 31 + hash(effectiveMilliSecond); for
        // example, if the JceUtil hash were 5, the result would be 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.effectiveMilliSecond)});
    }

    /**
     Writes instance data out to stream.
     */
    public void writeTo(JceOutputStream _os) {
        // The field is primitive, so it needs no null check; tag 0 must match readFrom.
        _os.write(this.effectiveMilliSecond, 0);
    }

    /**
     Reads instance data in from stream.
     */
    public void readFrom(JceInputStream _is) {

        // Read as required (true); the current value is passed in alongside the tag.
        setEffectiveMilliSecond(_is.read(this.effectiveMilliSecond, 0, true));

    }

    public static final Parcelable.Creator<GushGoodsNoticeOnTimeRequest> CREATOR = new Parcelable.Creator<GushGoodsNoticeOnTimeRequest>() {
        public GushGoodsNoticeOnTimeRequest createFromParcel(Parcel _is) {
            // Takes back the byte array written by writeToParcel and decodes it through readFrom
            // into a fresh request.
            byte[] buffer = _is.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(buffer);

            GushGoodsNoticeOnTimeRequest request = new GushGoodsNoticeOnTimeRequest();
            request.readFrom(input);
            return request;
        }

        public GushGoodsNoticeOnTimeRequest[] newArray(int size) {
            return new GushGoodsNoticeOnTimeRequest[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        _os.writeByteArray(output.toByteArray());
    }
}
