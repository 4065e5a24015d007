/*
 * Holds a fuller sales channel record, with id, udbId, an int salesPlatform, two strings and an
 * int status, and converts it to and from the JCE tagged format and Android parcels. writeTo and
 * readFrom share tags 0 to 5 in field order, and all are read as optional. Those numbers are the
 * layout that both ends of the wire must agree on. Parcel transport wraps the same JCE bytes in
 * one byte array, and equals, hashCode and display all walk the same six fields.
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

public class SalesChannelFull extends JceStruct implements Cloneable, Parcelable {

    public long id = 0L;
    public long udbId = 0L;
    public int salesPlatform = 0;
    public String salesUrl = "";
    public String salesAvatar = "";
    public int status = 0;

    /**
     * Runs each declared default through its setter, so a new record has zero numbers and empty
     * strings.
     */
    public SalesChannelFull() {
        setId(this.id);
        setUdbId(this.udbId);
        setSalesPlatform(this.salesPlatform);
        setSalesUrl(this.salesUrl);
        setSalesAvatar(this.salesAvatar);
        setStatus(this.status);
    }

    public SalesChannelFull(long id, long udbId, int salesPlatform, String salesUrl, String salesAvatar, int status) {
        setId(id);
        setUdbId(udbId);
        setSalesPlatform(salesPlatform);
        setSalesUrl(salesUrl);
        setSalesAvatar(salesAvatar);
        setStatus(status);
    }

    /**
     * Recovers the record by decoding the byte array from writeToParcel with readFrom on a new
     * default instance.
     */
    public static final Creator<SalesChannelFull> CREATOR = new Creator<SalesChannelFull>() {
        @Override
        public SalesChannelFull createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jceIns = new JceInputStream();
            jceIns.warp(data);
            SalesChannelFull jceStruct = new SalesChannelFull();
            jceStruct.readFrom(jceIns);
            return jceStruct;
        }

        @Override
        public SalesChannelFull[] newArray(int size) {
            return new SalesChannelFull[size];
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
        _ds.display(this.id, "id");
        _ds.display(this.udbId, "udbId");
        _ds.display(this.salesPlatform, "salesPlatform");
        _ds.display(this.salesUrl, "salesUrl");
        _ds.display(this.salesAvatar, "salesAvatar");
        _ds.display(this.status, "status");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        // Matches only the exact class, so subclass instances are never equal to this type.
        if (SalesChannelFull.class != o.getClass()) {
            return false;
        }

        SalesChannelFull other = (SalesChannelFull)o;
        return (
            JceUtil.equals(this.id , other.id) &&
                JceUtil.equals(this.udbId , other.udbId) &&
                JceUtil.equals(this.salesPlatform , other.salesPlatform) &&
                JceUtil.equals(this.salesUrl , other.salesUrl) &&
                JceUtil.equals(this.salesAvatar , other.salesAvatar) &&
                JceUtil.equals(this.status , other.status)
        );
    }

    public long getId() {
        return id;
    }

    public String getSalesAvatar() {
        return salesAvatar;
    }

    public int getSalesPlatform() {
        return salesPlatform;
    }

    public String getSalesUrl() {
        return salesUrl;
    }

    public int getStatus() {
        return status;
    }

    public long getUdbId() {
        return udbId;
    }

    @Override
    public int hashCode() {
        // Folds six per-field hashes with Arrays.hashCode. For example, if every per-field hash
        // were 0, the result would be 31 to the sixth power, 887503681, because the starting value
        // 1 is multiplied by 31 six times.
        int[] result = new int[6];
        result[0] = JceUtil.hashCode(this.id);
        result[1] = JceUtil.hashCode(this.udbId);
        result[2] = JceUtil.hashCode(this.salesPlatform);
        result[3] = JceUtil.hashCode(this.salesUrl);
        result[4] = JceUtil.hashCode(this.salesAvatar);
        result[5] = JceUtil.hashCode(this.status);
        return Arrays.hashCode(result);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each tag is read as optional. The numeric reads take the current field value as their
        // fallback argument, which is zero on the fresh instance that the CREATOR builds.
        setId(_is.read(this.id, 0, false));
        setUdbId(_is.read(this.udbId, 1, false));
        setSalesPlatform(_is.read(this.salesPlatform, 2, false));
        setSalesUrl(_is.readString( 3, false));
        setSalesAvatar(_is.readString( 4, false));
        setStatus(_is.read(this.status, 5, false));
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSalesAvatar(String salesAvatar) {
        this.salesAvatar = salesAvatar;
    }

    public void setSalesPlatform(int salesPlatform) {
        this.salesPlatform = salesPlatform;
    }

    public void setSalesUrl(String salesUrl) {
        this.salesUrl = salesUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        _os.write(this.udbId, 1);
        _os.write(this.salesPlatform, 2);
        // Null strings at tags 3 and 4 are skipped. The status at tag 5 is still written after
        // them, so the tags stay in ascending order.
        if (this.salesUrl != null) {
            _os.write(this.salesUrl, 3);
        }
        if (this.salesAvatar != null) {
            _os.write(this.salesAvatar, 4);
        }
        _os.write(this.status, 5);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and stores the bytes as one array, which is exactly what
        // createFromParcel expects to read.
        JceOutputStream jceOuts = new JceOutputStream();
        writeTo(jceOuts);
        byte[] data = jceOuts.toByteArray();
        dest.writeByteArray(data);
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SalesChannelFull";
    }

    public String className() {
        // Returns a short name with a Red prefix, while fullClassName returns the Java class path.
        return "Red.SalesChannelFull";
    }

}
