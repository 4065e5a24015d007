/*
 * Wraps one GoodsDoc in a JCE struct so it can be encoded to and decoded from JCE bytes, and
 * reuses that encoding to pass the request through Android parcels. writeTo and readFrom both use
 * tag 0 for the document. writeToParcel stores the writeTo output as one byte array, and CREATOR
 * reads that array back and runs readFrom on a new instance. A static GoodsDoc template, made on
 * the first decode, is shared by all instances.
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

public class IndexGoodsRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * The field initializer has already run, so this passes null to the setter and goods stays
     * null until readFrom or setGoods fills it.
     */
    public IndexGoodsRequest() {
        this.setGoods(this.goods);
    }

    public Object clone() {
        Object result = null;

        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return result;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.goods, "goods");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o == null) {
            return false;
        } else if (IndexGoodsRequest.class != _o.getClass()) {
            return false;
        } else {
            IndexGoodsRequest _t = (IndexGoodsRequest)_o;
            return JceUtil.equals(this.goods, _t.goods);
        }
    }

    public GoodsDoc getGoods() {
        return this.goods;
    }

    public int hashCode() {
        // Arrays.hashCode over one element gives 31 + h, so a field hash of 5 yields 36.
        int[] _h = new int[]{JceUtil.hashCode(this.goods)};
        return Arrays.hashCode(_h);
    }

    public void readFrom(JceInputStream _is) {
        // Created lazily once and kept in the static field, so later decodes by any instance skip
        // this allocation.
        if (cache_goods == null) {
            cache_goods = new GoodsDoc();
        }

        this.setGoods((GoodsDoc)_is.read(cache_goods, 0, true));
    }

    public void setGoods(GoodsDoc goods) {
        this.goods = goods;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.goods, 0);
    }

    public IndexGoodsRequest(GoodsDoc goods) {
        this.setGoods(goods);
    }

    public String className() {
        return "Red.IndexGoodsRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.IndexGoodsRequest";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<IndexGoodsRequest> CREATOR = new Creator() {
        public IndexGoodsRequest createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            IndexGoodsRequest _r = new IndexGoodsRequest();
            _r.readFrom(_is);
            return _r;
        }

        public IndexGoodsRequest[] newArray(int size) {
            return new IndexGoodsRequest[size];
        }
    };
    public GoodsDoc goods = null;
    public static GoodsDoc cache_goods;
}
