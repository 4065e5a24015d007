/*
 * Carries a goods id and a sale URL as a two-field JCE struct that can also travel in an Android
 * parcel. writeTo puts goodsId at tag 0 and saleUrl at tag 1, and readFrom reads both tags back as
 * required, so the decoder rejects a stream lacking either one instead of using a default. Parcel
 * transfer wraps that same encoding in a single byte array.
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

public class GoodsCouponSearchAndAdd extends JceStruct implements Cloneable, Parcelable
{
    public long goodsId = 0L;

    public String saleUrl = "";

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
        displayer.display(this.goodsId, "goodsId");
        displayer.display(this.saleUrl, "saleUrl");
    }

    /**
     * Equal only when the other object has exactly this class and both goodsId and saleUrl match
     * under JceUtil.equals.
     */
    public boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        if (GoodsCouponSearchAndAdd.class != other.getClass()) {
            return false;
        }
        GoodsCouponSearchAndAdd searchAndAdd = (GoodsCouponSearchAndAdd) other;
        return (JceUtil.equals(this.goodsId, searchAndAdd.goodsId)) && (JceUtil.equals(this.saleUrl, searchAndAdd.saleUrl));
    }

    public long getGoodsId()
    {
        return this.goodsId;
    }

    public String getSaleUrl()
    {
        return this.saleUrl;
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.goodsId), JceUtil.hashCode(this.saleUrl)});
    }

    /**
     * Both tags are read as required, so this struct decodes only from data that contains tag 0
     * and tag 1.
     */
    public void readFrom(JceInputStream jceInputStream)
    {
        setGoodsId(jceInputStream.read(this.goodsId, 0, true));
        setSaleUrl(jceInputStream.readString(1, true));
    }

    public void setGoodsId(long goodsId)
    {
        this.goodsId = goodsId;
    }

    public void setSaleUrl(String saleUrl)
    {
        this.saleUrl = saleUrl;
    }

    /**
     * Both fields are written on every call, in the tag order readFrom reads them, so a written
     * instance decodes back to equal values.
     */
    public void writeTo(JceOutputStream jceOutputStream)
    {
        jceOutputStream.write(this.goodsId, 0);
        jceOutputStream.write(this.saleUrl, 1);
    }

    /**
     * Runs the defaults through the setters, so a new instance starts with goodsId 0 and an empty
     * saleUrl, which readFrom overwrites when CREATOR decodes a parcel.
     */
    public GoodsCouponSearchAndAdd()
    {
        setGoodsId(this.goodsId);
        setSaleUrl(this.saleUrl);
    }

    public GoodsCouponSearchAndAdd(long goodsId, String saleUrl)
    {
        setGoodsId(goodsId);
        setSaleUrl(saleUrl);
    }

    public String className()
    {
        return "Red.GoodsCouponSearchAndAdd";
    }

    public int describeContents()
    {
        return 0;
    }

    public String fullClassName()
    {
        return "com.dallevex.red.data.model.GoodsCouponSearchAndAdd";
    }

    /**
     * Parcels the JCE bytes from writeTo as one byte array; flags are not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<GoodsCouponSearchAndAdd> CREATOR = new Parcelable.Creator<GoodsCouponSearchAndAdd>()
    {
        // Reverses writeToParcel: the byte array is wrapped in a stream and decoded into a new
        // instance.
        public GoodsCouponSearchAndAdd createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GoodsCouponSearchAndAdd searchAndAdd = new GoodsCouponSearchAndAdd();
            searchAndAdd.readFrom(stream);
            return searchAndAdd;
        }

        public GoodsCouponSearchAndAdd[] newArray(int size)
        {
            return new GoodsCouponSearchAndAdd[size];
        }
    };
}
