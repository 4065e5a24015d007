/*
 * Carries a comment record as a Jce struct, with plain numeric ids for the user and the reply-to
 * target and string fields for creation and modification times. Its nine fields map to tags 0 to
 * 8, and readFrom reads every one of them as optional. writeTo emits the same tags but skips the
 * three string fields when they are null. The Parcelable methods wrap that Jce encoding in one
 * byte array, while equals, hashCode and display all cover the nine fields in tag order. It holds
 * no nested structs, so reading needs no static caches.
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
 * 评论回复内容
 */
public class CommentResponse extends JceStruct implements Cloneable, Parcelable
{
    /**
     * 评论ID
     */
    public long id = 0;

    /**
     * 目标ID
     */
    public long targetId = 0;

    /**
     * 目标类型
     */
    public int targetType = 0;

    /**
     * 用户ID
     */
    public long udbId = 0;

    /**
     * 被回复人
     */
    public long replyTo = 0;

    /**
     * 被回复评论id
     */
    public long replyToCommentId = 0;

    /**
     * 评论内容
     */
    public String content = "";

    /**
     * 创建时间
     */
    public String gmtCreate = "";

    /**
     * 修改时间
     */
    public String gmtModified = "";

    /**
     * Runs each default through its setter, leaving zero numbers and empty strings.
     */
    public CommentResponse()
    {
        setId(this.id);
        setTargetId(this.targetId);
        setTargetType(this.targetType);
        setUdbId(this.udbId);
        setReplyTo(this.replyTo);
        setReplyToCommentId(this.replyToCommentId);
        setContent(this.content);
        setGmtCreate(this.gmtCreate);
        setGmtModified(this.gmtModified);
    }

    /**
     * Sets all nine fields through their setters in tag order without validation; null strings are
     * stored as they are.
     */
    public CommentResponse(long id, long targetId, int targetType, long udbId, long replyTo, long replyToCommentId, String content, String gmtCreate, String gmtModified)
    {
        setId(id);
        setTargetId(targetId);
        setTargetType(targetType);
        setUdbId(udbId);
        setReplyTo(replyTo);
        setReplyToCommentId(replyToCommentId);
        setContent(content);
        setGmtCreate(gmtCreate);
        setGmtModified(gmtModified);
    }

    /**
     * Delegates to the superclass clone and returns null if CloneNotSupportedException is thrown.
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

    /**
     * Appends each field with its name at the given indent level, in tag order.
     */
    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(id, "id");
        _ds.display(targetId, "targetId");
        _ds.display(targetType, "targetType");
        _ds.display(udbId, "udbId");
        _ds.display(replyTo, "replyTo");
        _ds.display(replyToCommentId, "replyToCommentId");
        _ds.display(content, "content");
        _ds.display(gmtCreate, "gmtCreate");
        _ds.display(gmtModified, "gmtModified");
    }

    /**
     * True only for an object of exactly this class whose nine fields all match under
     * JceUtil.equals; the first field that differs makes the ternary yield false.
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
            if (CommentResponse.class == _o.getClass())
            {
                CommentResponse _t = (CommentResponse)_o;
                return (!JceUtil.equals(id, _t.id))
                    || (!JceUtil.equals(targetId, _t.targetId))
                    || (!JceUtil.equals(targetType, _t.targetType))
                    || (!JceUtil.equals(udbId, _t.udbId))
                    || (!JceUtil.equals(replyTo, _t.replyTo))
                    || (!JceUtil.equals(replyToCommentId, _t.replyToCommentId))
                    || (!JceUtil.equals(content, _t.content))
                    || (!JceUtil.equals(gmtCreate, _t.gmtCreate))
                    || (!JceUtil.equals(gmtModified, _t.gmtModified)) ? false : true;
            }
        }
        return false;
    }

    public String getContent()
    {
        return content;
    }

    public String getGmtCreate()
    {
        return gmtCreate;
    }

    public String getGmtModified()
    {
        return gmtModified;
    }

    public long getId()
    {
        return id;
    }

    public long getReplyTo()
    {
        return replyTo;
    }

    public long getReplyToCommentId()
    {
        return replyToCommentId;
    }

    public long getTargetId()
    {
        return targetId;
    }

    public int getTargetType()
    {
        return targetType;
    }

    public long getUdbId()
    {
        return udbId;
    }

    /**
     * Hashes the same nine fields that equals compares, so objects that are equal hash alike.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(id)
            , JceUtil.hashCode(targetId)
            , JceUtil.hashCode(targetType)
            , JceUtil.hashCode(udbId)
            , JceUtil.hashCode(replyTo)
            , JceUtil.hashCode(replyToCommentId)
            , JceUtil.hashCode(content)
            , JceUtil.hashCode(gmtCreate)
            , JceUtil.hashCode(gmtModified)});
    }

    /**
     * Reads tags 0 to 8 with none marked as required. The numeric reads pass the current value
     * with the tag, while the three strings use readString. The tag order must stay in step with
     * writeTo.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        setId(_is.read(this.id, 0, false));
        setTargetId(_is.read(this.targetId, 1, false));
        setTargetType(_is.read(this.targetType, 2, false));
        setUdbId(_is.read(this.udbId, 3, false));
        setReplyTo(_is.read(this.replyTo, 4, false));
        setReplyToCommentId(_is.read(this.replyToCommentId, 5, false));
        setContent(_is.readString(6, false));
        setGmtCreate(_is.readString(7, false));
        setGmtModified(_is.readString(8, false));
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void setGmtCreate(String gmtCreate)
    {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(String gmtModified)
    {
        this.gmtModified = gmtModified;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public void setReplyTo(long replyTo)
    {
        this.replyTo = replyTo;
    }

    public void setReplyToCommentId(long replyToCommentId)
    {
        this.replyToCommentId = replyToCommentId;
    }

    public void setTargetId(long targetId)
    {
        this.targetId = targetId;
    }

    public void setTargetType(int targetType)
    {
        this.targetType = targetType;
    }

    public void setUdbId(long udbId)
    {
        this.udbId = udbId;
    }

    /**
     * Numeric fields are always written. content, gmtCreate and gmtModified are written only when
     * non-null, so a null string leaves its tag out of the bytes.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(id, 0);
        _os.write(targetId, 1);
        _os.write(targetType, 2);
        _os.write(udbId, 3);
        _os.write(replyTo, 4);
        _os.write(replyToCommentId, 5);
        if (null != this.content)
        {
            _os.write(content, 6);
        }
        if (null != this.gmtCreate)
        {
            _os.write(gmtCreate, 7);
        }
        if (null != this.gmtModified)
        {
            _os.write(gmtModified, 8);
        }
    }

    /**
     * Returns 0, as the parcel holds no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the Jce bytes as one byte array; flags is ignored.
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
     * Reverses writeToParcel: it reads the byte array, wraps it in a JceInputStream and fills a
     * fresh default instance with readFrom.
     */
    public static final Creator<CommentResponse> CREATOR = new Creator<CommentResponse>()
    {
        @Override
        public CommentResponse createFromParcel(Parcel source)
        {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            CommentResponse val = new CommentResponse();
            val.readFrom(jis);
            return val;
        }

        @Override
        public CommentResponse[] newArray(int size)
        {
            return new CommentResponse[size];
        }
    };

    /**
     * Jce struct name, which differs from the Java name returned by fullClassName.
     */
    public String className()
    {
        return "Red.CommentResponse";
    }

    public String fullClassName()
    {
        return "com.dallevex.red.data.model.CommentResponse";
    }

}
