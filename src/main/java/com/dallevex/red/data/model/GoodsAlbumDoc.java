/*
 * Holds one album record of thirteen fields and converts it to and from the JCE tagged binary
 * format, reusing that encoding for Android Parcelable. Its fields match GoodsAlbumAdmin except
 * that gmtModified replaces goodsCount, and the tag layout differs. Tag 2 is description here but
 * imgUrl there, and tag 3 is the int status here but the string bgImgUrl there, so bytes written
 * by one type do not decode correctly as the other. writeTo and readFrom must keep identical tag
 * numbers. equals and hashCode cover all thirteen fields.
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

public class GoodsAlbumDoc extends JceStruct implements Cloneable, Parcelable {

    /**
     * Defaults each number to zero and each string to empty, not null. A fresh instance therefore
     * writes every tag, and its zeros serve as the fallbacks when readFrom meets missing numeric
     * tags.
     */
    public GoodsAlbumDoc() {
        this.id = 0L;
        setId(this.id);
        this.name = "";
        setName(this.name);
        this.description = "";
        setDescription(this.description);
        this.status = 0;
        setStatus(this.status);
        this.imgUrl = "";
        setImgUrl(this.imgUrl);
        this.bgImgUrl = "";
        setBgImgUrl(this.bgImgUrl);
        this.operator = "";
        setOperator(this.operator);
        this.seqNo = 0L;
        setSeqNo(this.seqNo);
        this.gmtCreate = 0L;
        setGmtCreate(this.gmtCreate);
        this.gmtModified = 0L;
        setGmtModified(this.gmtModified);
        this.author = "";
        setAuthor(this.author);
        this.category = 0L;
        setCategory(this.category);
        this.flag = 0;
        setFlag(this.flag);
    }

    /**
     * Copies the arguments through the setters without checks. A null string survives here and
     * only causes its tag to be skipped later; for example, a null imgUrl omits tag 4.
     */
    public GoodsAlbumDoc(long id, String name, String description, int status, String imgUrl, String bgImgUrl, String operator, long seqNo, long gmtCreate, long gmtModified, String author, long category, int flag) {
        setId(id);
        setName(name);
        setDescription(description);
        setStatus(status);
        setImgUrl(imgUrl);
        setBgImgUrl(bgImgUrl);
        setOperator(operator);
        setSeqNo(seqNo);
        setGmtCreate(gmtCreate);
        setGmtModified(gmtModified);
        setAuthor(author);
        setCategory(category);
        setFlag(flag);
    }

    /**
     * Returns a "Red."-prefixed name, as distinct from the Java name returned by fullClassName.
     */
    public String className() {
        return "Red.GoodsAlbumDoc";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GoodsAlbumDoc";
    }

    /**
     * The accessors below only assign or return the public fields. readFrom and both constructors
     * go through these setters.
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

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public long getGmtModified() {
        return this.gmtModified;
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
        // Primitives are written unconditionally and strings only when non-null. Tags run from 0
        // to 12 in declaration order and must match readFrom exactly.
        _os.write(this.id, 0);
        if (this.name != null) {
            _os.write(this.name, 1);
        }
        if (this.description != null) {
            _os.write(this.description, 2);
        }
        // Tag 3 carries status in this type, whereas GoodsAlbumAdmin uses tag 3 for bgImgUrl.
        _os.write(this.status, 3);
        if (this.imgUrl != null) {
            _os.write(this.imgUrl, 4);
        }
        if (this.bgImgUrl != null) {
            _os.write(this.bgImgUrl, 5);
        }
        if (this.operator != null) {
            _os.write(this.operator, 6);
        }
        _os.write(this.seqNo, 7);
        _os.write(this.gmtCreate, 8);
        // Tag 9 is gmtModified, the slot GoodsAlbumAdmin uses for goodsCount.
        _os.write(this.gmtModified, 9);
        if (this.author != null) {
            _os.write(this.author, 10);
        }
        _os.write(this.category, 11);
        _os.write(this.flag, 12);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Numeric reads are optional and fall back to the field's current value. After the default
        // constructor, a missing tag 7 leaves seqNo at 0.
        setId(_is.read(this.id, 0, false));
        // No fallback is passed for strings, so an absent tag sets the field to whatever
        // readString yields rather than keeping the empty default.
        setName(_is.readString(1, false));
        setDescription(_is.readString(2, false));
        setStatus(_is.read(this.status, 3, false));
        setImgUrl(_is.readString(4, false));
        setBgImgUrl(_is.readString(5, false));
        setOperator(_is.readString(6, false));
        setSeqNo(_is.read(this.seqNo, 7, false));
        setGmtCreate(_is.read(this.gmtCreate, 8, false));
        setGmtModified(_is.read(this.gmtModified, 9, false));
        setAuthor(_is.readString(10, false));
        setCategory(_is.read(this.category, 11, false));
        setFlag(_is.read(this.flag, 12, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes each field with its label at the given nesting level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.name, "name");
        _ds.display(this.description, "description");
        _ds.display(this.status, "status");
        _ds.display(this.imgUrl, "imgUrl");
        _ds.display(this.bgImgUrl, "bgImgUrl");
        _ds.display(this.operator, "operator");
        _ds.display(this.seqNo, "seqNo");
        _ds.display(this.gmtCreate, "gmtCreate");
        _ds.display(this.gmtModified, "gmtModified");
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
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Uses an exact class match, so subclass instances never compare equal.
        if (GoodsAlbumDoc.class != other.getClass()) {
            return false;
        }
        GoodsAlbumDoc t = (GoodsAlbumDoc) other;
        // All thirteen fields must match through JceUtil.equals, and the first mismatch ends the
        // chain.
        if (!(JceUtil.equals(this.id, t.id) && JceUtil.equals(this.name, t.name) && JceUtil.equals(this.description, t.description) && JceUtil.equals(this.status, t.status) && JceUtil.equals(this.imgUrl, t.imgUrl) && JceUtil.equals(this.bgImgUrl, t.bgImgUrl) && JceUtil.equals(this.operator, t.operator) && JceUtil.equals(this.seqNo, t.seqNo) && JceUtil.equals(this.gmtCreate, t.gmtCreate) && JceUtil.equals(this.gmtModified, t.gmtModified) && JceUtil.equals(this.author, t.author) && JceUtil.equals(this.category, t.category) && JceUtil.equals(this.flag, t.flag))) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, keeping equal objects' hashes equal. Array
        // position affects the result, so the order must stay fixed.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.name), JceUtil.hashCode(this.description), JceUtil.hashCode(this.status), JceUtil.hashCode(this.imgUrl), JceUtil.hashCode(this.bgImgUrl), JceUtil.hashCode(this.operator), JceUtil.hashCode(this.seqNo), JceUtil.hashCode(this.gmtCreate), JceUtil.hashCode(this.gmtModified), JceUtil.hashCode(this.author), JceUtil.hashCode(this.category), JceUtil.hashCode(this.flag)});
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing but a byte array is written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and writes the bytes as one array. The flags argument is
        // ignored.
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    static class DocCreator implements Creator<GoodsAlbumDoc> {
        DocCreator() {
        }

        @Override
        public GoodsAlbumDoc createFromParcel(Parcel source) {
            // Decodes the byte array from writeToParcel into a fresh default instance. Numeric
            // tags not present keep their zero defaults.
            byte[] data = source.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(data);
            GoodsAlbumDoc ret = new GoodsAlbumDoc();
            ret.readFrom(in);
            return ret;
        }

        @Override
        public GoodsAlbumDoc[] newArray(int size) {
            return new GoodsAlbumDoc[size];
        }
    }

    /**
     * Android requires this public static field for parcel creation. The static block below
     * assigns it.
     */
    public static final Creator<GoodsAlbumDoc> CREATOR;
    public String author;
    public String bgImgUrl;
    public long category;
    public String description;
    public int flag;
    public long gmtCreate;
    public long gmtModified;
    public long id;
    public String imgUrl;
    public String name;
    public String operator;
    public long seqNo;
    public int status;

    static {
        CREATOR = new DocCreator();
    }

}
