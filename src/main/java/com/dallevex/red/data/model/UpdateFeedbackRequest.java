/*
 * Request that carries a UserId plus the id, status, operation type and description of one
 * feedback entry, encoded in the JCE tagged binary format at tags 0 to 4. Only userId at tag 0 is
 * required when decoding; the other tags fall back to defaults. readFrom decodes the nested UserId
 * through a static template that every instance shares. Parcelling sends the whole JCE encoding as
 * one byte array, and CREATOR rebuilds the request with readFrom.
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

// 更新反馈信息请求包
public class UpdateFeedbackRequest extends JceStruct implements Cloneable, Parcelable {
    //用户ID信息
    public UserId userId = null;
    //反馈ID
    public long id = 0L;
    //反馈状态
    public int status = 0;
    //操作类型
    public int operateType = 0;
    //操作描述
    public String operateDesc = "";

    public long getId() {
        return id;
    }

    public String getOperateDesc() {
        return operateDesc;
    }

    public int getOperateType() {
        return operateType;
    }

    public int getStatus() {
        return status;
    }

    public UserId getUserId() {
        return userId;
    }

    /**
     * Setters store values unchecked, so userId may be null and operateDesc may be null, in which
     * case writeTo drops tag 4.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setOperateDesc(String operateDesc) {
        this.operateDesc = operateDesc;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    /**
       * Initialize
    */
    public UpdateFeedbackRequest() {
        // The setters get back the initializer values, so the request starts with userId null, the
        // three numbers 0 and operateDesc empty.
        setUserId(this.userId);
        setId(this.id);
        setStatus(this.status);
        setOperateType(this.operateType);
        setOperateDesc(this.operateDesc);
    }
    
    /**
       * Initialize
    */
    public UpdateFeedbackRequest(UserId userId, long id, int status, int operateType, String operateDesc) {
        setUserId(userId);
        setId(id);
        setStatus(status);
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

        UpdateFeedbackRequest t = (UpdateFeedbackRequest) o;

        // A different runtime class makes the result false; otherwise all five fields, including
        // the nested userId, must match through JceUtil.equals.
        return (JceUtil.equals(userId, t.userId) && 
                JceUtil.equals(id, t.id) && 
                JceUtil.equals(status, t.status) && 
                JceUtil.equals(operateType, t.operateType) && 
                JceUtil.equals(operateDesc, t.operateDesc));
    }
    
    @Override
    public int hashCode() {
        // Hashes the same five fields that equals checks, which keeps the two consistent.
        int[] hc = {
            JceUtil.hashCode(userId), 
            JceUtil.hashCode(id), 
            JceUtil.hashCode(status), 
            JceUtil.hashCode(operateType), 
            JceUtil.hashCode(operateDesc)
        };

        return Arrays.hashCode(hc);
    }
    
    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, o stays null and that null is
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

        return "Red.UpdateFeedbackRequest";
    }
    
    /**
      * fullClassName 
      * @return 全类名
    */
    public String fullClassName() {

        return "com.dallevex.red.data.model.UpdateFeedbackRequest";
    }

    /**
      * writeTo 
      * @param _os 
    */
    public void writeTo(JceOutputStream _os) {
        // userId, id, status and operateType are written unconditionally, even when the numbers
        // are 0; operateDesc is written only when it is non-null.
        _os.write(userId, 0);

        _os.write(id, 1);

        _os.write(status, 2);

        _os.write(operateType, 3);

        if (null != operateDesc) {
            _os.write(operateDesc, 4);
        }
    }
    
    /**
     * Static, so a single UserId template is shared by all instances; readFrom creates it on first
     * use.
     */
    public static UserId cache_userId;
    /**
      * readFrom 
      * @param _is 
    */
    public void readFrom(JceInputStream _is) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        // userId is read with the required flag, so bytes lacking tag 0 make decoding fail. The
        // three numeric reads that follow keep the field's current value when their tag is absent.
        setUserId((UserId) _is.read(cache_userId, 0, true));
        setId(_is.read(id, 1, false));
        setStatus(_is.read(status, 2, false));
        setOperateType(_is.read(operateType, 3, false));
        setOperateDesc(_is.readString(4, false));
    }

    /**
      * display 
      * @param _os 
      * @param _level 
    */
    public void display(StringBuilder _os, int _level) {
        // Labels each of the five fields with its Java name and appends it to the builder at the
        // given level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userId, "userId");
        _ds.display(id, "id");
        _ds.display(status, "status");
        _ds.display(operateType, "operateType");
        _ds.display(operateDesc, "operateDesc");
    }

    /**
     * Encodes the request through writeTo and returns the bytes for writeToParcel.
     */
    private byte[] jceSerialize() {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        return jos.toByteArray();
    }

    // Parcelable产生器
    public static final Parcelable.Creator<UpdateFeedbackRequest> CREATOR = new Parcelable.Creator<UpdateFeedbackRequest>() {
        // 读取Parcel里面的数据
        @Override
        public UpdateFeedbackRequest createFromParcel(Parcel source) {
            // Decodes the byte array written by writeToParcel into a fresh request; the bytes must
            // include tag 0, since userId is required.
            byte[] src = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(src);
            UpdateFeedbackRequest msg = new UpdateFeedbackRequest();
            msg.readFrom(jis);
            return msg;
        }

        // 指定长度的数组
        @Override
        public UpdateFeedbackRequest[] newArray(int size) {
            return new UpdateFeedbackRequest[size];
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
        // One byte array holds the entire encoding and flags are unused, so the reader must call
        // createByteArray at the same parcel position.
        dest.writeByteArray(jceSerialize());
    }
}
