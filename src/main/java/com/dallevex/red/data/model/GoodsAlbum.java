/*
 * Holds one record made of an id, a name, two image URLs, a description, a count, a status, an
 * author and a category, and converts it to and from the Jce tagged binary format under tags 0 to
 * 9. writeTo and readFrom must keep the same tag for each field. Android parceling reuses both
 * methods: writeToParcel stores the writeTo bytes as one byte array, and CREATOR decodes that
 * array with readFrom into a new instance.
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

public class GoodsAlbum extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes the single byte array written by writeToParcel into a fresh GoodsAlbum through
     * readFrom. Numeric fields with absent tags keep the constructor defaults.
     */
    public static final Parcelable.Creator<GoodsAlbum> CREATOR = new Parcelable.Creator<GoodsAlbum>() {
        @Override
        public GoodsAlbum createFromParcel(Parcel source) {
            byte[] _arr = source.createByteArray();
            JceInputStream _js = new JceInputStream();
            _js.warp(_arr);
            GoodsAlbum _o = new GoodsAlbum();
            _o.readFrom(_js);
            return _o;
        }

        @Override
        public GoodsAlbum[] newArray(int size) {
            return new GoodsAlbum[size];
        }
    };
    public long id = 0L;
    public String name = "";
    public String imgUrl = "";
    public String bgImgUrl = "";
    public String description = "";
    public int goodsCount = 0;
    public int status = 0;
    public String author = "";
    public long category = 0L;
    public String categoryName = "";
    /**
     * Re-applies each field's initializer through its setter, leaving zero numbers and empty
     * strings. These zeros are the fallbacks readFrom uses for absent numeric tags.
     */
    public GoodsAlbum() {
        setId(this.id);
        setName(this.name);
        setImgUrl(this.imgUrl);
        setBgImgUrl(this.bgImgUrl);
        setDescription(this.description);
        setGoodsCount(this.goodsCount);
        setStatus(this.status);
        setAuthor(this.author);
        setCategory(this.category);
        setCategoryName(this.categoryName);
    }
    /**
     * Sets all 10 fields in tag order through setters that store the values as given, nulls
     * included. A null string set here is later omitted by writeTo.
     */
    public GoodsAlbum(long id, String name, String imgUrl, String bgImgUrl, String description, int goodsCount, int status, String author, long category, String categoryName) {
        setId(id);
        setName(name);
        setImgUrl(imgUrl);
        setBgImgUrl(bgImgUrl);
        setDescription(description);
        setGoodsCount(goodsCount);
        setStatus(status);
        setAuthor(author);
        setCategory(category);
        setCategoryName(categoryName);
    }

    public String className() {
        return "Red.GoodsAlbum";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GoodsAlbum";
    }

    /**
     * Delegates to super.clone and returns null instead of throwing if CloneNotSupportedException
     * occurs.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.id, "id");
        jd.display(this.name, "name");
        jd.display(this.imgUrl, "imgUrl");
        jd.display(this.bgImgUrl, "bgImgUrl");
        jd.display(this.description, "description");
        jd.display(this.goodsCount, "goodsCount");
        jd.display(this.status, "status");
        jd.display(this.author, "author");
        jd.display(this.category, "category");
        jd.display(this.categoryName, "categoryName");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null != obj && GoodsAlbum.class == obj.getClass()) {
            GoodsAlbum o = (GoodsAlbum) obj;
            return (JceUtil.equals(this.id, o.id) && JceUtil.equals(this.name, o.name) && JceUtil.equals(this.imgUrl, o.imgUrl) && JceUtil.equals(this.bgImgUrl, o.bgImgUrl) && JceUtil.equals(this.description, o.description) && JceUtil.equals(this.goodsCount, o.goodsCount) && JceUtil.equals(this.status, o.status) && JceUtil.equals(this.author, o.author) && JceUtil.equals(this.category, o.category) && JceUtil.equals(this.categoryName, o.categoryName));
        }

        return false;
    }

    public String getAuthor() {
        return this.author;
    }

    public String getBgImgUrl() {
        return this.bgImgUrl;
    }

    public long getCategory() {
        return this.category;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public String getDescription() {
        return this.description;
    }

    public int getGoodsCount() {
        return this.goodsCount;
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

    public int getStatus() {
        return this.status;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.id),
                JceUtil.hashCode(this.name),
                JceUtil.hashCode(this.imgUrl),
                JceUtil.hashCode(this.bgImgUrl),
                JceUtil.hashCode(this.description),
                JceUtil.hashCode(this.goodsCount),
                JceUtil.hashCode(this.status),
                JceUtil.hashCode(this.author),
                JceUtil.hashCode(this.category),
                JceUtil.hashCode(this.categoryName)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setId(_is.read(this.id, 0, false));
        setName(_is.readString(1, false));
        setImgUrl(_is.readString(2, false));
        setBgImgUrl(_is.readString(3, false));
        setDescription(_is.readString(4, false));
        setGoodsCount(_is.read(this.goodsCount, 5, false));
        setStatus(_is.read(this.status, 6, false));
        setAuthor(_is.readString(7, false));
        setCategory(_is.read(this.category, 8, false));
        setCategoryName(_is.readString(9, false));
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public void setCategory(long category) {
        this.category = category;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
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

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        if (null != this.name) {
            _os.write(this.name, 1);
        }
        if (null != this.imgUrl) {
            _os.write(this.imgUrl, 2);
        }
        if (null != this.bgImgUrl) {
            _os.write(this.bgImgUrl, 3);
        }
        if (null != this.description) {
            _os.write(this.description, 4);
        }
        _os.write(this.goodsCount, 5);
        _os.write(this.status, 6);
        if (null != this.author) {
            _os.write(this.author, 7);
        }
        _os.write(this.category, 8);
        if (null != this.categoryName) {
            _os.write(this.categoryName, 9);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
