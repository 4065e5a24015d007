/*
 * Holds one user's identity fields, a set of activity counters and a nickname as a JCE struct with
 * tags 0 through 11. writeTo and readFrom walk the fields in the same tag order, and writeToParcel
 * and CREATOR wrap that encoding in a Parcel byte array. equals, hashCode and display cover all
 * twelve fields in the same order, so adding a field means updating each of these methods together
 * with the setters and the full constructor. UserStatsQueryResponse decodes lists of this type.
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

public class UserStats extends JceStruct implements Cloneable, Parcelable {

    /**
     * Reads back the single byte array that writeToParcel stored and decodes it through readFrom
     * into a fresh instance. Fields that are absent from the bytes keep their initializer values.
     */
    public static final Creator<UserStats> CREATOR
            = new Creator<UserStats>() {
        @Override
        public UserStats createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();

            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);

            UserStats msg = new UserStats();
            msg.readFrom(jceInputStream);

            return msg;
        }

        @Override
        public UserStats[] newArray(int size) {
            return new UserStats[size];
        }
    };
    public long id = 0L;

    public long udbId = 0L;

    public String systemId = "";

    /**
     * Stored as a single byte and encoded at tag 3 in byte form. UserStatsQueryRequest keeps its
     * osType as an int.
     */
    public byte osType = 0;

    public int newFansCnt = 0;

    public int newFollowCnt = 0;

    public int newPostCnt = 0;

    public int newCommentCnt = 0;

    public int newCommentedCnt = 0;

    public int newLikedCnt = 0;

    public int newLikeCnt = 0;

    public String nickName = "";

    /**
     * Runs each field's initializer value back through its setter, so a new instance has zero ids
     * and counters and empty strings.
     */
    public UserStats() {
        setId(this.id);
        setUdbId(this.udbId);
        setSystemId(this.systemId);
        setOsType(this.osType);
        setNewFansCnt(this.newFansCnt);
        setNewFollowCnt(this.newFollowCnt);
        setNewPostCnt(this.newPostCnt);
        setNewCommentCnt(this.newCommentCnt);
        setNewCommentedCnt(this.newCommentedCnt);
        setNewLikedCnt(this.newLikedCnt);
        setNewLikeCnt(this.newLikeCnt);
        setNickName(this.nickName);
    }

    /**
     * Returns the object built by super.clone, or null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);

        jd.display(this.id, "id");
        jd.display(this.udbId, "udbId");
        jd.display(this.systemId, "systemId");
        jd.display(this.osType, "osType");
        jd.display(this.newFansCnt, "newFansCnt");
        jd.display(this.newFollowCnt, "newFollowCnt");
        jd.display(this.newPostCnt, "newPostCnt");
        jd.display(this.newCommentCnt, "newCommentCnt");
        jd.display(this.newCommentedCnt, "newCommentedCnt");
        jd.display(this.newLikedCnt, "newLikedCnt");
        jd.display(this.newLikeCnt, "newLikeCnt");
        jd.display(this.nickName, "nickName");
    }

    /**
     * Requires the exact same class and then compares all twelve fields through JceUtil.equals.
     * The field list must stay in step with hashCode, so that equal objects hash alike.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null != o) {
            Class<?> classType = o.getClass();
            if (UserStats.class == classType) {
                UserStats t = (UserStats) o;
                return (JceUtil.equals(this.id, t.id))
                        && (JceUtil.equals(this.udbId, t.udbId))
                        && (JceUtil.equals(this.systemId, t.systemId))
                        && (JceUtil.equals(this.osType, t.osType))
                        && (JceUtil.equals(this.newFansCnt, t.newFansCnt))
                        && (JceUtil.equals(this.newFollowCnt, t.newFollowCnt))
                        && (JceUtil.equals(this.newPostCnt, t.newPostCnt))
                        && (JceUtil.equals(this.newCommentCnt, t.newCommentCnt))
                        && (JceUtil.equals(this.newCommentedCnt, t.newCommentedCnt))
                        && (JceUtil.equals(this.newLikedCnt, t.newLikedCnt))
                        && (JceUtil.equals(this.newLikeCnt, t.newLikeCnt))
                        && (JceUtil.equals(this.nickName, t.nickName));
            }
        }
        return false;
    }

    public String className() {
        return "Red.UserStats";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.UserStats";
    }

    public long getId() {
        return this.id;
    }

    public int getNewCommentCnt() {
        return this.newCommentCnt;
    }

    public int getNewCommentedCnt() {
        return this.newCommentedCnt;
    }

    public int getNewFansCnt() {
        return this.newFansCnt;
    }

    public int getNewFollowCnt() {
        return this.newFollowCnt;
    }

    public int getNewLikeCnt() {
        return this.newLikeCnt;
    }

    public int getNewLikedCnt() {
        return this.newLikedCnt;
    }

    public int getNewPostCnt() {
        return this.newPostCnt;
    }

    public String getNickName() {
        return this.nickName;
    }

    public byte getOsType() {
        return this.osType;
    }

    public String getSystemId() {
        return this.systemId;
    }

    public long getUdbId() {
        return this.udbId;
    }

    /**
     * Puts one JceUtil hash per field into a twelve-slot array, in the same order as equals.
     * Arrays.hashCode then folds the slots as 31 times the running result plus the next slot,
     * starting from 1. For example, two slots 5 and 7 give (31*1+5)*31+7 = 1123.
     */
    public int hashCode() {
        int[] iArray = new int[12];
        iArray[0] = JceUtil.hashCode(this.id);
        iArray[1] = JceUtil.hashCode(this.udbId);
        iArray[2] = JceUtil.hashCode(this.systemId);
        iArray[3] = JceUtil.hashCode(this.osType);
        iArray[4] = JceUtil.hashCode(this.newFansCnt);
        iArray[5] = JceUtil.hashCode(this.newFollowCnt);
        iArray[6] = JceUtil.hashCode(this.newPostCnt);
        iArray[7] = JceUtil.hashCode(this.newCommentCnt);
        iArray[8] = JceUtil.hashCode(this.newCommentedCnt);
        iArray[9] = JceUtil.hashCode(this.newLikedCnt);
        iArray[10] = JceUtil.hashCode(this.newLikeCnt);
        iArray[11] = JceUtil.hashCode(this.nickName);
        return Arrays.hashCode(iArray);
    }

    /**
     * Decodes tags 0 through 11 in ascending order, each one optional. Every numeric read passes
     * the field's current value, which the stream returns when that tag is absent. On a freshly
     * built object, a missing counter therefore stays 0.
     */
    public void readFrom(JceInputStream _is) {


        setId(_is.read(this.id, 0, false));


        setUdbId(_is.read(this.udbId, 1, false));


        // readString takes no fallback argument, so systemId, unlike the numeric fields, does not
        // pass its current value into this call.
        setSystemId(_is.readString(2, false));


        setOsType(_is.read(this.osType, 3, false));


        setNewFansCnt(_is.read(this.newFansCnt, 4, false));


        setNewFollowCnt(_is.read(this.newFollowCnt, 5, false));


        setNewPostCnt(_is.read(this.newPostCnt, 6, false));


        setNewCommentCnt(_is.read(this.newCommentCnt, 7, false));


        setNewCommentedCnt(_is.read(this.newCommentedCnt, 8, false));


        setNewLikedCnt(_is.read(this.newLikedCnt, 9, false));


        setNewLikeCnt(_is.read(this.newLikeCnt, 10, false));


        setNickName(_is.readString(11, false));
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNewCommentCnt(int newCommentCnt) {
        this.newCommentCnt = newCommentCnt;
    }

    public void setNewCommentedCnt(int newCommentedCnt) {
        this.newCommentedCnt = newCommentedCnt;
    }

    public void setNewFansCnt(int newFansCnt) {
        this.newFansCnt = newFansCnt;
    }

    public void setNewFollowCnt(int newFollowCnt) {
        this.newFollowCnt = newFollowCnt;
    }

    public void setNewLikeCnt(int newLikeCnt) {
        this.newLikeCnt = newLikeCnt;
    }

    public void setNewLikedCnt(int newLikedCnt) {
        this.newLikedCnt = newLikedCnt;
    }

    public void setNewPostCnt(int newPostCnt) {
        this.newPostCnt = newPostCnt;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOsType(byte osType) {
        this.osType = osType;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    /**
     * Uses the same tag numbers that readFrom expects. Primitive fields are always written, so a
     * zero counter is still encoded.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        _os.write(this.udbId, 1);
        // A null systemId is skipped, which leaves tag 2 out of the encoding altogether.
        if (null != this.systemId) {
            _os.write(this.systemId, 2);
        }
        _os.write(this.osType, 3);
        _os.write(this.newFansCnt, 4);
        _os.write(this.newFollowCnt, 5);
        _os.write(this.newPostCnt, 6);
        _os.write(this.newCommentCnt, 7);
        _os.write(this.newCommentedCnt, 8);
        _os.write(this.newLikedCnt, 9);
        _os.write(this.newLikeCnt, 10);
        // Same rule as for systemId: a null nickname leaves tag 11 out of the output.
        if (null != this.nickName) {
            _os.write(this.nickName, 11);
        }
    }

    /**
     * Encodes the whole struct with writeTo and stores it as one byte array, which CREATOR later
     * unwraps. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Only a byte array is written, with no file descriptors, so no special contents are reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Assigns all twelve fields through their setters in tag order. No argument is checked, so
     * null strings are stored as given and later dropped by writeTo.
     */
    public UserStats(long id, long udbId, String systemId, byte osType, int newFansCnt, int newFollowCnt, int newPostCnt, int newCommentCnt, int newCommentedCnt, int newLikedCnt, int newLikeCnt, String nickName) {
        setId(id);
        setUdbId(udbId);
        setSystemId(systemId);
        setOsType(osType);
        setNewFansCnt(newFansCnt);
        setNewFollowCnt(newFollowCnt);
        setNewPostCnt(newPostCnt);
        setNewCommentCnt(newCommentCnt);
        setNewCommentedCnt(newCommentedCnt);
        setNewLikedCnt(newLikedCnt);
        setNewLikeCnt(newLikeCnt);
        setNickName(nickName);
    }
}
