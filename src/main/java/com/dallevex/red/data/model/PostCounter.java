/*
 * Holds three long counters for a post (likes, comments and robot likes) and converts them to and
 * from JCE binary at tags 0, 1 and 2. writeTo always emits all three values, because primitives
 * cannot be null, and readFrom reads them back in the same order through the setters. For Android
 * parcels, writeToParcel stores that encoding as one byte array, and CREATOR rebuilds a fresh
 * instance from it.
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
 * 计数项
 */
public class PostCounter extends JceStruct implements Cloneable, Parcelable {
    //点赞数
    public long likedCount = 0L;

    //评论数
    public long commentCount = 0L;

    //机器人点赞数
    public long robotLikedCount = 0L;

    /**
     * Passes each counter's initial value of 0 through its setter, so a new instance starts with
     * all three counts at zero.
     */
    public PostCounter() {
        setLikedCount(this.likedCount);
        setCommentCount(this.commentCount);
        setRobotLikedCount(this.robotLikedCount);
    }

    public PostCounter(long likedCount, long commentCount, long robotLikedCount) {
        setLikedCount(likedCount);
        setCommentCount(commentCount);
        setRobotLikedCount(robotLikedCount);
    }

    public String className() {
        return "Red.PostCounter";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.PostCounter";
    }

    /**
     * Returns null instead of throwing if super.clone() raises CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer disPlayer = new JceDisplayer(sb, level);
        disPlayer.display(this.likedCount, "likedCount");
        disPlayer.display(this.commentCount, "commentCount");
        disPlayer.display(this.robotLikedCount, "robotLikedCount");
    }

    /**
     * Only an object of exactly the PostCounter class can be equal, and all three counts must
     * match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (PostCounter.class != o.getClass()) return false;
        PostCounter other = (PostCounter) o;
        return (true
                && JceUtil.equals(this.likedCount, other.likedCount)
                && JceUtil.equals(this.commentCount, other.commentCount)
                && JceUtil.equals(this.robotLikedCount, other.robotLikedCount));
    }


    public long getCommentCount() {
        return this.commentCount;
    }


    public long getLikedCount() {
        return this.likedCount;
    }


    public long getRobotLikedCount() {
        return this.robotLikedCount;
    }

    /**
     * Built from the same three counts as equals, so equal counters hash equally; for example,
     * counters (5, 2, 0) and (5, 2, 0) yield the same array and hash.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(likedCount),
                JceUtil.hashCode(commentCount),
                JceUtil.hashCode(robotLikedCount)
        });
    }

    /**
     * Each tag is optional, and the current field value is passed as the fallback, so a freshly
     * constructed counter reads a missing tag as 0.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setLikedCount(_is.read(this.likedCount, 0x0, false));
        setCommentCount(_is.read(this.commentCount, 0x1, false));
        setRobotLikedCount(_is.read(this.robotLikedCount, 0x2, false));
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public void setLikedCount(long likedCount) {
        this.likedCount = likedCount;
    }

    public void setRobotLikedCount(long robotLikedCount) {
        this.robotLikedCount = robotLikedCount;
    }

    /**
     * All three tags are always written, so an encoded counter never lacks a field even when every
     * count is zero.
     */
    @Override
    public void writeTo(JceOutputStream ops) {
        ops.write(this.likedCount, 0x0);
        ops.write(this.commentCount, 0x1);
        ops.write(this.robotLikedCount, 0x2);
    }


    //Parcelable实现
    public static final Creator<PostCounter> CREATOR = new Creator<PostCounter>() {
        // Reads the byte array written by writeToParcel and decodes it into a new counter through
        // readFrom.
        @Override
        public PostCounter createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            PostCounter create = new PostCounter();
            create.readFrom(inputStream);
            return create;
        }

        @Override
        public PostCounter[] newArray(int size) {
            return new PostCounter[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the result as a single byte array; flags are ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        dest.writeByteArray(stream.toByteArray());
    }
}
