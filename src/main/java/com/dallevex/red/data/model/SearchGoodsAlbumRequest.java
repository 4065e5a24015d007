/*
 * Describes an album search query: who is asking, which page, an optional keyword, a creation-time
 * range, a status filter and sort settings. Every field has a fixed JCE tag from 0 to 7, which
 * writeTo emits in ascending order and readFrom consumes in the same order. The identity and page
 * structs are always written and required on read, while the two strings are omitted when null.
 * Parcel transport reuses this encoding: writeToParcel stores the bytes and CREATOR rebuilds a
 * fresh request through readFrom.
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

public class SearchGoodsAlbumRequest extends JceStruct
        implements Cloneable, Parcelable {

    //用户身份，禁止为空
    public UserId userId = null;
    //分页参数
    public Page page = null;

    /**
     * 查询关键字
     */
    public String searchText = "";
    //创建时间， 区间开始
    public long gmtCreateStart = 0L;
    //创建时间，区间结束
    public long gmtCreateEnd = 0L;
    /**
     * 状态
     */
    public int status = 0;

    /**
     * 排序字段
     */
    public String sortKey = "";

    /**
     * 排序方式
     */
    public int sortOrder = 0;

    /**
     * Routes each declared default through its setter without changing it, so a bare request has
     * null userId and page, empty strings and zero numbers.
     */
    public SearchGoodsAlbumRequest() {
        setUserId(this.userId);
        setPage(this.page);
        setSearchText(this.searchText);
        setGmtCreateStart(this.gmtCreateStart);
        setGmtCreateEnd(this.gmtCreateEnd);
        setStatus(this.status);
        setSortKey(this.sortKey);
        setSortOrder(this.sortOrder);
    }

    /**
     * Returns the protocol-side name, as opposed to the Java class path from fullClassName.
     */
    public String className() {
        return "Red.SearchGoodsAlbumRequest";
    }

    /**
     * Appends each of the eight fields to the builder under its own name, at the indentation level
     * given.
     */
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.userId, "userId");
        jceDisplayer.display(this.page, "page");
        jceDisplayer.display(this.searchText, "searchText");
        jceDisplayer.display(this.gmtCreateStart, "gmtCreateStart");
        jceDisplayer.display(this.gmtCreateEnd, "gmtCreateEnd");
        jceDisplayer.display(this.status, "status");
        jceDisplayer.display(this.sortKey, "sortKey");
        jceDisplayer.display(this.sortOrder, "sortOrder");
    }

    /**
     * Requires the exact same runtime class and equality of all eight fields, strings included,
     * via JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null != obj && SearchGoodsAlbumRequest.class == obj.getClass()) {
            SearchGoodsAlbumRequest other = (SearchGoodsAlbumRequest) obj;
            return JceUtil.equals(this.userId, other.userId) && JceUtil.equals(this.page, other.page) && JceUtil.equals(this.searchText, other.searchText) && JceUtil.equals(this.gmtCreateStart, other.gmtCreateStart) && JceUtil.equals(this.gmtCreateEnd, other.gmtCreateEnd) && JceUtil.equals(this.status, other.status) && JceUtil.equals(this.sortKey, other.sortKey) && JceUtil.equals(this.sortOrder, other.sortOrder);
        }
        return false;
    }

    /**
     * Combines one hash per field in declaration order, covering the same eight fields that equals
     * compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.userId),
                JceUtil.hashCode(this.page),
                JceUtil.hashCode(this.searchText),
                JceUtil.hashCode(this.gmtCreateStart),
                JceUtil.hashCode(this.gmtCreateEnd),
                JceUtil.hashCode(this.status),
                JceUtil.hashCode(this.sortKey),
                JceUtil.hashCode(this.sortOrder)});
    }

    /**
     * Nested userId and page objects are shared with the copy if the superclass clone does not
     * copy them; null is returned when that clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SearchGoodsAlbumRequest";
    }

    /**
     * Static decoding template for tag 0, shared by all instances and created on first use.
     */
    public static UserId cache_userId;

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId value) {
        this.userId = value;
    }

    /**
     * Static decoding template for tag 1, which follows the same lazy setup as cache_userId.
     */
    public static Page cache_page;

    public Page getPage() {
        return this.page;
    }

    public void setPage(Page value) {
        this.page = value;
    }

    public String getSearchText() {
        return this.searchText;
    }

    public void setSearchText(String value) {
        this.searchText = value;
    }

    public long getGmtCreateStart() {
        return this.gmtCreateStart;
    }

    public void setGmtCreateStart(long value) {
        this.gmtCreateStart = value;
    }

    public long getGmtCreateEnd() {
        return this.gmtCreateEnd;
    }

    public void setGmtCreateEnd(long value) {
        this.gmtCreateEnd = value;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int value) {
        this.status = value;
    }

    public String getSortKey() {
        return this.sortKey;
    }

    public void setSortKey(String value) {
        this.sortKey = value;
    }

    public int getSortOrder() {
        return this.sortOrder;
    }

    public void setSortOrder(int value) {
        this.sortOrder = value;
    }

    /**
     * userId and page are written with no null check, while searchText and sortKey are skipped
     * when null; the tag numbers here must stay in step with readFrom.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.userId, 0);
        jceOutputStream.write(this.page, 1);
        if (null != this.searchText) {
            jceOutputStream.write(this.searchText, 2);
        }
        // The range bounds go out as plain numbers, so 0 is sent as a real value and cannot be
        // told apart from an unset bound on the wire.
        jceOutputStream.write(this.gmtCreateStart, 3);
        jceOutputStream.write(this.gmtCreateEnd, 4);
        jceOutputStream.write(this.status, 5);
        if (null != this.sortKey) {
            jceOutputStream.write(this.sortKey, 6);
        }
        jceOutputStream.write(this.sortOrder, 7);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        // The identity is read as required, which matches the field comment forbidding it to be
        // empty.
        setUserId((UserId) jceInputStream.read((JceStruct) cache_userId, 0, true));
        if (cache_page == null) {
            cache_page = new Page();
        }
        // Paging is also required, so a sender that omits tag 1 produces a request that readFrom
        // will not accept.
        setPage((Page) jceInputStream.read((JceStruct) cache_page, 1, true));
        // The string reads take no fallback argument, so for a missing tag the value comes from
        // the library rather than from the field's current text.
        setSearchText(jceInputStream.readString(2, false));
        // Each numeric read falls back to the field's current value; on a fresh instance a missing
        // tag 3 gives gmtCreateStart 0.
        setGmtCreateStart(jceInputStream.read(this.gmtCreateStart, 3, false));
        setGmtCreateEnd(jceInputStream.read(this.gmtCreateEnd, 4, false));
        setStatus(jceInputStream.read(this.status, 5, false));
        setSortKey(jceInputStream.readString(6, false));
        setSortOrder(jceInputStream.read(this.sortOrder, 7, false));
    }

    /**
     * Takes all eight values in tag order and stores object arguments by reference.
     */
    public SearchGoodsAlbumRequest(UserId userId, Page page, String searchText, long gmtCreateStart, long gmtCreateEnd, int status, String sortKey, int sortOrder) {
        setUserId(userId);
        setPage(page);
        setSearchText(searchText);
        setGmtCreateStart(gmtCreateStart);
        setGmtCreateEnd(gmtCreateEnd);
        setStatus(status);
        setSortKey(sortKey);
        setSortOrder(sortOrder);
    }

    public int describeContents() {
        return 0;
    }


    /**
     * The flags argument is unused, and the parcel carries only the JCE byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<SearchGoodsAlbumRequest> CREATOR = new Creator<SearchGoodsAlbumRequest>() {
        @Override
        public SearchGoodsAlbumRequest createFromParcel(Parcel source) {
            // Must read the array written by writeToParcel before it is wrapped for JCE decoding.
            byte[] bytes = source.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(bytes);
            SearchGoodsAlbumRequest jceStruct = new SearchGoodsAlbumRequest();
            // Decoding into a new instance means any field whose tag is absent keeps its
            // constructor default.
            jceStruct.readFrom(bis);
            return jceStruct;
        }

        @Override
        public SearchGoodsAlbumRequest[] newArray(int size) {
            return new SearchGoodsAlbumRequest[size];
        }
    };


}
