/*
 * Represents a text search request with a user id, a page, the search text and a status value,
 * encoded in JCE tags 0 to 3. writeTo omits whichever of userId, page and searchText is null and
 * always writes status. readFrom decodes the two nested structs against static templates that the
 * first decode creates and that all instances then share. Parceling stores the JCE bytes as one
 * array and rebuilds the object through readFrom, so both formats change together.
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

public class PostTextSearchRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * Lazily created template instances are passed to the stream when decoding tags 0 and 1, and
     * are shared across all instances of the class.
     */
    public static UserId cache_userId;
    public static Page cache_page;
    public UserId userId = null;
    public Page page = null;
    /**
     * Defaults to the empty string, but a setter call can make it null, and writeTo then omits it.
     */
    public String searchText = "";
    public int status = 0;

    /**
     * Passes the initializers back through the setters, giving null userId and page, an empty
     * searchText and status 0.
     */
    public PostTextSearchRequest() {
        this.setUserId(this.userId);
        this.setPage(this.page);
        this.setSearchText(this.searchText);
        this.setStatus(this.status);
    }

    public PostTextSearchRequest(UserId userId, Page page, String searchText, int status) {
        this.setUserId(userId);
        this.setPage(page);
        this.setSearchText(searchText);
        this.setStatus(status);
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public String className() {
        return "Red.PostTextSearchRequest";
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(this.userId, "userId");
        _os.display(this.page, "page");
        _os.display(this.searchText, "searchText");
        _os.display(this.status, "status");
    }

    /**
     * Requires the exact same class and compares all four fields with JceUtil.equals, matching the
     * fields hashed in hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(null == obj) {
            return false;
        } else if(PostTextSearchRequest.class != obj.getClass()) {
            return false;
        } else {
            PostTextSearchRequest other = (PostTextSearchRequest)obj;
            return JceUtil.equals(this.userId, other.userId)
                    && JceUtil.equals(this.page, other.page)
                    && JceUtil.equals(this.searchText, other.searchText)
                    && JceUtil.equals(this.status, other.status);
        }
    }

    public Page getPage() {
        return this.page;
    }

    public String getSearchText() {
        return this.searchText;
    }

    public int getStatus() {
        return this.status;
    }

    public UserId getUserId() {
        return this.userId;
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.PostTextSearchRequest";
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, folded by Arrays.hashCode as 31 * h + e starting
        // from 1, so equal objects get equal hashes.
        int[] result = new int[]{ JceUtil.hashCode(this.userId),
                JceUtil.hashCode(this.page),
                JceUtil.hashCode(this.searchText),
                JceUtil.hashCode(this.status) };
        return Arrays.hashCode(result);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        // Each template is built only on the first decode, and the cast assumes the stream returns
        // the template's type.
        this.setUserId((UserId)_is.read(cache_userId, 0, false));
        if (cache_page == null) {
            cache_page = new Page();
        }
        this.setPage((Page)_is.read(cache_page, 1, false));
        // Unlike the int field, the string read takes no current value as a fallback, so what a
        // missing tag 2 yields depends on readString alone.
        this.setSearchText(_is.readString(2, false));
        this.setStatus(_is.read(this.status, 3, false));
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.userId) {
            _os.write((JceStruct)this.userId, 0);
        }
        if (null != this.page) {
            _os.write((JceStruct)this.page, 1);
        }
        // A null searchText leaves tag 2 out, while an empty string is still written.
        if (null != this.searchText) {
            _os.write(this.searchText, 2);
        }
        // status is always written, so tag 3 is present even when its value is 0.
        _os.write(this.status, 3);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        // The parcel carries exactly the JCE encoding produced by writeTo.
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PostTextSearchRequest> CREATOR = new Parcelable.Creator<PostTextSearchRequest>(){
        @Override
        public PostTextSearchRequest createFromParcel(Parcel source) {
            byte[] byte_data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(byte_data);
            PostTextSearchRequest _object = new PostTextSearchRequest();
            _object.readFrom(_is);
            return _object;
        }

        @Override
        public PostTextSearchRequest[] newArray(int size) {
            return new PostTextSearchRequest[size];
        }
    };
}
