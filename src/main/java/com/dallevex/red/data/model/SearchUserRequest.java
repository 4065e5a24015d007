/*
 * Describes a user search request (who is asking, which page, and filter criteria) and encodes it
 * as three JCE fields under tags 0, 1 and 2. All three are written unconditionally and read as
 * required, so a decodable request carries every field. writeToParcel and CREATOR move the request
 * across a Parcel by storing and reloading the same JCE bytes. readFrom passes static per-class
 * template objects to the stream to say which type sits at each tag.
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

public class SearchUserRequest extends JceStruct implements Cloneable, Parcelable {

    public UserId userId = null;
    public Page page = null;
    public UserFilter userFilter = null;

    /**
     * Each field is set to its own initializer, leaving userId, page and userFilter null.
     */
    public SearchUserRequest() {
        setUserId(this.userId);
        setPage(this.page);
        setUserFilter(this.userFilter);
    }

    public SearchUserRequest(UserId userId, Page page, UserFilter userFilter) {
        setUserId(userId);
        setPage(page);
        setUserFilter(userFilter);
    }

    public String className() {
        return "Red.SearchUserRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SearchUserRequest";
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes in order as ((31 + h0) * 31 + h1) * 31 + h2, over the
        // same fields that equals checks.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(userId),
                JceUtil.hashCode(page),
                JceUtil.hashCode(userFilter)
        });
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // An exact class check, so a subclass with identical fields is still unequal.
        if (null == obj || SearchUserRequest.class != obj.getClass()) {
            return false;
        }

        SearchUserRequest other = (SearchUserRequest) obj;
        return
                JceUtil.equals(this.userId, other.userId)
                        && JceUtil.equals(this.page, other.page)
                        && JceUtil.equals(this.userFilter, other.userFilter);
    }

    @Override
    public Object clone() {
        // Uses super.clone, and yields null when CloneNotSupportedException is thrown.
        Object o = null;
        try {
            o = (SearchUserRequest) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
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

    public void setUserFilter(UserFilter userFilter) {
        this.userFilter = userFilter;
    }

    public UserFilter getUserFilter() {
        return this.userFilter;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag here is read with the required flag set to true, so userId, page and
        // userFilter must all be present in the stream.
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        setUserId((UserId) _is.read(cache_userId, 0, true));

        if (cache_page == null) {
            // Like the other templates, the Page is created once and then reused for every later
            // read.
            cache_page = new Page();
        }
        setPage((Page) _is.read(cache_page, 1, true));

        if (cache_userFilter == null) {
            cache_userFilter = new UserFilter();
        }
        setUserFilter((UserFilter) _is.read(cache_userFilter, 2, true));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Unlike the response types, no null check guards these writes, so each field is written
        // at its tag every time.
        _os.write(this.userId, 0);
        _os.write(this.page, 1);
        _os.write(this.userFilter, 2);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.page, "page");
        _ds.display(this.userFilter, "userFilter");
    }

    /**
     * Static templates used by readFrom and shared across instances.
     */
    public static UserId cache_userId;
    public static Page cache_page;
    public static UserFilter cache_userFilter;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The JCE encoding goes into the parcel as one byte array, which createFromParcel gets
        // back with createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<SearchUserRequest> CREATOR = new Creator<SearchUserRequest>() {
        @Override
        public SearchUserRequest createFromParcel(Parcel in) {
            byte[] bs = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // warp hands the bytes to the stream, and readFrom fills a default instance in tag
            // order.
            jceInputStream.warp(bs);
            SearchUserRequest request = new SearchUserRequest();
            request.readFrom(jceInputStream);
            return request;
        }

        @Override
        public SearchUserRequest[] newArray(int size) {
            return new SearchUserRequest[size];
        }
    };
}
