/*
 * Holds a request made of a UserId, a Page, an int relationType and a long othersUdbId at JCE tags
 * 0 to 3, and converts it to and from JCE bytes and an Android Parcel. Parceling goes through
 * writeTo into a single byte array, and CREATOR reads that array back through readFrom into a new
 * instance. readFrom treats every tag as required. It uses static UserId and Page instances as
 * type samples for the two struct fields; they are built on first use and shared by all instances.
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

public class MyRelationRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shallow copy: the clone shares the same UserId and Page objects. If cloning throws, null is
     * returned.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public static final Parcelable.Creator<MyRelationRequest> CREATOR = new Parcelable.Creator<MyRelationRequest>() {

        @Override
        public MyRelationRequest createFromParcel(Parcel src) {
            byte[] data = src.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            MyRelationRequest j = new MyRelationRequest();
            j.readFrom(jis);
            return j;
        }

        @Override
        public MyRelationRequest[] newArray(int size) {
            return new MyRelationRequest[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] data = jos.toByteArray();
        dest.writeByteArray(data);
    }


    @Override
    public int describeContents() {
        return 0;
    }




    public String className() {
        return "Red.MyRelationRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.MyRelationRequest";
    }


    public UserId userId = null;

    public Page page = null;

    public int relationType = 0;

    public long othersUdbId = 0L;

    /**
     * Re-applies the declared defaults through the setters, so a new object has both objects null,
     * relationType 0 and othersUdbId 0.
     */
    public MyRelationRequest() {
        setUserId(this.userId);
        setPage(this.page);
        setRelationType(this.relationType);
        setOthersUdbId(this.othersUdbId);
    }


    /**
     * Only an object of exactly this class can be equal, because the getClass test rejects
     * subclasses. The two primitives are compared through JceUtil alongside the two objects.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || MyRelationRequest.class != o.getClass())
            return false;

        MyRelationRequest t = (MyRelationRequest) o;
        return (JceUtil.equals(this.userId, t.userId))
                && (JceUtil.equals(this.page, t.page))
                && (JceUtil.equals(this.relationType, t.relationType))
                && (JceUtil.equals(this.othersUdbId, t.othersUdbId));
    }

    /**
     * Each field hash fills one slot in declared order, and Arrays.hashCode folds the four slots
     * with multiplier 31, so reordering the slots changes the result.
     */
    public int hashCode() {
        int[] result = new int[4];
        result[0] = JceUtil.hashCode(this.userId);
        result[1] = JceUtil.hashCode(this.page);
        result[2] = JceUtil.hashCode(this.relationType);
        result[3] = JceUtil.hashCode(this.othersUdbId);
        return Arrays.hashCode(result);
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.page, "page");
        _ds.display(this.relationType, "relationType");
        _ds.display(this.othersUdbId, "othersUdbId");
    }



    public void writeTo(JceOutputStream _os) {
        // Every field is written without a null check, and the tags here must match the ones
        // readFrom uses.
        _os.write(this.userId, 0);
        _os.write(this.page, 1);
        _os.write(this.relationType, 2);
        _os.write(this.othersUdbId, 3);
    }

    public static UserId cache_userId;

    public static Page cache_page;

    /**
     * Reads tags 0 to 3 in the same order writeTo writes them.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        // true marks the tag as required, so the reader rejects a stream without it.
        setUserId((UserId) _is.read(cache_userId, 0, true));

        if (cache_page == null) {
            cache_page = new Page();
        }
        setPage((Page) _is.read(cache_page, 1, true));

        // For primitives the current field value is passed in, which gives the reader the int type
        // to decode.
        setRelationType(_is.read(this.relationType, 2, true));

        setOthersUdbId(_is.read(this.othersUdbId, 3, true));
    }


    /**
     * Keeps the given references as they are; userId and page are not copied.
     */
    public MyRelationRequest(UserId userId, Page page, int relationType, long othersUdbId) {
        setUserId(userId);
        setPage(page);
        setRelationType(relationType);
        setOthersUdbId(othersUdbId);
    }


    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public Page getPage() {
        return this.page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public int getRelationType() {
        return this.relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public long getOthersUdbId() {
        return this.othersUdbId;
    }

    public void setOthersUdbId(long othersUdbId) {
        this.othersUdbId = othersUdbId;
    }

}
