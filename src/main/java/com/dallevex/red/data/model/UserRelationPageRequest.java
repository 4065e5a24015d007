/*
 * Describes a paged query for user relations (a UserId, a Page, a relation type code and a target
 * account id) encoded as a JCE struct and carried across processes as a Parcelable. Unlike the
 * plain entry types, readFrom marks all four tags as required. It decodes the two nested structs
 * through static objects, cache_userId and cache_page, that are created on the first decode and
 * then shared by every instance. writeToParcel and CREATOR reuse the same encoding by passing the
 * writeTo output as a single byte array.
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

public class UserRelationPageRequest  extends JceStruct implements Cloneable,
                                          Parcelable{
    
    
    public UserId userId = null;

    
    public Page page = null;

    
    public int relationType = 0;


    public long targetUdbId = 0;


    /**
     * Leaves userId and page null and both numbers at 0; callers fill them through the setters or
     * the four-argument constructor.
     */
    public UserRelationPageRequest() {
        this.setUserId(userId);
        this.setPage(page);
        this.setRelationType(relationType);
        this.setTargetUdbId(targetUdbId);
    }
    
    public UserRelationPageRequest(UserId userId, Page page, int relationType, long targetUdbId) {
        this.setUserId(userId);
        this.setPage(page);
        this.setRelationType(relationType);
        this.setTargetUdbId(targetUdbId);
    }

    public String className() {
        return "Red.UserRelationPageRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.UserRelationPageRequest";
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
    
    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public int getRelationType() {
        return this.relationType;
    }

    public void setTargetUdbId(long targetUdbId) {
        this.targetUdbId = targetUdbId;
    }

    public long getTargetUdbId() {
        return this.targetUdbId;
    }

    public void writeTo(JceOutputStream _os) {
        // All four fields are written with no null check, including the two nested structs, and
        // tags 0 to 3 must match readFrom.
        _os.write(this.userId, 0);
        _os.write(this.page, 1);
        _os.write(this.relationType, 2);
        _os.write(this.targetUdbId, 3);
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.page, "page");
        _ds.display(this.relationType, "relationType");
        _ds.display(this.targetUdbId, "targetUdbId");
    }


    public void readFrom(JceInputStream _is) {
        // The cache object is created only when the static field is still null, so later decodes
        // reuse it; it is passed to read with tag 0, and the returned value, cast to UserId,
        // becomes the field.
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        this.setUserId((UserId) _is.read(cache_userId, 0, true));
        if (null == cache_page) {
            cache_page = new Page();
        }
        this.setPage((Page) _is.read(cache_page, 1, true));
        // Passing true marks tags 2 and 3 as required, the same as the two nested structs above.
        this.setRelationType(_is.read(this.relationType, 2, true));
        this.setTargetUdbId(_is.read(this.targetUdbId, 3, true));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        // The exact-class check keeps subclass instances from ever comparing equal.
        if (UserRelationPageRequest.class != o.getClass()) return false;
        UserRelationPageRequest other = (UserRelationPageRequest) o;
        return ( JceUtil.equals(this.userId, other.userId)
                && JceUtil.equals(this.page, other.page)
                && JceUtil.equals(this.relationType, other.relationType)
                && JceUtil.equals(this.targetUdbId, other.targetUdbId));
    }


    public int hashCode() {
        int[] array = new int[]{
                JceUtil.hashCode(this.userId),
                JceUtil.hashCode(this.page),
                JceUtil.hashCode(this.relationType),
                JceUtil.hashCode(this.targetUdbId)};
        // With four hashes folded from a start of 1, all-zero field hashes would give 31 to the
        // fourth power, 923521.
        return Arrays.hashCode(array);
    }

    /**
     * Shallow copy: the clone shares the same UserId and Page objects with the original, and null
     * is returned if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }
    
    /**
     * Public static objects used by readFrom when decoding the nested structs; because they are
     * static, every instance sees the same objects.
     */
    public static UserId cache_userId = null;
    
    public static Page cache_page = null;
    
    /**
     * Decodes the single byte array written by writeToParcel into a new instance through readFrom.
     */
    public static final Creator<UserRelationPageRequest> CREATOR = new Creator<UserRelationPageRequest>() {
        @Override
        public UserRelationPageRequest createFromParcel(Parcel in) {
            byte[] rsp = in.createByteArray();
            final JceInputStream _is = new JceInputStream();
            _is.warp(rsp);
            UserRelationPageRequest item = new UserRelationPageRequest();
            item.readFrom(_is);
            return item;
        }

        @Override
        public UserRelationPageRequest[] newArray(int size) {
            return new UserRelationPageRequest[size];
        }
    };
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and writes one byte array; flags is not used.
        final JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
    
}
