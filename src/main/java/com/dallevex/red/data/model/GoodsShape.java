/*
 * Carries six fields (id, name, pinyin, imgUrl, parentId, seqNo) as JCE tags 0 to 5. writeTo and
 * readFrom handle the binary form, and the parcel methods wrap that encoding in one byte array.
 * equals, hashCode and display cover the same six fields in tag order.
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

public class GoodsShape extends JceStruct implements Cloneable, Parcelable {

    public long id = 0L;
    public String name = "";
    public String pinyin = "";
    public String imgUrl = "";
    public long parentId = 0L;
    public int seqNo = 0;

    /**
     * Each setter receives the field's initializer value, leaving zeros and empty strings in the
     * new instance.
     */
    public GoodsShape() {
        this.setId(id);
        this.setName(name);
        this.setPinyin(pinyin);
        this.setImgUrl(imgUrl);
        this.setParentId(parentId);
        this.setSeqNo(seqNo);
    }

    /**
     * Stores the arguments as given through the setters. Null strings are accepted, and writeTo
     * then omits their tags.
     */
    public GoodsShape(long id, String name, String pinyin, String imgUrl, long parentId, int seqNo) {
        this.setId(id);
        this.setName(name);
        this.setPinyin(pinyin);
        this.setImgUrl(imgUrl);
        this.setParentId(parentId);
        this.setSeqNo(seqNo);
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

    /**
     * Writes the six fields with their names to _os at indent level _level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.name, "name");
        _ds.display(this.pinyin, "pinyin");
        _ds.display(this.imgUrl, "imgUrl");
        _ds.display(this.parentId, "parentId");
        _ds.display(this.seqNo, "seqNo");
    }

    /**
     * Matches only an object of exactly this class whose six fields all agree under
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && GoodsShape.class == o.getClass()) {
            GoodsShape other = (GoodsShape) o;
            return JceUtil.equals(this.id, other.id) && JceUtil.equals(this.name, other.name) && JceUtil.equals(this.pinyin, other.pinyin) && JceUtil.equals(this.imgUrl, other.imgUrl) && JceUtil.equals(this.parentId, other.parentId) && JceUtil.equals(this.seqNo, other.seqNo);
        } else {
            return false;
        }
    }

    public long getId() {
        return this.id;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getName() {
        return this.name;
    }

    public long getParentId() {
        return this.parentId;
    }

    public String getPinyin() {
        return this.pinyin;
    }

    public int getSeqNo() {
        return this.seqNo;
    }

    /**
     * Combines hashes of the same six fields that equals compares, so equal shapes produce equal
     * hashes. Both methods must change together.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.name), JceUtil.hashCode(this.pinyin),
                JceUtil.hashCode(this.imgUrl), JceUtil.hashCode(this.parentId), JceUtil.hashCode(this.seqNo)});
    }

    /**
     * Reads tags 0 to 5 as optional. Absent primitives keep the value that was passed in, so on a
     * fresh instance a stream holding only tag 1 gives id 0, parentId 0 and seqNo 0 with the
     * decoded name. Tag order and types must match writeTo.
     */
    public void readFrom(JceInputStream is) {
        this.setId(is.read(this.id, 0, false));
        this.setName(is.readString(1, false));
        this.setPinyin(is.readString(2, false));
        this.setImgUrl(is.readString(3, false));
        this.setParentId(is.read(this.parentId, 4, false));
        this.setSeqNo(is.read(this.seqNo, 5, false));
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    /**
     * The id, parentId and seqNo are always written. The name, pinyin and imgUrl are written only
     * when non-null. For example, a null pinyin leaves tag 2 out, and tags 3 to 5 still follow.
     */
    public void writeTo(JceOutputStream os) {
        os.write(this.id, 0);
        if (this.name != null) {
            os.write(this.name, 1);
        }

        if (this.pinyin != null) {
            os.write(this.pinyin, 2);
        }

        if (this.imgUrl != null) {
            os.write(this.imgUrl, 3);
        }

        os.write(this.parentId, 4);
        os.write(this.seqNo, 5);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the JCE encoding from writeTo as a single byte array, ignoring flags. CREATOR reads
     * that array back.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    /**
     * Rebuilds a shape by wrapping the parcel's byte array in a JceInputStream and running
     * readFrom on a default instance.
     */
    public static final Creator<GoodsShape> CREATOR = new Creator<GoodsShape>() {
        @Override
        public GoodsShape createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            GoodsShape result = new GoodsShape();
            result.readFrom(inputStream);
            return result;
        }

        @Override
        public GoodsShape[] newArray(int size) {
            return new GoodsShape[size];
        }
    };

    public String className() {
        return "Red.GoodsShape";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GoodsShape";
    }
}
