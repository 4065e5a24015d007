/*
 * Request model for a feed page, holding a user id (tag 0) and a Page (tag 1), both required in
 * JCE decoding. writeTo and readFrom define that two-tag layout. writeToParcel stores the encoded
 * bytes, and CREATOR decodes them back through readFrom. The static caches are shared templates
 * that tell the stream which struct type each tag holds.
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

public class GetFeedListRequest extends JceStruct implements Cloneable, Parcelable {
    public static UserId cache_userId;
    /**
     * Lazily created by the first readFrom and reused by every later decode as the Page template.
     */
    public static Page cache_page;

    public UserId userId = null;

    public Page page = null;

    /**
     * Both fields start null; set them before writeTo, because the reader requires both tags.
     */
    public GetFeedListRequest() {
        this.setUserId(userId);
        this.setPage(page);
    }

    public GetFeedListRequest(UserId userId, Page page) {
        this.setUserId(userId);
        this.setPage(page);
    }

    public String className() {
        return "Red.GetFeedListRequest";
    }

    @Override
    public Object clone() {
        // Shallow copy sharing the UserId and Page objects; null is returned if cloning is
        // refused.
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

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetFeedListRequest.class != o.getClass()) {
            return false;
        }
        GetFeedListRequest t = (GetFeedListRequest) o;
        return (JceUtil.equals(userId, t.userId))
                && (JceUtil.equals(page, t.page));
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

    @Override
    public int hashCode() {
        // Hashes a and b combine as 31*(31+a)+b; a=0 and b=0 give 961.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(userId), JceUtil.hashCode(page)});
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        // Required tag: a stream without tag 0 is rejected.
        this.setUserId((UserId) _is.read((JceStruct) cache_userId, 0, true));

        if (null == cache_page) {
            cache_page = new Page();
        }
        // Tag 1 is also required, so both structs must be present in the input.
        this.setPage((Page) _is.read((JceStruct) cache_page, 1, true));
    }

    public void writeTo(JceOutputStream _os) {
        // Neither field is null-checked, unlike the optional fields in the response models,
        // because both tags are required on decode.
        _os.write(userId, 0);

        _os.write(page, 1);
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

    public static final Parcelable.Creator<com.dallevex.red.data.model.GetFeedListRequest> CREATOR = new Parcelable.Creator<com.dallevex.red.data.model.GetFeedListRequest>() {
        @Override
        public com.dallevex.red.data.model.GetFeedListRequest createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();

            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            com.dallevex.red.data.model.GetFeedListRequest _js = new com.dallevex.red.data.model.GetFeedListRequest();
            // A blank instance is built first and then filled from the unwrapped JCE bytes.
            _js.readFrom(_is);
            return _js;
        }

        @Override
        public com.dallevex.red.data.model.GetFeedListRequest[] newArray(int size) {
            return new com.dallevex.red.data.model.GetFeedListRequest[size];
        }
    };

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetFeedListRequest";
    }
}
