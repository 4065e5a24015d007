/*
 * Bundles a merchant's UserBase, a UserCounter and a list of GoodsSearchResult as a tagged struct
 * at tags 0, 1 and 2. All three fields are optional both ways: writeTo skips any that are null,
 * and readFrom reads each with the required flag off. Decoding relies on static templates shared
 * by every instance, including a list seeded with one element. Parcel transport reuses the same
 * encoding as one byte array.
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

public class MerchantAndGoods extends JceStruct implements Cloneable, Parcelable {

    public UserBase merchant = null;

    public UserCounter counter = null;

    public ArrayList<GoodsSearchResult> goodsData = null;

    /**
     * Leaves all three fields null, since the setters receive the fields' own initial values.
     */
    public MerchantAndGoods() {
        setMerchant(merchant);
        setCounter(counter);
        setGoodsData(goodsData);
    }

    /**
     * Shallow copy. The goodsData list and the nested objects are shared with the copy. Returns
     * null if super.clone throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public String className() {
        return "Red.MerchantAndGoods";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.MerchantAndGoods";
    }

    /**
     * Each field is written only when non-null, so an empty default instance encodes no tags at
     * all.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != merchant) {
            _os.write(merchant, 0);
        }
        if (null != counter) {
            _os.write(counter, 1);
        }
        if (null != goodsData) {
            _os.write(goodsData, 2);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(merchant, "merchant");
        _ds.display(counter, "counter");
        _ds.display(goodsData, "goodsData");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Exact class match only, so subclass instances never compare equal.
        if (null == o || MerchantAndGoods.class != o.getClass())
            return false;
        MerchantAndGoods t = (MerchantAndGoods) o;
        return (JceUtil.equals(merchant, t.merchant)
                && JceUtil.equals(counter, t.counter)
                && JceUtil.equals(goodsData, t.goodsData));
    }

    public int hashCode() {
        int ret = 0;
        // Hashes the three fields in order through List.hashCode. goodsData takes part by content,
        // matching the equals check.
        ret =
                Arrays.asList(
                        JceUtil.hashCode(merchant),
                        JceUtil.hashCode(counter),
                        JceUtil.hashCode(goodsData))
                        .hashCode();
        return ret;
    }

    public UserBase getMerchant() {
        return merchant;
    }

    public void setMerchant(UserBase merchant) {
        this.merchant = merchant;
    }

    public UserCounter getCounter() {
        return counter;
    }

    public void setCounter(UserCounter counter) {
        this.counter = counter;
    }

    public ArrayList<GoodsSearchResult> getGoodsData() {
        return goodsData;
    }

    public void setGoodsData(ArrayList<GoodsSearchResult> goodsData) {
        this.goodsData = goodsData;
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {

        // The static template is created once and reused by every instance. It tells the decoder
        // which struct type to read at tag 0.
        if (null == cache_merchant) {
            cache_merchant = new UserBase();
        }
        this.setMerchant((UserBase) _is.read(cache_merchant, 0, false));

        if (null == cache_counter) {
            cache_counter = new UserCounter();
        }
        this.setCounter((UserCounter) _is.read(cache_counter, 1, false));

        // The list template is seeded with one GoodsSearchResult so the decoder has a sample
        // element for the list at tag 2. It is built only once, on the first readFrom call.
        if (null == cache_goodsData) {
            cache_goodsData = new ArrayList<GoodsSearchResult>();
            GoodsSearchResult tmp = new GoodsSearchResult();
            cache_goodsData.add(tmp);
        }
        // The cast is needed because the read returns the decoded value as Object.
        this.setGoodsData((ArrayList<GoodsSearchResult>) _is.read(cache_goodsData, 2, false));
    }

    /**
     * Static templates shared by all instances, created lazily in readFrom and never reset.
     */
    public static UserBase cache_merchant;
    public static UserCounter cache_counter;
    public static ArrayList<GoodsSearchResult> cache_goodsData;

    /**
     * Stores the given references as is, including the caller's list.
     */
    public MerchantAndGoods(
            UserBase merchant, UserCounter counter, ArrayList<GoodsSearchResult> goodsData) {
        setMerchant(merchant);
        setCounter(counter);
        setGoodsData(goodsData);
    }

    /**
     * Turns the byte array from writeToParcel back into an instance by wrapping it in a
     * JceInputStream and running readFrom on a default-constructed object.
     */
    public static final Parcelable.Creator<MerchantAndGoods> CREATOR = new Creator<MerchantAndGoods>() {
        @Override
        public MerchantAndGoods createFromParcel(Parcel source) {
            byte[] arr = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(arr);
            MerchantAndGoods e = new MerchantAndGoods();
            e.readFrom(jceInputStream);
            return e;
        }

        @Override
        public MerchantAndGoods[] newArray(int size) {
            return new MerchantAndGoods[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and then stores the bytes as one array for CREATOR to decode.
        JceOutputStream o = new JceOutputStream();
        writeTo(o);
        byte[] res = o.toByteArray();
        dest.writeByteArray(res);
    }
}
