/*
 * Carries an id and a name as JCE tags 0 and 1. It converts them to and from the JCE encoding and
 * an Android parcel, which holds that encoding as one byte array.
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

public class GoodsSerial extends JceStruct implements Cloneable, Parcelable {

    public long id = 0L;
    public String name = "";

    /**
     * Reassigns the initializer values through the setters, so a new instance holds id 0 and an
     * empty name.
     */
    public GoodsSerial() {
        this.setId(id);
        this.setName(name);
    }

    public GoodsSerial(long id, String name) {
        this.setId(id);
        this.setName(name);
    }

    /**
     * Returns the super.clone copy, or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.name, "name");
    }

    /**
     * Matches only an object of exactly this class whose id and name agree under JceUtil.equals.
     * hashCode uses the same two fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && GoodsSerial.class == o.getClass()) {
            GoodsSerial other = (GoodsSerial) o;
            return JceUtil.equals(this.id, other.id) && JceUtil.equals(this.name, other.name);
        } else {
            return false;
        }
    }

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.name)});
    }

    /**
     * Both tags are optional here, unlike GoodsSearchResult, where id is required. A missing tag 0
     * leaves the id that was passed in, which is 0 on a fresh instance.
     */
    public void readFrom(JceInputStream is) {
        this.setId(is.read(this.id, 0, false));
        this.setName(is.readString(1, false));
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The id is always written. The name is written only when non-null, so a null name produces
     * output with tag 0 alone.
     */
    public void writeTo(JceOutputStream os) {
        os.write(this.id, 0);
        if (this.name != null) {
            os.write(this.name, 1);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel carries only the JCE bytes from writeTo, as one array, and flags are ignored.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    /**
     * Unwraps the byte array from writeToParcel into a JceInputStream and decodes it into a
     * default instance through readFrom.
     */
    public static final Creator<GoodsSerial> CREATOR = new Creator<GoodsSerial>() {
        @Override
        public GoodsSerial createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            GoodsSerial result = new GoodsSerial();
            result.readFrom(inputStream);
            return result;
        }

        @Override
        public GoodsSerial[] newArray(int size) {
            return new GoodsSerial[size];
        }
    };

    public String className() {
        return "Red.GoodsSerial";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GoodsSerial";
    }
}
