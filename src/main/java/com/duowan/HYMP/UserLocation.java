/*
 * Holds a longitude, latitude and location text as a Jce struct with tagged fields 0, 1 and 2,
 * which readFrom reads and writeTo writes. Parcelable support reuses that same Jce encoding:
 * writeToParcel stores writeTo's bytes as one byte array, and CREATOR decodes it through readFrom
 * into a new default instance. equals, hashCode and display all cover the same three fields.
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

public class UserLocation extends JceStruct implements Cloneable, Parcelable {

    public static final Creator<UserLocation> CREATOR = new Creator<UserLocation>() {

        public UserLocation createFromParcel(Parcel in) {
            // The parcel must hold the single byte array written by writeToParcel, read in the
            // same position order.
            byte[] data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            // Starting from a default instance means that, for the two doubles, a tag missing from
            // the bytes leaves 0.0, since readFrom passes the current value as the fallback.
            UserLocation _jceStruct = new UserLocation();
            _jceStruct.readFrom(_is);
            return _jceStruct;
        }

        public UserLocation[] newArray(int size) {
            return new UserLocation[size];
        }
    };

    public double dLon = 0.0d;

    public double dLat = 0.0d;

    public String sLocation = "";


    /**
     * Passing the initializer values through the setters leaves a default instance with 0.0, 0.0
     * and an empty string.
     */
    public UserLocation() {
        setDLon(this.dLon);
        setDLat(this.dLat);
        setSLocation(this.sLocation);
    }


    public UserLocation(double dLon, double dLat, String sLocation) {
        setDLon(dLon);
        setDLat(dLat);
        setSLocation(sLocation);
    }


    /**
     * Returns null if super.clone throws; the copy is shallow, so it shares the same sLocation
     * string.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }


    public String className() {
        return "HYMP.UserLocation";
    }


    public String fullClassName() {
        return "com.duowan.HYMP.UserLocation";
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.dLon, "dLon");
        _ds.display(this.dLat, "dLat");
        _ds.display(this.sLocation, "sLocation");
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so an instance of any subclass never equals a UserLocation.
        if (o == null || UserLocation.class != o.getClass()) {
            return false;
        }
        UserLocation t = (UserLocation) o;
        return JceUtil.equals(this.dLon, t.dLon) && JceUtil.equals(this.dLat, t.dLat) && JceUtil.equals(this.sLocation, t.sLocation);
    }


    public int hashCode() {
        int[] hashes = new int[3];
        hashes[0] = JceUtil.hashCode(this.dLon);
        hashes[1] = JceUtil.hashCode(this.dLat);
        hashes[2] = JceUtil.hashCode(this.sLocation);
        return Arrays.hashCode(hashes);
    }


    public double getDLat() {
        return this.dLat;
    }


    public double getDLon() {
        return this.dLon;
    }


    public String getSLocation() {
        return this.sLocation;
    }


    public void readFrom(JceInputStream _is) {
        // All three reads are optional, so bytes lacking a tag still decode.
        setDLon(_is.read(this.dLon, 0, false));
        setDLat(_is.read(this.dLat, 1, false));
        setSLocation(_is.readString(2, false));
    }

    public void setDLat(double dLat) {
        this.dLat = dLat;
    }

    public void setDLon(double dLon) {
        this.dLon = dLon;
    }

    public void setSLocation(String sLocation) {
        this.sLocation = sLocation;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.dLon, 0);
        _os.write(this.dLat, 1);
        // When sLocation is null, tag 2 is left out entirely rather than written empty.
        if (this.sLocation != null) {
            _os.write(this.sLocation, 2);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] jceBytes = jos.toByteArray();
        parcel.writeByteArray(jceBytes);
    }
}
