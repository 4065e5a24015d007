/*
 * Pairs a user id, udbId, with a goodsId in a JCE struct that also serves as an Android
 * Parcelable. writeTo emits udbId under tag 0 and goodsId under tag 1, and readFrom reads them
 * back by the same tags. writeToParcel and CREATOR carry exactly those JCE bytes, so both paths
 * share one encoding. equals and hashCode use both ids, and clone makes a shallow copy.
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
 * 推荐的商品不感兴趣
 */
public class RemoveRecommendGoodsRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * <p>用户id</p>
     */
    public long udbId = 0;

    /**
     * <p>goodsId</p>
     */
    public long goodsId = 0;

    /**
     * Feeds the zero initializers back through the setters, so both ids stay 0.
     */
    public RemoveRecommendGoodsRequest() {
        setUdbId(this.udbId);
        setGoodsId(this.goodsId);
    }

    public long getUdbId() {
        return udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // These tag numbers must match the ones in readFrom. Changing one side alone would make
        // the decoder put the ids in the wrong fields.
        outputStream.write(udbId, 0);
        outputStream.write(goodsId, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // udbId is optional, and its current value is passed as the default. goodsId at tag 1 is
        // marked required.
        setUdbId(jceInputStream.read(this.udbId, 0, false));
        setGoodsId(jceInputStream.read(this.goodsId, 1, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer displayer = new JceDisplayer(_os, _level);
        displayer.display(udbId, "udbId");
        displayer.display(goodsId, "goodsId");

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Needs an exact class match, and both ids must be equal.
        if (null != o && RemoveRecommendGoodsRequest.class == o.getClass()) {
            RemoveRecommendGoodsRequest removeRecommendGoodsRequest = (RemoveRecommendGoodsRequest) o;
            return JceUtil.equals(udbId, removeRecommendGoodsRequest.udbId) && JceUtil.equals(goodsId, removeRecommendGoodsRequest.goodsId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode depends on order, so swapping distinct udbId and goodsId values gives a
        // different hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(udbId), JceUtil.hashCode(goodsId)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Both fields are primitives, so the shallow copy is fully separate. The catch only
            // matters if cloning were refused, in which case null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }


    public RemoveRecommendGoodsRequest(long udbId, long goodsId) {
        setUdbId(udbId);
        setGoodsId(goodsId);
    }

    //parcelable
    public String className() {
        return "Red.RemoveRecommendGoodsRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.RemoveRecommendGoodsRequest";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // Only the JCE byte array goes into the parcel; flags is not used.
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<RemoveRecommendGoodsRequest> CREATOR
            = new Parcelable.Creator<RemoveRecommendGoodsRequest>() {
        @Override
        public RemoveRecommendGoodsRequest createFromParcel(Parcel parcel) {
            byte[] tmpBytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(tmpBytes);
            // A fresh default instance is the decode target, so udbId keeps its initial 0 whenever
            // tag 0 is absent.
            RemoveRecommendGoodsRequest request = new RemoveRecommendGoodsRequest();
            request.readFrom(jis);
            return request;
        }

        @Override
        public RemoveRecommendGoodsRequest[] newArray(int size) {
            return new RemoveRecommendGoodsRequest[size];
        }
    };
}
