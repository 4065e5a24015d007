/*
 * Batch request carrying a list of GoodsDoc entries, encoded in the JCE tagged format as a
 * required list under tag 0. writeTo and readFrom define that layout, and writeToParcel and
 * CREATOR move the encoded bytes through an Android Parcel.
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

public class BatchIndexGoodsRequest extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template list shared by all instances; it holds one sample GoodsDoc because Java erases the
     * element type at runtime, and the JCE reader takes the element type from that sample.
     */
    public static ArrayList<GoodsDoc> cache_goodsList;
    public static final Creator<BatchIndexGoodsRequest> CREATOR = new Creator<BatchIndexGoodsRequest>() {
        // Rebuilds the request from the byte array written by writeToParcel through readFrom.
        public BatchIndexGoodsRequest createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            BatchIndexGoodsRequest m = new BatchIndexGoodsRequest();
            m.readFrom(is);
            return m;
        }

        public BatchIndexGoodsRequest[] newArray(int size) {
            return new BatchIndexGoodsRequest[size];
        }
    };
    /**
     * Stays null until it is set or read, while writeTo writes it without a null check.
     */
    public ArrayList<GoodsDoc> goodsList = null;

    public BatchIndexGoodsRequest() {
        this.setGoodsList(this.goodsList);
    }

    public BatchIndexGoodsRequest(ArrayList<GoodsDoc> goodsList) {
        this.setGoodsList(goodsList);
    }

    public String className() {
        return "Red.BatchIndexGoodsRequest";
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.goodsList, "goodsList");
    }

    /**
     * Equality and hashing both depend only on goodsList, compared through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (BatchIndexGoodsRequest.class != o.getClass()) {
            return false;
        } else {
            BatchIndexGoodsRequest _o = (BatchIndexGoodsRequest) o;
            return JceUtil.equals(this.goodsList, _o.goodsList);
        }
    }

    public ArrayList<GoodsDoc> getGoodsList() {
        return this.goodsList;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.goodsList)});
    }

    /**
     * The sample element is added only when the template is first built, so later reads reuse the
     * same one-element list; tag 0 is required, so a stream without the list is rejected.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_goodsList == null) {
            cache_goodsList = new ArrayList();
            GoodsDoc vGoodsDoc = new GoodsDoc();
            cache_goodsList.add(vGoodsDoc);
        }

        this.setGoodsList((ArrayList) _is.read(cache_goodsList, 0, true));
    }

    public void setGoodsList(ArrayList<GoodsDoc> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Writes the list under tag 0, the tag that readFrom requires.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.goodsList, 0);
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.BatchIndexGoodsRequest";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the writeTo encoding as one byte array in the Parcel for CREATOR to decode.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
}
