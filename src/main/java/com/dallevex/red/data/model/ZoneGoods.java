/*
 * Groups a zone's title, label and subtitle with a list of Goods, and encodes them in Jce under
 * tags 0 to 3. readFrom decodes the list using the static cache_data template, whose single Goods
 * element tells the stream what struct type each item is, while writeTo leaves out any field that
 * is null. The Parcelable methods carry the Jce encoding as one byte array and rebuild the object
 * by running readFrom on a new instance.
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

public class ZoneGoods extends JceStruct implements Cloneable, Parcelable {

    public String zoneTitle = "";

    public String zoneLabel = "";

    public String zoneSubTitle = "";

    /**
     * The list starts as null, so tag 3 is not written until a list is set.
     */
    public ArrayList<Goods> data = null;

    public ZoneGoods() {
        this.setZoneTitle(this.zoneTitle);
        this.setZoneLabel(this.zoneLabel);
        this.setZoneSubTitle(this.zoneSubTitle);
        this.setData(this.data);
    }

    /**
     * Shallow copy: the clone shares the same Goods list and the same Goods objects as the
     * original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.zoneTitle, "zoneTitle");
        _os.display(this.zoneLabel, "zoneLabel");
        _os.display(this.zoneSubTitle, "zoneSubTitle");
        _os.display(this.data, "data");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (ZoneGoods.class != o.getClass()) {
            return false;
        }
        ZoneGoods t = (ZoneGoods) o;
        // The Goods list is compared by content through JceUtil, which relies on Goods' own
        // equality for each element.
        return (JceUtil.equals(this.zoneTitle, t.zoneTitle) && JceUtil.equals(this.zoneLabel, t.zoneLabel) && JceUtil.equals(this.zoneSubTitle, t.zoneSubTitle) && JceUtil.equals(this.data, t.data));
    }

    @Override
    public int hashCode() {
        // Mixes the four field hashes in tag order; for example, hashes a, b, c and d give ((((31
        // + a)*31 + b)*31 + c)*31 + d), wrapping on int overflow.
        int result = 1;
        result = result * 31 + JceUtil.hashCode(this.zoneTitle);
        result = result * 31 + JceUtil.hashCode(this.zoneLabel);
        result = result * 31 + JceUtil.hashCode(this.zoneSubTitle);
        result = result * 31 + JceUtil.hashCode(this.data);
        return result;
    }

    /**
     * Static decoding template shared by all instances; it is created at most once, on the first
     * readFrom.
     */
    public static ArrayList<Goods> cache_data;

    public void readFrom(JceInputStream _is) {
        this.setZoneTitle(_is.readString(0, false));
        this.setZoneLabel(_is.readString(1, false));
        this.setZoneSubTitle(_is.readString(2, false));
        // One default Goods element marks tag 3 as a list of Goods structs for the input stream.
        if (null == cache_data) {
            cache_data = new ArrayList<Goods>();
            Goods goods = new Goods();
            cache_data.add(goods);
        }
        // Unchecked cast: the returned list's element type follows the template passed in.
        this.setData((ArrayList<Goods>) _is.read(cache_data, 3, false));
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.zoneTitle) {
            _os.write(this.zoneTitle, 0);
        }
        if (null != this.zoneLabel) {
            _os.write(this.zoneLabel, 1);
        }
        if (null != this.zoneSubTitle) {
            _os.write(this.zoneSubTitle, 2);
        }
        // A null list produces no tag 3, while an empty list is still written.
        if (null != this.data) {
            _os.write(this.data, 3);
        }
    }

    /**
     * Stores the given list by reference; the caller's later edits to it change this object too.
     */
    public ZoneGoods(String zoneTitle, String zoneLabel, String zoneSubTitle, ArrayList<Goods> data) {
        this.setZoneTitle(zoneTitle);
        this.setZoneLabel(zoneLabel);
        this.setZoneSubTitle(zoneSubTitle);
        this.setData(data);
    }

    public String className() {
        return "Red.ZoneGoods";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.ZoneGoods";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Jce-encodes this object and stores the bytes as one array in the parcel.
     */
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        JceOutputStream tos = new JceOutputStream();
        writeTo(tos);
        parcel.writeByteArray(tos.toByteArray());
    }

    public static final Creator<ZoneGoods> CREATOR = new Creator<ZoneGoods>() {
        @Override
        public ZoneGoods createFromParcel(android.os.Parcel source) {
            // Reads the byte array written by writeToParcel and points a new input stream at it
            // before decoding.
            byte data[] = source.createByteArray();            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            ZoneGoods target = new ZoneGoods();
            target.readFrom(jceInputStream);
            return target;
        }

        @Override
        public ZoneGoods[] newArray(int size) {
            return new ZoneGoods[size];
        }
    };

    public String getZoneTitle() {
        return zoneTitle;
    }

    public void setZoneTitle(String zoneTitle) {
        this.zoneTitle = zoneTitle;
    }

    public String getZoneLabel() {
        return zoneLabel;
    }

    public void setZoneLabel(String zoneLabel) {
        this.zoneLabel = zoneLabel;
    }

    public String getZoneSubTitle() {
        return zoneSubTitle;
    }

    public void setZoneSubTitle(String zoneSubTitle) {
        this.zoneSubTitle = zoneSubTitle;
    }

    public ArrayList<Goods> getData() {
        return data;
    }

    public void setData(ArrayList<Goods> data) {
        // Replaces the list reference without copying; passing null makes writeTo skip tag 3.
        this.data = data;
    }
}
