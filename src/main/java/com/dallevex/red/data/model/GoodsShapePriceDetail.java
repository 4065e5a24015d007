/*
 * Holds one priced shape entry for a goods item, made of three ids, a shape name and a price, and
 * converts it to and from the JCE tagged binary format. writeTo and readFrom are a matched pair
 * keyed by tags 0 to 4. Android parcelling reuses them: writeToParcel wraps the JCE bytes in one
 * byte array, and CREATOR unwraps that array and decodes it into a fresh instance. equals and
 * hashCode cover the same five fields.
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

public class GoodsShapePriceDetail extends JceStruct implements Cloneable, Parcelable {

    /**
     * Each field keeps one fixed tag, from id at 0 through price at 4 in declaration order, and
     * writeTo and readFrom must use the same tag for each field, or decoded values land in the
     * wrong field or are lost.
     */
    public long id = 0;

    public long goodsId = 0;

    public long shapeId = 0;

    public String shapeName = "";

    public long price = 0;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getShapeId() {
        return shapeId;
    }

    public void setShapeId(long shapeId) {
        this.shapeId = shapeId;
    }

    public String getShapeName() {
        return shapeName;
    }

    public void setShapeName(String shapeName) {
        this.shapeName = shapeName;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    /**
     Constructor
     */
    public GoodsShapePriceDetail() {
        // Reassigns each field its own initializer, so a new instance starts with 0 for the
        // numbers and an empty shapeName; readFrom passes these values to the stream alongside
        // each tag.
        setId(this.id);
        setGoodsId(this.goodsId);
        setShapeId(this.shapeId);
        setShapeName(this.shapeName);
        setPrice(this.price);
    }

    public GoodsShapePriceDetail(long id, long goodsId, long shapeId, String shapeName, long price) {
        setId(id);
        setGoodsId(goodsId);
        setShapeId(shapeId);
        setShapeName(shapeName);
        setPrice(price);
    }

    /**
     Clone.
     */
    public Object clone() {
        // Object.clone copies the fields shallowly, so the clone shares the same shapeName string;
        // if the exception is thrown, null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     Class name.
     */
    public String className() {
        return "Red.GoodsShapePriceDetail";
    }

    /**
     Full class name.
     */
    public String fullClassName() {
        return "com.dallevex.red.data.model.GoodsShapePriceDetail";
    }

    /**
     Display as a string.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.goodsId, "goodsId");
        _ds.display(this.shapeId, "shapeId");
        _ds.display(this.shapeName, "shapeName");
        _ds.display(this.price, "price");
    }


    /**
     Whether two objects are equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes rather than using instanceof stops a subclass instance from
        // being equal to this type.
        if (null == o || GoodsShapePriceDetail.class != o.getClass()) {
            return false;
        }
        GoodsShapePriceDetail that = (GoodsShapePriceDetail) o;

        return (JceUtil.equals(this.id, that.id))

                && (JceUtil.equals(this.goodsId, that.goodsId))

                && (JceUtil.equals(this.shapeId, that.shapeId))

                && (JceUtil.equals(this.shapeName, that.shapeName))

                && (JceUtil.equals(this.price, that.price))

        ;
    }

    /**
     Hash code.
     */
    public int hashCode() {
        // Arrays.hashCode folds the per-field JceUtil hashes as 31 * acc + h, starting from 1, so
        // the first step gives 31 + hash(id) and the order of the five entries changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.goodsId),
                JceUtil.hashCode(this.shapeId), JceUtil.hashCode(this.shapeName), JceUtil.hashCode(this.price)});
    }

    /**
     Writes instance data out to stream.
     */
    public void writeTo(JceOutputStream _os) {

        _os.write(this.id, 0);

        _os.write(this.goodsId, 1);

        _os.write(this.shapeId, 2);

        // A null shapeName is skipped, which leaves tag 3 out of the output instead of writing a
        // null string.
        if (null != this.shapeName) {

            _os.write(this.shapeName, 3);
        }

        _os.write(this.price, 4);
    }

    /**
     Reads instance data in from stream.
     */
    public void readFrom(JceInputStream _is) {

        // All five reads are optional (false); the numeric reads pass the current field value in
        // with the tag, while readString is given only the tag.
        setId(_is.read(this.id, 0, false));
        setGoodsId(_is.read(this.goodsId, 1, false));
        setShapeId(_is.read(this.shapeId, 2, false));
        setShapeName(_is.readString(3, false));
        setPrice(_is.read(this.price, 4, false));
    }

    public static final Parcelable.Creator<GoodsShapePriceDetail> CREATOR = new Parcelable.Creator<GoodsShapePriceDetail>() {
        public GoodsShapePriceDetail createFromParcel(Parcel _is) {
            // Reverses writeToParcel: the parcel carries one byte array holding the JCE encoding,
            // which is wrapped in an input stream and decoded into a default-constructed instance.
            byte[] buffer = _is.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(buffer);

            GoodsShapePriceDetail detail = new GoodsShapePriceDetail();
            detail.readFrom(input);
            return detail;
        }

        public GoodsShapePriceDetail[] newArray(int size) {
            return new GoodsShapePriceDetail[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _os, int flags) {
        // The struct is parcelled as a single JCE byte array rather than field by field, so the
        // parcel layout follows writeTo and readFrom.
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        _os.writeByteArray(output.toByteArray());
    }
}
