/*
 * Holds an admin login reply as a Jce struct that can also cross Android Parcels: a nested common
 * result plus id, name and avatar strings. Unlike the request structs, every tag from 0 to 3 is
 * optional on read. writeTo omits any field that is null instead of writing it. Parcel transport
 * reuses writeTo and readFrom through one byte array, and equals and hashCode cover the same four
 * fields.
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

public class AdminLoginResponse extends JceStruct implements Cloneable, Parcelable {

    /**
     * Null by default, so a default-constructed instance writes no tag 0.
     */
    public CommonResponse result = null;
    /**
     * The three strings default to empty, and empty strings are still written. Only null strings
     * are skipped.
     */
    public String loginId = "";
    public String loginName = "";
    public String loginAvatar = "";

    /**
     * Routes the declared defaults through the setters: a null result and three empty strings.
     */
    public AdminLoginResponse() {
        setResult(this.result);
        setLoginId(this.loginId);
        setLoginName(this.loginName);
        setLoginAvatar(this.loginAvatar);
    }

    public AdminLoginResponse(CommonResponse result, String loginId, String loginName,
                              String loginAvatar) {
        setResult(result);
        setLoginId(loginId);
        setLoginName(loginName);
        setLoginAvatar(loginAvatar);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.result, "result");
        jd.display(this.loginId, "loginId");
        jd.display(this.loginName, "loginName");
        jd.display(this.loginAvatar, "loginAvatar");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (null != object) {
            if (AdminLoginResponse.class != object.getClass()) {
                return false;
            }
        } else {
            return false;
        }
        AdminLoginResponse other = (AdminLoginResponse) object;
        if (!JceUtil.equals(this.result, other.result)) {
            return false;
        }
        if (!JceUtil.equals(this.loginId, other.loginId)) {
            return false;
        }
        if (!JceUtil.equals(this.loginName, other.loginName)) {
            return false;
        }
        if (!JceUtil.equals(this.loginAvatar, other.loginAvatar)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.AdminLoginResponse";
    }

    public String className() {
        return "Red.AdminLoginResponse";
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

    public String getLoginAvatar() {
        return this.loginAvatar;
    }

    public String getLoginId() {
        return this.loginId;
    }

    public String getLoginName() {
        return this.loginName;
    }

    public CommonResponse getResult() {
        return this.result;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.loginId),
                        JceUtil.hashCode(this.loginName), JceUtil.hashCode(this.loginAvatar)});
    }

    /**
     * A result template shared by all instances and created on the first readFrom call. It tells
     * the stream which struct type to decode for tag 0.
     */
    public static CommonResponse cache_result;

    @Override
    public void readFrom(JceInputStream stream) {
        if (null == cache_result) {
            cache_result = new CommonResponse();
        }
        setResult((CommonResponse) stream.read(cache_result, 0, false));
        setLoginId(stream.readString(1, false));
        setLoginName(stream.readString(2, false));
        setLoginAvatar(stream.readString(3, false));
    }

    public void setLoginAvatar(String loginAvatar) {
        this.loginAvatar = loginAvatar;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        CommonResponse commonResponse = this.result;
        if (commonResponse != null) {
            stream.write(commonResponse, 0);
        }
        String loginId = this.loginId;
        if (loginId != null) {
            stream.write(loginId, 1);
        }
        String loginName = this.loginName;
        if (loginName != null) {
            stream.write(loginName, 2);
        }
        String loginAvatar = this.loginAvatar;
        if (loginAvatar != null) {
            stream.write(loginAvatar, 3);
        }
    }

    /**
     * Wraps the parcel's byte array in a stream and decodes it with readFrom into a
     * default-constructed response.
     */
    public static final Creator<AdminLoginResponse> CREATOR = new Creator<AdminLoginResponse>() {
        @Override
        public AdminLoginResponse createFromParcel(Parcel parcel) {

            byte[] bytes = parcel.createByteArray();

            final JceInputStream inputStream = new JceInputStream();

            inputStream.warp(bytes);

            AdminLoginResponse object = new AdminLoginResponse();

            object.readFrom(inputStream);

            return object;
        }

        @Override
        public AdminLoginResponse[] newArray(int size) {
            return new AdminLoginResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();

        writeTo(jceOutputStream);

        byte[] bytes = jceOutputStream.toByteArray();

        parcel.writeByteArray(bytes);
    }
}
