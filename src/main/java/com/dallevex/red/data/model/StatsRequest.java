/*
 * Bundles a UserId with two long values, statsDate and targetId, as a Jce struct that can also be
 * parcelled. writeTo puts userId at tag 0, statsDate at tag 1 and targetId at tag 2, and readFrom
 * takes all three tags back as optional. writeToParcel and CREATOR move the encoded bytes through
 * a Parcel as one byte array. readFrom decodes userId through a static UserId prototype shared by
 * all instances.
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
 * 统计请求
 */
public class StatsRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * Null by default; in that case writeTo omits tag 0, and readFrom accepts its absence.
     */
    public UserId userId = null;

    /**
     * 统计日期
     */
    public long statsDate = 0;

    /**
     * 统计目标
     */
    public long targetId = 0;

    /**
     * Sets userId to null and both longs to 0 through the setters.
     */
    public StatsRequest() {
        setUserId(userId);
        setStatsDate(statsDate);
        setTargetId(targetId);
    }

    public String className() {
        return "Red.StatsRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.StatsRequest";
    }

    /**
     * Returns what super.clone() yields, or null when a CloneNotSupportedException is thrown and
     * swallowed.
     */
    public Object clone() {

        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return o;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(userId, "userId");
        _ds.display(statsDate, "statsDate");
        _ds.display(targetId, "targetId");
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        // Only an object of exactly this class can be equal; the three fields are then compared
        // one by one.
        if (null == o || StatsRequest.class != o.getClass()) {
            return false;
        }

        StatsRequest t = (StatsRequest) o;
        return (JceUtil.equals(userId, t.userId))
            && (JceUtil.equals(statsDate, t.statsDate))
            && (JceUtil.equals(targetId, t.targetId));
    }

    public long getStatsDate() {
        return statsDate;
    }

    public long getTargetId() {
        return targetId;
    }

    public UserId getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        // Field order matches equals, so equal requests hash alike.
        int[] h = new int[] { JceUtil.hashCode(userId), JceUtil.hashCode(statsDate), JceUtil.hashCode(targetId) };

        return Arrays.hashCode(h);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The static prototype is built on the first read and reused from then on.
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        setUserId((UserId) _is.read(cache_userId, 0, false));
        // Each long passes its current value as the fallback, so a stream without tag 1 or tag 2
        // leaves that field as it was, which is 0 on a default-constructed instance.
        setStatsDate(_is.read(statsDate, 1, false));
        setTargetId(_is.read(targetId, 2, false));
    }

    public void setStatsDate(long statsDate) {
        this.statsDate = statsDate;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The null check keeps tag 0 out of the stream when no userId is set, while tags 1 and 2
        // are always written.
        if (null != userId) {
            _os.write(userId, 0);
        }
        _os.write(statsDate, 1);
        _os.write(targetId, 2);
    }

    /**
     * Shared by every instance and created lazily by readFrom.
     */
    public static UserId cache_userId;

    public StatsRequest(UserId userId, long statsDate, long targetId) {
        setUserId(userId);
        setStatsDate(statsDate);
        setTargetId(targetId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and writes the output as one byte array; flags is ignored.
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    public static final Parcelable.Creator<StatsRequest> CREATOR = new Creator<StatsRequest>() {
        @Override
        public StatsRequest createFromParcel(Parcel source) {
            // Reads the byte array back and decodes it into a new default instance through
            // readFrom.
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            StatsRequest var = new StatsRequest();
            var.readFrom(jceInputStream);
            return var;
        }

        @Override
        public StatsRequest[] newArray(int size) {
            return new StatsRequest[size];
        }
    };
}
