/*
 * Represents an account tied to an outside provider as a JCE struct with tags 0 to 3: a type code,
 * an account id, a nickname and an avatar. writeTo and readFrom encode the fields in tag order,
 * and writeToParcel and CREATOR move that encoding through an Android Parcel as one byte array.
 * Tags 0 and 1 are mandatory on the wire, while the nickname and avatar are optional.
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

public class ThirdPartAccount extends JceStruct implements Cloneable, Parcelable {

    public int thirdPartType = 0;
    public String accountId = "";
    public String nickName = "";
    public String avatar = "";

    /**
     * Starts with type 0 and empty strings for all three text fields.
     */
    public ThirdPartAccount() {
        this.setThirdPartType(this.thirdPartType);
        this.setAccountId(this.accountId);
        this.setNickName(this.nickName);
        this.setAvatar(this.avatar);
    }

    public ThirdPartAccount(int thirdPartType, String accountId, String nickName, String avatar) {
        this.setThirdPartType(thirdPartType);
        this.setAccountId(accountId);
        this.setNickName(nickName);
        this.setAvatar(avatar);
    }

    public String className() {
        return "Red.ThirdPartAccount";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.thirdPartType, "thirdPartType");
        displayer.display(this.accountId, "accountId");
        displayer.display(this.nickName, "nickName");
        displayer.display(this.avatar, "avatar");
    }

    /**
     * Requires an exact class match, then compares fields in tag order; the first mismatch returns
     * false.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (ThirdPartAccount.class != o.getClass()) {
            return false;
        } else {
            ThirdPartAccount other = (ThirdPartAccount)o;
            return !JceUtil.equals(this.thirdPartType, other.thirdPartType) ? false : (!JceUtil.equals(this.accountId, other.accountId) ? false : (!JceUtil.equals(this.nickName, other.nickName) ? false : JceUtil.equals(this.avatar, other.avatar)));
        }
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.ThirdPartAccount";
    }

    public String getAccountId() {
        return this.accountId;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getNickName() {
        return this.nickName;
    }

    public int getThirdPartType() {
        return this.thirdPartType;
    }

    /**
     * Hashes the same four fields that equals compares.
     */
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.thirdPartType), JceUtil.hashCode(this.accountId), JceUtil.hashCode(this.nickName), JceUtil.hashCode(this.avatar)};
        return Arrays.hashCode(hashes);
    }

    /**
     * thirdPartType and accountId are read as required tags, so decoding bytes that lack tag 0 or
     * 1 fails instead of keeping the defaults. Tags 2 and 3 are optional.
     */
    public void readFrom(JceInputStream stream) {
        this.setThirdPartType(stream.read(this.thirdPartType, 0, true));
        this.setAccountId(stream.readString(1, true));
        this.setNickName(stream.readString(2, false));
        this.setAvatar(stream.readString(3, false));
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setThirdPartType(int thirdPartType) {
        this.thirdPartType = thirdPartType;
    }

    /**
     * thirdPartType and accountId are written with no null check, matching their required status
     * in readFrom. nickName and avatar are skipped when null, which readFrom tolerates.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.thirdPartType, 0);
        stream.write(this.accountId, 1);
        if (this.nickName != null) {
            stream.write(this.nickName, 2);
        }

        if (this.avatar != null) {
            stream.write(this.avatar, 3);
        }

    }

    /**
     * Decodes the parcelled byte array through readFrom, so the required-tag rule applies here as
     * well.
     */
    public static final Parcelable.Creator<ThirdPartAccount> CREATOR = new Parcelable.Creator<ThirdPartAccount>() {
        public ThirdPartAccount createFromParcel(Parcel src) {
            byte[] bytes = src.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ThirdPartAccount _tmp = new ThirdPartAccount();
            _tmp.readFrom(jceInputStream);
            return _tmp;
        }

        public ThirdPartAccount[] newArray(int size) {
            return new ThirdPartAccount[size];
        }
    };

    /**
     * Stores the whole JCE encoding as one byte array, which CREATOR reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jce = new JceOutputStream();
        writeTo(jce);
        dest.writeByteArray(jce.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Shallow copy. The fields are an int and immutable Strings, so the copy shares nothing
     * mutable. It returns null only if Object.clone refuses, which implementing Cloneable
     * prevents.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }
}
