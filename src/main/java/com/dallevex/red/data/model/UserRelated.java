/*
 * Models a user's related-resource record: a type code, a resource count and an optional list of
 * resources. The record is stored as a Jce struct with field tags 0, 1 and 2. Parceling turns the
 * whole struct into Jce bytes and writes them as one byte array. Reading it back builds a new
 * instance from those bytes with readFrom, so writeTo and readFrom must keep the same tags and
 * types.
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

/**
 * 用户关系人员
 *
 */
public class UserRelated extends JceStruct implements Cloneable, Parcelable {

    public int type;
    /**
     * 资源个数
     */
    public int relatedCount;
    /**
     * 资源
     */
    public ArrayList<UserRelatedResource> resource;

    public static final Creator<UserRelated> CREATOR = new Creator<UserRelated>() {
        // Reads the byte array that writeToParcel wrote and decodes it into a fresh instance
        // through readFrom.
        public UserRelated createFromParcel(Parcel source) {
            byte[] data_bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data_bytes);
            UserRelated tmpUserRelated = new UserRelated();
            tmpUserRelated.readFrom(jceInputStream);
            return tmpUserRelated;
        }

        public UserRelated[] newArray(int size) {
            return new UserRelated[size];
        }
    };

    /**
     * Each setter only stores a value back into its field, so the setter calls leave the defaults
     * of 0, 0 and null unchanged.
     */
    public UserRelated() {
        this.type = 0;
        this.relatedCount = 0;
        this.resource = null;
        setType(this.type);
        setRelatedCount(this.relatedCount);
        setResource(this.resource);
    }

    public UserRelated(int type, int relatedCount, ArrayList<UserRelatedResource> resource) {
        this.type = type;
        this.relatedCount = relatedCount;
        this.resource = resource;
        setType(this.type);
        setRelatedCount(this.relatedCount);
        setResource(this.resource);
    }

    public String className() {
        return "Red.UserRelated";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.UserRelated";
    }

    /**
     * Returns null when the superclass clone throws CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // ignore exception
        }
        return null;
    }

    /**
     * 资源个数
     */
    public void setRelatedCount(int relatedCount) {
        this.relatedCount = relatedCount;
    }

    /**
     * 资源
     */
    public void setResource(ArrayList<UserRelatedResource> resource) {
        this.resource = resource;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRelatedCount() {
        return this.relatedCount;
    }

    public ArrayList<UserRelatedResource> getResource() {
        return this.resource;
    }

    public int getType() {
        return this.type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The full Jce encoding becomes a single byte array in the parcel, so no field is written
        // to the Parcel on its own.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] data_bytes = jceOutputStream.toByteArray();
        dest.writeByteArray(data_bytes);
    }

    public void writeTo(JceOutputStream _os) {
        // Tags 0 and 1 must match the tags readFrom uses, where both are read as required.
        _os.write(this.type, 0);
        _os.write(this.relatedCount, 1);
        // A null list writes nothing under tag 2. readFrom reads that tag as optional, so the
        // encoding still decodes.
        if (null != this.resource) {
            _os.write(this.resource, 2);
        }
    }


    /**
     * A sample list shared by every instance and passed to the Jce reader as the expected shape of
     * tag 2.
     */
    public static ArrayList<UserRelatedResource> cache_resource;

    public void readFrom(JceInputStream _is) {
        setType(_is.read(this.type, 0, true));
        setRelatedCount(_is.read(this.relatedCount, 1, true));
        // Built once on first use, with one default element so the reader knows the element type.
        if (null == cache_resource) {
            cache_resource = new ArrayList<UserRelatedResource>();
            cache_resource.add(new UserRelatedResource());
        }
        setResource((ArrayList<UserRelatedResource>) _is.read(cache_resource, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.type, "type");
        _ds.display(this.relatedCount, "relatedCount");
        _ds.display(this.resource, "resource");
    }

    /**
     * Equality needs the exact same class, not a subclass, and compares all three fields.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (null == obj) return false;
        if (UserRelated.class != obj.getClass()) return false;

        UserRelated s = (UserRelated) obj;
        return (JceUtil.equals(this.type, s.type) && JceUtil.equals(this.relatedCount, s.relatedCount) && JceUtil.equals(this.resource, s.resource));
    }

    /**
     * Hashes the same three fields that equals compares, so equal records give equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.type),
                JceUtil.hashCode(this.relatedCount),
                JceUtil.hashCode(this.resource)});
    }
}
