/*
 * Combines a UserBase and a UserCounter into one value encoded as JCE tags 0 and 1. readFrom
 * treats both tags as required and decodes each nested struct through its own static prototype,
 * which is created on the first read and shared by every instance. writeTo emits both tags
 * unconditionally. The Parcelable methods wrap that encoding in a single byte array and rebuild
 * the object with readFrom.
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
 * 推荐用户
 */
public class RecommendUser extends JceStruct implements Cloneable, Parcelable {
    /** 是用户基本信息 */
    public UserBase userBase = null;

    /** 是用户计数器 */
    public UserCounter counter = null;

    /**
     * Both nested structs start as null until readFrom or the setters fill them.
     */
    public RecommendUser() {
        setUserBase(this.userBase);
        setCounter(this.counter);
    }

    public RecommendUser(UserBase userBase, UserCounter counter) {
        setUserBase(userBase);
        setCounter(counter);
    }

    public String className() {
        return "Red.RecommendUser";
    }

    @Override
    public Object clone() {
        // Any CloneNotSupportedException from super.clone is swallowed, and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(final StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.userBase, "userBase");
        jceDisplayer.display(this.counter, "counter");
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        // Only an object of exactly this class can be equal.
        if (RecommendUser.class != o.getClass()) {
            return false;
        }

        RecommendUser that = (RecommendUser) o;
        return true &&
                JceUtil.equals(this.userBase, that.userBase) &&
                JceUtil.equals(this.counter, that.counter);
    }

    /**
     * @return the counter
     */
    public UserCounter getCounter() {
        return counter;
    }

    /**
     * @return the userBase
     */
    public UserBase getUserBase() {
        return userBase;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the two field hashes into 31*(31+h0)+h1, over the same fields used
        // by equals.
        int[] intArray = new int[] {
                JceUtil.hashCode(this.userBase),
                JceUtil.hashCode(this.counter)
        };
        return Arrays.hashCode(intArray);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The static prototype only names the struct type at tag 0. The instance that read returns
        // is what gets stored.
        if (cache_userBase == null) {
            cache_userBase = new UserBase();
        }
        setUserBase((UserBase)jceInputStream.read(cache_userBase, 0, true));

        // This is a separate shared prototype for the required counter at tag 1.
        if (cache_counter == null) {
            cache_counter = new UserCounter();
        }
        setCounter((UserCounter)jceInputStream.read(cache_counter, 1, true));
    }

    /**
     * @param counter the counter to set
     */
    public void setCounter(UserCounter counter) {
        this.counter = counter;
    }

    /**
     * @param userBase the userBase to set
     */
    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Writes both nested structs in tag order, without null checks.
        jceOutputStream.write(this.userBase, 0);
        jceOutputStream.write(this.counter, 1);
    }

    // ---------- implements interface Parcelable ---------------------------------------------

    public static UserBase cache_userBase;
    public static UserCounter cache_counter;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<RecommendUser> CREATOR =
            new Parcelable.Creator<RecommendUser>(){
                @Override
                public RecommendUser createFromParcel(Parcel source) {
                    // Reads back the byte array from writeToParcel and decodes it into a new
                    // instance through readFrom.
                    byte[] vec = source.createByteArray();
                    JceInputStream jis = new JceInputStream();
                    jis.warp(vec);
                    RecommendUser ret = new RecommendUser();
                    ret.readFrom(jis);
                    return ret;
                }

                @Override
                public RecommendUser[] newArray(int size) {
                    return new RecommendUser[size];
                }
            };
}
