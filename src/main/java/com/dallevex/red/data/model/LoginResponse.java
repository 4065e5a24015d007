/*
 * Wraps a login reply as a tagged struct: a CommonResponse at tag 0 and an optional LoginResult at
 * tag 1. writeTo and readFrom must keep these tags in step. readFrom decodes both nested structs
 * through static templates shared by all instances. Parcel transport reuses the same encoding,
 * carried as one byte array.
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

public class LoginResponse extends JceStruct implements Cloneable, Parcelable {

    public CommonResponse result = null;

    public LoginResult loginResult = null;

    /**
     * Leaves both fields null, because the setters receive the fields' own initial values.
     */
    public LoginResponse() {
        setResult(result);
        setLoginResult(loginResult);
    }

    /**
     * Shallow copy: the nested result objects are shared with the copy. Returns null if
     * super.clone throws.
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
        return "Red.LoginResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.LoginResponse";
    }

    public void writeTo(JceOutputStream _os) {
        // result is always written at tag 0. loginResult is written only when it is non-null.
        _os.write(result, 0);
        if (null != loginResult) {
            _os.write(loginResult, 1);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(result, "result");
        _ds.display(loginResult, "loginResult");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Requires the exact class, so subclass instances never compare equal.
        if (null == o || LoginResponse.class != o.getClass())
            return false;
        LoginResponse t = (LoginResponse) o;
        return (JceUtil.equals(result, t.result) && JceUtil.equals(loginResult, t.loginResult));
    }

    public int hashCode() {
        int ret = 0;
        // Hashes the two fields in order through List.hashCode, which keeps hashCode consistent
        // with equals.
        ret =
                Arrays.asList(JceUtil.hashCode(result), JceUtil.hashCode(loginResult))
                        .hashCode();
        return ret;
    }

    public CommonResponse getResult() {
        return result;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public LoginResult getLoginResult() {
        return loginResult;
    }

    public void setLoginResult(LoginResult loginResult) {
        this.loginResult = loginResult;
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {

        // A lazily created static template, reused across every instance. It tells the decoder
        // which struct type sits at tag 0, which is read as required.
        if (null == cache_result) {
            cache_result = new CommonResponse();
        }
        this.setResult((CommonResponse) _is.read(cache_result, 0, true));

        if (null == cache_loginResult) {
            cache_loginResult = new LoginResult();
        }
        // Tag 1 is optional, matching writeTo, which skips a null loginResult.
        this.setLoginResult((LoginResult) _is.read(cache_loginResult, 1, false));
    }

    public static CommonResponse cache_result;
    public static LoginResult cache_loginResult;

    public LoginResponse(CommonResponse result, LoginResult loginResult) {
        setResult(result);
        setLoginResult(loginResult);
    }

    /**
     * Reads back the byte array from writeToParcel and decodes it into a freshly constructed
     * instance through readFrom.
     */
    public static final Parcelable.Creator<LoginResponse> CREATOR = new Creator<LoginResponse>() {
        @Override
        public LoginResponse createFromParcel(Parcel source) {
            byte[] arr = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(arr);
            LoginResponse e = new LoginResponse();
            e.readFrom(jceInputStream);
            return e;
        }

        @Override
        public LoginResponse[] newArray(int size) {
            return new LoginResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo, then writes the encoded bytes as a single array, the shape
        // createByteArray expects.
        JceOutputStream o = new JceOutputStream();
        writeTo(o);
        byte[] res = o.toByteArray();
        dest.writeByteArray(res);
    }
}
