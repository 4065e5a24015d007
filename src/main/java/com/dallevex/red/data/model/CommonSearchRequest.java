/*
 * Wraps a search query as a Jce struct: the requesting user, a page, a target type and the search
 * text. readFrom reads the user and page as required under tags 0 and 1 and treats type and text
 * as optional, and writeTo emits the same tags. Two static caches shared by all instances are
 * built on the first read. The Parcelable methods carry the Jce bytes as one byte array.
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

public class CommonSearchRequest extends JceStruct implements Cloneable, Parcelable
{
    /**
     * 用户ID
     */
    public UserId userId = null;

    /**
     * 分页Page
     */
    public Page page = null;

    /**
     * 目标类型
     */
    public int targetType = 0;

    /**
     * 搜索内容
     */
    public String search = "";

    /**
     * Leaves userId and page null, targetType zero and search empty.
     */
    public CommonSearchRequest()
    {
        setUserId(this.userId);
        setPage(this.page);
        setTargetType(this.targetType);
        setSearch(this.search);
    }

    public CommonSearchRequest(UserId userId, Page page, int targetType, String search)
    {
        setUserId(userId);
        setPage(page);
        setTargetType(targetType);
        setSearch(search);
    }

    /**
     * Returns null if the superclass clone throws CloneNotSupportedException.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userId, "userId");
        _ds.display(page, "page");
        _ds.display(targetType, "targetType");
        _ds.display(search, "search");
    }

    /**
     * True only for an object of exactly this class whose four fields all match under
     * JceUtil.equals; the first mismatch yields false.
     */
    @Override
    public boolean equals(Object _o)
    {
        if (this == _o)
        {
            return true;
        }
        if (null != _o)
        {
            if (CommonSearchRequest.class == _o.getClass())
            {
                CommonSearchRequest _t = (CommonSearchRequest)_o;
                return (!JceUtil.equals(userId, _t.userId))
                    || (!JceUtil.equals(page, _t.page))
                    || (!JceUtil.equals(targetType, _t.targetType))
                    || (!JceUtil.equals(search, _t.search)) ? false : true;
            }
        }
        return false;
    }

    public Page getPage()
    {
        return page;
    }

    public String getSearch()
    {
        return search;
    }

    public int getTargetType()
    {
        return targetType;
    }

    public UserId getUserId()
    {
        return userId;
    }

    /**
     * Hashes the same four fields that equals compares, so equal objects hash alike.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(userId)
            , JceUtil.hashCode(page)
            , JceUtil.hashCode(targetType)
            , JceUtil.hashCode(search)});
    }

    /**
     * Reads userId and page as required under tags 0 and 1, then targetType and search as optional
     * under tags 2 and 3. The tag numbers must match writeTo for a Parcel round trip.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        // The static caches are created only while null, so every instance reuses the same UserId
        // and Page objects as the values passed to the stream for tags 0 and 1.
        if (cache_userId == null)
        {
            cache_userId = new UserId();
        }
        setUserId((UserId) _is.read(cache_userId, 0, true));
        if (cache_page == null)
        {
            cache_page = new Page();
        }
        setPage((Page) _is.read(cache_page, 1, true));
        setTargetType(_is.read(this.targetType, 2, false));
        setSearch(_is.readString(3, false));
    }

    public void setPage(Page page)
    {
        this.page = page;
    }

    public void setSearch(String search)
    {
        this.search = search;
    }

    public void setTargetType(int targetType)
    {
        this.targetType = targetType;
    }

    public void setUserId(UserId userId)
    {
        this.userId = userId;
    }

    /**
     * userId, page and targetType are written every time; search is written only when non-null, so
     * a null search leaves tag 3 out.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(userId, 0);
        _os.write(page, 1);
        _os.write(targetType, 2);
        if (null != this.search)
        {
            _os.write(search, 3);
        }
    }

    /**
     * Static, so all instances and threads share them; only readFrom assigns them, and only while
     * they are null.
     */
    public static UserId cache_userId;
    public static Page cache_page;

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the Jce bytes as one byte array; flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] res = jos.toByteArray();
        dest.writeByteArray(res);
    }

    /**
     * Wraps the parcel's byte array in a JceInputStream and fills a fresh default instance with
     * readFrom.
     */
    public static final Creator<CommonSearchRequest> CREATOR = new Creator<CommonSearchRequest>()
    {
        @Override
        public CommonSearchRequest createFromParcel(Parcel source)
        {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            CommonSearchRequest val = new CommonSearchRequest();
            val.readFrom(jis);
            return val;
        }

        @Override
        public CommonSearchRequest[] newArray(int size)
        {
            return new CommonSearchRequest[size];
        }
    };

    /**
     * Jce struct name, which differs from the Java name returned by fullClassName.
     */
    public String className()
    {
        return "Red.CommonSearchRequest";
    }

    public String fullClassName()
    {
        return "com.dallevex.red.data.model.CommonSearchRequest";
    }

}
