/*
 * Encodes and decodes a search reply made of a common result and an optional list of GoodsShape
 * items, using the JCE tagged format for both the transport form and Android parcels. Its fields
 * and tags (result at 0, shapes at 2) match GoodsShapeResponse. readFrom relies on two static
 * templates, cache_result and cache_shapes, which every instance shares and which are built only
 * on the first decode. writeToParcel and CREATOR carry the JCE byte array.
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

public class GoodsShapeSearchResponse extends JceStruct implements Cloneable, Parcelable {

    public CommonResponse result = null;

    public CommonResponse getResult() {
        return result;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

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
    public GoodsShapeSearchResponse() {
        // Reassigns null to both fields, so a default instance has no result and no list until
        // readFrom or the setters fill them.
        setResult(this.result);
        setShapes(this.shapes);
    }

    public GoodsShapeSearchResponse(CommonResponse result, ArrayList<GoodsShape> shapes) {
        setResult(result);
        setShapes(shapes);
    }

    /**
     Clone.
     */
    public Object clone() {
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
        return "Red.GoodsShapeSearchResponse";
    }

    /**
     Full class name.
     */
    public String fullClassName() {
        return "com.dallevex.red.data.model.GoodsShapeSearchResponse";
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
        // Exact class comparison means a GoodsShapeResponse never equals this type, even when its
        // fields are identical.
        if (null == o || GoodsShapeSearchResponse.class != o.getClass()) {
            return false;
        }
        GoodsShapeSearchResponse that = (GoodsShapeSearchResponse) o;

        return (JceUtil.equals(this.result, that.result))

                && (JceUtil.equals(this.shapes, that.shapes))

        ;
    }

    /**
     Hash code.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.shapes)});
    }

    /**
     Writes instance data out to stream.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.result, 0);

        // A null list is left out of the output entirely, so a reader finds no tag 2.
        if (null != this.shapes) {

            _os.write(this.shapes, 2);
        }

    }

    /**
     * Being static, one template pair serves every instance; readFrom creates each template only
     * while it is still null.
     */
    public static CommonResponse cache_result;
    public static ArrayList<GoodsShape> cache_shapes;

    /**
     Reads instance data in from stream.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_result) {
            cache_result = new CommonResponse();
        }
        // result uses tag 0 and is read as required, while the list at tag 2 is optional.
        setResult((CommonResponse) _is.read(cache_result, 0, true));

        if (null == cache_shapes) {
            // The single GoodsShape placeholder gives the list read the element type to construct.
            cache_shapes = new ArrayList<>();
            GoodsShape shape = new GoodsShape();
            cache_shapes.add(shape);
        }
        setShapes((ArrayList<GoodsShape>) _is.read(cache_shapes, 2, false));
    }

    public static final Parcelable.Creator<GoodsShapeSearchResponse> CREATOR = new Parcelable.Creator<GoodsShapeSearchResponse>() {
        public GoodsShapeSearchResponse createFromParcel(Parcel _is) {
            // The parcel holds exactly one byte array, written by writeToParcel, which is decoded
            // into a new default instance.
            byte[] buffer = _is.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(buffer);

            GoodsShapeSearchResponse response = new GoodsShapeSearchResponse();
            response.readFrom(input);
            return response;
        }

        public GoodsShapeSearchResponse[] newArray(int size) {
            return new GoodsShapeSearchResponse[size];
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
