/*
 * Holds one album record of thirteen fields and converts it to and from the JCE tagged binary
 * format, which also carries its Android Parcelable support. writeTo emits each field under a
 * fixed tag from 0 to 12, and readFrom reads the same tags back through the setters, so the tag
 * numbers in the two methods must stay paired. writeToParcel stores the JCE bytes as a single byte
 * array. The nested creator reverses this by wrapping that array in a JceInputStream and filling a
 * default-constructed instance. equals and hashCode both cover every field, in the same order.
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

public class GoodsAlbumAdmin extends JceStruct implements Cloneable, Parcelable {

    /**
     * Starts every number at zero and every string at empty rather than null. A default instance
     * therefore writes all thirteen tags, and readFrom has zero as the fallback for any numeric
     * tag missing from the input.
     */
    public GoodsAlbumAdmin() {
        this.id = 0L;
        setId(this.id);
        this.name = "";
        setName(this.name);
        this.imgUrl = "";
        setImgUrl(this.imgUrl);
        this.bgImgUrl = "";
        setBgImgUrl(this.bgImgUrl);
        this.description = "";
        setDescription(this.description);
        this.status = 0;
        setStatus(this.status);
        this.operator = "";
        setOperator(this.operator);
        this.seqNo = 0L;
        setSeqNo(this.seqNo);
        this.gmtCreate = 0L;
        setGmtCreate(this.gmtCreate);
        this.goodsCount = 0;
        setGoodsCount(this.goodsCount);
        this.author = "";
        setAuthor(this.author);
        this.category = 0L;
        setCategory(this.category);
        this.flag = 0;
        setFlag(this.flag);
    }

    /**
     * Stores the arguments as given, with no checks. A null string is kept and later left out of
     * writeTo output; for example, passing null for author means tag 10 is not written.
     */
    public GoodsAlbumAdmin(long id, String name, String imgUrl, String bgImgUrl, String description, int status, String operator, long seqNo, long gmtCreate, int goodsCount, String author, long category, int flag) {
        setId(id);
        setName(name);
        setImgUrl(imgUrl);
        setBgImgUrl(bgImgUrl);
        setDescription(description);
        setStatus(status);
        setOperator(operator);
        setSeqNo(seqNo);
        setGmtCreate(gmtCreate);
        setGoodsCount(goodsCount);
        setAuthor(author);
        setCategory(category);
        setFlag(flag);
    }

    /**
     * Returns the name with a "Red." prefix, which differs from the Java class name returned by
     * fullClassName.
     */
    public String className() {
        return "Red.GoodsAlbumAdmin";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GoodsAlbumAdmin";
    }

    /**
     * The setters and getters below only assign and return the public fields, with no validation.
     * Both the constructors and readFrom route every value through these setters.
     */
    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return this.id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public String getBgImgUrl() {
        return this.bgImgUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperator() {
        return this.operator;
    }

    public void setSeqNo(long seqNo) {
        this.seqNo = seqNo;
    }

    public long getSeqNo() {
        return this.seqNo;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public long getGmtCreate() {
        return this.gmtCreate;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public int getGoodsCount() {
        return this.goodsCount;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setCategory(long category) {
        this.category = category;
    }

    public long getCategory() {
        return this.category;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return this.flag;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Primitive fields are always written, and string fields only when non-null. Each tag
        // number here must match the one used in readFrom, and renumbering changes the format of
        // bytes that were already written.
        _os.write(this.id, 0);
        if (this.name != null) {
            _os.write(this.name, 1);
        }
        if (this.imgUrl != null) {
            _os.write(this.imgUrl, 2);
        }
        if (this.bgImgUrl != null) {
            _os.write(this.bgImgUrl, 3);
        }
        if (this.description != null) {
            _os.write(this.description, 4);
        }
        _os.write(this.status, 5);
        if (this.operator != null) {
            _os.write(this.operator, 6);
        }
        _os.write(this.seqNo, 7);
        _os.write(this.gmtCreate, 8);
        _os.write(this.goodsCount, 9);
        if (this.author != null) {
            _os.write(this.author, 10);
        }
        _os.write(this.category, 11);
        _os.write(this.flag, 12);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the current field value as the fallback for an absent tag,
        // because the last argument marks the tag optional. For a default-constructed instance, a
        // stream lacking tag 0 leaves id at 0.
        setId(_is.read(this.id, 0, false));
        // String reads pass no prior value, so the field takes whatever readString returns for an
        // absent tag instead of keeping its current value.
        setName(_is.readString(1, false));
        setImgUrl(_is.readString(2, false));
        setBgImgUrl(_is.readString(3, false));
        setDescription(_is.readString(4, false));
        setStatus(_is.read(this.status, 5, false));
        setOperator(_is.readString(6, false));
        setSeqNo(_is.read(this.seqNo, 7, false));
        setGmtCreate(_is.read(this.gmtCreate, 8, false));
        setGoodsCount(_is.read(this.goodsCount, 9, false));
        setAuthor(_is.readString(10, false));
        setCategory(_is.read(this.category, 11, false));
        setFlag(_is.read(this.flag, 12, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its label at the given indent level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.name, "name");
        _ds.display(this.imgUrl, "imgUrl");
        _ds.display(this.bgImgUrl, "bgImgUrl");
        _ds.display(this.description, "description");
        _ds.display(this.status, "status");
        _ds.display(this.operator, "operator");
        _ds.display(this.seqNo, "seqNo");
        _ds.display(this.gmtCreate, "gmtCreate");
        _ds.display(this.goodsCount, "goodsCount");
        _ds.display(this.author, "author");
        _ds.display(this.category, "category");
        _ds.display(this.flag, "flag");
    }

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
    public boolean equals(Object other) {
        boolean z = true;
        // Returns early when both references are the same object, skipping the field-by-field
        // compare.
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Requires the exact class, so a subclass instance is never equal to this one even when
        // every field matches.
        if (GoodsAlbumAdmin.class != other.getClass()) {
            return false;
        }
        GoodsAlbumAdmin t = (GoodsAlbumAdmin) other;
        // Compares all thirteen fields through JceUtil.equals, and any single mismatch makes the
        // result false.
        if (!(JceUtil.equals(this.id, t.id) && JceUtil.equals(this.name, t.name) && JceUtil.equals(this.imgUrl, t.imgUrl) && JceUtil.equals(this.bgImgUrl, t.bgImgUrl) && JceUtil.equals(this.description, t.description) && JceUtil.equals(this.status, t.status) && JceUtil.equals(this.operator, t.operator) && JceUtil.equals(this.seqNo, t.seqNo) && JceUtil.equals(this.gmtCreate, t.gmtCreate) && JceUtil.equals(this.goodsCount, t.goodsCount) && JceUtil.equals(this.author, t.author) && JceUtil.equals(this.category, t.category) && JceUtil.equals(this.flag, t.flag))) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Hashes the same thirteen fields that equals compares, so equal objects produce equal
        // hashes. Arrays.hashCode combines the values by position, so reordering this list changes
        // every hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.name), JceUtil.hashCode(this.imgUrl), JceUtil.hashCode(this.bgImgUrl), JceUtil.hashCode(this.description), JceUtil.hashCode(this.status), JceUtil.hashCode(this.operator), JceUtil.hashCode(this.seqNo), JceUtil.hashCode(this.gmtCreate), JceUtil.hashCode(this.goodsCount), JceUtil.hashCode(this.author), JceUtil.hashCode(this.category), JceUtil.hashCode(this.flag)});
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo and stores the whole result as one byte array. The parcel
        // layout therefore follows the JCE tags rather than separate per-field writes, and the
        // flags argument is not used.
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    /**
     * Rebuilds instances from parcels written by writeToParcel and supplies typed arrays for them.
     */
    static class AdminCreator implements Creator<GoodsAlbumAdmin> {
        AdminCreator() {
        }

        @Override
        public GoodsAlbumAdmin createFromParcel(Parcel source) {
            // Reads back the single byte array and decodes it into a fresh default instance. Any
            // numeric tag absent from the bytes leaves that field at zero.
            byte[] data = source.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(data);
            GoodsAlbumAdmin ret = new GoodsAlbumAdmin();
            ret.readFrom(in);
            return ret;
        }

        @Override
        public GoodsAlbumAdmin[] newArray(int size) {
            return new GoodsAlbumAdmin[size];
        }
    }

    /**
     * Android reads this public static field to build instances from a parcel. It is assigned in
     * the static block below.
     */
    public static final Creator<GoodsAlbumAdmin> CREATOR;
    /**
     * Public fields that can be changed directly, bypassing the setters. A null string here only
     * affects whether writeTo emits its tag.
     */
    public String author;
    public String bgImgUrl;
    public long category;
    public String description;
    public int flag;
    public long gmtCreate;
    public int goodsCount;
    public long id;
    public String imgUrl;
    public String name;
    public String operator;
    public long seqNo;
    public int status;

    static {
        CREATOR = new AdminCreator();
    }

}
