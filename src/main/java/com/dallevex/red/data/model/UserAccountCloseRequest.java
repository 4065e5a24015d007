/*
 * Holds a uid and an int status as a JCE struct that can also be passed as an Android Parcel. On
 * decode both fields are required, under tags 0 and 1, and writeTo writes them in that order. The
 * Parcel path stores the same JCE bytes as one byte array.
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

public class UserAccountCloseRequest extends JceStruct implements Cloneable, Parcelable {

    public long uid = 0;

    public int status = 0;

    public UserAccountCloseRequest() {
        setUid(uid);
        setStatus(status);
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing when the superclass rejects cloning.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends uid and then status to the builder at the given nesting level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.status, "status");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (UserAccountCloseRequest.class != o.getClass()) return false;
        UserAccountCloseRequest t = (UserAccountCloseRequest) o;
        // Two requests are equal only when the classes are identical and both uid and status
        // match.
        return ((JceUtil.equals(this.uid, t.uid))
                && (JceUtil.equals(this.status, t.status)));
    }

    public int getStatus() {
        return status;
    }

    public long getUid() {
        return uid;
    }

    public int hashCode() {
        // With two fields, Arrays.hashCode gives 31*(31+h0)+h1, where h0 and h1 are the JceUtil
        // hashes of uid and status.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(uid), JceUtil.hashCode(status)});
    }

    public void readFrom(JceInputStream _is) {
        // Both fields are read as required, passing the current value along with the tag.
        setUid(_is.read(this.uid, 0, true));
        setStatus(_is.read(this.status, 1, true));
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.uid, 0);
        _os.write(this.status, 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        // The byte array written here is exactly what CREATOR reads back with createByteArray.
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<UserAccountCloseRequest> CREATOR = new Creator<UserAccountCloseRequest>() {
        public UserAccountCloseRequest createFromParcel(Parcel in) {
            byte[] buff = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buff);
            UserAccountCloseRequest e = new UserAccountCloseRequest();
            e.readFrom(jis);
            return e;
        }

        @Override
        public UserAccountCloseRequest[] newArray(int size) {
            return new UserAccountCloseRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sets both fields through the setters, in the same order as their tags.
     */
    public UserAccountCloseRequest(long uid, int status) {
        setUid(uid);
        setStatus(status);
    }

    public String className() {
        return "Red.UserAccountCloseRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.UserAccountCloseRequest";
    }
}
