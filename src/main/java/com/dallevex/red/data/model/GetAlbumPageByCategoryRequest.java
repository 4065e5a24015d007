/*
 * Request model for one page of albums in a category, holding a user id (tag 0), a Page (tag 1)
 * and an int type (tag 2) in JCE encoding. readFrom treats the first two tags as required and the
 * type as optional. writeToParcel and CREATOR wrap the same JCE bytes in a Parcel, so both paths
 * share one layout. The static caches act as decode templates for the two struct fields and are
 * shared across instances.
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

public class GetAlbumPageByCategoryRequest extends JceStruct implements Cloneable, Parcelable {
    public static UserId cache_userId;
    /**
     * Lazily created template telling the stream that tag 1 decodes as a Page.
     */
    public static Page cache_page;

    public UserId userId = null;

    public Page page = null;

    public int type = 0;

    /**
     * Leaves userId and page null and type 0; callers must set both structs before encoding,
     * because the reader requires their tags.
     */
    public GetAlbumPageByCategoryRequest() {
        this.setUserId(userId);
        this.setPage(page);
        this.setType(type);
    }

    public GetAlbumPageByCategoryRequest(UserId userId, Page page, int type) {
        this.setUserId(userId);
        this.setPage(page);
        this.setType(type);
    }

    public String className() {
        return "Red.GetAlbumPageByCategoryRequest";
    }

    @Override
    public Object clone() {
        // Object.clone copies only references, so the clone and the original share their UserId
        // and Page objects; null is returned if cloning is refused.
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
        _ds.display(type, "type");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetAlbumPageByCategoryRequest.class != o.getClass()) {
            return false;
        }
        GetAlbumPageByCategoryRequest t = (GetAlbumPageByCategoryRequest) o;
        return (JceUtil.equals(userId, t.userId))
                && (JceUtil.equals(page, t.page))
                && (JceUtil.equals(type, t.type));
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int hashCode() {
        // With three hashes a, b and c the result is 29791+961a+31b+c; a=1, b=2 and c=3 give
        // 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(userId), JceUtil.hashCode(page), JceUtil.hashCode(type)});
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        // Tags 0 and 1 are required, so a decode fails if either one is missing.
        this.setUserId((UserId) _is.read((JceStruct) cache_userId, 0, true));

        if (null == cache_page) {
            cache_page = new Page();
        }
        this.setPage((Page) _is.read((JceStruct) cache_page, 1, true));

        // type is optional; the current value is what remains when tag 2 is absent.
        this.setType(_is.read(type, 2, false));
    }

    public void writeTo(JceOutputStream _os) {
        // All three tags are written without null checks, matching the reader, which expects tags
        // 0 and 1 to be present.
        _os.write(userId, 0);

        _os.write(page, 1);

        _os.write(type, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<com.dallevex.red.data.model.GetAlbumPageByCategoryRequest> CREATOR = new Parcelable.Creator<com.dallevex.red.data.model.GetAlbumPageByCategoryRequest>() {
        @Override
        public com.dallevex.red.data.model.GetAlbumPageByCategoryRequest createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();

            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            com.dallevex.red.data.model.GetAlbumPageByCategoryRequest _js = new com.dallevex.red.data.model.GetAlbumPageByCategoryRequest();
            _js.readFrom(_is);
            return _js;
        }

        @Override
        public com.dallevex.red.data.model.GetAlbumPageByCategoryRequest[] newArray(int size) {
            return new com.dallevex.red.data.model.GetAlbumPageByCategoryRequest[size];
        }
    };

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetAlbumPageByCategoryRequest";
    }
}
