/*
 * Describes a user settings request as a JCE struct: a user id at tag 0 and two int settings at
 * tags 1 and 2. writeTo always writes all three tags, and readFrom reads them back in the same
 * order, requiring only tag 0. The Parcelable methods move the JCE encoding through a Parcel as
 * one byte array, so both transports share one format.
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

public class UserSettingRequest extends JceStruct implements Cloneable, Parcelable {


    public UserId user = null;


    /**
     * A plain int; no range is checked, so any value is stored, written and read back as given.
     */
    public int isAutomatically = 0;


    public int isTurnOnPush = 0;


    /**
     * Field initializers run first, so this body just reassigns null and the two 0 defaults.
     */
    public UserSettingRequest() {
        setUser(user);
        setIsAutomatically(isAutomatically);
        setIsTurnOnPush(isTurnOnPush);
    }


    /**
     * Calls super.clone and returns null instead of throwing if CloneNotSupportedException is
     * raised.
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
        return "com.dallevex.red.data.model.UserSettingRequest";
    }

    public String className() {
        return "Red.UserSettingRequest";
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.user, "user");
        _ds.display(this.isAutomatically, "isAutomatically");
        _ds.display(this.isTurnOnPush, "isTurnOnPush");
    }


    /**
     * Needs the exact same class and equal user, isAutomatically and isTurnOnPush fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (!UserSettingRequest.class.equals(o.getClass())) {
            return false;
        } else {
            UserSettingRequest other = (UserSettingRequest) o;
            return JceUtil.equals(this.user, other.user) && JceUtil.equals(this.isAutomatically, other.isAutomatically) && JceUtil.equals(this.isTurnOnPush, other.isTurnOnPush);
        }
    }


    public UserId getUser() {
        return this.user;
    }


    public void setUser(UserId user) {
        this.user = user;
    }


    public int getIsAutomatically() {
        return this.isAutomatically;
    }


    public void setIsAutomatically(int isAutomatically) {
        this.isAutomatically = isAutomatically;
    }


    public int getIsTurnOnPush() {
        return this.isTurnOnPush;
    }


    public void setIsTurnOnPush(int isTurnOnPush) {
        this.isTurnOnPush = isTurnOnPush;
    }


    /**
     * Uses the same three fields as equals, so equal requests always hash alike.
     */
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.user), JceUtil.hashCode(this.isAutomatically), JceUtil.hashCode(this.isTurnOnPush)};
        return Arrays.hashCode(hashes);
    }


    public void readFrom(JceInputStream _is) {
        // Static template for tag 0, built on the first read and reused after that.
        if (cache_user == null) {
            cache_user = new UserId();
        }

        setUser((UserId) _is.read(cache_user, 0, true));
        // If tag 1 or tag 2 is missing, the current field value, 0 on a fresh instance, is
        // returned and kept.
        setIsAutomatically(_is.read(this.isAutomatically, 1, false));
        setIsTurnOnPush(_is.read(this.isTurnOnPush, 2, false));
    }


    /**
     * Unlike the optional fields in the other structs, both ints are written every time, even when
     * they are 0.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.user, 0);
        _os.write(this.isAutomatically, 1);
        _os.write(this.isTurnOnPush, 2);
    }

    /**
     * Shared by every instance; it only tells the reader which struct type to decode at tag 0.
     */
    public static UserId cache_user;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo and stores the bytes in the parcel as a single array.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        dest.writeByteArray(stream.toByteArray());
    }


    public static final Creator<UserSettingRequest> CREATOR = new Creator<UserSettingRequest>() {
        // Unwraps the byte array into a JCE stream and decodes it into a fresh request through
        // readFrom.
        public UserSettingRequest createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            UserSettingRequest request = new UserSettingRequest();
            request.readFrom(stream);
            return request;
        }

        public UserSettingRequest[] newArray(int size) {
            return new UserSettingRequest[size];
        }
    };


    /**
     * Stores the user reference as given and copies the two ints through the setters.
     */
    public UserSettingRequest(UserId user, int isAutomatically, int isTurnOnPush) {
        this.setUser(user);
        this.setIsAutomatically(isAutomatically);
        this.setIsTurnOnPush(isTurnOnPush);
    }

}
