/*
 * Records a client's message position for one message type: a type, the client's maximum id, the
 * minimum id of the last page, an isCurrent flag and a pull type, on JCE tags 0 to 4. Only type
 * (tag 0) is required when reading. The other four are optional and fall back to whatever value
 * the field already holds, which is its initializer on a fresh object. writeTo always writes all
 * five tags because every field is a primitive. writeToParcel and CREATOR send the same JCE bytes
 * through an Android Parcel, so a parceled copy decodes exactly like stream input.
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

public class ClientMessageOffset extends JceStruct implements Cloneable, Parcelable {

    public int type = 0;
    public long clientMaxId = 0L;
    public long lastPageMinId = 0L;
    public boolean isCurrent = false;
    public int pullType = 0;

    public ClientMessageOffset() {
        this.setType(type);
        this.setClientMaxId(clientMaxId);
        this.setLastPageMinId(lastPageMinId);
        this.setIsCurrent(isCurrent);
        this.setPullType(pullType);
    }

    public ClientMessageOffset(int type, long clientMaxId, long lastPageMinId, boolean isCurrent, int pullType) {
        this.setType(type);
        this.setClientMaxId(clientMaxId);
        this.setLastPageMinId(lastPageMinId);
        this.setIsCurrent(isCurrent);
        this.setPullType(pullType);
    }

    public String className() {
        return "Red.ClientMessageOffset";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.ClientMessageOffset";
    }

    @Override
    public Object clone() {
        Object o = null;
        // Every field is a primitive, so this shallow copy is fully independent of the original; a
        // CloneNotSupportedException is swallowed and null is returned.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.type, "type");
        _ds.display(this.clientMaxId, "clientMaxId");
        _ds.display(this.lastPageMinId, "lastPageMinId");
        _ds.display(this.isCurrent, "isCurrent");
        _ds.display(this.pullType, "pullType");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only an exact ClientMessageOffset can be equal, and all five fields must match,
        // including isCurrent.
        if (null != o && ClientMessageOffset.class == o.getClass()) {
            ClientMessageOffset other = (ClientMessageOffset) o;
            return (JceUtil.equals(this.type, other.type)
                    && JceUtil.equals(this.clientMaxId, other.clientMaxId)
                    && JceUtil.equals(this.lastPageMinId, other.lastPageMinId)
                    && JceUtil.equals(this.isCurrent, other.isCurrent)
                    && JceUtil.equals(this.pullType, other.pullType));
        }
        return false;
    }

    public long getClientMaxId() {
        return this.clientMaxId;
    }

    public boolean getIsCurrent() {
        return this.isCurrent;
    }

    public long getLastPageMinId() {
        return this.lastPageMinId;
    }

    public int getPullType() {
        return this.pullType;
    }

    public int getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        // Five per-field hashes in fixed slots, combined by Arrays.hashCode; the boolean goes
        // through JceUtil like the numeric fields.
        int values[] = new int[5];
        values[0] = JceUtil.hashCode(this.type);
        values[1] = JceUtil.hashCode(this.clientMaxId);
        values[2] = JceUtil.hashCode(this.lastPageMinId);
        values[3] = JceUtil.hashCode(this.isCurrent);
        values[4] = JceUtil.hashCode(this.pullType);
        return Arrays.hashCode(values);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is required; the remaining reads are optional and return the passed-in current
        // value when their tag is missing.
        this.setType(_is.read(type, 0, true));
        // For example, input with only tag 0 = 2 and tag 3 = true, read into a new object, gives
        // type 2, isCurrent true, and clientMaxId, lastPageMinId and pullType left at 0. Reading
        // into an object that already has values keeps those values for any missing tag instead of
        // resetting them.
        this.setClientMaxId(_is.read(clientMaxId, 1, false));
        this.setLastPageMinId(_is.read(lastPageMinId, 2, false));
        this.setIsCurrent(_is.read(isCurrent, 3, false));
        this.setPullType(_is.read(pullType, 4, false));
    }

    public void setClientMaxId(long clientMaxId) {
        this.clientMaxId = clientMaxId;
    }

    public void setIsCurrent(boolean isCurrent) {
        this.isCurrent = isCurrent;
    }

    public void setLastPageMinId(long lastPageMinId) {
        this.lastPageMinId = lastPageMinId;
    }

    public void setPullType(int pullType) {
        this.pullType = pullType;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // All five fields are written with no null checks, so every encoded offset carries every
        // tag, even the ones readFrom treats as optional.
        _os.write(this.type, 0);
        _os.write(this.clientMaxId, 1);
        _os.write(this.lastPageMinId, 2);
        _os.write(this.isCurrent, 3);
        _os.write(this.pullType, 4);
    }

    public static final Creator<ClientMessageOffset> CREATOR = new Creator<ClientMessageOffset>() {
        @Override
        public ClientMessageOffset createFromParcel(Parcel in) {
            // Mirrors writeToParcel by decoding the stored byte array into a new instance with
            // readFrom.
            byte[] data = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            ClientMessageOffset jceStruct = new ClientMessageOffset();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public ClientMessageOffset[] newArray(int size) {
            return new ClientMessageOffset[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags are ignored; the whole object is the JCE encoding produced by writeTo.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
