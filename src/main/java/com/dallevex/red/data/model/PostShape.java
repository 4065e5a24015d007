/*
 * Holds a long id at tag 0 and two strings, name and imgUrl, at tags 1 and 2 as a JCE struct that
 * also implements Parcelable. writeToParcel stores writeTo's encoded bytes in the Parcel, and
 * CREATOR decodes them with readFrom into a new instance. equals and hashCode both cover all three
 * fields.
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
 * 帖子身形信息
 */
public class PostShape extends JceStruct implements Cloneable, Parcelable {

    /**
     * ID
     */
    public long   id     = 0;

    /**
     * 名称
     */
    public String name   = "";

    /**
     * 图片地址
     */
    public String imgUrl = "";

    /**
     * Passes each initializer through its setter, so a new shape has id 0 and empty strings.
     */
    public PostShape() {
        setId(id);
        setName(name);
        setImgUrl(imgUrl);
    }

    /**
     * Stores the arguments unchanged; writeTo later leaves out a null name or imgUrl.
     */
    public PostShape( long id, String name, String imgUrl ) {
        setId(id);
        setName(name);
        setImgUrl(imgUrl);
    }
    /**
     * Parcelable
     */
    public static final Creator<PostShape> CREATOR = new Creator<PostShape>() {
        @Override
        public PostShape createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            PostShape jceStuct = new PostShape();
            jceStuct.readFrom(jceInputStream);
            return jceStuct;
        }
        @Override
        public PostShape[] newArray(int size) {
            return new PostShape[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo, so the Parcel carries exactly the bytes that readFrom expects.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "Red.PostShape";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.PostShape";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // id always goes to tag 0, which readFrom reads as required.
        _os.write(id, 0);
        // A null string is skipped, so its tag is absent from the stream rather than encoded as
        // empty.
        if (null != name) {
            _os.write(name, 1);
        }
        if (null != imgUrl) {
            _os.write(imgUrl, 2);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(id, "id");
        _ds.display(name, "name");
        _ds.display(imgUrl, "imgUrl");
    }

    @Override
    public boolean equals(Object o) {
        if( this == o ) return true;
        if( null == o ) return false;
        // Requires the exact class, so a subclass instance never equals a PostShape.
        if( PostShape.class != o.getClass() ) return false;

        PostShape other = (PostShape) o;
        return (
                (JceUtil.equals(this.id, other.id)) &&
                        (JceUtil.equals(this.name, other.name)) &&
                        (JceUtil.equals(this.imgUrl, other.imgUrl))
        );
    }

    @Override
    public int hashCode() {
        // Hashes the three fields that equals compares, so equal shapes produce equal hashes.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.id),
                JceUtil.hashCode(this.name),
                JceUtil.hashCode(this.imgUrl),
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the clone and the original share the same
            // String objects.
            o = super.clone();
        } catch( CloneNotSupportedException ex ) {}
        return o;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads the same tags that writeTo writes. id passes its current value as a fallback,
        // while the two strings are optional and are read without one.
        setId(_is.read(id, 0, true));
        setName(_is.readString(1, false));
        setImgUrl(_is.readString(2, false));
    }

    public long getId() {
        return id;
    }

    public void setId( long id ) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName( String name ) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl( String imgUrl ) {
        this.imgUrl = imgUrl;
    }
}
