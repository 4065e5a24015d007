/*
 * Bundles a UserId, a Page and a goods id into a JCE struct for transport and parcelling. writeTo
 * emits them at tags 0, 1 and 2, and readFrom requires all three. The two nested structs are
 * decoded against static prototype instances that are created once and then reused. The parcel
 * methods wrap that same encoding in a single byte array, and CREATOR decodes it into a new
 * default instance.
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

public class GoodsDetailPostPageRequest extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Prototype UserId shared across instances and built lazily by readFrom; it tells the decoder
     * what struct type to read at tag 0.
     */
    public static UserId cache_userId;

    /**
     * Same role as cache_userId, for the Page at tag 1.
     */
    public static Page cache_page;

    /**
     * Null until a constructor argument, setter or readFrom provides a value; the default
     * constructor does not create one.
     */
    public UserId userId = null;

    public Page page = null;

    public long goodsId = 0L;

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
        displayer.display(this.userId, "userId");
        displayer.display(this.page, "page");
        displayer.display(this.goodsId, "goodsId");
    }

    /**
     * Equal only when the other object has exactly this class and userId, page and goodsId all
     * match under JceUtil.equals.
     */
    public boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        if (GoodsDetailPostPageRequest.class != other.getClass()) {
            return false;
        }
        GoodsDetailPostPageRequest request = (GoodsDetailPostPageRequest) other;
        return (JceUtil.equals(this.userId, request.userId)) && (JceUtil.equals(this.page, request.page)) && (JceUtil.equals(this.goodsId, request.goodsId));
    }

    public long getGoodsId()
    {
        return this.goodsId;
    }

    public Page getPage()
    {
        return this.page;
    }

    public UserId getUserId()
    {
        return this.userId;
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.userId), JceUtil.hashCode(this.page), JceUtil.hashCode(this.goodsId)});
    }

    /**
     * Each prototype is created just before its first use, and the fields are read in tag order 0,
     * 1, 2, all required, so input missing any of them is rejected.
     */
    public void readFrom(JceInputStream stream)
    {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        setUserId((UserId) stream.read(cache_userId, 0, true));
        if (null == cache_page) {
            cache_page = new Page();
        }
        setPage((Page) stream.read(cache_page, 1, true));
        setGoodsId(stream.read(this.goodsId, 2, true));
    }

    public void setGoodsId(long goodsId)
    {
        this.goodsId = goodsId;
    }

    public void setPage(Page page)
    {
        this.page = page;
    }

    public void setUserId(UserId userId)
    {
        this.userId = userId;
    }

    /**
     * Writes all three fields on every call, in the tag order readFrom reads them.
     */
    public void writeTo(JceOutputStream stream)
    {
        stream.write(this.userId, 0);
        stream.write(this.page, 1);
        stream.write(this.goodsId, 2);
    }

    /**
     * Leaves userId and page null and goodsId at 0, the state CREATOR starts from before readFrom
     * fills it.
     */
    public GoodsDetailPostPageRequest()
    {
        setUserId(this.userId);
        setPage(this.page);
        setGoodsId(this.goodsId);
    }

    public GoodsDetailPostPageRequest(UserId userId, Page page, long goodsId)
    {
        setUserId(userId);
        setPage(page);
        setGoodsId(goodsId);
    }

    public String className()
    {
        return "Red.GoodsDetailPostPageRequest";
    }

    public int describeContents()
    {
        return 0;
    }

    public String fullClassName()
    {
        return "com.dallevex.red.data.model.GoodsDetailPostPageRequest";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<GoodsDetailPostPageRequest> CREATOR = new Parcelable.Creator<GoodsDetailPostPageRequest>()
    {
        public GoodsDetailPostPageRequest createFromParcel(Parcel parcel)
        {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GoodsDetailPostPageRequest request = new GoodsDetailPostPageRequest();
            request.readFrom(stream);
            return request;
        }

        public GoodsDetailPostPageRequest[] newArray(int size)
        {
            return new GoodsDetailPostPageRequest[size];
        }
    };
}
