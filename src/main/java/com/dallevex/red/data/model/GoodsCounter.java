/*
 * Holds five long values tied to one goods item (like, owned, post and comment counts plus the
 * goods id) and converts them to and from JCE tagged binary under tags 0 to 4, in field order. The
 * parcel path writes that encoding as a single byte array, and CREATOR decodes it back through
 * readFrom into a new default instance. All fields are primitive longs, so writeTo emits all five
 * tags every time, and equals, hashCode and display each cover every field.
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

public class GoodsCounter extends JceStruct implements Cloneable, Parcelable {
    public long likeCount = 0L;

    public long ownedCount = 0L;

    public long postCount = 0L;

    public long commentCount = 0L;

    public long goodsId = 0L;

    /**
     * Field initializers already set every value to 0, so these setter calls leave them at 0.
     */
    public GoodsCounter() {
        setLikeCount(likeCount);
        setOwnedCount(ownedCount);
        setPostCount(postCount);
        setCommentCount(commentCount);
        setGoodsId(goodsId);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Every field is a primitive, so the shallow copy from Object.clone is fully
            // independent of the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.likeCount, "likeCount");
        jd.display(this.ownedCount, "ownedCount");
        jd.display(this.postCount, "postCount");
        jd.display(this.commentCount, "commentCount");
        jd.display(this.goodsId, "goodsId");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }

        if (GoodsCounter.class != _o.getClass()) {
            return false;
        }

        GoodsCounter other = (GoodsCounter) _o;

        // All five longs must match; equal goodsId values are not enough, so two counters for the
        // same goods differ once any count differs.
        return  JceUtil.equals(this.likeCount, other.likeCount) &&
                JceUtil.equals(this.ownedCount, other.ownedCount) &&
                JceUtil.equals(this.postCount, other.postCount) &&
                JceUtil.equals(this.commentCount, other.commentCount) &&
                JceUtil.equals(this.goodsId, other.goodsId);
    }

    public long getCommentCount() {
        return this.commentCount;
    }

    public long getGoodsId() {
        return this.goodsId;
    }

    public long getLikeCount() {
        return this.likeCount;
    }

    public long getOwnedCount() {
        return this.ownedCount;
    }

    public long getPostCount() {
        return this.postCount;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the five slots as 31 * h + slot starting from 1, in the same field
        // order as equals. Any count change alters the hash, so a GoodsCounter used as a map key
        // must not change while it is stored.
        int[] result = new int[5];

        result[0] = JceUtil.hashCode(this.likeCount);
        result[1] = JceUtil.hashCode(this.ownedCount);
        result[2] = JceUtil.hashCode(this.postCount);
        result[3] = JceUtil.hashCode(this.commentCount);
        result[4] = JceUtil.hashCode(this.goodsId);

        return Arrays.hashCode(result);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as the fallback for an absent optional tag;
        // on a fresh instance that value is 0, so missing counters decode as 0. Tags must match
        // writeTo exactly, with goodsId at tag 4 in both.
        this.setLikeCount(_is.read(this.likeCount, 0, false));
        this.setOwnedCount(_is.read(this.ownedCount, 1, false));
        this.setPostCount(_is.read(this.postCount, 2, false));
        this.setCommentCount(_is.read(this.commentCount, 3, false));
        this.setGoodsId(_is.read(this.goodsId, 4, false));
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public void setOwnedCount(long ownedCount) {
        this.ownedCount = ownedCount;
    }

    public void setPostCount(long postCount) {
        this.postCount = postCount;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // No null checks are needed because every field is a primitive, so all five tags are
        // written, zero values included.
        _os.write(this.likeCount, 0);
        _os.write(this.ownedCount, 1);
        _os.write(this.postCount, 2);
        _os.write(this.commentCount, 3);
        _os.write(this.goodsId, 4);
    }

    /**
     * Parameters follow tag order, so goodsId comes last here.
     */
    public GoodsCounter(long likeCount, long ownedCount, long postCount, long commentCount,
                        long goodsId) {
        this.setLikeCount(likeCount);
        this.setOwnedCount(ownedCount);
        this.setPostCount(postCount);
        this.setCommentCount(commentCount);
        this.setGoodsId(goodsId);
    }

    public String className() {
        return "Red.GoodsCounter";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GoodsCounter";
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel holds only the JCE bytes and flags are not used, so the layout changes
        // whenever writeTo's tags change.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);

        //将jce数据流转成byte数组写入parcel
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GoodsCounter> CREATOR = new Creator<GoodsCounter>() {
        @Override
        public GoodsCounter createFromParcel(Parcel parcel) {
            //先将byte数组从parcel中读出来
            byte[] data = parcel.createByteArray();
            //转换为jce input stream
            JceInputStream _is = new JceInputStream();
            _is.warp(data);

            //从input stream将对象读出
            GoodsCounter object = new GoodsCounter();
            // readFrom fills a default instance, so a byte array missing some tags yields 0 for
            // those fields.
            object.readFrom(_is);
            return object;
        }

        @Override
        public GoodsCounter[] newArray(int size) {
            // Required by Parcelable.Creator; returns an array of nulls of the requested size.
            return new GoodsCounter[size];
        }
    };
}
