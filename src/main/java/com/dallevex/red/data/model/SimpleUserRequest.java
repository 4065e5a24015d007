/*
 * Carries a single long, uid, as a JCE struct under tag 0 and moves it through Android Parcels as
 * the encoded bytes. writeToParcel runs writeTo into one byte array, and CREATOR hands that array
 * to readFrom on a new instance, so the Parcel form and the JCE form are the same bytes. equals,
 * hashCode and display use uid alone.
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

public class SimpleUserRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes the byte array from writeToParcel. Since tag 0 is required, an array without it
     * cannot be decoded.
     */
    public static final Creator<SimpleUserRequest> CREATOR = new Creator<SimpleUserRequest>() {
        @Override
        public SimpleUserRequest createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            SimpleUserRequest rsp = new SimpleUserRequest();
            rsp.readFrom(inputStream);
            return rsp;
        }

        @Override
        public SimpleUserRequest[] newArray(int size) {
            return new SimpleUserRequest[size];
        }
    };

    public long uid = 0L;

    public SimpleUserRequest() {
        setUid(uid);
    }

    public SimpleUserRequest(long uid) {
        setUid(uid);
    }

    /**
     * Returns super.clone(), or null if that throws CloneNotSupportedException, which is dropped
     * here.
     */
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
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        // Exact class match, so a subclass instance never equals a SimpleUserRequest.
        Class<?> clazz = o.getClass();
        if (SimpleUserRequest.class != clazz) {
            return false;
        }

        SimpleUserRequest pojo = (SimpleUserRequest) o;
        return JceUtil.equals(this.uid, pojo.uid);
    }


    @Override
    public int hashCode() {
        // Arrays.hashCode of a one-element array is 31 plus that element, so the result is the
        // uid's JceUtil hash plus 31.
        int ret = Arrays.hashCode(new int[] {
                JceUtil.hashCode(uid)
        });
        return ret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
    }

    public long getUid() {
        return uid;
    }

    public void setUid(final long uid) {
        this.uid = uid;
    }

    /**
     * Tag 0 is required (true); the current uid value only selects the long overload of read.
     */
    public void readFrom(JceInputStream _is) {
        this.setUid(_is.read(this.uid, 0, true));
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.uid, 0);
    }

    /**
     * Returns the struct name in the Red namespace, distinct from the Java class name given by
     * fullClassName.
     */
    public String className() {
        return "Red.SimpleUserRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SimpleUserRequest";
    }

}
