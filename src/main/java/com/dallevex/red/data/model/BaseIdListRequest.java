/*
 * Describes a request made of a nested UserId and a list of Long ids, encoded with JCE tags 0 and
 * 1 and carried through Android Parcels as one byte array. readFrom relies on two static
 * prototypes to tell the stream which types to decode. All instances share these prototypes, which
 * are created on first use. Both fields may be null, and writeTo leaves out any that are.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class BaseIdListRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes the byte array stored by writeToParcel into a new request through readFrom.
     */
    public static final Parcelable.Creator<BaseIdListRequest> CREATOR = new Parcelable.Creator<BaseIdListRequest>() {
        @Override
        public BaseIdListRequest createFromParcel(Parcel source) {
            byte bytes[] = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            BaseIdListRequest jceStruct = new BaseIdListRequest();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public BaseIdListRequest[] newArray(int size) {
            return new BaseIdListRequest[size];
        }
    };

    /**
     * Null by default, and writeTo then omits tag 0.
     */
    public UserId userId = null;

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    /**
     * Null by default rather than empty, so a fresh instance writes neither tag.
     */
    public ArrayList<Long> entities = null;

    public ArrayList<Long> getEntities() {
        return this.entities;
    }

    public void setEntities(ArrayList<Long> entities) {
        this.entities = entities;
    }

    public BaseIdListRequest() {
        this.setUserId(this.userId);
        this.setEntities(this.entities);
    }

    /**
     * Keeps the given UserId and list references as they are. Either one may be null.
     */
    public BaseIdListRequest(UserId userId, ArrayList<Long> entities) {
        this.setUserId(userId);
        this.setEntities(entities);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.userId) {
            _os.write(this.userId, 0);
        }
        if (null != this.entities) {
            _os.write(this.entities, 1);
        }
    }

    /**
     * Type templates passed to the stream during readFrom. They are static, so every instance
     * reads with the same two objects.
     */
    public static UserId cache_userId;
    public static ArrayList<Long> cache_entities;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        this.setUserId((UserId) _is.read(cache_userId, 0, false));
        // The single 0L element gives the stream a sample of the element type, so the items under
        // tag 1 are decoded as Long values.
        if (null == cache_entities) {
            cache_entities = new ArrayList<Long>();
            cache_entities.add(0L);
        }
        // The cast is unchecked and relies on the stream returning a list shaped like the
        // prototype.
        this.setEntities((ArrayList<Long>) _is.read(cache_entities, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes userId and entities with their labels into the builder at indent level _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.entities, "entities");
    }

    /**
     * Requires exactly this class, then compares userId and entities through JceUtil.equals.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        if (BaseIdListRequest.class != other.getClass()) {
            return false;
        }
        BaseIdListRequest o = (BaseIdListRequest) other;
        return JceUtil.equals(this.userId, o.userId) && JceUtil.equals(this.entities, o.entities);
    }

    /**
     * Hashes the same two fields that equals compares.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.entities)});
    }

    /**
     * Object.clone copies only the references, so the clone shares the UserId and the list with
     * the original.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (java.lang.CloneNotSupportedException e) {
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result as a single byte array for CREATOR to read
     * back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Returns the record's name under the "Red" prefix; fullClassName gives the Java class name.
     */
    public String className() {
        return "Red.BaseIdListRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.BaseIdListRequest";
    }

}
