/*
 * Builds a paged request for the items of one card album, holding the user's login info, paging
 * parameters, the album id and an encoded string. writeTo and readFrom pair these with tags 0 to 3
 * in field order. writeToParcel and CREATOR carry the same encoding as one byte array inside an
 * Android Parcel. The static caches for UserId and Page are shared by every instance and are
 * created on the first readFrom call.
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

public class GetGoodsAlbumItemPageRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * 用户登录信息
     */
    public UserId userId = null;

    /**
     * 分页参数
     */
    public Page page = null;

    /**
     * 卡集id
     */
    public long albumId = 0L;

    /**
     * 加密串
     */
    public String encodeStr = "";

    /**
     * Each setter receives the field's own initial value, so a default instance keeps null userId
     * and page, an albumId of 0 and an empty encodeStr.
     */
    public GetGoodsAlbumItemPageRequest() {
        setUserId(this.userId);
        setPage(this.page);
        setAlbumId(this.albumId);
        setEncodeStr(this.encodeStr);
    }

    /**
     * Calls the superclass clone; a CloneNotSupportedException is caught and dropped, in which
     * case the method returns null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.page, "page");
        _ds.display(this.albumId, "albumId");
        _ds.display(this.encodeStr, "encodeStr");
    }

    /**
     * Only an object of exactly this class can be equal; all four fields are compared through
     * JceUtil.equals, the long and the string included.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (GetGoodsAlbumItemPageRequest.class != o.getClass()) {
            return false;
        }
        GetGoodsAlbumItemPageRequest t = (GetGoodsAlbumItemPageRequest) o;
        return (JceUtil.equals(this.userId, t.userId))
                && (JceUtil.equals(this.page, t.page))
                && (JceUtil.equals(this.albumId, t.albumId))
                && (JceUtil.equals(this.encodeStr, t.encodeStr));
    }

    public long getAlbumId() {
        return this.albumId;
    }

    public String getEncodeStr() {
        return this.encodeStr;
    }

    public Page getPage() {
        return this.page;
    }

    public UserId getUserId() {
        return this.userId;
    }

    /**
     * Hashes the same four fields that equals compares and folds them with Arrays.hashCode; if
     * every field hash is 0 the result is 31 to the fourth power, 923521.
     */
    public int hashCode() {
        int[] hashes = new int[4];
        hashes[0] = JceUtil.hashCode(this.userId);
        hashes[1] = JceUtil.hashCode(this.page);
        hashes[2] = JceUtil.hashCode(this.albumId);
        hashes[3] = JceUtil.hashCode(this.encodeStr);
        return Arrays.hashCode(hashes);
    }

    /**
     * The first three tags are read as required and only encodeStr at tag 3 is optional, so a
     * stream lacking userId, page or albumId fails this contract.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        setUserId((UserId) _is.read(cache_userId, 0, true));
        // The cached Page is handed to the reader as the template for tag 1, like cache_userId for
        // tag 0, and both persist across calls.
        if (cache_page == null) {
            cache_page = new Page();
        }
        setPage((Page) _is.read(cache_page, 1, true));
        setAlbumId(_is.read(this.albumId, 2, true));
        // Reads tag 3 as an optional string; the field's empty default is not passed here, unlike
        // the numeric read for tag 2.
        setEncodeStr(_is.readString(3, false));
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public void setEncodeStr(String encodeStr) {
        this.encodeStr = encodeStr;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    /**
     * The first three fields are written with no null check, so userId and page must be set before
     * encoding to satisfy the required reads on the other side.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.userId, 0);
        _os.write(this.page, 1);
        _os.write(this.albumId, 2);
        // Only encodeStr is guarded, so a null string is left out while the default empty string
        // is still written.
        if (null != this.encodeStr) {
            _os.write(this.encodeStr, 3);
        }
    }

    public static UserId cache_userId = null;
    public static Page cache_page = null;

    public GetGoodsAlbumItemPageRequest(UserId userId, Page page, long albumId, String encodeStr) {
        setUserId(userId);
        setPage(page);
        setAlbumId(albumId);
        setEncodeStr(encodeStr);
    }

    /**
     * Both names are hard-coded, so a rename or package move must update these strings as well.
     */
    public String className() {
        return "Red.GetGoodsAlbumItemPageRequest";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetGoodsAlbumItemPageRequest";
    }

    /**
     * The parcel carries only the tag-encoded bytes as a single array, the exact form
     * createFromParcel unwraps.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetGoodsAlbumItemPageRequest> CREATOR = new Parcelable.Creator<GetGoodsAlbumItemPageRequest>() {
        // Wraps the parcel's byte array in an input stream and fills a fresh default instance
        // through readFrom, so the three required tags must be present.
        public GetGoodsAlbumItemPageRequest createFromParcel(Parcel _is) {
            byte[] temp = _is.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(temp);
            GetGoodsAlbumItemPageRequest _jce = new GetGoodsAlbumItemPageRequest();
            _jce.readFrom(_jis);
            return _jce;
        }

        public GetGoodsAlbumItemPageRequest[] newArray(int size) {
            return new GetGoodsAlbumItemPageRequest[size];
        }
    };
}
