/*
 * Carries the filters for a topic search (user, paging, search text, a creation-time window and
 * status) and encodes them as JCE tags 0 through 5. writeTo and readFrom fix that layout, with
 * userId and page required and the rest optional. The Parcelable members move the same JCE bytes
 * through a Parcel. The static caches are shared decoding templates.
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

public class SearchTopicRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * Template that lets the stream decode tag 0 as a UserId; created on the first readFrom and
     * shared by all instances.
     */
    public static UserId cache_userId;

    /**
     * Same role as cache_userId, for the Page under tag 1.
     */
    public static Page cache_page;

    public UserId userId = null;

    public Page page = null;

    /**
     * Defaults to empty rather than null, so a new request still writes tag 2; only an explicit
     * null omits it.
     */
    public String searchText = "";

    /**
     * Creation-time window bounds, tags 3 and 4; both default to 0 and are always written.
     */
    public long gmtCreateStart = 0;

    public long gmtCreateEnd = 0;

    public int status = 0;

    /**
     * Sends each declared default through its setter, leaving userId and page null, searchText
     * empty and the numbers 0; CREATOR decodes into this state.
     */
    public SearchTopicRequest() {
        setUserId(this.userId);
        setPage(this.page);
        setSearchText(this.searchText);
        setGmtCreateStart(this.gmtCreateStart);
        setGmtCreateEnd(this.gmtCreateEnd);
        setStatus(this.status);
    }

    public SearchTopicRequest(UserId userId, Page page, String searchText, long gmtCreateStart, long gmtCreateEnd,
            int status) {
        setUserId(userId);
        setPage(page);
        setSearchText(searchText);
        setGmtCreateStart(gmtCreateStart);
        setGmtCreateEnd(gmtCreateEnd);
        setStatus(status);
    }

    @Override
    public Object clone() {
        // Returns null instead of propagating if the superclass clone throws
        // CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.userId, "userId");
        displayer.display(this.page, "page");
        displayer.display(this.searchText, "searchText");
        displayer.display(this.gmtCreateStart, "gmtCreateStart");
        displayer.display(this.gmtCreateEnd, "gmtCreateEnd");
        displayer.display(this.status, "status");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Requires exactly this class, so a subclass instance never matches; all six fields are
        // then compared with JceUtil.equals.
        if (null != o && SearchTopicRequest.class == o.getClass()) {
            SearchTopicRequest r = (SearchTopicRequest) o;

            return JceUtil.equals(this.userId, r.userId) && JceUtil.equals(this.page, r.page) && JceUtil
                    .equals(this.searchText, r.searchText) && JceUtil.equals(this.gmtCreateStart, r.gmtCreateStart)
                    && JceUtil.equals(this.gmtCreateEnd, r.gmtCreateEnd) && JceUtil.equals(this.status, r.status);
        } else {
            return false;
        }
    }

    public String className() {
        return "Red.SearchTopicRequest";
    }

    public long getGmtCreateEnd() {
        return gmtCreateEnd;
    }

    public long getGmtCreateStart() {
        return gmtCreateStart;
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SearchTopicRequest";
    }

    public Page getPage() {
        return page;
    }

    public String getSearchText() {
        return searchText;
    }

    public int getStatus() {
        return status;
    }

    public UserId getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, in tag order, keeping the two
        // consistent.
        int[] result = {JceUtil.hashCode(this.userId), JceUtil.hashCode(this.page), JceUtil.hashCode(this.searchText),
                JceUtil.hashCode(this.gmtCreateStart), JceUtil.hashCode(this.gmtCreateEnd), JceUtil.hashCode(this.status)};
        return Arrays.hashCode(result);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Tags 0 and 1 are required, and the shared templates must exist before the stream decodes
        // them.
        if (cache_userId == null) {
            cache_userId = new UserId();
        }

        setUserId((UserId) stream.read(cache_userId, 0, true));

        if (cache_page == null) {
            cache_page = new Page();
        }

        setPage((Page) stream.read(cache_page, 1, true));
        // Tags 2 to 5 are optional; the numeric reads pass the current value as the default for an
        // absent tag, for example 0 on a fresh instance.
        setSearchText(stream.readString(2, false));
        setGmtCreateStart(stream.read(this.gmtCreateStart, 3, false));
        setGmtCreateEnd(stream.read(this.gmtCreateEnd, 4, false));
        setStatus(stream.read(this.status, 5, false));
    }

    public void setGmtCreateEnd(long gmtCreateEnd) {
        this.gmtCreateEnd = gmtCreateEnd;
    }

    public void setGmtCreateStart(long gmtCreateStart) {
        this.gmtCreateStart = gmtCreateStart;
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

    @Override
    public void writeTo(JceOutputStream stream) {
        // Tags here must stay aligned with readFrom; userId and page are written unconditionally
        // because readFrom requires them.
        stream.write(this.userId, 0);
        stream.write(this.page, 1);

        // A null searchText leaves tag 2 out, which readFrom accepts as optional.
        if (null != this.searchText) {
            stream.write(this.searchText, 2);
        }

        stream.write(this.gmtCreateStart, 3);
        stream.write(this.gmtCreateEnd, 4);
        stream.write(this.status, 5);
    }

    public static final Parcelable.Creator<SearchTopicRequest> CREATOR = new Parcelable.Creator<SearchTopicRequest>() {
        @Override
        public SearchTopicRequest createFromParcel(Parcel in) {
            // Reverses writeToParcel: the single byte array is wrapped in a JCE stream and decoded
            // into a new instance.
            byte[] data = in.createByteArray();

            JceInputStream input = new JceInputStream();
            input.warp(data);

            SearchTopicRequest result = new SearchTopicRequest();
            result.readFrom(input);

            return result;
        }

        @Override
        public SearchTopicRequest[] newArray(int size) {
            return new SearchTopicRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the request with writeTo and stores it in the Parcel as one byte array.
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        byte[] result = output.toByteArray();
        dest.writeByteArray(result);
    }
}
