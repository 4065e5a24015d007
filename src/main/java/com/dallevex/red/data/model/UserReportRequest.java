/*
 * Wraps a single UserBase in a JCE struct that can also travel as a Parcelable. writeTo and
 * readFrom carry it under tag 0, which readFrom marks as required. The nested value is decoded
 * through a static cache_userBase object that is created on the first decode and shared by all
 * instances. Parcel transport reuses the encoding by writing the writeTo output as one byte array
 * and rebuilding through readFrom.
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

public class UserReportRequest  extends JceStruct implements Cloneable,
                                          Parcelable{
    
    
    /// 用户信息 
    public UserBase userBase = null;


    /**
     * Passes the null initializer through the setter, so a new instance holds no UserBase.
     */
    public UserReportRequest() {
        this.setUserBase(userBase);
    }
    
    public UserReportRequest(UserBase userBase) {
        this.setUserBase(userBase);
    }

    public String className() {
        return "Red.UserReportRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.UserReportRequest";
    }
    
    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }

    public UserBase getUserBase() {
        return this.userBase;
    }

    public void writeTo(JceOutputStream _os) {
        // Written with no null check; tag 0 must match the tag in readFrom.
        _os.write(this.userBase, 0);
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userBase, "userBase");
    }


    public void readFrom(JceInputStream _is) {
        // Created only while the static field is null and then reused; read takes it with tag 0
        // and a required flag of true, and its result is cast to UserBase.
        if (null == cache_userBase) {
            cache_userBase = new UserBase();
        }
        this.setUserBase((UserBase) _is.read(cache_userBase, 0, true));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (UserReportRequest.class != o.getClass()) return false;
        UserReportRequest other = (UserReportRequest) o;
        return ( JceUtil.equals(this.userBase, other.userBase));
    }


    public int hashCode() {
        int[] array = new int[]{
                JceUtil.hashCode(this.userBase)};
        // With one element, Arrays.hashCode returns 31 plus the field hash, for example 31 when
        // that hash is 0.
        return Arrays.hashCode(array);
    }

    /**
     * Shallow copy that shares the same UserBase object; returns null if
     * CloneNotSupportedException is thrown.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }
    
    public static UserBase cache_userBase = null;
    
    /**
     * Decodes the byte array written by writeToParcel into a new default instance through
     * readFrom.
     */
    public static final Creator<UserReportRequest> CREATOR = new Creator<UserReportRequest>() {
        @Override
        public UserReportRequest createFromParcel(Parcel in) {
            byte[] rsp = in.createByteArray();
            final JceInputStream _is = new JceInputStream();
            _is.warp(rsp);
            UserReportRequest item = new UserReportRequest();
            item.readFrom(_is);
            return item;
        }

        @Override
        public UserReportRequest[] newArray(int size) {
            return new UserReportRequest[size];
        }
    };
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and writes one byte array; flags is not used.
        final JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
    
}
