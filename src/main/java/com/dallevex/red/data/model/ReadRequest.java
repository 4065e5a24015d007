/*
 * Pairs a UserId with a file path string and serializes them as JCE tags 0 and 1, both required on
 * read. readFrom decodes the nested UserId using a static prototype that is created on first use
 * and shared by all instances. The Parcelable methods pass the whole JCE encoding through the
 * parcel as one byte array and rebuild the object with readFrom.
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
 * 读取文件请求
 */
public class ReadRequest extends JceStruct implements Cloneable, Parcelable {
    /** 是发起请求的用户信息 */
    public UserId userId = null;

    /** 是要读取的文件路径 */
    public String filePath = "";

    /**
     * Leaves userId null and filePath empty, which are the same values the field initializers
     * give.
     */
    public ReadRequest() {
        setUserId(this.userId);
        setFilePath(this.filePath);
    }

    public ReadRequest(UserId userId, String filePath) {
        setUserId(userId);
        setFilePath(filePath);
    }

    public String className() {
        return "Red.ReadRequest";
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException from super.clone is swallowed, and the method then returns
        // null.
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
        jceDisplayer.display(this.userId, "userId");
        jceDisplayer.display(this.filePath, "filePath");
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        // The exact class match means a subclass instance is never equal to a ReadRequest.
        if (ReadRequest.class != o.getClass()) {
            return false;
        }

        ReadRequest that = (ReadRequest) o;
        return true &&
                JceUtil.equals(this.userId, that.userId) &&
                JceUtil.equals(this.filePath, that.filePath);
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.ReadRequest";
    }

    /**
     * @return the filePath
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * @return the userId
     */
    public UserId getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, giving 31*(31+h0)+h1 through
        // Arrays.hashCode.
        int[] intArray = new int[] {
                JceUtil.hashCode(this.userId),
                JceUtil.hashCode(this.filePath)
        };
        return Arrays.hashCode(intArray);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // cache_userId is a type prototype for tag 0 and is shared across instances. The UserId
        // actually stored is the one that read returns.
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        setUserId((UserId)jceInputStream.read(cache_userId, 0, true));
        // The path is read as required, and no fallback value is passed.
        setFilePath(jceInputStream.readString(1, true));
    }

    /**
     * @param filePath the filePath to set
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * @param userId the userId to set
     */
    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags here must match those in readFrom. Both fields are always written, including the
        // empty-string default path.
        jceOutputStream.write(this.userId, 0);
        jceOutputStream.write(this.filePath, 1);
    }

    // ---------- implements interface Parcelable ---------------------------------------------

    public static UserId cache_userId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The full JCE encoding goes into the parcel as a single byte array, which
        // createFromParcel reads back with createByteArray.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<ReadRequest> CREATOR =
            new Parcelable.Creator<ReadRequest>(){
                @Override
                public ReadRequest createFromParcel(Parcel source) {
                    byte[] vec = source.createByteArray();
                    JceInputStream jis = new JceInputStream();
                    jis.warp(vec);
                    ReadRequest ret = new ReadRequest();
                    ret.readFrom(jis);
                    return ret;
                }

                @Override
                public ReadRequest[] newArray(int size) {
                    return new ReadRequest[size];
                }
            };
}
