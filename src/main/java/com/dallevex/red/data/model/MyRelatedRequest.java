/*
 * Defines a request for a user's related-user list, sent as a JCE struct and also passed through
 * Android Parcels. It holds a user id and a page under tags 0 and 1, a relation type under tag 2
 * and another user's UdbId under tag 3. writeTo emits all four tags every time. readFrom requires
 * tags 0, 1 and 3 and treats tag 2 as optional. Parcel transport encodes the struct to JCE bytes
 * and decodes it again through readFrom.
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

public class MyRelatedRequest extends JceStruct implements Cloneable, Parcelable {
    /**
     * 用户ID信息
     */
    public UserId userId = null;
    /**
     *     分页信息
     */
    public Page page = null;
    /**
     *     关联类型
     */
    public int relatedType = 0;
    /**
     *     他人的udbId
     */
    public long othersUdbId = 0;

    /**
     * The setters receive the field initializers, so a new instance starts with null userId and
     * page, relatedType 0 and othersUdbId 0.
     */
    public MyRelatedRequest() {
        this.setUserId(userId);
        this.setPage(page);
        this.setRelatedType(relatedType);
        this.setOthersUdbId(othersUdbId);
    }
    public MyRelatedRequest(UserId userId, Page page, int relatedType, long othersUdbId) {
        this.setUserId(userId);
        this.setPage(page);
        this.setRelatedType(relatedType);
        this.setOthersUdbId(othersUdbId);
    }
    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "Red.MyRelatedRequest";
    }
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(userId, "userId");
        _ds.display(page, "page");
        _ds.display(relatedType, "relatedType");
        _ds.display(othersUdbId, "othersUdbId");
    }
    /**
     * Checks for the exact class first, then compares all four fields with JceUtil.equals,
     * including the two primitives.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o){
            return true;
        }
        if (null == _o){
            return false;
        }
        if (MyRelatedRequest.class != _o.getClass()){
            return false;
        }
        MyRelatedRequest _t = (MyRelatedRequest) _o;
        return JceUtil.equals(userId, _t.userId)
                && JceUtil.equals(page, _t.page)
                && JceUtil.equals(relatedType, _t.relatedType)
                && JceUtil.equals(othersUdbId, _t.othersUdbId);
    }
    /**
     * @return the othersUdbId
     */
    public long getOthersUdbId() {
        return othersUdbId;
    }
    /**
     * @return the page
     */
    public Page getPage() {
        return page;
    }
    /**
     * @return the relatedType
     */
    public int getRelatedType() {
        return relatedType;
    }
    /**
     * @return the userId
     */
    public UserId getUserId() {
        return userId;
    }

    /**
     * Combines the hashes of the same four fields that equals compares, keeping the two methods
     * consistent.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(userId),
                JceUtil.hashCode(page),
                JceUtil.hashCode(relatedType),
                JceUtil.hashCode(othersUdbId)});
    }

    /**
     * Shared, lazily created templates for the two struct fields. The primitive fields need none,
     * because their current values are passed as the read defaults.
     */
    public static UserId cache_userId;
    public static Page cache_page;
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        this.setUserId((UserId) _is.read(cache_userId, 0, true));

        if (cache_page == null) {
            cache_page = new Page();
        }
        this.setPage((Page) _is.read(cache_page, 1, true));
        this.setRelatedType(_is.read(relatedType, 2, false));
        this.setOthersUdbId(_is.read(othersUdbId, 3, true));
    }
    /**
     * @param othersUdbId the othersUdbId to set
     */
    public void setOthersUdbId(long othersUdbId) {
        this.othersUdbId = othersUdbId;
    }
    /**
     * @param page the page to set
     */
    public void setPage(Page page) {
        this.page = page;
    }
    /**
     * @param relatedType the relatedType to set
     */
    public void setRelatedType(int relatedType) {
        this.relatedType = relatedType;
    }
    /**
     * @param userId the userId to set
     */
    public void setUserId(UserId userId) {
        this.userId = userId;
    }
    /**
     * Writes all four fields in tag order with no null checks, so a successful write always
     * carries the tags that readFrom requires.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(userId, 0);
        _os.write(page, 1);
        _os.write(relatedType, 2);
        _os.write(othersUdbId, 3);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Decodes the byte array written by writeToParcel: the bytes are wrapped in a JceInputStream
     * and read into a new instance whose relatedType default is 0.
     */
    public static final Creator<MyRelatedRequest> CREATOR = new Creator<MyRelatedRequest>() {
        @Override
        public MyRelatedRequest createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            MyRelatedRequest result = new MyRelatedRequest();
            result.readFrom(jis);
            return result;
        }

        @Override
        public MyRelatedRequest[] newArray(int size) {
            return new MyRelatedRequest[size];
        }
    };

    /**
     * Encodes the struct with writeTo and stores the result as one byte array in the Parcel,
     * ignoring flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.MyRelatedRequest";
    }
}
