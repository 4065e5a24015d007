/*
 * Pairs a user's base record at tag 0 with an optional counter record at tag 1 in a JCE struct.
 * writeTo emits the tags in the order readFrom expects, and readFrom fills fields through the
 * setters using static template objects that all instances share. The Parcelable methods reuse the
 * JCE encoding, moving it through a Parcel as one byte array.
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

public class UserSearchResult extends JceStruct implements Cloneable, Parcelable {


    public UserBase userBase = null;


    public UserCounter userCounter = null;


    /**
     * These setter calls only reassign the null values the field initializers have already set.
     */
    public UserSearchResult() {
        setUserBase(userBase);
        setUserCounter(userCounter);
    }


    /**
     * Returns the result of super.clone, or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.UserSearchResult";
    }

    public String className() {
        return "Red.UserSearchResult";
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userBase, "userBase");
        _ds.display(this.userCounter, "userCounter");
    }


    /**
     * Compares userBase and userCounter with JceUtil.equals after an exact class check, so
     * subclasses never match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (!UserSearchResult.class.equals(o.getClass())) {
            return false;
        } else {
            UserSearchResult other = (UserSearchResult) o;
            return JceUtil.equals(this.userBase, other.userBase) && JceUtil.equals(this.userCounter, other.userCounter);
        }
    }


    public UserBase getUserBase() {
        return this.userBase;
    }


    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }


    public UserCounter getUserCounter() {
        return this.userCounter;
    }


    public void setUserCounter(UserCounter userCounter) {
        this.userCounter = userCounter;
    }


    /**
     * Hashes the same two fields equals compares, so equal objects share a hash code.
     */
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.userBase), JceUtil.hashCode(this.userCounter)};
        return Arrays.hashCode(hashes);
    }


    public void readFrom(JceInputStream _is) {
        // Template for the required tag 0, created once and reused by later reads because it is
        // static.
        if (cache_userBase == null) {
            cache_userBase = new UserBase();
        }

        setUserBase((UserBase) _is.read(cache_userBase, 0, true));
        if (cache_userCounter == null) {
            cache_userCounter = new UserCounter();
        }

        // Tag 1 is optional and decoded with its own shared template.
        setUserCounter((UserCounter) _is.read(cache_userCounter, 1, false));
    }


    /**
     * userBase is always written; userCounter is written only when it is not null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.userBase, 0);
        if (null != this.userCounter) {
            _os.write(this.userCounter, 1);
        }

    }

    /**
     * Static templates for decoding; the decoded values are returned by the reader and stored in
     * the fields instead.
     */
    public static UserBase cache_userBase;
    public static UserCounter cache_userCounter;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and writes the resulting bytes into the parcel as one array.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        dest.writeByteArray(stream.toByteArray());
    }


    public static final Creator<UserSearchResult> CREATOR = new Creator<UserSearchResult>() {
        // Rebuilds the object by wrapping the parcel's byte array in a JCE stream and calling
        // readFrom on a new instance.
        public UserSearchResult createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            UserSearchResult result = new UserSearchResult();
            result.readFrom(stream);
            return result;
        }

        public UserSearchResult[] newArray(int size) {
            return new UserSearchResult[size];
        }
    };


    /**
     * Assigns both references directly through the setters, without copying.
     */
    public UserSearchResult(UserBase userBase, UserCounter userCounter) {
        this.setUserBase(userBase);
        this.setUserCounter(userCounter);
    }

}
