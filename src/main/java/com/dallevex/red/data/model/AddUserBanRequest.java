/*
 * Pairs a user id with ban details as a Jce struct, for both tagged binary and Android Parcel
 * transport. Both fields are nested structs at tags 0 and 1 and are read as required. readFrom
 * needs a static template of each type before it can decode them. Parcel transport reuses writeTo
 * and readFrom through a single byte array.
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

public class AddUserBanRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * Null until set. The default constructor leaves both struct fields null.
     */
    public UserId userId = null;
    /**
     * 用户封禁信息
     */
    public UserBan userBan = null;

    /**
     * Passes the null defaults through the setters, so both fields start null.
     */
    public AddUserBanRequest() {
        setUserId(this.userId);
        setUserBan(this.userBan);
    }

    public AddUserBanRequest(UserId userId, UserBan userBan) {
        setUserId(userId);
        setUserBan(userBan);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.userId, "userId");
        jd.display(this.userBan, "userBan");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (null != object) {
            if (AddUserBanRequest.class != object.getClass()) {
                return false;
            }
        } else {
            return false;
        }
        AddUserBanRequest other = (AddUserBanRequest) object;
        if (!JceUtil.equals(this.userId, other.userId)) {
            return false;
        }
        if (!JceUtil.equals(this.userBan, other.userBan)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.AddUserBanRequest";
    }

    public String className() {
        return "Red.AddUserBanRequest";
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

    public UserBan getUserBan() {
        return this.userBan;
    }

    public UserId getUserId() {
        return this.userId;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.userBan)});
    }

    /**
     * These templates are shared across all instances and created lazily by readFrom. They are
     * passed to the stream to choose the struct type for tags 0 and 1.
     */
    public static UserId cache_userId;
    public static UserBan cache_userBan;

    @Override
    public void readFrom(JceInputStream stream) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        setUserId((UserId) stream.read(cache_userId, 0, true));
        if (null == cache_userBan) {
            cache_userBan = new UserBan();
        }
        setUserBan((UserBan) stream.read(cache_userBan, 1, true));
    }

    public void setUserBan(UserBan userBan) {
        this.userBan = userBan;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.userId, 0);
        stream.write(this.userBan, 1);
    }

    /**
     * Rebuilds an instance by wrapping the parcel's byte array and running readFrom on a fresh
     * default instance.
     */
    public static final Creator<AddUserBanRequest> CREATOR = new Creator<AddUserBanRequest>() {
        @Override
        public AddUserBanRequest createFromParcel(Parcel parcel) {

            byte[] bytes = parcel.createByteArray();

            final JceInputStream inputStream = new JceInputStream();

            inputStream.warp(bytes);

            AddUserBanRequest object = new AddUserBanRequest();

            object.readFrom(inputStream);

            return object;
        }

        @Override
        public AddUserBanRequest[] newArray(int size) {
            return new AddUserBanRequest[size];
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
