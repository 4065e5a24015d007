/*
 * Holds one coupon record of nine numeric and text fields and converts it between JCE binary form
 * and Android parcels. writeTo emits each field under a fixed tag from 0 to 8, and readFrom reads
 * the same tags back, so the two methods must keep matching tag numbers and types for data to
 * round-trip. The parcel path reuses that encoding: writeToParcel stores the JCE bytes as one byte
 * array, and CREATOR decodes them into a default instance through readFrom.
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

public class GoodsCoupon extends JceStruct implements Cloneable, Parcelable
{
    public long id = 0L;

    public long goodsId = 0L;

    public long amount = 0L;

    public long startFree = 0L;

    public long startTime = 0L;

    public long endTime = 0L;

    /**
     * Defaults to an empty string rather than null, so writeTo emits tag 6 unless a caller
     * explicitly sets info to null.
     */
    public String info = "";

    public int status = 0;

    public String shareUrl = "";

    /**
     * Returns the copy made by the superclass clone; if that throws CloneNotSupportedException,
     * the exception is swallowed and null is returned instead.
     */
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {}
        return null;
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.id, "id");
        displayer.display(this.goodsId, "goodsId");
        displayer.display(this.amount, "amount");
        displayer.display(this.startFree, "startFree");
        displayer.display(this.startTime, "startTime");
        displayer.display(this.endTime, "endTime");
        displayer.display(this.info, "info");
        displayer.display(this.status, "status");
        displayer.display(this.shareUrl, "shareUrl");
    }

    /**
     * Two coupons are equal only when the other object has exactly this class and all nine fields
     * match under JceUtil.equals, so a subclass instance never equals a plain GoodsCoupon.
     */
    public boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        if (GoodsCoupon.class != other.getClass()) {
            return false;
        }
        GoodsCoupon coupon = (GoodsCoupon) other;
        return (JceUtil.equals(this.id, coupon.id)) && (JceUtil.equals(this.goodsId, coupon.goodsId)) && (JceUtil.equals(this.amount, coupon.amount)) && (JceUtil.equals(this.startFree, coupon.startFree)) && (JceUtil.equals(this.startTime, coupon.startTime)) && (JceUtil.equals(this.endTime, coupon.endTime)) && (JceUtil.equals(this.info, coupon.info)) && (JceUtil.equals(this.status, coupon.status)) && (JceUtil.equals(this.shareUrl, coupon.shareUrl));
    }

    public long getAmount()
    {
        return this.amount;
    }

    public long getEndTime()
    {
        return this.endTime;
    }

    public long getGoodsId()
    {
        return this.goodsId;
    }

    public long getId()
    {
        return this.id;
    }

    public String getInfo()
    {
        return this.info;
    }

    public String getShareUrl()
    {
        return this.shareUrl;
    }

    public long getStartFree()
    {
        return this.startFree;
    }

    public long getStartTime()
    {
        return this.startTime;
    }

    public int getStatus()
    {
        return this.status;
    }

    /**
     * Hashes the same nine fields that equals compares, each through JceUtil.hashCode, then folds
     * the nine ints with Arrays.hashCode, so field order changes the result.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.id), JceUtil.hashCode(this.goodsId), JceUtil.hashCode(this.amount), JceUtil.hashCode(this.startFree), JceUtil.hashCode(this.startTime), JceUtil.hashCode(this.endTime), JceUtil.hashCode(this.info), JceUtil.hashCode(this.status), JceUtil.hashCode(this.shareUrl)});
    }

    /**
     * Reads tags 0 to 8 in order, none of them required; the numeric reads pass the current value
     * as the fallback, so on a freshly built instance a missing numeric tag leaves that field at
     * 0.
     */
    public void readFrom(JceInputStream stream)
    {
        setId(stream.read(this.id, 0, false));
        setGoodsId(stream.read(this.goodsId, 1, false));
        setAmount(stream.read(this.amount, 2, false));
        setStartFree(stream.read(this.startFree, 3, false));
        setStartTime(stream.read(this.startTime, 4, false));
        setEndTime(stream.read(this.endTime, 5, false));
        setInfo(stream.readString(6, false));
        setStatus(stream.read(this.status, 7, false));
        setShareUrl(stream.readString(8, false));
    }

    public void setAmount(long amount)
    {
        this.amount = amount;
    }

    public void setEndTime(long endTime)
    {
        this.endTime = endTime;
    }

    public void setGoodsId(long goodsId)
    {
        this.goodsId = goodsId;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public void setInfo(String info)
    {
        this.info = info;
    }

    public void setShareUrl(String shareUrl)
    {
        this.shareUrl = shareUrl;
    }

    public void setStartFree(long startFree)
    {
        this.startFree = startFree;
    }

    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    /**
     * Writes the fields under the tag numbers readFrom expects; the numeric fields are written on
     * every call, while the two strings are written only when non-null.
     */
    public void writeTo(JceOutputStream stream)
    {
        stream.write(this.id, 0);
        stream.write(this.goodsId, 1);
        stream.write(this.amount, 2);
        stream.write(this.startFree, 3);
        stream.write(this.startTime, 4);
        stream.write(this.endTime, 5);
        // With info set to null, the stream carries only tags 0 to 5, 7 and 8; readFrom accepts
        // this because it reads tag 6 as optional.
        if (null != this.info) {
            stream.write(this.info, 6);
        }
        stream.write(this.status, 7);
        if (null != this.shareUrl) {
            stream.write(this.shareUrl, 8);
        }
    }

    /**
     * Passes each field's own initial value through its setter, so a new instance holds zeros and
     * empty strings, the starting state CREATOR decodes into.
     */
    public GoodsCoupon()
    {
        setId(this.id);
        setGoodsId(this.goodsId);
        setAmount(this.amount);
        setStartFree(this.startFree);
        setStartTime(this.startTime);
        setEndTime(this.endTime);
        setInfo(this.info);
        setStatus(this.status);
        setShareUrl(this.shareUrl);
    }

    public GoodsCoupon(long id, long goodsId, long amount, long startFree, long startTime, long endTime, String info, int status, String shareUrl)
    {
        setId(id);
        setGoodsId(goodsId);
        setAmount(amount);
        setStartFree(startFree);
        setStartTime(startTime);
        setEndTime(endTime);
        setInfo(info);
        setStatus(status);
        setShareUrl(shareUrl);
    }

    /**
     * Returns the JCE-side type name with its Red prefix, while fullClassName returns the Java
     * class name.
     */
    public String className()
    {
        return "Red.GoodsCoupon";
    }

    public int describeContents()
    {
        return 0;
    }

    public String fullClassName()
    {
        return "com.dallevex.red.data.model.GoodsCoupon";
    }

    /**
     * Flattens the coupon with writeTo and stores the result as a single byte array, ignoring
     * flags; createFromParcel reads it back with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<GoodsCoupon> CREATOR = new Parcelable.Creator<GoodsCoupon>()
    {
        public GoodsCoupon createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            // The byte array is wrapped so readFrom can decode it into the default instance built
            // on the next line.
            stream.warp(bytes);
            GoodsCoupon coupon = new GoodsCoupon();
            coupon.readFrom(stream);
            return coupon;
        }

        public GoodsCoupon[] newArray(int size)
        {
            return new GoodsCoupon[size];
        }
    };
}
