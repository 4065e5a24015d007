/*
 * Holds a request tying a user to a goods item with two integer codes, and moves it over the JCE
 * tagged binary format and Android Parcels. writeTo and readFrom use the same tags, 0 to 3, for
 * userId, goodsId, likeType and actionType. The Parcel path reuses them: writeToParcel stores the
 * JCE bytes as one byte array, and CREATOR reads that array into a fresh instance through
 * readFrom. equals and hashCode compare the same four fields, so equal requests hash alike.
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

public class LikeOrOwnedGoodsRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0 and required on read; stays null until set by a constructor, setter or readFrom.
     */
    public UserId userId = null;

    public long goodsId = 0L;

    /**
     * Tags 2 and 3 are optional on read, so when a stream lacks them the values set before the
     * read, 0 for a fresh instance, are kept.
     */
    public int likeType = 0;

    public int actionType = 0;

    /**
     * Passing the field defaults to the setters leaves every field unchanged; CREATOR uses this
     * blank instance as the target for readFrom.
     */
    public LikeOrOwnedGoodsRequest() {
        this.setUserId(this.userId);
        this.setGoodsId(this.goodsId);
        this.setLikeType(this.likeType);
        this.setActionType(this.actionType);
    }

    /**
     * Object.clone gives a shallow copy, so the clone shares the same UserId object; if cloning
     * failed, the exception is dropped and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.userId, "userId");
        _ds.display(this.goodsId, "goodsId");
        _ds.display(this.likeType, "likeType");
        _ds.display(this.actionType, "actionType");
    }

    /**
     * Needs an exact class match, so a subclass instance is never equal; fields are compared in
     * tag order and the chain stops at the first difference.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (LikeOrOwnedGoodsRequest.class != o.getClass()) {
            return false;
        } else {
            LikeOrOwnedGoodsRequest other = (LikeOrOwnedGoodsRequest) o;
            return !JceUtil.equals(this.userId, other.userId) ? false : (!JceUtil.equals(this.goodsId, other.goodsId) ? false : (!JceUtil.equals(this.likeType, other.likeType) ? false : JceUtil.equals(this.actionType, other.actionType)));
        }
    }

    public int getActionType() {
        return this.actionType;
    }

    public long getGoodsId() {
        return this.goodsId;
    }

    public int getLikeType() {
        return this.likeType;
    }

    public UserId getUserId() {
        return this.userId;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.goodsId), JceUtil.hashCode(this.likeType), JceUtil.hashCode(this.actionType)});
    }

    /**
     * The read order matches the tags written by writeTo; each current field value is passed in as
     * the default returned when an optional tag is absent.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }

        this.setUserId((UserId) _is.read(cache_userId, 0, true));
        this.setGoodsId(_is.read(this.goodsId, 1, true));
        this.setLikeType(_is.read(this.likeType, 2, false));
        this.setActionType(_is.read(this.actionType, 3, false));
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setLikeType(int likeType) {
        this.likeType = likeType;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    /**
     * Tags here must stay in step with readFrom, or fields land in the wrong place when read back.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.userId, 0);
        _os.write(this.goodsId, 1);
        _os.write(this.likeType, 2);
        _os.write(this.actionType, 3);
    }

    public LikeOrOwnedGoodsRequest(UserId userId, long goodsId, int likeType, int actionType) {
        this.setUserId(userId);
        this.setGoodsId(goodsId);
        this.setLikeType(likeType);
        this.setActionType(actionType);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the whole struct travels as a single byte array that createFromParcel must
     * read back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "Red.LikeOrOwnedGoodsRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.LikeOrOwnedGoodsRequest";
    }

    /**
     * One static UserId shared by all instances, created on the first readFrom and then passed as
     * the template for every tag-0 read.
     */
    public static UserId cache_userId;

    public static final Parcelable.Creator<LikeOrOwnedGoodsRequest> CREATOR = new Parcelable.Creator<LikeOrOwnedGoodsRequest>() {
        @Override
        public LikeOrOwnedGoodsRequest createFromParcel(Parcel _aos) {
            byte[] _data = _aos.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_data);
            LikeOrOwnedGoodsRequest _jce_struct = new LikeOrOwnedGoodsRequest();
            _jce_struct.readFrom(is);
            return _jce_struct;
        }

        @Override
        public LikeOrOwnedGoodsRequest[] newArray(int _aint) {
            return new LikeOrOwnedGoodsRequest[_aint];
        }
    };

}
