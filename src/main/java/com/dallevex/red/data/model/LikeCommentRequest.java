/*
 * Describes a like action on a comment as a JCE struct. A UserId struct at tag 0 and the comment
 * and post ids at tags 1 and 2 are required. The like type, operate type and description at tags 3
 * to 5 are optional. writeTo and readFrom walk the tags in the same ascending order, and
 * writeToParcel and CREATOR move the same JCE bytes through an Android Parcel as one byte array.
 * readFrom decodes the user id against the static cache_userId prototype, shared by all instances.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class LikeCommentRequest extends JceStruct implements Cloneable, Parcelable 
{
    public static final Creator<LikeCommentRequest> CREATOR = new Creator<LikeCommentRequest>(){
        @Override
        public LikeCommentRequest createFromParcel(Parcel in) {
            byte[] _bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            LikeCommentRequest _instance = new LikeCommentRequest();
            _instance.readFrom(_is);
            return _instance;
        }

        @Override
        public LikeCommentRequest[] newArray(int size) {
            return new LikeCommentRequest[size];
        }
    };
    /**
     * writeTo passes this field to the stream without a null check, and readFrom requires it, so a
     * round trip needs a non-null user id.
     */
    public UserId userId = null;
    public long commentId = 0L;
    public long postId = 0L;
    public int likeType = 0;
    public int operateType = 0;
    public String operateDesc = "";

    public LikeCommentRequest()
    {
        setUserId(this.userId);
        setCommentId(this.commentId);
        setPostId(this.postId);
        setLikeType(this.likeType);
        setOperateType(this.operateType);
        setOperateDesc(this.operateDesc);
    }

    /**
     * A CloneNotSupportedException is swallowed, so the caller gets null.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.userId, "userId");
        _ds.display(this.commentId, "commentId");
        _ds.display(this.postId, "postId");
        _ds.display(this.likeType, "likeType");
        _ds.display(this.operateType, "operateType");
        _ds.display(this.operateDesc, "operateDesc");
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(null == o)
            return false;
        if(LikeCommentRequest.class != o.getClass())
            return false;
        LikeCommentRequest other = (LikeCommentRequest)o;
        return JceUtil.equals(this.userId, other.userId) && JceUtil.equals(this.commentId, other.commentId) && JceUtil.equals(this.postId, other.postId) && JceUtil.equals(this.likeType, other.likeType) && JceUtil.equals(this.operateType, other.operateType) && JceUtil.equals(this.operateDesc, other.operateDesc);
    }

    public String fullClassName()
    {
        return "com.dallevex.red.data.model.LikeCommentRequest";
    }

    public String className()
    {
        return "Red.LikeCommentRequest";
    }

    public long getCommentId()
    {
        return commentId;
    }

    public int getLikeType()
    {
        return likeType;
    }

    public String getOperateDesc()
    {
        return operateDesc;
    }

    public int getOperateType()
    {
        return operateType;
    }

    public long getPostId()
    {
        return postId;
    }

    public UserId getUserId()
    {
        return userId;
    }

    /**
     * Each step computes 31 * h + fieldHash from h = 1, in the same field order as equals. For
     * example, field hashes 5 then 7 give 31 * (31 + 5) + 7 = 1123 after two steps.
     */
    public int hashCode()
    {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + JceUtil.hashCode(userId);
        _hashCode = 31 * _hashCode + JceUtil.hashCode(commentId);
        _hashCode = 31 * _hashCode + JceUtil.hashCode(postId);
        _hashCode = 31 * _hashCode + JceUtil.hashCode(likeType);
        _hashCode = 31 * _hashCode + JceUtil.hashCode(operateType);
        _hashCode = 31 * _hashCode + JceUtil.hashCode(operateDesc);
        return _hashCode;
    }

    public void readFrom(JceInputStream _is)
    {
        // The static prototype is created on the first decode and reused by every later one, for
        // any instance.
        if(cache_userId == null)
        {
            cache_userId = new UserId();
        }
        setUserId((UserId)_is.read(cache_userId, 0, true));
        // Tags 1 and 2 are required, so an encoding that lacks either id fails to decode rather
        // than leaving it at 0.
        setCommentId(_is.read(commentId, 1, true));
        setPostId(_is.read(postId, 2, true));
        // Optional numeric tags fall back to the field's current value, which is 0 on a fresh
        // instance, when absent.
        setLikeType(_is.read(likeType, 3, false));
        setOperateType(_is.read(operateType, 4, false));
        setOperateDesc(_is.readString(5, false));
    }

    public void setCommentId(long commentId)
    {
        this.commentId = commentId;
    }

    public void setLikeType(int likeType)
    {
        this.likeType = likeType;
    }

    public void setOperateDesc(String operateDesc)
    {
        this.operateDesc = operateDesc;
    }

    public void setOperateType(int operateType)
    {
        this.operateType = operateType;
    }

    public void setPostId(long postId)
    {
        this.postId = postId;
    }

    public void setUserId(UserId userId)
    {
        this.userId = userId;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(userId, 0);
        _os.write(commentId, 1);
        _os.write(postId, 2);
        _os.write(likeType, 3);
        _os.write(operateType, 4);
        // The description is the only field skipped when null; every number is written even when
        // 0.
        if(this.operateDesc != null)
        {
            _os.write(operateDesc, 5);
        }
    }

    public static UserId cache_userId;

    /**
     * Arguments are stored as given, with no validation of ids or types.
     */
    public LikeCommentRequest(UserId userId, long commentId, long postId, int likeType, int operateType, String operateDesc)
    {
        setUserId(userId);
        setCommentId(commentId);
        setPostId(postId);
        setLikeType(likeType);
        setOperateType(operateType);
        setOperateDesc(operateDesc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel gets the full JCE encoding built here, and createFromParcel expects exactly
        // this one byte array.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] _bytes = _os.toByteArray();
        dest.writeByteArray(_bytes);
    }
}
