/*
 * Request model carrying a user id and an int type, encoded as JCE tags 0 and 1 and passed between
 * Android components as a Parcel holding those JCE bytes. writeTo and readFrom fix the wire
 * layout, and writeToParcel and CREATOR reuse them, so Parcel and stream encodings always match.
 * The static cache_userId is shared by every instance and serves only as the type template while
 * decoding.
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

public class GetAlbumCategoryRequest extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created lazily by the first readFrom and then reused; it tells the stream which struct type
     * tag 0 holds.
     */
    public static UserId cache_userId;

    public UserId userId = null;

    public int type = 0;

    /**
     * Re-applies the declared defaults (null user, type 0) through the setters, giving
     * createFromParcel a blank instance to decode into.
     */
    public GetAlbumCategoryRequest() {
        this.setUserId(userId);
        this.setType(type);
    }

    public GetAlbumCategoryRequest(UserId userId, int type) {
        this.setUserId(userId);
        this.setType(type);
    }

    public String className() {
        return "Red.GetAlbumCategoryRequest";
    }

    @Override
    public Object clone() {
        // Shallow copy via Object.clone, so the copy shares the same UserId object; if the
        // superclass refuses, null is returned instead of an exception.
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
        _ds.display(type, "type");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class check means a subclass instance never equals this one, even with
        // identical fields.
        if (o == null || GetAlbumCategoryRequest.class != o.getClass()) {
            return false;
        }
        GetAlbumCategoryRequest t = (GetAlbumCategoryRequest) o;
        return (JceUtil.equals(userId, t.userId))
                && (JceUtil.equals(type, t.type));
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the two field hashes as 31*(31+a)+b, so a=2 and b=5 give 1028; it
        // hashes the same fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(userId), JceUtil.hashCode(type)});
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        // Tag 0 is read as optional, matching writeTo, which omits it when userId is null.
        this.setUserId((UserId) _is.read((JceStruct) cache_userId, 0, false));

        // The current type is passed as the value the stream keeps when tag 1 is absent.
        this.setType(_is.read(type, 1, false));
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.userId) {
            _os.write(userId, 0);
        }

        _os.write(type, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // The whole JCE encoding goes in as one length-prefixed byte array, which createFromParcel
        // reads back with createByteArray.
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<com.dallevex.red.data.model.GetAlbumCategoryRequest> CREATOR = new Parcelable.Creator<com.dallevex.red.data.model.GetAlbumCategoryRequest>() {
        @Override
        public com.dallevex.red.data.model.GetAlbumCategoryRequest createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();

            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            com.dallevex.red.data.model.GetAlbumCategoryRequest _js = new com.dallevex.red.data.model.GetAlbumCategoryRequest();
            _js.readFrom(_is);
            return _js;
        }

        @Override
        public com.dallevex.red.data.model.GetAlbumCategoryRequest[] newArray(int size) {
            return new com.dallevex.red.data.model.GetAlbumCategoryRequest[size];
        }
    };

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetAlbumCategoryRequest";
    }
}
