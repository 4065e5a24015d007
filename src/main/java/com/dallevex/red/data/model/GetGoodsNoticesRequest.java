/*
 * Carries a paged query for goods notices: a user id at tag 0, a page at tag 1 and an int status
 * at tag 2, all encoded with the JCE stream library. writeTo and readFrom turn these fields into
 * tagged JCE data and back. writeToParcel and CREATOR reuse those two methods, so an Android
 * Parcel holds only the JCE byte array. The static cache fields are shared by every instance and
 * serve readFrom as decode prototypes. equals, hashCode and display cover the same three fields.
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

/**
 * 分页请求，获取账户下的商品通知。
 * */
public class GetGoodsNoticesRequest extends JceStruct implements Cloneable, Parcelable {
    // 账号
    public UserId userId = null;

    // 分页
    public Page page = null;

    // 状态
    public int status = 0;

    /**
     * Shared prototypes that readFrom creates on first use, when they are null, and hands to the
     * input stream so it knows which struct type to decode at each tag.
     */
    public static UserId cache_userId;
    public static Page cache_page;

    /**
     * Passes each field's declared default back through its setter, leaving userId and page null
     * and status 0 until the setters or readFrom fill them.
     */
    public GetGoodsNoticesRequest() {
        setUserId(userId);
        setPage(page);
        setStatus(status);
    }

    public GetGoodsNoticesRequest(UserId userId, Page page, int status) {
        setUserId(userId);
        setPage(page);
        setStatus(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries the whole JCE encoding as one byte array, so createFromParcel must
        // decode it with readFrom rather than read fields one by one.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Creator<GetGoodsNoticesRequest> CREATOR = new Creator<GetGoodsNoticesRequest>() {
        @Override
        public GetGoodsNoticesRequest createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            // Wraps the parcel bytes with warp, then fills a fresh default instance from them
            // through readFrom.
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            GetGoodsNoticesRequest obj = new GetGoodsNoticesRequest();
            obj.readFrom(is);
            return obj;
        }

        @Override
        public GetGoodsNoticesRequest[] newArray(int size) {
            return new GetGoodsNoticesRequest[size];
        }
    };

    @Override
    public Object clone() {
        // Returns null instead of throwing if the superclass refuses to clone.
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.userId, "userId");
        _os.display(this.page, "page");
        _os.display(this.status, "status");
    }

    @Override
    public  boolean equals(Object o) {
        if(this == o)
            return true;
        // Compares classes exactly, so an instance of a subclass is never equal to this type.
        if(null == o || GetGoodsNoticesRequest.class != o.getClass())
            return false;

        GetGoodsNoticesRequest t = (GetGoodsNoticesRequest) o;
        return (
                JceUtil.equals(this.userId, t.userId) &&
                        JceUtil.equals(this.page, t.page) &&
                        JceUtil.equals(this.status, t.status)
        );
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetGoodsNoticesRequest";
    }

    public String className() {
        return "Red.GetGoodsNoticesRequest";
    }

    public Page getPage() {
        return this.page;
    }

    public int getStatus() {
        return this.status;
    }

    public UserId getUserId() {
        return this.userId;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal requests get equal hashes.
        int[] a = new int[3];
        a[0] = JceUtil.hashCode(this.userId);
        a[1] = JceUtil.hashCode(this.page);
        a[2] = JceUtil.hashCode(this.status);
        return Arrays.hashCode(a);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // All three tags are read with the flag true, matching writeTo, which writes each of them
        // with no null check.
        if(null == cache_userId) {
            cache_userId = new UserId();
        }
        this.setUserId((UserId)(_is.read(cache_userId, 0, true)) );

        if(null == cache_page) {
            cache_page = new Page();
        }
        this.setPage((Page)(_is.read(cache_page, 1, true)) );

        this.setStatus(_is.read(this.status, 2, true));
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0, 1 and 2 must stay aligned with readFrom; renumbering one side breaks decoding of
        // data written by the other.
        _os.write(this.userId, 0);
        _os.write(this.page, 1);
        _os.write(this.status, 2);
    }
}
