/*
 * Asks for a page of recommended users for one user id, encoded as Jce tags 0 and 1. Both tags are
 * required when decoding, and writeTo writes both unconditionally, so an encoding meant for
 * readFrom carries a user id and a page. The Parcelable methods send the same Jce bytes through a
 * Parcel, and decoding relies on two static prototypes that all instances share.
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

public class GetRecommendUserListRequest extends JceStruct implements Cloneable, Parcelable {

    public UserId userId = null;        // 用户id
    public Page page = null;            // 分页

    /**
     * Both fields start null through the setters, so a caller sets userId and page before
     * encoding.
     */
    public GetRecommendUserListRequest() {
        setUserId(this.userId);
        setPage(this.page);
    }

    public GetRecommendUserListRequest(UserId userId, Page page) {
        setUserId(userId);
        setPage(page);
    }

    /**
     * Shallow copy, so the clone shares the same UserId and Page objects.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userId, "userId");
        _ds.display(page, "page");
    }


    /**
     * Checks for exactly this class, then compares userId and page through JceUtil; hashCode
     * hashes the same pair.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (GetRecommendUserListRequest.class != o.getClass()) return false;
        GetRecommendUserListRequest obj = (GetRecommendUserListRequest) o;
        return JceUtil.equals(userId, obj.userId)
                && JceUtil.equals(page, obj.page);

    }

    public Page getPage() {
        return page;
    }

    public UserId getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(userId),
                JceUtil.hashCode(page)
        });
    }

    /**
     * The true flag makes each tag mandatory, so the reader fails when tag 0 or tag 1 is missing
     * instead of leaving the field at its default.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // Prototype built on first use and shared statically; it tells the reader the struct type
        // at tag 0, as cache_page does for tag 1.
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        setUserId((com.dallevex.red.data.model.UserId) _is.read(cache_userId, 0, true));

        if (cache_page == null) {
            cache_page = new Page();
        }
        setPage((com.dallevex.red.data.model.Page) _is.read(cache_page, 1, true));
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    /**
     * Both fields are written unconditionally, which matches the required tags that readFrom
     * expects.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.userId, 0);
        _os.write(this.page, 1);
    }

    public String className() {
        return "Red.GetRecommendUserListRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetRecommendUserListRequest";
    }

    /**
     * Static and shared by every instance; readFrom assigns them only while they are null.
     */
    public static UserId cache_userId;
    public static Page cache_page;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are not used; only the Jce bytes go into the Parcel, as a single byte array.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GetRecommendUserListRequest> CREATOR = new Creator<GetRecommendUserListRequest>() {
        // Decodes the parcelled bytes into a fresh instance; because readFrom treats both tags as
        // required, bytes lacking either tag make this fail.
        @Override
        public GetRecommendUserListRequest createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            GetRecommendUserListRequest resp = new GetRecommendUserListRequest();
            resp.readFrom(_is);
            return resp;
        }

        @Override
        public GetRecommendUserListRequest[] newArray(int size) {
            return new GetRecommendUserListRequest[size];
        }
    };
}
