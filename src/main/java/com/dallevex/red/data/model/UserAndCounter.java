/*
 * Combines a UserBase with an optional UserCounter in one JCE struct that can also be sent as an
 * Android Parcel. readFrom requires userBase at tag 0 but treats userCounter at tag 1 as optional.
 * writeTo matches this by writing tag 1 only when userCounter is set. Both nested structs are
 * decoded through static template objects that are created on first use and shared by all
 * instances.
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

public class UserAndCounter extends JceStruct implements Cloneable, Parcelable {

    public UserBase userBase = null;

    public UserCounter userCounter = null;

    /**
     * Both nested structs start null until they are set or decoded.
     */
    public UserAndCounter() {
        setUserBase(userBase);
        setUserCounter(userCounter);
    }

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
        _ds.display(this.userBase, "userBase");
        _ds.display(this.userCounter, "userCounter");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (UserAndCounter.class != o.getClass()) return false;
        UserAndCounter t = (UserAndCounter) o;
        return ((JceUtil.equals(this.userBase, t.userBase))
                && (JceUtil.equals(this.userCounter, t.userCounter)));
    }

    public UserBase getUserBase() {
        return userBase;
    }

    public UserCounter getUserCounter() {
        return userCounter;
    }

    public int hashCode() {
        // Arrays.hashCode over two field hashes yields 31*(31+h0)+h1, with h0 from userBase and h1
        // from userCounter.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(userBase), JceUtil.hashCode(userCounter)});
    }

    /**
     * Static templates shared across instances; readFrom creates each one once and passes it to
     * the stream to name the struct type to decode.
     */
    public static UserBase cache_userBase;
    public static UserCounter cache_userCounter;

    public void readFrom(JceInputStream _is) {
        if (null == cache_userBase) {
            cache_userBase = new UserBase();
        }
        setUserBase((com.dallevex.red.data.model.UserBase) _is.read(cache_userBase, 0, true));
        if (null == cache_userCounter) {
            cache_userCounter = new UserCounter();
        }
        // userCounter is read with false, so a stream written while userCounter was null still
        // decodes.
        setUserCounter((com.dallevex.red.data.model.UserCounter) _is.read(cache_userCounter, 1, false));
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }

    public void setUserCounter(UserCounter userCounter) {
        this.userCounter = userCounter;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.userBase, 0);
        // Skipping a null userCounter keeps tag 1 out of the output, which readFrom allows since
        // tag 1 is optional.
        if (null != this.userCounter) {
            _os.write(this.userCounter, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel data is the JCE encoding of this struct, so the tag layout in writeTo and
        // readFrom governs both transports.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<UserAndCounter> CREATOR = new Creator<UserAndCounter>() {
        public UserAndCounter createFromParcel(Parcel in) {
            byte[] buff = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buff);
            UserAndCounter e = new UserAndCounter();
            e.readFrom(jis);
            return e;
        }

        @Override
        public UserAndCounter[] newArray(int size) {
            return new UserAndCounter[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public UserAndCounter(UserBase userBase, UserCounter userCounter) {
        setUserBase(userBase);
        setUserCounter(userCounter);
    }

    public String className() {
        return "Red.UserAndCounter";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.UserAndCounter";
    }
}
