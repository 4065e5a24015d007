/*
 * Represents one selectable shape with a name, pinyin, image URL and parent id, built empty or
 * from a GoodsShape. Equality depends only on id, so collections treat entries that share an id as
 * one. It travels between components as a Parcelable whose stream starts with isSelected and
 * firstLetter rather than with id.
 */
package com.dallevex.red.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dallevex.red.data.model.GoodsShape;

import java.util.Objects;

public class RedShape implements Parcelable {
    public long id = 0;
    /**
     * The strings default to empty, but the GoodsShape and Parcel constructors overwrite them with
     * whatever they receive, including null.
     */
    public String name = "";
    public String pinyin = "";
    public String imgUrl = "";
    public long parentId = 0;
    public boolean isSelected;
    /**
     * firstLetter has no default and stays null until it is set.
     */
    public String firstLetter;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RedShape)) {
            return false;
        }
        RedShape redShape = (RedShape) o;
        // Only id decides equality: a shape with id 5 named "A" equals one with id 5 named "B",
        // whatever their selection, so a HashSet keeps just one of them.
        return id == redShape.id;
    }

    @Override
    public int hashCode() {
        // Hashes id alone so that it stays consistent with equals.
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        return "RedShape{" +
                "firstLetter='" + firstLetter + '\'' +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", parentId=" + parentId +
                '}';
    }

    public RedShape() {

    }

    /**
     * imgUrl keeps "", firstLetter stays null and isSelected stays false; these are left for the
     * caller to set.
     */
    public RedShape(GoodsShape goodsShape) {
        id = goodsShape.getId();
        name = goodsShape.getName();
        pinyin = goodsShape.getPinyin();
        parentId = goodsShape.getParentId();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, the selection flag, then firstLetter, then the remaining fields, must
        // match the Parcel constructor exactly.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.firstLetter);
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.pinyin);
        dest.writeString(this.imgUrl);
        dest.writeLong(this.parentId);
    }

    public RedShape(Parcel in) {
        this.isSelected = in.readByte() != 0;
        this.firstLetter = in.readString();
        this.id = in.readLong();
        this.name = in.readString();
        this.pinyin = in.readString();
        this.imgUrl = in.readString();
        this.parentId = in.readLong();
    }

    public static final Parcelable.Creator<RedShape> CREATOR = new Parcelable.Creator<RedShape>() {
        @Override
        public RedShape createFromParcel(Parcel source) {
            return new RedShape(source);
        }

        @Override
        public RedShape[] newArray(int size) {
            return new RedShape[size];
        }
    };
}
