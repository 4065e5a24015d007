/*
 * Holds eight numeric statistics fields keyed by an id and converts them to and from the JCE
 * tagged binary format, with tags 0 through 7 following declaration order. writeTo and readFrom
 * must keep the same tag for each field. The Parcelable path reuses them: writeToParcel stores the
 * JCE bytes as one byte array, and CREATOR rebuilds an object by wrapping that array and calling
 * readFrom. equals and hashCode cover exactly the same eight fields, so two instances that compare
 * equal also hash alike.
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
 * 帖子相关的统计数据
 * */
public class PostStats extends JceStruct implements Cloneable, Parcelable {
    public long id = 0L;
    public long dt = 0L;
    public int totalCnt = 0;
    public int postUserCnt = 0;
    public int likeCnt = 0;
    public int realLikeCnt = 0;
    public int commentCnt = 0;
    public int shareCnt = 0;

    /**
     * Passes each field's initializer value back through its setter, so a fresh instance starts
     * with every id and count at 0.
     */
    public PostStats() {
        this.setId(this.id);
        this.setDt(this.dt);
        this.setTotalCnt(this.totalCnt);
        this.setPostUserCnt(this.postUserCnt);
        this.setLikeCnt(this.likeCnt);
        this.setRealLikeCnt(this.realLikeCnt);
        this.setCommentCnt(this.commentCnt);
        this.setShareCnt(this.shareCnt);
    }

    public PostStats(long id, long dt, int totalCnt, int postUserCnt, int likeCnt, int realLikeCnt, int commentCnt, int shareCnt) {
        this.setId(id);
        this.setDt(dt);
        this.setTotalCnt(totalCnt);
        this.setPostUserCnt(postUserCnt);
        this.setLikeCnt(likeCnt);
        this.setRealLikeCnt(realLikeCnt);
        this.setCommentCnt(commentCnt);
        this.setShareCnt(shareCnt);
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException, so
     * callers must handle a null result.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public String className() {
        return "Red.PostStats";
    }

    /**
     * Writes each field with its name into sb through JceDisplayer at indent level l, in the same
     * order as the tags.
     */
    public void display(StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(this.id, "id");
        _os.display(this.dt, "dt");
        _os.display(this.totalCnt, "totalCnt");
        _os.display(this.postUserCnt, "postUserCnt");
        _os.display(this.likeCnt, "likeCnt");
        _os.display(this.realLikeCnt, "realLikeCnt");
        _os.display(this.commentCnt, "commentCnt");
        _os.display(this.shareCnt, "shareCnt");
    }

    /**
     * Compares the exact runtime class, so an instance of a subclass never equals a PostStats,
     * even when every field matches.
     */
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(null == obj) {
            return false;
        } else if(PostStats.class != obj.getClass()) {
            return false;
        } else {
            PostStats other = (PostStats)obj;
            return JceUtil.equals(this.id, other.id) && JceUtil.equals(this.dt, other.dt)
                    && JceUtil.equals(this.totalCnt, other.totalCnt) && JceUtil.equals(this.postUserCnt, other.postUserCnt)
                    && JceUtil.equals(this.likeCnt, other.likeCnt) && JceUtil.equals(this.realLikeCnt, other.realLikeCnt)
                    && JceUtil.equals(this.commentCnt, other.commentCnt) && JceUtil.equals(this.shareCnt, other.shareCnt);
        }
    }

    public int getCommentCnt() {
        return this.commentCnt;
    }

    public long getDt() {
        return this.dt;
    }

    public long getId() {
        return this.id;
    }

    public int getLikeCnt() {
        return this.likeCnt;
    }

    public int getPostUserCnt() {
        return this.postUserCnt;
    }

    public int getRealLikeCnt() {
        return this.realLikeCnt;
    }

    public int getShareCnt() {
        return this.shareCnt;
    }

    public int getTotalCnt() {
        return this.totalCnt;
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.PostStats";
    }

    public int hashCode() {
        // Collects one hash per field in tag order, and Arrays.hashCode folds them as 31 * h + e
        // starting from 1, so swapping two counts (likeCnt 3 and shareCnt 5, for example) changes
        // the result.
        int[] result = new int[]{ JceUtil.hashCode(this.id),
                JceUtil.hashCode(this.dt),
                JceUtil.hashCode(this.totalCnt),
                JceUtil.hashCode(this.postUserCnt),
                JceUtil.hashCode(this.likeCnt),
                JceUtil.hashCode(this.realLikeCnt),
                JceUtil.hashCode(this.commentCnt),
                JceUtil.hashCode(this.shareCnt) };
        return Arrays.hashCode(result);
    }

    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as the fallback for an optional tag, so a
        // stream that lacks tag 4, for example, leaves likeCnt as it was, which is 0 on a new
        // object.
        this.setId(_is.read(this.id, 0, false));
        this.setDt(_is.read(this.dt, 1, false));
        this.setTotalCnt(_is.read(this.totalCnt, 2, false));
        this.setPostUserCnt(_is.read(this.postUserCnt, 3, false));
        this.setLikeCnt(_is.read(this.likeCnt, 4, false));
        this.setRealLikeCnt(_is.read(this.realLikeCnt, 5, false));
        this.setCommentCnt(_is.read(this.commentCnt, 6, false));
        this.setShareCnt(_is.read(this.shareCnt, 7, false));
    }

    public void setCommentCnt(int commentCnt) {
        this.commentCnt = commentCnt;
    }

    public void setDt(long dt) {
        this.dt = dt;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLikeCnt(int likeCnt) {
        this.likeCnt = likeCnt;
    }

    public void setPostUserCnt(int postUserCnt) {
        this.postUserCnt = postUserCnt;
    }

    public void setRealLikeCnt(int realLikeCnt) {
        this.realLikeCnt = realLikeCnt;
    }

    public void setShareCnt(int shareCnt) {
        this.shareCnt = shareCnt;
    }

    public void setTotalCnt(int totalCnt) {
        this.totalCnt = totalCnt;
    }

    public void writeTo(JceOutputStream _os) {
        // Every field is written unconditionally, zeros included, and tags 0 to 7 must match
        // readFrom or peers decode counts into the wrong fields.
        _os.write(this.id, 0);
        _os.write(this.dt, 1);
        _os.write(this.totalCnt, 2);
        _os.write(this.postUserCnt, 3);
        _os.write(this.likeCnt, 4);
        _os.write(this.realLikeCnt, 5);
        _os.write(this.commentCnt, 6);
        _os.write(this.shareCnt, 7);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Serializes to JCE bytes first so the parcel carries a single byte array; flags is not
        // used.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<PostStats> CREATOR = new Parcelable.Creator<PostStats>(){
        @Override
        public PostStats createFromParcel(Parcel source) {
            // Reads back the array written by writeToParcel and decodes it into a fresh default
            // instance, so any tag missing from the bytes keeps its default of 0.
            byte[] byte_data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(byte_data);
            PostStats _object = new PostStats();
            _object.readFrom(_is);
            return _object;
        }

        @Override
        public PostStats[] newArray(int size) {
            return new PostStats[size];
        }
    };
}
