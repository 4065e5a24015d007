/*
 * Holds one page of relation results (a CommonResponse, a list of UserRelation entries and a total
 * count) encoded as a JCE struct and passed between processes as a Parcelable. readFrom requires
 * the result at tag 0 but treats the list and the count as optional. It decodes nested values
 * through static objects created on first use and shared by all instances. writeToParcel and
 * CREATOR wrap the writeTo bytes in a single byte array, so both transports use one encoding.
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

public class UserRelationPageResponse  extends JceStruct implements Cloneable,
                                          Parcelable{
    
    
    public CommonResponse result = null;

    
    public ArrayList<UserRelation> data = null;

    
    public long totalCount = 0;

    public UserRelationPageResponse() {
        this.setResult(result);
        this.setData(data);
        this.setTotalCount(totalCount);
    }
    
    /**
     * setData stores the list reference it receives, so later changes to that list are seen
     * through this object.
     */
    public UserRelationPageResponse(CommonResponse result, ArrayList<UserRelation> data, long totalCount) {
        this.setResult(result);
        this.setData(data);
        this.setTotalCount(totalCount);
    }

    public String className() {
        return "Red.UserRelationPageResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.UserRelationPageResponse";
    }
    
    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public CommonResponse getResult() {
        return this.result;
    }
    
    public void setData(ArrayList<UserRelation> data) {
        this.data = data;
    }

    public ArrayList<UserRelation> getData() {
        return this.data;
    }
    
    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public long getTotalCount() {
        return this.totalCount;
    }

    public void writeTo(JceOutputStream _os) {
        // result is written without a null check, data only when non-null, and totalCount always
        // goes out under tag 2.
        _os.write(this.result, 0);
        if (null != this.data) {
            _os.write(this.data, 1);
        } 
        _os.write(this.totalCount, 2);
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.data, "data");
        _ds.display(this.totalCount, "totalCount");
    }


    public void readFrom(JceInputStream _is) {
        if (null == cache_result) {
            cache_result = new CommonResponse();
        }
        this.setResult((CommonResponse) _is.read(cache_result, 0, true));
        // The list is built and given one default UserRelation element only once, while the static
        // field is still null; read receives it with tag 1 as the model for the entries it
        // decodes.
        if (null == cache_data) {
            cache_data = new ArrayList<UserRelation>();
            UserRelation _item = new UserRelation();
            cache_data.add(_item);
        }
        // Tags 1 and 2 are read as optional (false), unlike the required result at tag 0.
        this.setData((ArrayList<UserRelation>) _is.read(cache_data, 1, false));
        this.setTotalCount(_is.read(this.totalCount, 2, false));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        // The exact-class check keeps subclass instances from comparing equal.
        if (UserRelationPageResponse.class != o.getClass()) return false;
        UserRelationPageResponse other = (UserRelationPageResponse) o;
        return ( JceUtil.equals(this.result, other.result)
                && JceUtil.equals(this.data, other.data)
                && JceUtil.equals(this.totalCount, other.totalCount));
    }


    public int hashCode() {
        int[] array = new int[]{
                JceUtil.hashCode(this.result),
                JceUtil.hashCode(this.data),
                JceUtil.hashCode(this.totalCount)};
        // Three hashes folded from a start of 1 with multiplier 31 give 29791 when each field hash
        // is 0.
        return Arrays.hashCode(array);
    }

    /**
     * Shallow copy: the clone shares the same CommonResponse and data list with the original, and
     * null comes back if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }
    
    /**
     * Static decode objects used only by readFrom and shared by all instances.
     */
    public static CommonResponse cache_result = null;
    
    public static ArrayList<UserRelation> cache_data = null;
    
    /**
     * Rebuilds an instance from the one byte array that writeToParcel writes, through readFrom.
     */
    public static final Creator<UserRelationPageResponse> CREATOR = new Creator<UserRelationPageResponse>() {
        @Override
        public UserRelationPageResponse createFromParcel(Parcel in) {
            byte[] rsp = in.createByteArray();
            final JceInputStream _is = new JceInputStream();
            _is.warp(rsp);
            UserRelationPageResponse item = new UserRelationPageResponse();
            item.readFrom(_is);
            return item;
        }

        @Override
        public UserRelationPageResponse[] newArray(int size) {
            return new UserRelationPageResponse[size];
        }
    };
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and stores the result as one byte array; flags is ignored.
        final JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
    
}
