/*
 * Represents a merchant as a tagged struct with a long id at tag 0 and a name at tag 1. writeTo
 * encodes the fields and readFrom decodes them, with both tags treated as optional. The Parcelable
 * methods carry that encoding through a Parcel as one byte array and rebuild the object from it.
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

public class Merchant extends JceStruct implements Cloneable, Parcelable {

    public long merchantId = 0;

    public String merchantName = "";

    /**
     * Passes the declared defaults back through the setters, so a new Merchant has id 0 and an
     * empty name.
     */
    public Merchant() {
        setMerchantId(merchantId);
        setMerchantName(merchantName);
    }

    /**
     * Shallow copy through Object.clone. Returns null if super.clone throws.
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
        return "Red.Merchant";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.Merchant";
    }

    /**
     * merchantId is always written. merchantName is skipped when null, so its tag is then absent
     * from the encoding.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(merchantId, 0);
        if (null != merchantName) {
            _os.write(merchantName, 1);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(merchantId, "merchantId");
        _ds.display(merchantName, "merchantName");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Requires the exact class, so a subclass instance never equals a Merchant.
        if (null == o || Merchant.class != o.getClass())
            return false;
        Merchant t = (Merchant) o;
        return (JceUtil.equals(merchantId, t.merchantId)
                && JceUtil.equals(merchantName, t.merchantName));
    }

    public int hashCode() {
        int ret = 0;
        // Combines the id and name hashes in order through List.hashCode, consistent with equals.
        ret =
                Arrays.asList(JceUtil.hashCode(merchantId), JceUtil.hashCode(merchantName))
                        .hashCode();
        return ret;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {

        // Tag 0 is read as optional, with the current merchantId passed as its default, which is 0
        // on a freshly constructed instance.
        this.setMerchantId(_is.read(merchantId, 0, false));

        // The name at tag 1 is also optional, matching the null check in writeTo.
        this.setMerchantName(_is.readString(1, false));
    }

    /**
     * Sets both fields directly, with no check on the name.
     */
    public Merchant(long merchantId, String merchantName) {
        setMerchantId(merchantId);
        setMerchantName(merchantName);
    }

    /**
     * Decodes the parcel's single byte array into a default-constructed Merchant through readFrom.
     */
    public static final Parcelable.Creator<Merchant> CREATOR = new Creator<Merchant>() {
        @Override
        public Merchant createFromParcel(Parcel source) {
            byte[] arr = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(arr);
            Merchant e = new Merchant();
            e.readFrom(jceInputStream);
            return e;
        }

        @Override
        public Merchant[] newArray(int size) {
            return new Merchant[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes with writeTo and then writes the bytes as one array for createByteArray to read
        // back.
        JceOutputStream o = new JceOutputStream();
        writeTo(o);
        byte[] res = o.toByteArray();
        dest.writeByteArray(res);
    }
}
