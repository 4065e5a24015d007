/*
 * Carries a post search query of three nested JCE structs: a user at tag 0, a page at tag 1 and a
 * filter at tag 2. writeTo writes all three with no null checks, and readFrom treats all three as
 * required, so a stream missing any of them fails to decode. For Android Parcels, the same JCE
 * bytes travel as one byte array, which CREATOR decodes into a new instance.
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

public class SearchPostRequest extends JceStruct implements Cloneable, Parcelable {
    /**
     * Templates that tell the JCE reader which struct type to build for each tag. They are shared
     * by all instances and created on the first readFrom.
     */
    public static UserId cache_userId;
    public static Page cache_page;
    public static PostFilter cache_postFilter;

    public UserId userId = null;
    public Page page = null;
    public PostFilter postFilter = null;

    /**
     * Leaves all three fields null. Because the receiver's readFrom requires every tag, a message
     * decodes only if writeTo emits all three.
     */
    public SearchPostRequest() {
        this.setUserId(this.userId);
        this.setPage(this.page);
        this.setPostFilter(this.postFilter);
    }

    public SearchPostRequest(UserId userId, Page page, PostFilter postFilter) {
        this.setUserId(userId);
        this.setPage(page);
        this.setPostFilter(postFilter);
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

    public void setPostFilter(PostFilter postFilter) {
        this.postFilter = postFilter;
    }

    public PostFilter getPostFilter() {
        return this.postFilter;
    }

    /**
     * Unlike SearchPostForRecommendRequest, no field here is skipped when null. The tags must stay
     * 0, 1 and 2 to match readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write((JceStruct) this.userId, 0);
        _os.write((JceStruct) this.page, 1);
        _os.write((JceStruct) this.postFilter, 2);
    }

    /**
     * Each template is created once and then reused. Decoding fails if any of tags 0 to 2 is
     * missing.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }

        this.setUserId((UserId) _is.read(cache_userId, 0, true));
        if (cache_page == null) {
            cache_page = new Page();
        }

        this.setPage((Page) _is.read(cache_page, 1, true));
        if (cache_postFilter == null) {
            cache_postFilter = new PostFilter();
        }

        this.setPostFilter((PostFilter) _is.read(cache_postFilter, 2, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.userId, "userId");
        _ds.display((JceStruct) this.page, "page");
        _ds.display((JceStruct) this.postFilter, "postFilter");
    }

    /**
     * Only objects of exactly this class can be equal, and all three structs must match.
     */
    public boolean equals(Object o) {
        boolean equal = false;
        if (this == o) {
            equal = true;
        } else if (null != o && SearchPostRequest.class == o.getClass()) {
            SearchPostRequest p = (SearchPostRequest) o;
            equal = JceUtil.equals(this.userId, p.userId) && JceUtil.equals(this.page, p.page) && JceUtil.equals(this.postFilter, p.postFilter);
        }

        return equal;
    }

    /**
     * Hashes the same three fields equals compares, so equal requests hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.page), JceUtil.hashCode(this.postFilter)});
    }

    /**
     * Returns null instead of throwing when super.clone refuses.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "Red.SearchPostRequest";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags are ignored. createFromParcel must read the single byte array written here.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<SearchPostRequest> CREATOR = new Creator() {
        public SearchPostRequest createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            // Decoding into a fresh instance means any field absent from the bytes keeps its null
            // default.
            SearchPostRequest result = new SearchPostRequest();
            result.readFrom(is);
            return result;
        }

        public SearchPostRequest[] newArray(int size) {
            return new SearchPostRequest[size];
        }
    };

    public String fullClassName() {
        return "com.dallevex.red.data.model.SearchPostRequest";
    }
}
