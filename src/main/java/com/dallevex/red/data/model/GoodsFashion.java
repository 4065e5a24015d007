/*
 * Carries an id and a name as a JCE struct, with tag 0 for the id and tag 1 for the name, which
 * writeTo and readFrom must keep in step. For Android parcels it reuses that same encoding,
 * wrapped as one byte array, so parceling and stream decoding follow a single path. equals,
 * hashCode and display all cover the same two fields.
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
 * 款式
 */
public class GoodsFashion extends JceStruct implements Cloneable, Parcelable
{
    public long id = 0L;

    public String name = "";

    /**
     * Routes the field defaults through the setters, so a new instance holds id 0 and an empty
     * name.
     */
    public GoodsFashion() {
        this.setId(this.id);
        this.setName(this.name);
    }

    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public String className() {
        return "Red.GoodsFashion";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.id, "id");
        displayer.display(this.name, "name");
    }

    /**
     * Requires the exact class, so a subclass never matches; name is compared only once the ids
     * agree.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(GoodsFashion.class != o.getClass()) {
            return false;
        } else {
            GoodsFashion other = (GoodsFashion)o;
            return !JceUtil.equals(this.id, other.id)?false:JceUtil.equals(this.name, other.name);
        }
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GoodsFashion";
    }

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Hashes the same two fields that equals compares, so equal objects get equal hashes.
     */
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.name)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        this.setId(stream.read(this.id, 0, false));
        this.setName(stream.readString(1, false));
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The id is written even when it is 0, but a null name is left out, so tag 1 is absent;
     * readFrom copes because it reads tag 1 as optional.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.id, 0);
        if(this.name != null) {
            stream.write(this.name, 1);
        }

    }

    public GoodsFashion(long id, String name) {
        this.setId(id);
        this.setName(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }


    public static final Creator<GoodsFashion> CREATOR = new Creator<GoodsFashion>() {
        @Override
        public GoodsFashion createFromParcel(Parcel source) {
            // Mirrors writeToParcel: the byte array is unwrapped into a stream and decoded into a
            // fresh default instance.
            byte[] temp = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(temp);
            GoodsFashion ret = new GoodsFashion();
            ret.readFrom(is);
            return ret;
        }

        @Override
        public GoodsFashion[] newArray(int size) {
            return new GoodsFashion[size];
        }
    };
}
