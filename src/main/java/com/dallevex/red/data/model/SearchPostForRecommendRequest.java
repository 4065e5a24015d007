/*
 * Carries a paged recommendation search query in JCE form: a user, a page, a starting id, lists of
 * user ids, goods ids and statuses, and a random flag. writeTo emits each field under a fixed tag
 * from 0 to 6, and readFrom reads them back under the same tags, so the two methods must always
 * change together. Parcelling wraps those same JCE bytes in a single byte array, and CREATOR
 * rebuilds an instance by running readFrom on them. The static cache_ fields are shared by every
 * instance and are filled lazily on the first decode as type templates.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchPostForRecommendRequest extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template objects handed to the JCE reader so it knows what to build for tags 0, 1, 3, 4 and
     * 5. They are static, so every instance shares them, and readFrom creates each one only the
     * first time it is null.
     */
    public static UserId cache_userId;
    public static Page cache_page;
    public static ArrayList<Long> cache_userIds;
    public static ArrayList<Long> cache_goodsIds;
    public static ArrayList<Integer> cache_status;

    public UserId userId = null;
    public Page page = null;
    public long fromId = 0;
    public ArrayList<Long> userIds = null;
    public ArrayList<Long> goodsIds = null;
    public ArrayList<Integer> status = null;
    public boolean isRandom = false;

    /**
     * Keeps every field at its declared default: null objects and lists, fromId 0 and isRandom
     * false. Routing through the setters mirrors the full constructor.
     */
    public SearchPostForRecommendRequest() {
        this.setUserId(this.userId);
        this.setPage(this.page);
        this.setFromId(this.fromId);
        this.setUserIds(this.userIds);
        this.setGoodsIds(this.goodsIds);
        this.setStatus(this.status);
        this.setIsRandom(this.isRandom);
    }

    /**
     * Stores the given references as they are, so later changes the caller makes to these lists
     * show through this object.
     */
    public SearchPostForRecommendRequest(UserId userId, Page page, long fromId, ArrayList<Long> userIds, ArrayList<Long> goodsIds, ArrayList<Integer> status, boolean isRandom) {
        this.setUserId(userId);
        this.setPage(page);
        this.setFromId(fromId);
        this.setUserIds(userIds);
        this.setGoodsIds(goodsIds);
        this.setStatus(status);
        this.setIsRandom(isRandom);
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public Page getPage() {
        return this.page;
    }

    public void setFromId(long fromId) {
        this.fromId = fromId;
    }

    public long getFromId() {
        return this.fromId;
    }

    public void setUserIds(ArrayList<Long> userIds) {
        this.userIds = userIds;
    }

    public ArrayList<Long> getUserIds() {
        return this.userIds;
    }

    public void setGoodsIds(ArrayList<Long> goodsIds) {
        this.goodsIds = goodsIds;
    }

    public ArrayList<Long> getGoodsIds() {
        return this.goodsIds;
    }

    public void setStatus(ArrayList<Integer> status) {
        this.status = status;
    }

    public ArrayList<Integer> getStatus() {
        return this.status;
    }

    public void setIsRandom(boolean isRandom) {
        this.isRandom = isRandom;
    }

    public boolean getIsRandom() {
        return this.isRandom;
    }

    /**
     * userId (tag 0), fromId (tag 2) and isRandom (tag 6) are written without a null check. The
     * other fields are skipped when null, which readFrom matches by reading them as optional.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write((JceStruct) this.userId, 0);
        if (null != this.page) {
            _os.write((JceStruct) this.page, 1);
        }

        _os.write(this.fromId, 2);
        if (null != this.userIds) {
            _os.write(this.userIds, 3);
        }

        if (null != this.goodsIds) {
            _os.write(this.goodsIds, 4);
        }

        if (null != this.status) {
            _os.write(this.status, 5);
        }

        _os.write(this.isRandom, 6);
    }

    /**
     * userId is read as required, so decoding fails when tag 0 is absent. Every later tag is
     * optional.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }

        this.setUserId((UserId) _is.read(cache_userId, 0, true));
        if (cache_page == null) {
            cache_page = new Page();
        }

        this.setPage((Page) _is.read(cache_page, 1, false));
        // The current fromId is passed as the default, so a stream without tag 2 leaves a fresh
        // instance at 0.
        this.setFromId(_is.read(this.fromId, 2, false));
        // Each list template holds one sample element (0L here), which the reader uses as the
        // pattern for the decoded elements.
        if (cache_userIds == null) {
            cache_userIds = new ArrayList();
            cache_userIds.add(0L);
        }

        this.setUserIds((ArrayList) _is.read(cache_userIds, 3, false));
        if (cache_goodsIds == null) {
            cache_goodsIds = new ArrayList();
            cache_goodsIds.add(0L);
        }

        this.setGoodsIds((ArrayList) _is.read(cache_goodsIds, 4, false));
        if (cache_status == null) {
            cache_status = new ArrayList();
            // status holds Integer values, so its template element is the int 0 rather than 0L.
            cache_status.add(0);
        }

        this.setStatus((ArrayList) _is.read(cache_status, 5, false));
        this.setIsRandom(_is.read(this.isRandom, 6, false));
    }

    /**
     * Appends a readable dump of all seven fields, indented by _level, to the caller's builder.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.userId, "userId");
        _ds.display((JceStruct) this.page, "page");
        _ds.display(this.fromId, "fromId");
        _ds.display(this.userIds, "userIds");
        _ds.display(this.goodsIds, "goodsIds");
        _ds.display(this.status, "status");
        _ds.display(this.isRandom, "isRandom");
    }

    /**
     * Only an object of exactly this class can be equal, so a subclass instance never equals this
     * one. All seven fields must match through JceUtil.
     */
    public boolean equals(Object o) {
        boolean equal = false;
        if (this == o) {
            equal = true;
        } else if (null != o && SearchPostForRecommendRequest.class == o.getClass()) {
            SearchPostForRecommendRequest p = (SearchPostForRecommendRequest) o;
            equal = JceUtil.equals(this.userId, p.userId) && JceUtil.equals(this.page, p.page) && JceUtil.equals(this.fromId, p.fromId) && JceUtil.equals(this.userIds, p.userIds) && JceUtil.equals(this.goodsIds, p.goodsIds) && JceUtil.equals(this.status, p.status) && JceUtil.equals(this.isRandom, p.isRandom);
        }

        return equal;
    }

    /**
     * Combines the per-field hashes in declaration order through Arrays.hashCode. These are the
     * same fields equals compares, so equal objects hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.page), JceUtil.hashCode(this.fromId), JceUtil.hashCode(this.userIds), JceUtil.hashCode(this.goodsIds), JceUtil.hashCode(this.status), JceUtil.hashCode(this.isRandom)});
    }

    /**
     * Returns the result of super.clone, or null if that call throws CloneNotSupportedException,
     * so callers should check for null.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Returns the JCE type name, which differs from the Java name given by fullClassName.
     */
    public String className() {
        return "Red.SearchPostForRecommendRequest";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored. The whole object travels as one JCE byte array, which
     * createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<SearchPostForRecommendRequest> CREATOR = new Creator() {
        public SearchPostForRecommendRequest createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            // Decodes into a fresh instance, so any optional tag missing from the bytes keeps the
            // no-arg constructor's default.
            SearchPostForRecommendRequest result = new SearchPostForRecommendRequest();
            result.readFrom(is);
            return result;
        }

        public SearchPostForRecommendRequest[] newArray(int size) {
            return new SearchPostForRecommendRequest[size];
        }
    };

    public String fullClassName() {
        return "com.dallevex.red.data.model.SearchPostForRecommendRequest";
    }
}
