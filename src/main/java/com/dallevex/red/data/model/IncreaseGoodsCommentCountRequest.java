/*
 * Describes a request made of a user id, a goods id and an int action type, with JCE encoding for
 * transport and Parcelable support built on the same bytes. writeTo and readFrom use tags 0 to 2
 * in field order, and every field is optional on read. userId is decoded through a static UserId
 * template, cache_userId, which all instances share and which is created on first use.
 * writeToParcel stores the JCE bytes in one array, and CREATOR decodes that array into a default
 * instance.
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

public class IncreaseGoodsCommentCountRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * Template handed to the stream when decoding tag 0; because it is static, one instance serves
     * every request.
     */
    public static UserId cache_userId;

    public UserId userId = null;

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public long goodsId = 0;

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Plain int sent under tag 2; this class does not check its value.
     */
    public int actionType = 0;

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    /**
     Constructor
     */
    public IncreaseGoodsCommentCountRequest() {
        // A default request has a null userId and zeros for goodsId and actionType.
        setUserId(this.userId);
        setGoodsId(this.goodsId);
        setActionType(this.actionType);
    }

    public IncreaseGoodsCommentCountRequest(UserId userId, long goodsId, int actionType) {
        setUserId(userId);
        setGoodsId(goodsId);
        setActionType(actionType);
    }

    /**
     Clone.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     Class name.
     */
    public String className() {
        return "Red.IncreaseGoodsCommentCountRequest";
    }

    /**
     Full class name.
     */
    public String fullClassName() {
        return "com.dallevex.red.data.model.IncreaseGoodsCommentCountRequest";
    }

    /**
     Display as a string.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.goodsId, "goodsId");
        _ds.display(this.actionType, "actionType");
    }


    /**
     Whether two objects are equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || IncreaseGoodsCommentCountRequest.class != o.getClass()) {
            return false;
        }
        IncreaseGoodsCommentCountRequest that = (IncreaseGoodsCommentCountRequest) o;

        return (JceUtil.equals(this.userId, that.userId))

                && (JceUtil.equals(this.goodsId, that.goodsId))

                && (JceUtil.equals(this.actionType, that.actionType))

        ;
    }

    /**
     Hash code.
     */
    public int hashCode() {
        // The three entries fold as ((31 + a) * 31 + b) * 31 + c, which is 29791 + 961a + 31b + c
        // for the JceUtil hashes a, b and c of userId, goodsId and actionType.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.goodsId),
                JceUtil.hashCode(this.actionType)});
    }

    /**
     Writes instance data out to stream.
     */
    public void writeTo(JceOutputStream _os) {
        // A null userId is skipped, so tag 0 is absent from the output; readFrom reads that tag as
        // optional.
        if (null != this.userId) {
            _os.write(this.userId, 0);
        }

        _os.write(this.goodsId, 1);

        _os.write(this.actionType, 2);
    }

    /**
     Reads instance data in from stream.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        // Optional read at tag 0, guided by cache_userId; the cast assumes the stream decodes into
        // the template's type.
        setUserId((UserId) _is.read(cache_userId, 0, false));

        // Both the goods id and the action type are optional reads, and each passes its current
        // value in alongside its tag.
        setGoodsId(_is.read(this.goodsId, 1, false));
        setActionType(_is.read(this.actionType, 2, false));
    }

    public static final Parcelable.Creator<IncreaseGoodsCommentCountRequest> CREATOR = new Parcelable.Creator<IncreaseGoodsCommentCountRequest>() {
        public IncreaseGoodsCommentCountRequest createFromParcel(Parcel _is) {
            // Mirrors writeToParcel by reading back the single byte array.
            byte[] buffer = _is.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(buffer);

            IncreaseGoodsCommentCountRequest request = new IncreaseGoodsCommentCountRequest();
            request.readFrom(input);
            return request;
        }

        public IncreaseGoodsCommentCountRequest[] newArray(int size) {
            return new IncreaseGoodsCommentCountRequest[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        _os.writeByteArray(output.toByteArray());
    }
}
