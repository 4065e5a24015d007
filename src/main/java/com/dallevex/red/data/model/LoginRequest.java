/*
 * Models a login request as a tagged binary struct in which userId, loginType, phone and userBase
 * carry the fixed tags 0 to 3. writeTo and readFrom must agree on those tags. writeTo encodes the
 * fields into a JceOutputStream and readFrom decodes them back. The Parcelable methods reuse both
 * by passing the encoded bytes through a Parcel as a single byte array. When readFrom decodes the
 * nested structs, it uses static template instances that every LoginRequest shares.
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

public class LoginRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0. readFrom reads it with the required flag set.
     */
    public UserId userId = null;

    /**
     * Tag 1, also read with the required flag set.
     */
    public int loginType = 0;

    public String phone = "";

    public UserBase userBase = null;

    /**
     * Passes each field its declared default through the setters, so a new instance starts with
     * null, 0 and an empty phone until a setter or readFrom changes them.
     */
    public LoginRequest() {
        setUserId(userId);
        setLoginType(loginType);
        setPhone(phone);
        setUserBase(userBase);
    }

    /**
     * Shallow copy through Object.clone: nested UserId and UserBase objects are shared with the
     * copy. Returns null if super.clone throws.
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
        return "Red.LoginRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.LoginRequest";
    }

    /**
     * userId and loginType are always written. phone and userBase are written only when non-null,
     * so a null value leaves its tag out of the encoding.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(userId, 0);
        _os.write(loginType, 1);
        if (null != phone) {
            _os.write(phone, 2);
        }
        if (null != userBase) {
            _os.write(userBase, 3);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userId, "userId");
        _ds.display(loginType, "loginType");
        _ds.display(phone, "phone");
        _ds.display(userBase, "userBase");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Compares exact classes, so an instance of a subclass is never equal to a LoginRequest.
        if (null == o || LoginRequest.class != o.getClass())
            return false;
        LoginRequest t = (LoginRequest) o;
        return (JceUtil.equals(userId, t.userId) && JceUtil.equals(loginType, t.loginType)
                && JceUtil.equals(phone, t.phone) && JceUtil.equals(userBase, t.userBase));
    }

    public int hashCode() {
        int ret = 0;
        // Combines the four field hashes in a fixed order through List.hashCode, so objects that
        // equals treats as equal get the same hash.
        ret =
                Arrays.asList(
                        JceUtil.hashCode(userId),
                        JceUtil.hashCode(loginType),
                        JceUtil.hashCode(phone),
                        JceUtil.hashCode(userBase))
                        .hashCode();
        return ret;
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public UserBase getUserBase() {
        return userBase;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {

        // The template is created once and then reused by every later readFrom call on any
        // instance. It tells the decoder which struct type to read at tag 0.
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        this.setUserId((UserId) _is.read(cache_userId, 0, true));

        // The current loginType is passed in as the default value for the read.
        this.setLoginType(_is.read(loginType, 1, true));

        // Phone (tag 2) is read as optional, matching writeTo, which may leave it out.
        this.setPhone(_is.readString(2, false));

        if (null == cache_userBase) {
            cache_userBase = new UserBase();
        }
        // userBase (tag 3) is optional, matching the null check in writeTo.
        this.setUserBase((UserBase) _is.read(cache_userBase, 3, false));
    }

    /**
     * Static, so one template of each type is shared by all LoginRequest instances. They are
     * created lazily in readFrom.
     */
    public static UserId cache_userId;
    public static UserBase cache_userBase;

    public LoginRequest(
            UserId userId, int loginType, String phone, UserBase userBase) {
        setUserId(userId);
        setLoginType(loginType);
        setPhone(phone);
        setUserBase(userBase);
    }

    /**
     * Rebuilds an instance from the single byte array written by writeToParcel. It wraps the bytes
     * in a JceInputStream, starts from a default instance and lets readFrom fill it, so the parcel
     * payload is exactly the JCE encoding.
     */
    public static final Parcelable.Creator<LoginRequest> CREATOR = new Creator<LoginRequest>() {
        @Override
        public LoginRequest createFromParcel(Parcel source) {
            byte[] arr = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(arr);
            LoginRequest e = new LoginRequest();
            e.readFrom(jceInputStream);
            return e;
        }

        @Override
        public LoginRequest[] newArray(int size) {
            return new LoginRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo first, then stores the whole encoding as one length-prefixed
        // byte array, the form that createByteArray reads back.
        JceOutputStream o = new JceOutputStream();
        writeTo(o);
        byte[] res = o.toByteArray();
        dest.writeByteArray(res);
    }
}
