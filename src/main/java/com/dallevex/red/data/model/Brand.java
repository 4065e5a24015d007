/*
 * Describes a brand and its merchant as a JCE struct with four fields on tags 0 to 3: a brand id,
 * a brand name, a merchant id and merchantName, which is held as a long. Every tag is optional
 * when reading, and readFrom passes each field's current value as the default, so any tag missing
 * from the input leaves that field as it was. writeTo skips a null brandName, which the optional
 * tag 1 on the read side allows. writeToParcel and CREATOR carry the same JCE bytes through an
 * Android Parcel.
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

public class Brand extends JceStruct implements Cloneable, Parcelable {

    public long brandId = 0L;
    public String brandName = "";
    public long merchantId = 0L;
    public long merchantName = 0L;

    public Brand() {
        this.setBrandId(brandId);
        this.setBrandName(brandName);
        this.setMerchantId(merchantId);
        this.setMerchantName(merchantName);
    }

    public Brand(long brandId, String brandName, long merchantId, long merchantName) {
        this.setBrandId(brandId);
        this.setBrandName(brandName);
        this.setMerchantId(merchantId);
        this.setMerchantName(merchantName);
    }

    public String className() {
        return "Red.Brand";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.Brand";
    }

    @Override
    public Object clone() {
        Object o = null;
        // Object.clone copies the field values; every field is a primitive or a String, so the
        // copy holds the same values as the original.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.brandId, "brandId");
        _ds.display(this.brandName, "brandName");
        _ds.display(this.merchantId, "merchantId");
        _ds.display(this.merchantName, "merchantName");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, then all four fields compared through JceUtil.
        if (null != o && Brand.class == o.getClass()) {
            Brand other = (Brand) o;
            return (JceUtil.equals(this.brandId, other.brandId)
                    && JceUtil.equals(this.brandName, other.brandName)
                    && JceUtil.equals(this.merchantId, other.merchantId)
                    && JceUtil.equals(this.merchantName, other.merchantName));
        }
        return false;
    }

    public long getBrandId() {
        return this.brandId;
    }

    public String getBrandName() {
        return this.brandName;
    }

    public long getMerchantId() {
        return this.merchantId;
    }

    public long getMerchantName() {
        return this.merchantName;
    }

    @Override
    public int hashCode() {
        // Four per-field hashes placed in fixed slots and then combined by Arrays.hashCode,
        // matching the fields compared in equals.
        int values[] = new int[4];
        values[0] = JceUtil.hashCode(this.brandId);
        values[1] = JceUtil.hashCode(this.brandName);
        values[2] = JceUtil.hashCode(this.merchantId);
        values[3] = JceUtil.hashCode(this.merchantName);
        return Arrays.hashCode(values);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // All four tags are optional, and the current field value is the fallback. For example,
        // input holding only tag 0 = 42 and tag 2 = 7, read into a new Brand, gives brandId 42,
        // merchantId 7 and merchantName still 0.
        this.setBrandId(_is.read(brandId, 0, false));
        this.setBrandName(_is.readString(1, false));
        this.setMerchantId(_is.read(merchantId, 2, false));
        this.setMerchantName(_is.read(merchantName, 3, false));
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(long merchantName) {
        this.merchantName = merchantName;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.brandId, 0);
        // A null brandName is left out of the output entirely, so tag 1 is simply absent in the
        // encoded bytes.
        if (null != this.brandName) {
            _os.write(this.brandName, 1);
        }
        _os.write(this.merchantId, 2);
        _os.write(this.merchantName, 3);
    }

    public static final Creator<Brand> CREATOR = new Creator<Brand>() {
        @Override
        public Brand createFromParcel(Parcel in) {
            // Decodes the byte array stored by writeToParcel into a newly built Brand through
            // readFrom.
            byte[] data = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            Brand jceStruct = new Brand();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public Brand[] newArray(int size) {
            return new Brand[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and writes the result as one byte array; the flags are not used.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
