/*
 * Holds one goods-to-album link record (its own id, a goods id, an album id, a description, a
 * status code and a sequence number) and converts it to and from the JCE tagged binary format and
 * Android parcels. writeTo and readFrom encode the six fields under tags 0 to 5 in field order.
 * The parcel methods reuse them: writeToParcel stores the whole JCE encoding as one byte array,
 * and CREATOR decodes that array into a fresh instance through readFrom. equals, hashCode and
 * display all work over the same six fields, which keeps equals and hashCode consistent.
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

public class GoodsAlbumItemAdmin extends JceStruct implements Cloneable, Parcelable {
    public long id = 0L;

    public long goodsId = 0L;

    public long albumId = 0L;

    public String description = "";

    public int goodsStatus = 0;

    public long seqNo = 0L;

    /**
     * Field initializers have already run when this body starts, so each setter call writes back
     * the same default value, leaving zeros and an empty description.
     */
    public GoodsAlbumItemAdmin() {
        setId(id);
        setGoodsId(goodsId);
        setAlbumId(albumId);
        setDescription(description);
        setGoodsStatus(goodsStatus);
        setSeqNo(seqNo);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy; the fields are primitives and one String, so the
            // copy shares no mutable state with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.id, "id");
        jd.display(this.goodsId, "goodsId");
        jd.display(this.albumId, "albumId");
        jd.display(this.description, "description");
        jd.display(this.goodsStatus, "goodsStatus");
        jd.display(this.seqNo, "seqNo");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }

        // Comparing exact classes rather than using instanceof means a subclass instance never
        // equals a GoodsAlbumItemAdmin, which keeps equals symmetric.
        if (GoodsAlbumItemAdmin.class != _o.getClass()) {
            return false;
        }

        GoodsAlbumItemAdmin other = (GoodsAlbumItemAdmin) _o;

        return  JceUtil.equals(this.id, other.id) &&
                JceUtil.equals(this.goodsId, other.goodsId) &&
                JceUtil.equals(this.albumId, other.albumId) &&
                JceUtil.equals(this.description, other.description) &&
                JceUtil.equals(this.goodsStatus, other.goodsStatus) &&
                JceUtil.equals(this.seqNo, other.seqNo);
    }

    public long getAlbumId() {
        return this.albumId;
    }

    public String getDescription() {
        return this.description;
    }

    public long getGoodsId() {
        return this.goodsId;
    }

    public int getGoodsStatus() {
        return this.goodsStatus;
    }

    public long getId() {
        return this.id;
    }

    public long getSeqNo() {
        return this.seqNo;
    }

    @Override
    public int hashCode() {
        // Each field's hash goes into its own slot, and Arrays.hashCode folds the slots as 31 * h
        // + slot starting from 1; for example, two slots a and b give (31 + a) * 31 + b, so slot
        // order matters and follows equals.
        int[] result = new int[6];

        result[0] = JceUtil.hashCode(this.id);
        result[1] = JceUtil.hashCode(this.goodsId);
        result[2] = JceUtil.hashCode(this.albumId);
        result[3] = JceUtil.hashCode(this.description);
        result[4] = JceUtil.hashCode(this.goodsStatus);
        result[5] = JceUtil.hashCode(this.seqNo);

        return Arrays.hashCode(result);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 to 5 must match those in writeTo. Each numeric read is passed the current field
        // value, which read returns when the optional tag is absent.
        this.setId(_is.read(this.id, 0, false));
        this.setGoodsId(_is.read(this.goodsId, 1, false));
        this.setAlbumId(_is.read(this.albumId, 2, false));
        // Unlike the numeric reads, readString is given no fallback value, so the current
        // description is not passed in.
        this.setDescription(_is.readString(3, false));
        this.setGoodsStatus(_is.read(this.goodsStatus, 4, false));
        this.setSeqNo(_is.read(this.seqNo, 5, false));
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSeqNo(long seqNo) {
        this.seqNo = seqNo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        _os.write(this.goodsId, 1);
        _os.write(this.albumId, 2);
        // A null description is skipped, so tag 3 is left out of the output rather than written
        // empty.
        if (this.description != null) {
            _os.write(this.description, 3);
        }
        _os.write(this.goodsStatus, 4);
        _os.write(this.seqNo, 5);
    }

    /**
     * Assigns every field through its setter in the same order as the default constructor;
     * description is stored as given, null included.
     */
    public GoodsAlbumItemAdmin(long id, long goodsId, long albumId, String description,
                               int goodsStatus, long seqNo) {
        this.setId(id);
        this.setGoodsId(goodsId);
        this.setAlbumId(albumId);
        this.setDescription(description);
        this.setGoodsStatus(goodsStatus);
        this.setSeqNo(seqNo);
    }

    public String className() {
        return "Red.GoodsAlbumItemAdmin";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GoodsAlbumItemAdmin";
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel carries the JCE encoding as a single byte array, so the parcel layout changes
        // whenever writeTo's tags change.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);

        //将jce数据流转成byte数组写入parcel
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GoodsAlbumItemAdmin> CREATOR = new Creator<GoodsAlbumItemAdmin>() {
        @Override
        public GoodsAlbumItemAdmin createFromParcel(Parcel parcel) {
            //先将byte数组从parcel中读出来
            byte[] data = parcel.createByteArray();
            //转换为jce input stream
            JceInputStream _is = new JceInputStream();
            _is.warp(data);

            //从input stream将对象读出
            GoodsAlbumItemAdmin object = new GoodsAlbumItemAdmin();
            // readFrom runs on a newly default-constructed object, so numeric fields whose tags
            // are missing from the bytes keep their zero defaults.
            object.readFrom(_is);
            return object;
        }

        @Override
        public GoodsAlbumItemAdmin[] newArray(int size) {
            // Required by Parcelable.Creator; returns an array of nulls of the requested size.
            return new GoodsAlbumItemAdmin[size];
        }
    };
}
