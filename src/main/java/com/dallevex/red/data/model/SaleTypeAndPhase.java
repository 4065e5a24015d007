/*
 * Pairs one Value sale type with a list of Value sale phases, and converts the pair to and from
 * the JCE tagged format and Android parcels. Both fields start null and are optional: writeTo
 * omits whichever is null. readFrom decodes tags 0 and 1 with the help of two static template
 * objects that every instance shares. Parcels carry the JCE bytes as one byte array.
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

public class SaleTypeAndPhase extends JceStruct implements Cloneable, Parcelable {

    public Value saleType = null;
    public ArrayList<Value> salePhase = null;

    /**
     * Both fields stay null after construction, unlike the other structs here, whose defaults are
     * empty strings or zeros.
     */
    public SaleTypeAndPhase() {
        setSaleType(this.saleType);
        setSalePhase(this.salePhase);
    }

    public SaleTypeAndPhase(Value saleType, ArrayList<Value> salePhase) {
        setSaleType(saleType);
        setSalePhase(salePhase);
    }

    public static final Creator<SaleTypeAndPhase> CREATOR = new Creator<SaleTypeAndPhase>() {
        @Override
        public SaleTypeAndPhase createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jceIns = new JceInputStream();
            jceIns.warp(data);
            SaleTypeAndPhase jceStruct = new SaleTypeAndPhase();
            jceStruct.readFrom(jceIns);
            return jceStruct;
        }

        @Override
        public SaleTypeAndPhase[] newArray(int size) {
            return new SaleTypeAndPhase[size];
        }
    };

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.saleType, "saleType");
        _ds.display(this.salePhase, "salePhase");
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        // Uses the runtime class of this, so a subclass instance compares equal only to instances
        // of its own class.
        if (getClass() != o.getClass()) {
            return false;
        }

        SaleTypeAndPhase other = (SaleTypeAndPhase) o;

        return (
            JceUtil.equals(this.saleType , other.saleType) &&
                JceUtil.equals(this.salePhase , other.salePhase)
        );
    }

    public ArrayList<Value> getSalePhase() {
        return salePhase;
    }

    public Value getSaleType() {
        return saleType;
    }

    @Override
    public int hashCode() {
        // Folds the two per-field hashes with Arrays.hashCode as (31 + h0) * 31 + h1.
        int[] result = new int[2];
        result[0] = JceUtil.hashCode(this.saleType);
        result[1] = JceUtil.hashCode(this.salePhase);
        return Arrays.hashCode(result);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The stream is given a sample object showing what type to decode at tag 0. The sample
        // Value is created once and then reused by every later readFrom on any instance.
        if (cache_saleType == null) {
            cache_saleType = new Value();
        }
        setSaleType((Value) _is.read(cache_saleType, 0, false));
        // The list template holds one Value element, which serves as the element sample when
        // decoding the list at tag 1. Like the Value template, it is built only on the first call.
        if (cache_salePhase == null) {
            cache_salePhase = new ArrayList<Value>();
            Value tmp = new Value();
            cache_salePhase.add(tmp);

        }
        // The decoded object is cast back to the list type. Both tags are read with the required
        // flag false.
        setSalePhase((ArrayList<Value>) _is.read(cache_salePhase, 1, false));
    }

    public void setSalePhase(ArrayList<Value> salePhase) {
        this.salePhase = salePhase;
    }

    public void setSaleType(Value saleType) {
        this.saleType = saleType;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields are left out, so a default instance encodes neither tag 0 nor tag 1.
        if (this.saleType != null) {
            _os.write(this.saleType, 0);
        }
        if (this.salePhase != null) {
            _os.write(this.salePhase, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOuts = new JceOutputStream();
        writeTo(jceOuts);
        byte[] data = jceOuts.toByteArray();
        dest.writeByteArray(data);
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SaleTypeAndPhase";
    }

    public String className() {
        return "Red.SaleTypeAndPhase";
    }

    /**
     * These static decoding templates are shared by all instances and created lazily in readFrom.
     * They are never written to the stream, compared in equals or shown by display.
     */
    public static Value cache_saleType;
    public static ArrayList<Value> cache_salePhase;
}
