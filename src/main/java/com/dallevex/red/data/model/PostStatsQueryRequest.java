/*
 * Describes a statistics query made of a user id, a page, a start date, an end date and an OS
 * type, and encodes it in JCE tags 0 to 4. userId and page are nested JCE structs: writeTo skips
 * them when they are null, and readFrom decodes them against two static template instances shared
 * by the whole class. The Parcelable methods wrap the same JCE encoding in a single byte array, so
 * readFrom and writeTo define both the wire format and the parcel format.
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

public class PostStatsQueryRequest extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template instances are created lazily by the first readFrom call and reused by every later
     * read across all instances of the class.
     */
    public static UserId cache_userId;
    public static Page cache_page;
    public UserId userId = null;
    public Page page = null;
    public long startDate = 0L;
    public long endDate = 0L;
    public int osType = 0;

    /**
     * Sets userId and page to null and the dates and osType to 0 by passing the initializers back
     * through the setters.
     */
    public PostStatsQueryRequest() {
        this.setUserId(this.userId);
        this.setPage(this.page);
        this.setStartDate(this.startDate);
        this.setEndDate(this.endDate);
        this.setOsType(this.osType);
    }

    public PostStatsQueryRequest(UserId userId, Page page, long startDate, long endDate, int osType) {
        this.setUserId(userId);
        this.setPage(page);
        this.setStartDate(startDate);
        this.setEndDate(endDate);
        this.setOsType(osType);
    }

    /**
     * Yields null if super.clone throws CloneNotSupportedException.
     */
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
        return "Red.PostStatsQueryRequest";
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(this.userId, "userId");
        _os.display(this.page, "page");
        _os.display(this.startDate, "startDate");
        _os.display(this.endDate, "endDate");
        _os.display(this.osType, "osType");
    }

    /**
     * Compares the nested userId and page through JceUtil.equals and requires the exact same
     * class, so subclasses never match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj) {
            return false;
        } else if (PostStatsQueryRequest.class != obj.getClass()) {
            return false;
        } else {
            PostStatsQueryRequest other = (PostStatsQueryRequest)obj;
            return JceUtil.equals(this.userId, other.userId)
                    && JceUtil.equals(this.page, other.page)
                    && JceUtil.equals(this.startDate, other.startDate)
                    && JceUtil.equals(this.endDate, other.endDate)
                    && JceUtil.equals(this.osType, other.osType);
        }
    }

    public long getEndDate() {
        return this.endDate;
    }

    public int getOsType() {
        return this.osType;
    }

    public Page getPage() {
        return this.page;
    }

    public long getStartDate() {
        return this.startDate;
    }

    public UserId getUserId() {
        return this.userId;
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.PostStatsQueryRequest";
    }

    public int hashCode() {
        int[] result = new int[]{ JceUtil.hashCode(this.userId),
                JceUtil.hashCode(this.page),
                JceUtil.hashCode(this.startDate),
                JceUtil.hashCode(this.endDate),
                JceUtil.hashCode(this.osType) };
        return Arrays.hashCode(result);
    }

    public void readFrom(JceInputStream _is) {
        // The null check builds each template only once, on the first decode, and the cast relies
        // on the stream returning an object of the template's type.
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        this.setUserId((UserId)_is.read(cache_userId, 0, false));
        if (cache_page == null) {
            cache_page = new Page();
        }
        this.setPage((Page)_is.read(cache_page, 1, false));
        // The dates and osType fall back to their current values when their tags are absent,
        // because every read is marked optional.
        this.setStartDate(_is.read(this.startDate, 2, false));
        this.setEndDate(_is.read(this.endDate, 3, false));
        this.setOsType(_is.read(this.osType, 4, false));
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setOsType(int osType) {
        this.osType = osType;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public void writeTo(JceOutputStream _os) {
        // A null userId or page is left out of the output entirely, so the receiver sees tag 0 or
        // tag 1 missing rather than an empty struct.
        if (null != this.userId) {
            _os.write((JceStruct)this.userId, 0);
        }
        if (null != this.page) {
            _os.write((JceStruct)this.page, 1);
        }
        // Primitive fields are always written, so a zero date still occupies tag 2 or tag 3.
        _os.write(this.startDate, 2);
        _os.write(this.endDate, 3);
        _os.write(this.osType, 4);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        // Reuses writeTo so the parcel content is exactly the JCE encoding.
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PostStatsQueryRequest> CREATOR = new Parcelable.Creator<PostStatsQueryRequest>(){
        @Override
        public PostStatsQueryRequest createFromParcel(Parcel source) {
            // Decodes into a new default instance, so primitive fields whose tags are missing from
            // the bytes stay at 0.
            byte[] byte_data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(byte_data);
            PostStatsQueryRequest _object = new PostStatsQueryRequest();
            _object.readFrom(_is);
            return _object;
        }

        @Override
        public PostStatsQueryRequest[] newArray(int size) {
            return new PostStatsQueryRequest[size];
        }
    };
}
