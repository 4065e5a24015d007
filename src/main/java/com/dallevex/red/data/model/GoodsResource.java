/*
 * Holds a goods resource as an id, an int type and a url, serialized under Jce tags 0, 1 and 2 and
 * sent through a Parcel as those same Jce bytes. CREATOR starts from the zero and "" defaults of
 * the no-argument constructor, and readFrom overwrites them, so the two stream methods must keep
 * the same tag numbers.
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

public class GoodsResource extends JceStruct
        implements Cloneable, Parcelable {

    public long id;
    public int type;
    public String url;

    public GoodsResource() {
        id = 0L;
        this.setId(id);
        type = 0;
        this.setType(type);
        url = "";
        this.setUrl(url);
    }

    /**
     * Stores the Jce encoding as a single byte array, which createFromParcel reads back with
     * createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GoodsResource> CREATOR = new Parcelable.Creator<GoodsResource>() {
        public GoodsResource createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GoodsResource resource = new GoodsResource();
            resource.readFrom(stream);
            return resource;
        }

        public GoodsResource[] newArray(int size) {
            return new GoodsResource[size];
        }
    };

    public GoodsResource(long id, int type, String url) {
        this.id = id;
        this.setId(id);
        this.type = type;
        this.setType(type);
        this.url = url;
        this.setUrl(url);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(id, 0);
        stream.write(type, 1);
        // A null url is left out of the stream rather than written, so the bytes then carry only
        // tags 0 and 1.
        if (url != null) {
            stream.write(url, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The result is assigned to the field and then passed to the setter, which stores it
        // again; id and type fall back to their current values when their tags are missing.
        this.id = stream.read(id, 0, false);
        this.setId(this.id);
        this.type = stream.read(type, 1, false);
        this.setType(this.type);
        // readString has no fallback argument, so an absent tag 2 replaces url with whatever the
        // stream returns instead of keeping "".
        this.url = stream.readString(2, false);
        this.setUrl(this.url);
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
        return "Red.GoodsResource";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.id, "id");
        displayer.display(this.type, "type");
        displayer.display(this.url, "url");
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GoodsResource";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (GoodsResource.class != o.getClass()) {
            return false;
        } else {
            GoodsResource other = (GoodsResource)o;
            // Returns true only when id, type and url all match under JceUtil.equals; the first
            // mismatch short-circuits to false.
            return !JceUtil.equals(this.id, other.id)
                    || !JceUtil.equals(this.type, other.type)
                    || !JceUtil.equals(this.url, other.url)
                    ? false : true;
        }
    }

    public int hashCode() {
        // Combines hashes of the same three fields that equals compares, in tag order, through
        // Arrays.hashCode.
        int[] hashes = new int[]{JceUtil.hashCode(this.id)
                , JceUtil.hashCode(this.type)
                , JceUtil.hashCode(this.url)};
        return Arrays.hashCode(hashes);
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
