/*
 * Carries a set of counters through three forms: the JCE tagged binary encoding, an Android
 * Parcel, and JceDisplayer debug text. writeTo emits every counter unconditionally in tag order,
 * and readFrom reads them back one tag at a time. writeToParcel wraps the writeTo bytes in a
 * single Parcel byte array, and CREATOR decodes that array into an instance made by the
 * no-argument constructor. Every field is a primitive long, so no null can reach encoding, equals
 * or hashCode. The nine-argument constructor covers only tags 0-8 and leaves tags 9-14 at their
 * default of 0.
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
 * JCE struct of fifteen long counters on tags 0-14, all optional. A payload carrying only some
 * counters decodes with the rest at 0 when read into a fresh instance.
 */
public class UserCounter extends JceStruct implements Cloneable, Parcelable {
    /**
     * Fields are declared in tag order: postCount on tag 0 through followeePostCount on tag 8,
     * then questionCount on tag 9 through preSaleDepositCount on tag 14. display, hashCode,
     * readFrom and writeTo all walk them in this same order.
     */
    public long postCount;
    public long followerCount;
    public long followeeCount;
    public long postLikeCount;
    public long selfPostLikeCount;
    public long goodsLikeCount;
    public long goodsOwnedCount;
    public long goodsPublishCount;
    public long followeePostCount;
    public long questionCount;
    public long goodsAlbumFavorCount;
    public long notSaleCount;
    public long onSaleCount;
    public long preSaleTotalPayCount;
    public long preSaleDepositCount;

    /**
     * Zeroes all fifteen counters. Because each setter is a plain assignment, the setter calls
     * that follow store the same zeroes again.
     */
    public UserCounter() {
        this.postCount = 0L;
        this.followerCount = 0L;
        this.followeeCount = 0L;
        this.postLikeCount = 0L;
        this.selfPostLikeCount = 0L;
        this.goodsLikeCount = 0L;
        this.goodsOwnedCount = 0L;
        this.goodsPublishCount = 0L;
        this.followeePostCount = 0L;
        this.questionCount = 0L;
        this.goodsAlbumFavorCount = 0L;
        this.notSaleCount = 0L;
        this.onSaleCount = 0L;
        this.preSaleTotalPayCount = 0L;
        this.preSaleDepositCount = 0L;
        this.setPostCount(this.postCount);
        this.setFollowerCount(this.followerCount);
        this.setFolloweeCount(this.followeeCount);
        this.setPostLikeCount(this.postLikeCount);
        this.setSelfPostLikeCount(this.selfPostLikeCount);
        this.setGoodsLikeCount(this.goodsLikeCount);
        this.setGoodsOwnedCount(this.goodsOwnedCount);
        this.setGoodsPublishCount(this.goodsPublishCount);
        this.setFolloweePostCount(this.followeePostCount);
        this.setQuestionCount(this.questionCount);
        this.setGoodsAlbumFavorCount(this.goodsAlbumFavorCount);
        this.setNotSaleCount(this.notSaleCount);
        this.setOnSaleCount(this.onSaleCount);
        this.setPreSaleTotalPayCount(this.preSaleTotalPayCount);
        this.setPreSaleDepositCount(this.preSaleDepositCount);
    }

    /**
     * Takes only the counters on tags 0-8. questionCount through preSaleDepositCount are never
     * assigned here and keep Java's default 0. So new UserCounter(1, 2, 3, 4, 5, 6, 7, 8, 9)
     * encodes tags 9-14 as 0, and it equals a no-argument instance given the same nine values
     * through setters.
     */
    public UserCounter(long postCount, long followerCount, long followeeCount, long postLikeCount, long selfPostLikeCount, long goodsLikeCount, long goodsOwnedCount, long goodsPublishCount, long followeePostCount) {
        this.postCount = 0L;
        this.followerCount = 0L;
        this.followeeCount = 0L;
        this.postLikeCount = 0L;
        this.selfPostLikeCount = 0L;
        this.goodsLikeCount = 0L;
        this.goodsOwnedCount = 0L;
        this.goodsPublishCount = 0L;
        this.followeePostCount = 0L;
        this.setPostCount(postCount);
        this.setFollowerCount(followerCount);
        this.setFolloweeCount(followeeCount);
        this.setPostLikeCount(postLikeCount);
        this.setSelfPostLikeCount(selfPostLikeCount);
        this.setGoodsLikeCount(goodsLikeCount);
        this.setGoodsOwnedCount(goodsOwnedCount);
        this.setGoodsPublishCount(goodsPublishCount);
        this.setFolloweePostCount(followeePostCount);
    }

    /**
     * Returns a dotted name that differs from the Java package path returned by fullClassName.
     */
    public String className() {
        return "Red.UserCounter";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.UserCounter";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        // Emits one labelled entry per counter through JceDisplayer at the given nesting level, in
        // tag order. The labels are literal strings, so renaming a field does not change them.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.postCount, "postCount");
        displayer.display(this.followerCount, "followerCount");
        displayer.display(this.followeeCount, "followeeCount");
        displayer.display(this.postLikeCount, "postLikeCount");
        displayer.display(this.selfPostLikeCount, "selfPostLikeCount");
        displayer.display(this.goodsLikeCount, "goodsLikeCount");
        displayer.display(this.goodsOwnedCount, "goodsOwnedCount");
        displayer.display(this.goodsPublishCount, "goodsPublishCount");
        displayer.display(this.followeePostCount, "followeePostCount");
        displayer.display(this.questionCount, "questionCount");
        displayer.display(this.goodsAlbumFavorCount, "goodsAlbumFavorCount");
        displayer.display(this.notSaleCount, "notSaleCount");
        displayer.display(this.onSaleCount, "onSaleCount");
        displayer.display(this.preSaleTotalPayCount, "preSaleTotalPayCount");
        displayer.display(this.preSaleDepositCount, "preSaleDepositCount");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (null == other) {
            return false;
        } else if (UserCounter.class != other.getClass()) {
            return false;
        } else {
            UserCounter that = (UserCounter) other;
            // Tags 9-14 are compared first and tags 0-8 after. Since all fifteen must match, the
            // order only decides which mismatch ends the check early, not the result.
            if (!JceUtil.equals(this.questionCount, that.questionCount)
                    || !JceUtil.equals(this.goodsAlbumFavorCount, that.goodsAlbumFavorCount)
                    || !JceUtil.equals(this.notSaleCount, that.notSaleCount)
                    || !JceUtil.equals(this.onSaleCount, that.onSaleCount)
                    || !JceUtil.equals(this.preSaleTotalPayCount, that.preSaleTotalPayCount)
                    || !JceUtil.equals(this.preSaleDepositCount, that.preSaleDepositCount)) {
                return false;
            }
            // Reached only when tags 9-14 all match. Each step returns false at the first
            // differing counter among tags 0-8.
            return !JceUtil.equals(this.postCount, that.postCount) ? false : (!JceUtil.equals(this.followerCount, that.followerCount) ? false : (!JceUtil.equals(this.followeeCount, that.followeeCount) ? false : (!JceUtil.equals(this.postLikeCount, that.postLikeCount) ? false : (!JceUtil.equals(this.selfPostLikeCount, that.selfPostLikeCount) ? false : (!JceUtil.equals(this.goodsLikeCount, that.goodsLikeCount) ? false : (!JceUtil.equals(this.goodsOwnedCount, that.goodsOwnedCount) ? false : (!JceUtil.equals(this.goodsPublishCount, that.goodsPublishCount) ? false : JceUtil.equals(this.followeePostCount, that.followeePostCount))))))));
        }
    }

    @Override
    public int hashCode() {
        // Slot index equals tag number. Arrays.hashCode folds the slots as result = 31 * result +
        // slot, starting from 1, so after all fifteen slots postCount's hash carries a weight of
        // 31 to the 14th, while preSaleDepositCount's is added with weight 1.
        int[] hashes = new int[15];
        hashes[0] = JceUtil.hashCode(this.postCount);
        hashes[1] = JceUtil.hashCode(this.followerCount);
        hashes[2] = JceUtil.hashCode(this.followeeCount);
        hashes[3] = JceUtil.hashCode(this.postLikeCount);
        hashes[4] = JceUtil.hashCode(this.selfPostLikeCount);
        hashes[5] = JceUtil.hashCode(this.goodsLikeCount);
        hashes[6] = JceUtil.hashCode(this.goodsOwnedCount);
        hashes[7] = JceUtil.hashCode(this.goodsPublishCount);
        hashes[8] = JceUtil.hashCode(this.followeePostCount);
        hashes[9] = JceUtil.hashCode(this.questionCount);
        hashes[10] = JceUtil.hashCode(this.goodsAlbumFavorCount);
        hashes[11] = JceUtil.hashCode(this.notSaleCount);
        hashes[12] = JceUtil.hashCode(this.onSaleCount);
        hashes[13] = JceUtil.hashCode(this.preSaleTotalPayCount);
        hashes[14] = JceUtil.hashCode(this.preSaleDepositCount);
        return Arrays.hashCode(hashes);
    }

    /**
     * super.clone() is the only copy step. A CloneNotSupportedException is swallowed and null is
     * returned, so callers must check the result.
     */
    public Object clone() {
        Object cloned = null;

        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return cloned;
    }

    /**
     * Like every setter here, stores the value with no range check. Negative counts are kept and
     * encoded like any other long.
     */
    public void setPostCount(long postCount) {
        this.postCount = postCount;
    }

    public long getPostCount() {
        return this.postCount;
    }

    public void setFollowerCount(long followerCount) {
        this.followerCount = followerCount;
    }

    public long getFollowerCount() {
        return this.followerCount;
    }

    public void setFolloweeCount(long followeeCount) {
        this.followeeCount = followeeCount;
    }

    public long getFolloweeCount() {
        return this.followeeCount;
    }

    public void setPostLikeCount(long postLikeCount) {
        this.postLikeCount = postLikeCount;
    }

    public long getPostLikeCount() {
        return this.postLikeCount;
    }

    public void setSelfPostLikeCount(long selfPostLikeCount) {
        this.selfPostLikeCount = selfPostLikeCount;
    }

    public long getSelfPostLikeCount() {
        return this.selfPostLikeCount;
    }

    public void setGoodsLikeCount(long goodsLikeCount) {
        this.goodsLikeCount = goodsLikeCount;
    }

    public long getGoodsLikeCount() {
        return this.goodsLikeCount;
    }

    public void setGoodsOwnedCount(long goodsOwnedCount) {
        this.goodsOwnedCount = goodsOwnedCount;
    }

    public long getGoodsOwnedCount() {
        return this.goodsOwnedCount;
    }

    public void setGoodsPublishCount(long goodsPublishCount) {
        this.goodsPublishCount = goodsPublishCount;
    }

    public long getGoodsPublishCount() {
        return this.goodsPublishCount;
    }

    public void setFolloweePostCount(long followeePostCount) {
        this.followeePostCount = followeePostCount;
    }

    public long getFolloweePostCount() {
        return this.followeePostCount;
    }

    public void setQuestionCount(long questionCount) {
        this.questionCount = questionCount;
    }

    public long getQuestionCount() {
        return this.questionCount;
    }

    public void setGoodsAlbumFavorCount(long goodsAlbumFavorCount) {
        this.goodsAlbumFavorCount = goodsAlbumFavorCount;
    }

    public long getGoodsAlbumFavorCount() {
        return this.goodsAlbumFavorCount;
    }

    public void setNotSaleCount(long notSaleCount) {
        this.notSaleCount = notSaleCount;
    }

    public long getNotSaleCount() {
        return this.notSaleCount;
    }

    public void setOnSaleCount(long onSaleCount) {
        this.onSaleCount = onSaleCount;
    }

    public long getOnSaleCount() {
        return this.onSaleCount;
    }

    public void setPreSaleTotalPayCount(long preSaleTotalPayCount) {
        this.preSaleTotalPayCount = preSaleTotalPayCount;
    }

    public long getPreSaleTotalPayCount() {
        return this.preSaleTotalPayCount;
    }

    public void setPreSaleDepositCount(long preSaleDepositCount) {
        this.preSaleDepositCount = preSaleDepositCount;
    }

    public long getPreSaleDepositCount() {
        return this.preSaleDepositCount;
    }

    /**
     * Each read passes the field's current value as the default for an absent tag. So decoding a
     * partial payload into an instance that already holds counts keeps the old counts for the
     * omitted tags rather than resetting them to 0.
     */
    public void readFrom(JceInputStream is) {
        this.setPostCount(is.read(this.postCount, 0, false));
        this.setFollowerCount(is.read(this.followerCount, 1, false));
        this.setFolloweeCount(is.read(this.followeeCount, 2, false));
        this.setPostLikeCount(is.read(this.postLikeCount, 3, false));
        this.setSelfPostLikeCount(is.read(this.selfPostLikeCount, 4, false));
        this.setGoodsLikeCount(is.read(this.goodsLikeCount, 5, false));
        this.setGoodsOwnedCount(is.read(this.goodsOwnedCount, 6, false));
        this.setGoodsPublishCount(is.read(this.goodsPublishCount, 7, false));
        this.setFolloweePostCount(is.read(this.followeePostCount, 8, false));
        this.setQuestionCount(is.read(this.questionCount, 9, false));
        this.setGoodsAlbumFavorCount(is.read(this.goodsAlbumFavorCount, 10, false));
        this.setNotSaleCount(is.read(this.notSaleCount, 11, false));
        this.setOnSaleCount(is.read(this.onSaleCount, 12, false));
        this.setPreSaleTotalPayCount(is.read(this.preSaleTotalPayCount, 13, false));
        this.setPreSaleDepositCount(is.read(this.preSaleDepositCount, 14, false));
    }

    /**
     * Writes all fifteen tags every time, zero counts included, so this output never has gaps.
     * readFrom's optional reads matter only for payloads that lack some tags.
     */
    public void writeTo(JceOutputStream os) {
        os.write(this.postCount, 0);
        os.write(this.followerCount, 1);
        os.write(this.followeeCount, 2);
        os.write(this.postLikeCount, 3);
        os.write(this.selfPostLikeCount, 4);
        os.write(this.goodsLikeCount, 5);
        os.write(this.goodsOwnedCount, 6);
        os.write(this.goodsPublishCount, 7);
        os.write(this.followeePostCount, 8);
        os.write(this.questionCount, 9);
        os.write(this.goodsAlbumFavorCount, 10);
        os.write(this.notSaleCount, 11);
        os.write(this.onSaleCount, 12);
        os.write(this.preSaleTotalPayCount, 13);
        os.write(this.preSaleDepositCount, 14);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel holds only a byte array, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel carries only the JCE bytes, so the tag layout here is also the Parcel format.
        // flags is not consulted.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        // writeByteArray stores the length along with the bytes, which lets createByteArray on the
        // reading side recover exactly this array.
        dest.writeByteArray(os.toByteArray());
    }

    public static final Creator<UserCounter> CREATOR =
            new Creator<UserCounter>() {
                @Override
                public UserCounter createFromParcel(Parcel source) {
                    // Must read the one byte array that writeToParcel wrote, then decode it into a
                    // fresh instance, so that omitted tags stay at the constructor's zeroes.
                    byte[] b = source.createByteArray();
                    JceInputStream is = new JceInputStream();
                    is.warp(b);
                    UserCounter item = new UserCounter();
                    item.readFrom(is);
                    return item;
                }

                @Override
                public UserCounter[] newArray(int size) {
                    // Allocates an array of nulls of the requested size for the Parcelable
                    // machinery to fill.
                    return new UserCounter[size];
                }
            };
}
