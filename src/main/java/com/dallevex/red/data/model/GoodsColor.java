/*
 * Holds a color entry made of a numeric id plus short and full name strings. It converts the entry
 * to and from JCE tagged binary under tags 0, 1 and 2, with Android parcel support that stores
 * that encoding as one byte array. equals, hashCode and display all work over the same three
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

public class GoodsColor extends JceStruct implements Cloneable, Parcelable {
    public long id = 0L;

    public String shortName = "";

    public String fullName = "";

    /**
     * The setters reassign the initializer defaults, leaving id 0 and both names empty.
     */
    public GoodsColor() {
        setId(id);
        setShortName(shortName);
        setFullName(fullName);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // This is a shallow copy, but the fields are a primitive and two Strings, so nothing
            // mutable is shared.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.id, "id");
        jd.display(this.shortName, "shortName");
        jd.display(this.fullName, "fullName");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }

        // An exact class check is used, so subclasses never compare equal to a GoodsColor.
        if (GoodsColor.class != _o.getClass()) {
            return false;
        }

        GoodsColor other = (GoodsColor) _o;

        return  JceUtil.equals(this.id, other.id) &&
                JceUtil.equals(this.shortName, other.shortName) &&
                JceUtil.equals(this.fullName, other.fullName);
    }

    public String getFullName() {
        return this.fullName;
    }

    public long getId() {
        return this.id;
    }

    public String getShortName() {
        return this.shortName;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the three slots as ((31 + h0) * 31 + h1) * 31 + h2, with h0 from
        // id, h1 from shortName and h2 from fullName.
        int[] result = new int[3];

        result[0] = JceUtil.hashCode(this.id);
        result[1] = JceUtil.hashCode(this.shortName);
        result[2] = JceUtil.hashCode(this.fullName);

        return Arrays.hashCode(result);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // These tags must stay identical to writeTo. The id read is given its current value as the
        // fallback for an absent tag, while the string reads get none.
        this.setId(_is.read(this.id, 0, false));
        this.setShortName(_is.readString(1, false));
        this.setFullName(_is.readString(2, false));
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        // Null names are skipped and their tags left out; with both names null, only tag 0 is
        // written.
        if (this.shortName != null) {
            _os.write(this.shortName, 1);
        }
        if (this.fullName != null) {
            _os.write(this.fullName, 2);
        }
    }

    /**
     * Names are stored as passed, null included, and writeTo then omits any null one.
     */
    public GoodsColor(long id, String shortName, String fullName) {
        this.setId(id);
        this.setShortName(shortName);
        this.setFullName(fullName);
    }

    public String className() {
        return "Red.GoodsColor";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GoodsColor";
    }
    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeToParcel and createFromParcel must agree on a single byte array holding the JCE
        // encoding, written by writeByteArray and read by createByteArray.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);

        //将jce数据流转成byte数组写入parcel
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GoodsColor> CREATOR = new Creator<GoodsColor>() {
        @Override
        public GoodsColor createFromParcel(Parcel parcel) {
            //先将byte数组从parcel中读出来
            byte[] data = parcel.createByteArray();
            //转换为jce input stream
            JceInputStream _is = new JceInputStream();
            _is.warp(data);

            //从input stream将对象读出
            GoodsColor object = new GoodsColor();
            // Decodes into a default instance, so an absent id tag leaves id at 0.
            object.readFrom(_is);
            return object;
        }

        @Override
        public GoodsColor[] newArray(int size) {
            return new GoodsColor[size];
        }
    };
}
