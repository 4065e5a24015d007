/*
 * Holds one comment as a Jce struct: its author and reply-to users, ids, timestamp, text, like
 * state and target type. writeTo and readFrom map each field to a fixed tag from 0 to 9. The
 * Parcelable methods reuse that same encoding, so a Parcel carries the Jce bytes as one byte
 * array. equals, hashCode and display all walk the same ten fields in tag order. Two static
 * UserBase caches are shared by every instance and are created lazily on the first readFrom.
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
 * 评论
 */
public class Comment extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Author of the comment under tag 0; it starts as null and is the only field readFrom reads as
     * required.
     */
    public UserBase userInfo = null;

    public long commentId = 0;

    public long targetId = 0;

    /**
     * 评论时间
     */
    public long commentTimestamp = 0;

    /**
     * User being replied to, under tag 4; it starts as null, and while it is null writeTo leaves
     * tag 4 out.
     */
    public UserBase replyTo = null;

    public long replyToCommentId = 0;

    /**
     * 评论内容
     */
    public String content = "";

    /**
     * 是否已赞
     */
    public boolean liked = false;

    /**
     * 点赞数
     */
    public long likedCount = 0;

    /**
     * 目标类型
     */
    public int targetType = 0;

    /**
     * Passes each field's initial value through its setter, so the new object keeps the declared
     * defaults: null users, zero ids and counts, empty content and liked false.
     */
    public Comment()
    {
        setUserInfo(this.userInfo);
        setCommentId(this.commentId);
        setTargetId(this.targetId);
        setCommentTimestamp(this.commentTimestamp);
        setReplyTo(this.replyTo);
        setReplyToCommentId(this.replyToCommentId);
        setContent(this.content);
        setLiked(this.liked);
        setLikedCount(this.likedCount);
        setTargetType(this.targetType);
    }

    /**
     * Sets every field through its setter in tag order without any check, so null users or null
     * content are stored as given.
     */
    public Comment(UserBase userInfo, long commentId, long targetId, long commentTimestamp, UserBase replyTo, long replyToCommentId, String content, boolean liked, long likedCount, int targetType)
    {
        setUserInfo(userInfo);
        setCommentId(commentId);
        setTargetId(targetId);
        setCommentTimestamp(commentTimestamp);
        setReplyTo(replyTo);
        setReplyToCommentId(replyToCommentId);
        setContent(content);
        setLiked(liked);
        setLikedCount(likedCount);
        setTargetType(targetType);
    }

    /**
     * Delegates to the superclass clone and returns null if CloneNotSupportedException is thrown,
     * so callers must allow for a null result.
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
     * Appends each field with its name to the builder at the given indent level, in tag order.
     */
    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userInfo, "userInfo");
        _ds.display(commentId, "commentId");
        _ds.display(targetId, "targetId");
        _ds.display(commentTimestamp, "commentTimestamp");
        _ds.display(replyTo, "replyTo");
        _ds.display(replyToCommentId, "replyToCommentId");
        _ds.display(content, "content");
        _ds.display(liked, "liked");
        _ds.display(likedCount, "likedCount");
        _ds.display(targetType, "targetType");
    }

    /**
     * True only for an object of exactly this class, not a subclass, whose ten fields all match
     * under JceUtil.equals. The chain stops at the first field that differs, and the ternary turns
     * any mismatch into false.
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
            if (Comment.class == _o.getClass())
            {
                Comment _t = (Comment)_o;
                return (!JceUtil.equals(userInfo, _t.userInfo))
                    || (!JceUtil.equals(commentId, _t.commentId))
                    || (!JceUtil.equals(targetId, _t.targetId))
                    || (!JceUtil.equals(commentTimestamp, _t.commentTimestamp))
                    || (!JceUtil.equals(replyTo, _t.replyTo))
                    || (!JceUtil.equals(replyToCommentId, _t.replyToCommentId))
                    || (!JceUtil.equals(content, _t.content))
                    || (!JceUtil.equals(liked, _t.liked))
                    || (!JceUtil.equals(likedCount, _t.likedCount))
                    || (!JceUtil.equals(targetType, _t.targetType)) ? false : true;
            }
        }
        return false;
    }

    public long getCommentId()
    {
        return commentId;
    }

    public long getCommentTimestamp()
    {
        return commentTimestamp;
    }

    public String getContent()
    {
        return content;
    }

    public boolean getLiked()
    {
        return liked;
    }

    public long getLikedCount()
    {
        return likedCount;
    }

    public UserBase getReplyTo()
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

    public UserBase getUserInfo()
    {
        return userInfo;
    }

    /**
     * Combines the per-field JceUtil hashes with Arrays.hashCode over the same ten fields that
     * equals compares, so objects that are equal get the same hash.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(userInfo)
            , JceUtil.hashCode(commentId)
            , JceUtil.hashCode(targetId)
            , JceUtil.hashCode(commentTimestamp)
            , JceUtil.hashCode(replyTo)
            , JceUtil.hashCode(replyToCommentId)
            , JceUtil.hashCode(content)
            , JceUtil.hashCode(liked)
            , JceUtil.hashCode(likedCount)
            , JceUtil.hashCode(targetType)});
    }

    /**
     * Decodes the fields in tag order from 0 to 9, reading tag 0 as required and the rest as
     * optional. Each primitive read passes the field's current value along with its tag. These
     * tags must match writeTo, or a Parcel round trip would put values into the wrong fields.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        // The static cache is shared by all Comment instances and built only on the first read. It
        // is then passed to the stream on every read of tag 0, and the result is cast to UserBase.
        if (cache_userInfo == null)
        {
            cache_userInfo = new UserBase();
        }
        setUserInfo((UserBase) _is.read(cache_userInfo, 0, true));
        setCommentId(_is.read(this.commentId, 1, false));
        setTargetId(_is.read(this.targetId, 2, false));
        setCommentTimestamp(_is.read(this.commentTimestamp, 3, false));
        // Same lazy pattern for the reply-to user under tag 4, using its own static cache.
        if (cache_replyTo == null)
        {
            cache_replyTo = new UserBase();
        }
        setReplyTo((UserBase) _is.read(cache_replyTo, 4, false));
        setReplyToCommentId(_is.read(this.replyToCommentId, 5, false));
        // Content uses readString, so unlike the numeric reads no current value is passed.
        setContent(_is.readString(6, false));
        setLiked(_is.read(this.liked, 7, false));
        setLikedCount(_is.read(this.likedCount, 8, false));
        setTargetType(_is.read(this.targetType, 9, false));
    }

    public void setCommentId(long commentId)
    {
        this.commentId = commentId;
    }

    public void setCommentTimestamp(long commentTimestamp)
    {
        this.commentTimestamp = commentTimestamp;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void setLiked(boolean liked)
    {
        this.liked = liked;
    }

    public void setLikedCount(long likedCount)
    {
        this.likedCount = likedCount;
    }

    public void setReplyTo(UserBase replyTo)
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

    public void setUserInfo(UserBase userInfo)
    {
        this.userInfo = userInfo;
    }

    /**
     * Writes the fields under the same tags that readFrom expects. replyTo and content are written
     * only when non-null, so a null one leaves its tag absent from the bytes.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(userInfo, 0);
        _os.write(commentId, 1);
        _os.write(targetId, 2);
        _os.write(commentTimestamp, 3);
        if (null != this.replyTo)
        {
            _os.write(replyTo, 4);
        }
        _os.write(replyToCommentId, 5);
        if (null != this.content)
        {
            _os.write(content, 6);
        }
        _os.write(liked, 7);
        _os.write(likedCount, 8);
        _os.write(targetType, 9);
    }

    /**
     * Static, so all instances and threads share them; readFrom assigns each one only while it is
     * still null.
     */
    public static UserBase cache_userInfo;
    public static UserBase cache_replyTo;

    /**
     * Returns 0, declaring that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Encodes the whole struct with writeTo and stores the result as a single byte array; flags is
     * ignored.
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
     * Rebuilds a Comment from the byte array written by writeToParcel. It wraps the bytes in a
     * JceInputStream and runs readFrom on a fresh default instance.
     */
    public static final Creator<Comment> CREATOR = new Creator<Comment>()
    {
        @Override
        public Comment createFromParcel(Parcel source)
        {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            Comment val = new Comment();
            val.readFrom(jis);
            return val;
        }

        @Override
        public Comment[] newArray(int size)
        {
            return new Comment[size];
        }
    };

    /**
     * Jce struct name, which differs from the Java name returned by fullClassName.
     */
    public String className()
    {
        return "Red.Comment";
    }

    public String fullClassName()
    {
        return "com.dallevex.red.data.model.Comment";
    }

}
