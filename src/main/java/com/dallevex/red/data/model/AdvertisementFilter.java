/*
 * Holds one advertisement filter (an id, title, status, start and end timestamps and an operator)
 * and converts it to and from JCE tagged binary. writeTo emits the fields under tags 0 to 5 and
 * readFrom reads the same tags back, so the two methods must keep matching tag numbers and field
 * types. Android parceling reuses that pair: writeToParcel puts the JCE bytes into the Parcel as
 * one byte array, and CREATOR decodes them into a new instance. equals and hashCode cover all six
 * fields.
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

public class AdvertisementFilter extends JceStruct implements Cloneable, Parcelable{

    /**
     * Tag 0 in the JCE encoding. Like every field here it is public, so callers can assign it
     * directly and bypass the setters.
     */
    public long id = 0;

    public String title = "";

    public short status = 0;

    public long startTimestamp = 0;

    public long endTimestamp = 0;

    public String operator = "";

    /**
     * Passes each field's initializer value back through its setter, so a new filter holds zeros
     * and empty strings. CREATOR decodes into such an instance, so these are the starting values
     * for any tag the bytes lack.
     */
    public AdvertisementFilter() {
        setId(this.id);
        setTitle(this.title);
        setStatus(this.status);
        setStartTimestamp(this.startTimestamp);
        setEndTimestamp(this.endTimestamp);
        setOperator(this.operator);
    }


    public AdvertisementFilter(long id, String title, short status, long startTimestamp, long endTimestamp, String operator) {
        setId(id);
        setTitle(title);
        setStatus(status);
        setStartTimestamp(startTimestamp);
        setEndTimestamp(endTimestamp);
        setOperator(operator);
    }


    /**
     * Returns the JCE-side type name, which differs from the Java class name returned by
     * fullClassName.
     */
    public String className() {
        return "Red.AdvertisementFilter";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.AdvertisementFilter";
    }


    @Override
    public Object clone() {
        Object o = null;

        // If cloning is refused, the exception is swallowed and null is returned instead of an
        // exception reaching the caller.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }


    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _out = new JceDisplayer(sb, level);
        _out.display(this.id, "id");
        _out.display(this.title, "title");
        _out.display(this.status, "status");
        _out.display(this.startTimestamp, "startTimestamp");
        _out.display(this.endTimestamp, "endTimestamp");
        _out.display(this.operator, "operator");
    }

    @Override
    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        if (null == myObj) {
            return false;
        }

        // Requires an exact class match, so a subclass instance never equals a plain
        // AdvertisementFilter, even with identical fields.
        if (AdvertisementFilter.class != myObj.getClass()) {
            return false;
        }

        AdvertisementFilter myClass = (AdvertisementFilter) myObj;

        if (!JceUtil.equals(this.id, myClass.id)) {
            return false;
        }

        if (!JceUtil.equals(this.title, myClass.title)) {
            return false;
        }

        if (!JceUtil.equals(this.status, myClass.status)) {
            return false;
        }

        if (!JceUtil.equals(this.startTimestamp, myClass.startTimestamp)) {
            return false;
        }

        if (!JceUtil.equals(this.endTimestamp, myClass.endTimestamp)) {
            return false;
        }

        if (!JceUtil.equals(this.operator, myClass.operator)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the six field hashes in declaration order with Arrays.hashCode. It uses the
        // same fields as equals, so equal filters produce equal hashes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.id),
                JceUtil.hashCode(this.title),
                JceUtil.hashCode(this.status),
                JceUtil.hashCode(this.startTimestamp),
                JceUtil.hashCode(this.endTimestamp),
                JceUtil.hashCode(this.operator),
        });
    }


    public long getEndTimestamp() {
        return this.endTimestamp;
    }

    public long getId() {
        return this.id;
    }

    public String getOperator() {
        return this.operator;
    }

    public long getStartTimestamp() {
        return this.startTimestamp;
    }

    public short getStatus() {
        return this.status;
    }

    public String getTitle() {
        return this.title;
    }


    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes its tag number and false for "required", so any tag may be missing from
        // the stream. The numeric reads also pass the current field value, which serves as the
        // fallback when that tag is absent.
        setId(_is.read(this.id, 0, false));
        setTitle(_is.readString(1, false));
        setStatus(_is.read(this.status, 2, false));
        setStartTimestamp(_is.read(this.startTimestamp, 3, false));
        setEndTimestamp(_is.read(this.endTimestamp, 4, false));
        setOperator(_is.readString(5, false));
    }


    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setStatus(short status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The numeric fields are always written. The two strings are written only when non-null,
        // so a null title or operator is simply left out of the output.
        _os.write(this.id, 0);

        if (null != this.title) {
            _os.write(this.title, 1);
        }

        _os.write(this.status, 2);

        _os.write(this.startTimestamp, 3);

        _os.write(this.endTimestamp, 4);

        if (null != this.operator) {
            _os.write(this.operator, 5);
        }
    }



    /**
     * Parcelable接口
     * */

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<AdvertisementFilter> CREATOR = new Parcelable.Creator<AdvertisementFilter>() {
        @Override
        public AdvertisementFilter createFromParcel(Parcel source) {
            // Reads the single byte array that writeToParcel wrote. The Parcel holds nothing else
            // for this object, so both sides must stay in step.
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);

            // Decoding starts from a default instance, so a numeric tag missing from the bytes
            // leaves that field at 0.
            AdvertisementFilter newDemo = new AdvertisementFilter();
            newDemo.readFrom(is);

            return newDemo;
        }

        @Override
        public AdvertisementFilter[] newArray(int size) {
            return new AdvertisementFilter[size];
        }
    };



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored; the whole object travels as its JCE encoding.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

}
