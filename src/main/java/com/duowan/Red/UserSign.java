/*
 * Holds one user's sign record: an account id, a sign time and a count of consecutive sign days.
 * It is a JCE struct, so writeTo and readFrom encode and decode the three fields under tags 0, 1
 * and 2. Android parceling reuses that same encoding by carrying the JCE bytes as one byte array.
 * As a result, a parcel round trip and a JCE round trip give the same field values.
 */
package com.duowan.Red;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserSign extends JceStruct implements Cloneable, Parcelable {
    /**
     * A parcel holds only the JCE byte array written by writeToParcel, so this creator decodes
     * those bytes rather than reading fields one by one.
     */
    public static final Parcelable.Creator<UserSign> CREATOR = new Parcelable.Creator<UserSign>() {
        @Override
        public UserSign createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Wraps the raw bytes so that readFrom can decode the tagged fields from them.
            jceInputStream.warp(createByteArray);
            UserSign userSign = new UserSign();
            userSign.readFrom(jceInputStream);
            return userSign;
        }

        @Override
        public UserSign[] newArray(int size) {
            return new UserSign[size];
        }
    };
    public int dayContinueCount;
    public long signTime;
    public long udbId;

    /**
     * All fields start at zero and are then passed through the setters, so a struct that is read
     * back with missing tags keeps these zero values.
     */
    public UserSign() {
        this.udbId = 0L;
        this.signTime = 0L;
        this.dayContinueCount = 0;
        setUdbId(this.udbId);
        setSignTime(this.signTime);
        setDayContinueCount(this.dayContinueCount);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.udbId, "udbId");
        jceDisplayer.display(this.signTime, "signTime");
        jceDisplayer.display(this.dayContinueCount, "dayContinueCount");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so an instance of a subclass never equals a plain
        // UserSign.
        if (obj == null || UserSign.class != obj.getClass()) {
            return false;
        }
        UserSign userSign = (UserSign) obj;
        return JceUtil.equals(this.udbId, userSign.udbId) && JceUtil.equals(this.signTime, userSign.signTime) && JceUtil.equals(this.dayContinueCount, userSign.dayContinueCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.Red.UserSign";
    }

    public int getDayContinueCount() {
        return this.dayContinueCount;
    }

    public long getSignTime() {
        return this.signTime;
    }

    public long getUdbId() {
        return this.udbId;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, in the same order, so objects that
        // are equal always have equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.udbId), JceUtil.hashCode(this.signTime), JceUtil.hashCode(this.dayContinueCount)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tags must match writeTo: 0 is udbId, 1 is signTime and 2 is dayContinueCount. Each read
        // is marked not required and is passed the current field value.
        setUdbId(jceInputStream.read(this.udbId, 0, false));
        setSignTime(jceInputStream.read(this.signTime, 1, false));
        setDayContinueCount(jceInputStream.read(this.dayContinueCount, 2, false));
    }

    public void setDayContinueCount(int dayContinueCount) {
        this.dayContinueCount = dayContinueCount;
    }

    public void setSignTime(long signTime) {
        this.signTime = signTime;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Writes in tag order 0, 1, 2; changing a tag here without changing readFrom would swap or
        // drop fields when decoding.
        jceOutputStream.write(this.udbId, 0);
        jceOutputStream.write(this.signTime, 1);
        jceOutputStream.write(this.dayContinueCount, 2);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the struct to JCE bytes first, so the parcel carries exactly what
        // createFromParcel expects to decode.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Resets the fields to zero and then applies the given values through the setters.
     */
    public UserSign(long udbId, long signTime, int dayContinueCount) {
        this.udbId = 0L;
        this.signTime = 0L;
        this.dayContinueCount = 0;
        setUdbId(udbId);
        setSignTime(signTime);
        setDayContinueCount(dayContinueCount);
    }

    /**
     * Returns a shorter name than fullClassName, without the leading package segment.
     */
    public String className() {
        return "Red.UserSign";
    }
}
