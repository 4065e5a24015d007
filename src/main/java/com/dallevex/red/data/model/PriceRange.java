/*
 * Holds a price range as two long bounds and moves it in two ways: writeTo and readFrom encode it
 * with JCE as tags 0 and 1, and the Parcelable methods wrap that same JCE byte form in an Android
 * Parcel. Equality and hashing use both bounds.
 */
package com.dallevex.red.data.model;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PriceRange extends JceStruct implements Cloneable ,Parcelable {

    public long priceMin = 0;

    public long priceMax = 0;

    /**
     * Routes the zero defaults through the setters, so both constructors assign the fields the
     * same way.
     */
    public PriceRange() {
        setPriceMin(priceMin);
        setPriceMax(priceMax);
    }

    public PriceRange(long priceMin, long priceMax) {
        setPriceMin(priceMin);
        setPriceMax(priceMax);
    }

    public String className() {
        return "Red.PriceRange";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.PriceRange";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException ignore) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(priceMin, "priceMin");
        _ds.display(priceMax, "priceMax");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so a subclass instance never equals a PriceRange.
        if (o == null || PriceRange.class != o.getClass()) return false;
        PriceRange that = (PriceRange) o;
        return JceUtil.equals(priceMin, that.priceMin)
                && JceUtil.equals(priceMax, that.priceMax);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the two field hashes as (31 + h(min)) * 31 + h(max), so swapping
        // min and max generally changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(priceMin), JceUtil.hashCode(priceMax)});
    }

    public long getPriceMax() {
        return this.priceMax;
    }

    public long getPriceMin() {
        return this.priceMin;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setPriceMin(_is.read(priceMin, 0, false));

        setPriceMax(_is.read(priceMax, 1, false));
    }

    public void setPriceMax(long priceMax) {
        this.priceMax = priceMax;
    }

    public void setPriceMin(long priceMin) {
        this.priceMin = priceMin;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag numbers must match those in readFrom; both bounds are always written because
        // primitives cannot be null.
        _os.write(this.priceMin, 0);
        _os.write(this.priceMax, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel _dest, int _flags) {

        // The Parcel carries a single byte array holding the JCE encoding, which createFromParcel
        // unpacks.
        JceOutputStream out = new JceOutputStream();

        writeTo(out);

        _dest.writeByteArray(out.toByteArray());

    }

    public static final Parcelable.Creator<PriceRange> CREATOR = new Parcelable.Creator<PriceRange>(){

        @Override
        public PriceRange createFromParcel( android.os.Parcel _source) {

            // Reads back the byte array written by writeToParcel, then decodes it into a fresh
            // default instance.
            byte [] _bytes = _source.createByteArray();

            JceInputStream _is = new JceInputStream();

            _is.warp(_bytes);

            PriceRange args = new PriceRange();

            args.readFrom(_is);

            return args;

        }

        @Override
        public PriceRange[] newArray( int n) {

            return new PriceRange[n];

        }

    };

}
