/*
 * Holds a UserId, a long goodsId and an int subscribeType as a Jce struct that can also cross an
 * Android Parcel. writeTo writes all three fields unconditionally at tags 0, 1 and 2, and readFrom
 * reads every one of them back with the required flag set. writeToParcel and CREATOR wrap writeTo
 * and readFrom, so the Parcel carries only the encoded byte array. readFrom decodes userId through
 * a static UserId prototype that all instances share.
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

public class SubscribeGoodsRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * writeTo writes this field at tag 0, and readFrom requires that tag again.
     */
    public UserId userId = null;

    public long goodsId = 0;

    public int subscribeType = 0;

    /**
     * Runs the declared defaults (null, 0 and 0) through the setters.
     */
    public SubscribeGoodsRequest() {
        setUserId(userId);
        setGoodsId(goodsId);
        setSubscribeType(subscribeType);
    }

    public String className() {
        return "Red.SubscribeGoodsRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SubscribeGoodsRequest";
    }

    /**
     * Returns what super.clone() yields; if a CloneNotSupportedException is thrown, it is
     * swallowed and null comes back.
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
        _ds.display(goodsId, "goodsId");
        _ds.display(subscribeType, "subscribeType");
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        // Demands the exact same class, so subclasses are never equal, and then compares the three
        // fields.
        if (null == o || SubscribeGoodsRequest.class != o.getClass()) {
            return false;
        }

        SubscribeGoodsRequest t = (SubscribeGoodsRequest) o;
        return (JceUtil.equals(userId, t.userId))
            && (JceUtil.equals(goodsId, t.goodsId))
            && (JceUtil.equals(subscribeType, t.subscribeType));
    }

    public long getGoodsId() {
        return goodsId;
    }

    public int getSubscribeType() {
        return subscribeType;
    }

    public UserId getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes in equals order, so equal requests share a hash code.
        int[] h = new int[] { JceUtil.hashCode(userId), JceUtil.hashCode(goodsId), JceUtil.hashCode(subscribeType) };

        return Arrays.hashCode(h);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Lazily builds the shared prototype; every tag below is read with the required flag set.
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        setUserId((UserId) _is.read(cache_userId, 0, true));
        // The current field value selects the long overload of read, and with it the type decoded
        // at tag 1.
        setGoodsId(_is.read(goodsId, 1, true));
        setSubscribeType(_is.read(subscribeType, 2, true));
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setSubscribeType(int subscribeType) {
        this.subscribeType = subscribeType;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // All three tags are written with no null checks, in the order readFrom expects.
        _os.write(userId, 0);
        _os.write(goodsId, 1);
        _os.write(subscribeType, 2);
    }

    /**
     * Static, shared by every instance, and created on the first readFrom.
     */
    public static UserId cache_userId;

    public SubscribeGoodsRequest(UserId userId, long goodsId, int subscribeType) {
        setUserId(userId);
        setGoodsId(goodsId);
        setSubscribeType(subscribeType);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serialises through writeTo into a single byte array; flags is not used.
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    public static final Parcelable.Creator<SubscribeGoodsRequest> CREATOR = new Creator<SubscribeGoodsRequest>() {
        @Override
        public SubscribeGoodsRequest createFromParcel(Parcel source) {
            // Rebuilds the struct by decoding that byte array into a default-constructed instance.
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            SubscribeGoodsRequest var = new SubscribeGoodsRequest();
            var.readFrom(jceInputStream);
            return var;
        }

        @Override
        public SubscribeGoodsRequest[] newArray(int size) {
            return new SubscribeGoodsRequest[size];
        }
    };
}
