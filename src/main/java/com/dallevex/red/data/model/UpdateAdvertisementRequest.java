/*
 * Request that carries a UserId, an AdvertisementFilter, an operation type and an operation
 * description in the JCE tagged binary format, at tags 0 to 3. readFrom requires the two nested
 * structures at tags 0 and 1, so decoding needs both present; the other two tags are optional.
 * Static cache fields hold one template per nested type, shared by every instance and created on
 * the first readFrom. Parcelling wraps the JCE encoding as a single byte array, and CREATOR
 * decodes it through readFrom.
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

// 更新广告信息请求包
public class UpdateAdvertisementRequest extends JceStruct implements Cloneable, Parcelable {
    //用户ID信息
    public UserId userId = null;
    //广告过滤
    public AdvertisementFilter advertisementFilter = null;
    //操作类型
    public int operateType = 0;
    //操作描述
    public String operateDesc = "";

    public AdvertisementFilter getAdvertisementFilter() {
        return advertisementFilter;
    }

    public String getOperateDesc() {
        return operateDesc;
    }

    public int getOperateType() {
        return operateType;
    }

    public UserId getUserId() {
        return userId;
    }

    /**
     * Stores the reference as given, with no copy and no null check.
     */
    public void setAdvertisementFilter(AdvertisementFilter advertisementFilter) {
        this.advertisementFilter = advertisementFilter;
    }

    public void setOperateDesc(String operateDesc) {
        this.operateDesc = operateDesc;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    /**
       * Initialize
    */
    public UpdateAdvertisementRequest() {
        // Passing the initial values back through the setters leaves userId and
        // advertisementFilter null, operateType 0 and operateDesc empty.
        setUserId(this.userId);
        setAdvertisementFilter(this.advertisementFilter);
        setOperateType(this.operateType);
        setOperateDesc(this.operateDesc);
    }
    
    /**
       * Initialize
    */
    public UpdateAdvertisementRequest(UserId userId, AdvertisementFilter advertisementFilter, int operateType, String operateDesc) {
        setUserId(userId);
        setAdvertisementFilter(advertisementFilter);
        setOperateType(operateType);
        setOperateDesc(operateDesc);
    }

    
    @Override
    public boolean equals(Object o) {
        if(this == o) {

            return true;
        }

        if(null == o || getClass() != o.getClass()) {

            return false;
        }

        UpdateAdvertisementRequest t = (UpdateAdvertisementRequest) o;

        // Only the same runtime class can match; the two nested structures are compared through
        // JceUtil.equals together with the two plain fields.
        return (JceUtil.equals(userId, t.userId) && 
                JceUtil.equals(advertisementFilter, t.advertisementFilter) && 
                JceUtil.equals(operateType, t.operateType) && 
                JceUtil.equals(operateDesc, t.operateDesc));
    }
    
    @Override
    public int hashCode() {
        // Built from the same four fields as equals, so equal requests produce equal hashes.
        int[] hc = {
            JceUtil.hashCode(userId), 
            JceUtil.hashCode(advertisementFilter), 
            JceUtil.hashCode(operateType), 
            JceUtil.hashCode(operateDesc)
        };

        return Arrays.hashCode(hc);
    }
    
    @Override
    public Object clone() {
        // When super.clone throws CloneNotSupportedException, the catch leaves o null and null is
        // returned.
        Object o = null;

        try {
            o = super.clone();
        } catch (java.lang.CloneNotSupportedException ex) {

        }

        return o;
    }
    
    /**
      * className 
      * @return 类名
     */
    public String className() {

        return "Red.UpdateAdvertisementRequest";
    }
    
    /**
      * fullClassName 
      * @return 全类名
    */
    public String fullClassName() {

        return "com.dallevex.red.data.model.UpdateAdvertisementRequest";
    }

    /**
      * writeTo 
      * @param _os 
    */
    public void writeTo(JceOutputStream _os) {
        // userId and advertisementFilter go out as nested structures at tags 0 and 1, and
        // operateType is written even when 0. operateDesc at tag 3 is written only when it is
        // non-null.
        _os.write(userId, 0);

        _os.write(advertisementFilter, 1);

        _os.write(operateType, 2);

        if (null != operateDesc) {
            _os.write(operateDesc, 3);
        }
    }
    
    /**
     * Static and shared across every instance of this class, not per object; readFrom creates each
     * one on its first call and passes it to the stream as the template for the nested structure.
     */
    public static AdvertisementFilter cache_advertisementFilter;
    public static UserId cache_userId;
    /**
      * readFrom 
      * @param _is 
    */
    public void readFrom(JceInputStream _is) {
        // Tag 0 is read with the required flag set, so an encoding without a userId makes the read
        // fail instead of leaving the field null.
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        setUserId((UserId) _is.read(cache_userId, 0, true));

        // Tag 1 is required as well, with its own lazily created template.
        if (null == cache_advertisementFilter) {
            cache_advertisementFilter = new AdvertisementFilter();
        }
        setAdvertisementFilter((AdvertisementFilter) _is.read(cache_advertisementFilter, 1, true));
        // operateType falls back to its current value when tag 2 is missing, so a fresh request
        // keeps 0.
        setOperateType(_is.read(operateType, 2, false));
        setOperateDesc(_is.readString(3, false));
    }

    /**
      * display 
      * @param _os 
      * @param _level 
    */
    public void display(StringBuilder _os, int _level) {
        // Nested structures are passed to the displayer along with the plain fields, each labelled
        // with its Java name.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userId, "userId");
        _ds.display(advertisementFilter, "advertisementFilter");
        _ds.display(operateType, "operateType");
        _ds.display(operateDesc, "operateDesc");
    }

    private byte[] jceSerialize() {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        return jos.toByteArray();
    }

    // Parcelable产生器
    public static final Parcelable.Creator<UpdateAdvertisementRequest> CREATOR = new Parcelable.Creator<UpdateAdvertisementRequest>() {
        // 读取Parcel里面的数据
        @Override
        public UpdateAdvertisementRequest createFromParcel(Parcel source) {
            // The byte array written by writeToParcel goes to the stream through warp and is
            // decoded into a fresh request; because tags 0 and 1 are required, the bytes must
            // contain both nested structures.
            byte[] src = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(src);
            UpdateAdvertisementRequest msg = new UpdateAdvertisementRequest();
            msg.readFrom(jis);
            return msg;
        }

        // 指定长度的数组
        @Override
        public UpdateAdvertisementRequest[] newArray(int size) {
            return new UpdateAdvertisementRequest[size];
        }
    };

    // 内容描述, 默认直接返回0
    @Override
    public int describeContents() {
        return 0;
    }
    // 把参数写进Parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the whole JCE encoding as one byte array and ignores flags; createFromParcel
        // reads it back with createByteArray.
        dest.writeByteArray(jceSerialize());
    }
}
