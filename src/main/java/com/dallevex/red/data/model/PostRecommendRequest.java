/*
 * Carries a recommendation query as a JCE struct with tags 0 to 8: a UserId, an int queryType,
 * three pairs of long min/max fields and an int pageSize. writeToParcel runs writeTo and stores
 * the bytes in the Parcel. CREATOR wraps those bytes in a stream and runs readFrom on a new
 * instance. readFrom decodes the nested UserId through cache_userId, a static object that is
 * created on first use and then shared by every instance of the class. equals and hashCode cover
 * all nine fields.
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
 * 推荐种草请求
 */
public class PostRecommendRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * 用户账号ID
     */
    public UserId    userId        = null;

    /**
     * 推荐类型
     * */
    public int queryType = 0;

    /**
     * 最大推荐时间
     */
    public long      hotMaxRecTime = 0;

    /**
     * 最小推荐时间
     */
    public long      hotMinRecTime = 0;

    /**
     * 最大帖子ID
     * */
    public long      maxFromId = 0;

    /**
     * 最小帖子ID
     * */
    public long      minFromId = 0;

    /**
     * 分页查询数量
     * */
    public int       pageSize = 0;

    /**
     * 普通帖子最大推荐时间
     */
    public long      plainMaxRecTime = 0;

    /**
     * 普通帖子最小推荐时间
     */
    public long      plainMinRecTime = 0;

    /**
     * Reassigns each field to its initializer, so a new request has a null userId and every number
     * at 0.
     */
    public PostRecommendRequest() {
        setUserId(userId);
        setQueryType(queryType);
        setHotMaxRecTime(hotMaxRecTime);
        setHotMinRecTime(hotMinRecTime);
        setMaxFromId(maxFromId);
        setMinFromId(minFromId);
        setPageSize(pageSize);
        setPlainMaxRecTime(plainMaxRecTime);
        setPlainMinRecTime(plainMinRecTime);
    }
    /**
     * Sets seven of the nine fields. plainMaxRecTime and plainMinRecTime keep their initial 0
     * unless their setters are called afterwards.
     */
    public PostRecommendRequest(UserId userId, int queryType, long hotMaxRecTime, long hotMinRecTime, long maxFromId, long minFromId, int pageSize) {
        setUserId(userId);
        setQueryType(queryType);
        setHotMaxRecTime(hotMaxRecTime);
        setHotMinRecTime(hotMinRecTime);
        setMaxFromId(maxFromId);
        setMinFromId(minFromId);
        setPageSize(pageSize);
    }
    /**
     * Parcelable
     */
    public static final Creator<PostRecommendRequest> CREATOR = new Creator<PostRecommendRequest>() {
        @Override
        public PostRecommendRequest createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            PostRecommendRequest jceStuct = new PostRecommendRequest();
            jceStuct.readFrom(jceInputStream);
            return jceStuct;
        }
        @Override
        public PostRecommendRequest[] newArray(int size) {
            return new PostRecommendRequest[size];
        }
    };
    @Override
    public int describeContents() {
        // Returns 0 because the request is carried as a plain byte array with no file descriptors.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo, so the Parcel carries exactly the JCE bytes that readFrom
        // expects to decode.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        // Gives the JCE struct name, while fullClassName below gives the Java class name.
        return "Red.PostRecommendRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.PostRecommendRequest";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 8 must match readFrom. The numeric fields are always written, so a 0 reaches
        // the stream as a value rather than as an absent tag.
        _os.write(userId, 0);
        _os.write(queryType, 1);
        _os.write(hotMaxRecTime, 2);
        _os.write(hotMinRecTime, 3);
        _os.write(maxFromId, 4);
        _os.write(minFromId, 5);
        _os.write(pageSize, 6);
        _os.write(plainMaxRecTime, 7);
        _os.write(plainMinRecTime, 8);
    }

    public void display(StringBuilder _os, int _level) {
        // Appends all nine fields, each with its label, to _os at nesting level _level, producing
        // debug text.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userId, "userId");
        _ds.display(queryType, "queryType");
        _ds.display(hotMaxRecTime, "hotMaxRecTime");
        _ds.display(hotMinRecTime, "hotMinRecTime");
        _ds.display(maxFromId, "maxFromId");
        _ds.display(minFromId, "minFromId");
        _ds.display(pageSize, "pageSize");
        _ds.display(plainMaxRecTime, "plainMaxRecTime");
        _ds.display(plainMinRecTime, "plainMinRecTime");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        // Requires the exact class, so an instance of a subclass never equals a
        // PostRecommendRequest.
        if (PostRecommendRequest.class != o.getClass()) return false;

        PostRecommendRequest other = (PostRecommendRequest) o;
        return ((JceUtil.equals(this.userId, other.userId)) && (JceUtil.equals(this.queryType, other.queryType)) &&
                (JceUtil.equals(this.hotMaxRecTime, other.hotMaxRecTime)) &&
                (JceUtil.equals(this.hotMinRecTime, other.hotMinRecTime)) &&
                (JceUtil.equals(this.maxFromId, other.maxFromId)) && (JceUtil.equals(this.minFromId, other.minFromId)) && (JceUtil.equals(this.pageSize, other.pageSize)) &&
                (JceUtil.equals(this.plainMaxRecTime, other.plainMaxRecTime)) &&
                (JceUtil.equals(this.plainMinRecTime, other.plainMinRecTime)));
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId),
                JceUtil.hashCode(this.queryType),
                JceUtil.hashCode(this.hotMaxRecTime),
                JceUtil.hashCode(this.hotMinRecTime),
                JceUtil.hashCode(this.maxFromId),
                JceUtil.hashCode(this.minFromId),
                JceUtil.hashCode(this.pageSize),
                JceUtil.hashCode(this.plainMaxRecTime),
                JceUtil.hashCode(this.plainMinRecTime)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the clone and the original share one UserId
            // object, and a change made to that UserId through either one shows in both.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // cache_userId is static, so this branch runs only on the first decode in the process.
        // Every later call reuses the same object to tell the stream which struct type tag 0
        // holds.
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        // Tag 0 is read as required. The cast restores the UserId type, because read returns the
        // general struct type it was given.
        setUserId((UserId) _is.read(cache_userId, 0, true));
        // Each optional read passes the field's current value as its fallback. For example, bytes
        // that hold only tags 0 to 6 leave plainMaxRecTime and plainMinRecTime at 0 on a request
        // built by CREATOR.
        setQueryType(_is.read(queryType, 1, false));
        setHotMaxRecTime(_is.read(hotMaxRecTime, 2, false));
        setHotMinRecTime(_is.read(hotMinRecTime, 3, false));
        setMaxFromId(_is.read(maxFromId, 4, false));
        setMinFromId(_is.read(minFromId, 5, false));
        setPageSize(_is.read(pageSize, 6, false));
        setPlainMaxRecTime(_is.read(plainMaxRecTime, 7, false));
        setPlainMinRecTime(_is.read(plainMinRecTime, 8, false));
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public long getHotMaxRecTime() {
        return hotMaxRecTime;
    }

    public void setHotMaxRecTime(long hotMaxRecTime) {
        this.hotMaxRecTime = hotMaxRecTime;
    }

    public long getHotMinRecTime() {
        return hotMinRecTime;
    }

    public void setHotMinRecTime(long hotMinRecTime) {
        this.hotMinRecTime = hotMinRecTime;
    }

    public long getMaxFromId() {
        return maxFromId;
    }

    public void setMaxFromId(long maxFromId) {
        this.maxFromId = maxFromId;
    }

    public long getMinFromId() {
        return minFromId;
    }

    public void setMinFromId(long minFromId) {
        this.minFromId = minFromId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public long getPlainMaxRecTime() {
        return plainMaxRecTime;
    }

    public void setPlainMaxRecTime(long plainMaxRecTime) {
        this.plainMaxRecTime = plainMaxRecTime;
    }

    public long getPlainMinRecTime() {
        return plainMinRecTime;
    }

    public void setPlainMinRecTime(long plainMinRecTime) {
        this.plainMinRecTime = plainMinRecTime;
    }

    /**
     * Template for decoding tag 0. Because it is public and static, reassigning it affects every
     * later readFrom call on any instance.
     */
    public static UserId cache_userId;
}
