/*
 * Carries a common result plus an optional list of GoodsShape items and moves them through JCE
 * encoding and Android parcels. writeTo emits result under tag 0, and the list under tag 2 only
 * when the list is non-null. readFrom decodes the same tags using two static template objects that
 * all instances share and that are created on the first decode. Parcelling wraps the JCE bytes in
 * one byte array, so CREATOR and writeToParcel depend on writeTo and readFrom staying in step.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GoodsShapeResponse extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static and shared by all instances; readFrom creates it on first use and passes it to the
     * stream as the template for decoding tag 0.
     */
    public static CommonResponse cache_result;

    public CommonResponse result = null;

    public CommonResponse getResult() {
        return result;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    /**
     * Template list for decoding tag 2; readFrom fills it with one GoodsShape so the stream is
     * given the element type.
     */
    public static ArrayList<GoodsShape> cache_shapes;

    public ArrayList<GoodsShape> shapes = null;

    public ArrayList<GoodsShape> getShapes() {
        return shapes;
    }

    public void setShapes(ArrayList<GoodsShape> shapes) {
        this.shapes = shapes;
    }

    /**
     Constructor
     */
    public GoodsShapeResponse() {
        setResult(this.result);
        setShapes(this.shapes);
    }

    public GoodsShapeResponse(CommonResponse result, ArrayList<GoodsShape> shapes) {
        setResult(result);
        setShapes(shapes);
    }

    /**
     Clone.
     */
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone shares the same result object and shapes list, so a change
            // made to the list through one is visible through the other.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     Class name.
     */
    public String className() {
        return "Red.GoodsShapeResponse";
    }

    /**
     Full class name.
     */
    public String fullClassName() {
        return "com.dallevex.red.data.model.GoodsShapeResponse";
    }

    /**
     Display as a string.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.shapes, "shapes");
    }


    /**
     Whether two objects are equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || GoodsShapeResponse.class != o.getClass()) {
            return false;
        }
        GoodsShapeResponse that = (GoodsShapeResponse) o;

        return (JceUtil.equals(this.result, that.result))

                && (JceUtil.equals(this.shapes, that.shapes))

        ;
    }

    /**
     Hash code.
     */
    public int hashCode() {
        // With two entries, Arrays.hashCode gives 31 * (31 + hash(result)) + hash(shapes), which
        // is 961 + 31 * hash(result) + hash(shapes).
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.shapes)});
    }

    /**
     Writes instance data out to stream.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.result, 0);

        // Tag 1 is not used here; the list goes out under tag 2, which is also the tag readFrom
        // reads, and a null list writes nothing.
        if (null != this.shapes) {

            _os.write(this.shapes, 2);
        }

    }

    /**
     Reads instance data in from stream.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_result) {
            cache_result = new CommonResponse();
        }
        // Tag 0 is read as required (true), unlike the list at tag 2.
        setResult((CommonResponse) _is.read(cache_result, 0, true));

        if (null == cache_shapes) {
            cache_shapes = new ArrayList<>();
            GoodsShape shape = new GoodsShape();
            cache_shapes.add(shape);
        }
        // The list read is optional, and the unchecked cast relies on the stream returning a list
        // built from the cache_shapes template.
        setShapes((ArrayList<GoodsShape>) _is.read(cache_shapes, 2, false));
    }

    public static final Creator<GoodsShapeResponse> CREATOR = new Creator<GoodsShapeResponse>() {
        public GoodsShapeResponse createFromParcel(Parcel _is) {
            byte[] buffer = _is.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(buffer);

            GoodsShapeResponse response = new GoodsShapeResponse();
            response.readFrom(input);
            return response;
        }

        public GoodsShapeResponse[] newArray(int size) {
            return new GoodsShapeResponse[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _os, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        _os.writeByteArray(output.toByteArray());
    }
}
