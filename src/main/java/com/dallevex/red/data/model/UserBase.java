/*
 * Carries one user's profile fields through three forms: the JCE tagged binary encoding (tags 0-8,
 * in field order), an Android Parcel, and JceDisplayer debug text. writeToParcel encodes with
 * writeTo and stores the bytes as one array. CREATOR reads that array and decodes it with readFrom
 * into a new instance built by the no-argument constructor. udbId on tag 0 is the one tag read as
 * required, and the three String fields are the ones writeTo may omit, when they are null. equals
 * and hashCode cover all nine fields in tag order.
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

/**
 * Fields are public and the setters assign without checks, so either path can store null in the
 * three String fields.
 */
public class UserBase extends JceStruct implements Cloneable, Parcelable {
    // 用户UDB ID
    public long udbId;
    // 用户昵称
    public String nickName;
    // 用户头像
    public String avatar;
    // 性别
    public int gender;
    // 用户系统ID
    public long systemId;
    /**
     * Tag 5, encoded as a boolean; false until set or decoded.
     */
    public boolean beenFollowed;
    /**
     * Tag 6, encoded as a boolean; false until set or decoded.
     */
    public boolean followed;
    // 用户签名
    public String signature;
    // 用户状态
    public int status;

    /**
     * Starts the three Strings as empty rather than null, so a fresh instance writes all nine
     * tags.
     */
    public UserBase() {
        this.udbId = 0L;
        this.nickName = "";
        this.avatar = "";
        this.gender = 0;
        this.systemId = 0L;
        this.beenFollowed = false;
        this.followed = false;
        this.signature = "";
        this.status = 0;
        this.setUdbId(this.udbId);
        this.setNickName(this.nickName);
        this.setAvatar(this.avatar);
        this.setGender(this.gender);
        this.setSystemId(this.systemId);
        this.setBeenFollowed(this.beenFollowed);
        this.setFollowed(this.followed);
        this.setSignature(this.signature);
        this.setStatus(this.status);
    }

    /**
     * Stores each argument unchanged, so null Strings passed here are kept and later left out by
     * writeTo.
     */
    public UserBase(long udbId, String nickName, String avatar, int gender, long systemId, boolean beenFollowed, boolean followed, String signature, int status) {
        this.udbId = 0L;
        this.nickName = "";
        this.avatar = "";
        this.gender = 0;
        this.systemId = 0L;
        this.beenFollowed = false;
        this.followed = false;
        this.signature = "";
        this.status = 0;
        this.setUdbId(udbId);
        this.setNickName(nickName);
        this.setAvatar(avatar);
        this.setGender(gender);
        this.setSystemId(systemId);
        this.setBeenFollowed(beenFollowed);
        this.setFollowed(followed);
        this.setSignature(signature);
        this.setStatus(status);
    }

    public String className() {
        return "Red.UserBase";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.UserBase";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.udbId, "udbId");
        displayer.display(this.nickName, "nickName");
        displayer.display(this.avatar, "avatar");
        displayer.display(this.gender, "gender");
        displayer.display(this.systemId, "systemId");
        displayer.display(this.beenFollowed, "beenFollowed");
        displayer.display(this.followed, "followed");
        displayer.display(this.signature, "signature");
        displayer.display(this.status, "status");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (null == other) {
            return false;
        } else if (UserBase.class != other.getClass()) {
            return false;
        } else {
            UserBase that = (UserBase) other;
            // Compares in tag order and stops at the first difference. String fields go through
            // JceUtil.equals, which receives null when a String has been cleared.
            return !JceUtil.equals(this.udbId, that.udbId) ? false : (!JceUtil.equals(this.nickName, that.nickName) ? false : (!JceUtil.equals(this.avatar, that.avatar) ? false : (!JceUtil.equals(this.gender, that.gender) ? false : (!JceUtil.equals(this.systemId, that.systemId) ? false : (!JceUtil.equals(this.beenFollowed, that.beenFollowed) ? false : (!JceUtil.equals(this.followed, that.followed) ? false : (!JceUtil.equals(this.signature, that.signature) ? false : JceUtil.equals(this.status, that.status))))))));
        }
    }

    @Override
    public int hashCode() {
        // Slots follow tag order, so Arrays.hashCode weights earlier fields by higher powers of
        // 31. With nine slots, udbId's hash is multiplied by 31 to the 8th before the last slot is
        // added.
        int[] hashes = new int[9];
        hashes[0] = JceUtil.hashCode(this.udbId);
        hashes[1] = JceUtil.hashCode(this.nickName);
        hashes[2] = JceUtil.hashCode(this.avatar);
        hashes[3] = JceUtil.hashCode(this.gender);
        hashes[4] = JceUtil.hashCode(this.systemId);
        hashes[5] = JceUtil.hashCode(this.beenFollowed);
        hashes[6] = JceUtil.hashCode(this.followed);
        hashes[7] = JceUtil.hashCode(this.signature);
        hashes[8] = JceUtil.hashCode(this.status);
        return Arrays.hashCode(hashes);
    }

    /**
     * A CloneNotSupportedException from super.clone() is swallowed and null is returned, so
     * callers must allow for a null copy.
     */
    public Object clone() {
        Object cloned = null;

        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return cloned;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public long getUdbId() {
        return this.udbId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getGender() {
        return this.gender;
    }

    public void setSystemId(long systemId) {
        this.systemId = systemId;
    }

    public long getSystemId() {
        return this.systemId;
    }

    public void setBeenFollowed(boolean beenFollowed) {
        this.beenFollowed = beenFollowed;
    }

    public boolean getBeenFollowed() {
        return this.beenFollowed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean getFollowed() {
        return this.followed;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSignature() {
        return this.signature;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }

    public void readFrom(JceInputStream is) {
        // udbId is the only field read with the required flag set, so a payload without tag 0 does
        // not fall back to a default the way the other tags do. The other numeric reads fall back
        // to the field's current value.
        this.setUdbId(is.read(this.udbId, 0, true));
        // The String reads take no default from the current value, so for an absent tag the field
        // gets whatever readString returns.
        this.setNickName(is.readString(1, false));
        this.setAvatar(is.readString(2, false));
        this.setGender(is.read(this.gender, 3, false));
        this.setSystemId(is.read(this.systemId, 4, false));
        this.setBeenFollowed(is.read(this.beenFollowed, 5, false));
        this.setFollowed(is.read(this.followed, 6, false));
        this.setSignature(is.readString(7, false));
        this.setStatus(is.read(this.status, 8, false));
    }

    public void writeTo(JceOutputStream os) {
        os.write(this.udbId, 0);
        // A null String is skipped rather than written, so its tag is simply missing from the
        // output. Numbers and booleans are always written.
        if (null != this.nickName) {
            os.write(this.nickName, 1);
        }

        if (null != this.avatar) {
            os.write(this.avatar, 2);
        }

        os.write(this.gender, 3);
        os.write(this.systemId, 4);
        os.write(this.beenFollowed, 5);
        os.write(this.followed, 6);
        if (null != this.signature) {
            os.write(this.signature, 7);
        }

        os.write(this.status, 8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel carries only the JCE bytes, so the tag layout in writeTo and readFrom is also
        // the Parcel format. flags is ignored.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Creator<UserBase> CREATOR =
            new Creator<UserBase>() {
                @Override
                public UserBase createFromParcel(Parcel source) {
                    // Reads back the single byte array from writeToParcel. A payload lacking tag 0
                    // reaches readFrom's required read of udbId.
                    byte[] b = source.createByteArray();
                    JceInputStream is = new JceInputStream();
                    is.warp(b);
                    UserBase item = new UserBase();
                    item.readFrom(is);
                    return item;
                }

                @Override
                public UserBase[] newArray(int size) {
                    return new UserBase[size];
                }
            };
}
