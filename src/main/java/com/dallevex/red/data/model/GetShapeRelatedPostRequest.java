/*
 * Bundles a UserId, a Page and a 64-bit shapeId as JCE tags 0, 1 and 2, and passes through Android
 * Parcels as the JCE-encoded bytes. writeTo fixes the tag layout and readFrom reads the same tags
 * back, while writeToParcel and CREATOR wrap those two. Decoding reuses two static template
 * objects, one UserId and one Page. Both are created lazily on the first readFrom and shared by
 * all instances.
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

public class GetShapeRelatedPostRequest extends JceStruct implements Cloneable, Parcelable {
    public UserId userId = null;
    public Page page = null;
    public long shapeId = 0;

    public GetShapeRelatedPostRequest() {
        setUserId(this.userId);
        setPage(this.page);
        setShapeId(this.shapeId);
    }


    public GetShapeRelatedPostRequest(UserId userId, Page page, long shapeId) {
        setUserId(userId);
        setPage(page);
        setShapeId(shapeId);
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


    public void setShapeId(long shapeId) {
        this.shapeId = shapeId;
    }


    public long getShapeId() {
        return this.shapeId;
    }

    /**
     * Tags here must stay in step with readFrom. userId and page are written with no null check,
     * and readFrom requires all three tags.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.userId, 0);
        jceOutputStream.write(this.page, 1);
        jceOutputStream.write(this.shapeId, 2);
    }

    public static final Creator<GetShapeRelatedPostRequest> CREATOR = new Creator<GetShapeRelatedPostRequest>() {
        // Decodes the byte array written by writeToParcel into a new instance via readFrom.
        public GetShapeRelatedPostRequest createFromParcel(Parcel src) {
            byte[] bytes = src.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetShapeRelatedPostRequest _t = new GetShapeRelatedPostRequest();
            _t.readFrom(jis);
            return _t;
        }

        public GetShapeRelatedPostRequest[] newArray(int size) {
            return new GetShapeRelatedPostRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();

        writeTo(jos);

        byte[] data = jos.toByteArray();
        dest.writeByteArray(data);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Red.GetShapeRelatedPostRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetShapeRelatedPostRequest";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.page, "page");
        _ds.display(this.shapeId, "shapeId");
    }


    /**
     * An exact class match is required. The two nested structs compare through JceUtil and shapeId
     * compares by value.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || GetShapeRelatedPostRequest.class != o.getClass()) {
            return false;
        }
        GetShapeRelatedPostRequest t = (GetShapeRelatedPostRequest) o;
        return (JceUtil.equals(this.userId, t.userId))
                && (JceUtil.equals(this.page, t.page))
                && (JceUtil.equals(this.shapeId, t.shapeId));
    }

    /**
     * Hashes the same three fields equals compares, combined with Arrays.hashCode, so equal
     * objects hash alike.
     */
    public int hashCode() {
        int[] __h = new int[3];
        __h[0] = JceUtil.hashCode(this.userId);
        __h[1] = JceUtil.hashCode(this.page);
        __h[2] = JceUtil.hashCode(this.shapeId);
        return Arrays.hashCode(__h);
    }

    /**
     * Template for decoding tag 0, created lazily. It is static, so every instance shares it.
     */
    public static UserId cache_userId;

    /**
     * Template for decoding tag 1, created lazily and shared in the same way as cache_userId.
     */
    public static Page cache_page;

    /**
     * All three tags are read with the required flag set, in tag order 0, 1, 2. Each template is
     * created just before its first use.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        this.setUserId((UserId) _is.read(cache_userId, 0, true));
        if (null == cache_page) {
            cache_page = new Page();
        }
        this.setPage((Page) _is.read(cache_page, 1, true));
        this.setShapeId(_is.read(this.shapeId, 2, true));
    }

    /**
     * Swallows CloneNotSupportedException and returns null in that case.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }
}
