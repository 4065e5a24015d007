/*
 * Holds the flags of a login outcome as a tagged struct with no nested types, so it needs no
 * shared templates: four booleans at tags 0 to 3 and an int type at tag 4. writeTo writes all five
 * tags every time. readFrom treats tags 0 to 2 as required and tags 3 and 4 as optional. Parcel
 * transport wraps that same encoding in one byte array.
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

public class LoginResult extends JceStruct implements Cloneable, Parcelable {

    public boolean checkResult = false;

    public boolean isBindingPhone = false;

    public boolean isLoginSuccess = false;

    public boolean isPerfectProfile = false;

    public int type = 0;

    /**
     * Passes every field its declared default through the setters, so a fresh instance is all
     * false with type 0.
     */
    public LoginResult() {
        setCheckResult(checkResult);
        setIsBindingPhone(isBindingPhone);
        setIsLoginSuccess(isLoginSuccess);
        setIsPerfectProfile(isPerfectProfile);
        setType(type);
    }

    /**
     * Because every field is a primitive, the copy from Object.clone shares no mutable state with
     * the original. Returns null if super.clone throws.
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
        return "Red.LoginResult";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.LoginResult";
    }

    /**
     * No null checks are needed: all five fields are primitives and are written unconditionally,
     * in tag order 0 to 4.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(checkResult, 0);
        _os.write(isBindingPhone, 1);
        _os.write(isLoginSuccess, 2);
        _os.write(isPerfectProfile, 3);
        _os.write(type, 4);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(checkResult, "checkResult");
        _ds.display(isBindingPhone, "isBindingPhone");
        _ds.display(isLoginSuccess, "isLoginSuccess");
        _ds.display(isPerfectProfile, "isPerfectProfile");
        _ds.display(type, "type");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Matches only the exact class. Subclasses are never equal.
        if (null == o || LoginResult.class != o.getClass())
            return false;
        LoginResult t = (LoginResult) o;
        return (JceUtil.equals(checkResult, t.checkResult)
                && JceUtil.equals(isBindingPhone, t.isBindingPhone)
                && JceUtil.equals(isLoginSuccess, t.isLoginSuccess)
                && JceUtil.equals(isPerfectProfile, t.isPerfectProfile)
                && JceUtil.equals(type, t.type));
    }

    public int hashCode() {
        int ret = 0;
        // Combines the five field hashes in tag order through List.hashCode, keeping it consistent
        // with equals.
        ret =
                Arrays.asList(
                        JceUtil.hashCode(checkResult),
                        JceUtil.hashCode(isBindingPhone),
                        JceUtil.hashCode(isLoginSuccess),
                        JceUtil.hashCode(isPerfectProfile),
                        JceUtil.hashCode(type))
                        .hashCode();
        return ret;
    }

    public boolean getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(boolean checkResult) {
        this.checkResult = checkResult;
    }

    public boolean getIsBindingPhone() {
        return isBindingPhone;
    }

    public void setIsBindingPhone(boolean isBindingPhone) {
        this.isBindingPhone = isBindingPhone;
    }

    public boolean getIsLoginSuccess() {
        return isLoginSuccess;
    }

    public void setIsLoginSuccess(boolean isLoginSuccess) {
        this.isLoginSuccess = isLoginSuccess;
    }

    public boolean getIsPerfectProfile() {
        return isPerfectProfile;
    }

    public void setIsPerfectProfile(boolean isPerfectProfile) {
        this.isPerfectProfile = isPerfectProfile;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {

        // Each read passes the field's current value as its default. Tags 0 to 2 are read with the
        // required flag set.
        this.setCheckResult(_is.read(checkResult, 0, true));

        this.setIsBindingPhone(_is.read(isBindingPhone, 1, true));

        this.setIsLoginSuccess(_is.read(isLoginSuccess, 2, true));

        // Tags 3 and 4 are optional. The value passed in is the fallback, which is false and 0 on
        // an instance built by CREATOR.
        this.setIsPerfectProfile(_is.read(isPerfectProfile, 3, false));

        this.setType(_is.read(type, 4, false));
    }

    /**
     * Sets all five fields directly. The parameter order matches the tag order 0 to 4.
     */
    public LoginResult(
            boolean checkResult,
            boolean isBindingPhone,
            boolean isLoginSuccess,
            boolean isPerfectProfile,
            int type) {
        setCheckResult(checkResult);
        setIsBindingPhone(isBindingPhone);
        setIsLoginSuccess(isLoginSuccess);
        setIsPerfectProfile(isPerfectProfile);
        setType(type);
    }

    /**
     * Decodes the parcel's byte array into a default-constructed LoginResult through readFrom.
     */
    public static final Parcelable.Creator<LoginResult> CREATOR = new Creator<LoginResult>() {
        @Override
        public LoginResult createFromParcel(Parcel source) {
            byte[] arr = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(arr);
            LoginResult e = new LoginResult();
            e.readFrom(jceInputStream);
            return e;
        }

        @Override
        public LoginResult[] newArray(int size) {
            return new LoginResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes with writeTo and writes the result as one byte array for CREATOR to read back.
        JceOutputStream o = new JceOutputStream();
        writeTo(o);
        byte[] res = o.toByteArray();
        dest.writeByteArray(res);
    }
}
