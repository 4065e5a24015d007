/*
 * Carries a udb id, a goods id and an action type as one request message, encoded with JCE as
 * required primitives under tags 0, 1 and 2. It has no nested structs, so readFrom needs no static
 * templates. It simply passes each current field value as the type hint for its read. The
 * Parcelable methods store and restore that same encoding as one byte array.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class AddRecommendGoodsRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * Passing each field to its own setter keeps the numeric defaults, so a new instance starts
     * with all three values at 0.
     */
    public AddRecommendGoodsRequest() {
        setUdbId(udbId);
        setGoodsId(goodsId);
        setActionType(actionType);
    }

    public AddRecommendGoodsRequest(long udbId, long goodsId, int actionType) {
        setUdbId(udbId);
        setGoodsId(goodsId);
        setActionType(actionType);
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public long udbId;

    public long getUdbId() {
        return this.udbId;
    }

    public long goodsId;

    public long getGoodsId() {
        return this.goodsId;
    }

    public int actionType;

    public int getActionType() {
        return this.actionType;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {

        }
        return o;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires the exact runtime class, so a subclass with equal fields still compares
        // unequal.
        if (AddRecommendGoodsRequest.class != o.getClass()) {
            return false;
        }
        AddRecommendGoodsRequest other = (AddRecommendGoodsRequest) o;
        return (JceUtil.equals(this.udbId, other.udbId) &&
                JceUtil.equals(this.goodsId, other.goodsId) &&
                JceUtil.equals(this.actionType, other.actionType));
    }

    /**
     * For udbId hash 1, goodsId hash 2 and actionType hash 3, the fold gives ((31 + 1) * 31 + 2) *
     * 31 + 3 = 30817.
     */
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(this.udbId);
        ret = 31 * ret + JceUtil.hashCode(this.goodsId);
        ret = 31 * ret + JceUtil.hashCode(this.actionType);
        return ret;
    }

    /**
     * Every field is written, zeros included, and the tag numbers here must match those in
     * readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.udbId, 0);
        _os.write(this.goodsId, 1);
        _os.write(this.actionType, 2);
    }

    public void readFrom(JceInputStream _is) {
        // All three tags are required and read in order 0, 1, 2; the current value of each field
        // serves as the type hint for a long or int read.
        setUdbId(_is.read(udbId, 0, true));
        setGoodsId(_is.read(goodsId, 1, true));
        setActionType(_is.read(actionType, 2, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.udbId, "udbId");
        _ds.display(this.goodsId, "goodsId");
        _ds.display(this.actionType, "actionType");
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.AddRecommendGoodsRequest";
    }

    public String className() {
        return "Red.AddRecommendGoodsRequest";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flag is unused; the Parcel receives one byte array, and createFromParcel expects exactly
     * that array.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] data = os.toByteArray();
        parcel.writeByteArray(data);
    }

    public static final Parcelable.Creator<AddRecommendGoodsRequest> CREATOR = new Parcelable.Creator<AddRecommendGoodsRequest>() {
        public AddRecommendGoodsRequest createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            AddRecommendGoodsRequest msg = new AddRecommendGoodsRequest();
            msg.readFrom(is);
            return msg;
        }

        public AddRecommendGoodsRequest[] newArray(int size) {
            return new AddRecommendGoodsRequest[size];
        }
    };

}
