/*
 * Holds a user tag made of a numeric id, a name and a status as a JCE struct that can also travel
 * in an Android Parcel. writeToParcel encodes the fields with writeTo into a byte array, and
 * CREATOR reads that array back through readFrom into a fresh instance. Both paths rely on the
 * same tag numbers: 0 for id, 1 for name and 2 for status.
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

public class UserTag extends JceStruct implements Cloneable, Parcelable {

    public long id = 0L;
    public String name = "";
    public int status = 0;

    /**
     * Passes each field's initial value back through its setter, so a new tag starts with id 0,
     * name "" and status 0.
     */
    public UserTag() {
        setId(this.id);
        setName(this.name);
        setStatus(this.status);
    }

    public UserTag(
        long id,
        String name,
        int status
    ) {
        setId(id);
        setName(name);
        setStatus(status);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {}
        return o;
    }

    public static final Creator<UserTag> CREATOR = new Creator<UserTag>() {
        @Override
        public UserTag createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            UserTag t = new UserTag();
            t.readFrom(jis);
            return t;
        }

        @Override
        public UserTag[] newArray(int size) {
            return new UserTag[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the struct to JCE bytes and stores them as one byte array, the form CREATOR
        // reads back.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "Red.UserTag";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.UserTag";
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Reads tags 0, 1 and 2 into id, name and status, each marked optional by the false argument;
     * these tag numbers must match the ones writeTo uses.
     */
    public void readFrom(JceInputStream _is) {
        this.setId(_is.read(this.id, 0, false));

        this.setName(_is.readString(1, false));

        this.setStatus(_is.read(this.status, 2, false));
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        // A null name is left out of the output rather than written under tag 1; id and status are
        // always written.
        if (null != this.name) {
            _os.write(this.name, 1);
        }

        _os.write(this.status, 2);
    }

    public void display(StringBuilder _os, int _level) {
        // Appends each field under its name to the builder, indented by the given level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.name, "name");
        _ds.display(this.status, "status");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (null == _o) {
            return false;
        } else {
            Class<?> otherClass = _o.getClass();
            // Requires the exact same runtime class, so a subclass instance is never equal to a
            // UserTag.
            if (UserTag.class != otherClass) {
                return false;
            } else {
                UserTag other = (UserTag)_o;
                return JceUtil.equals(this.id, other.id) &&
                    JceUtil.equals(this.name, other.name) &&
                    JceUtil.equals(this.status, other.status);
            }
        }
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal tags get equal hash codes.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.id),
            JceUtil.hashCode(this.name),
            JceUtil.hashCode(this.status)
        });
    }

}
