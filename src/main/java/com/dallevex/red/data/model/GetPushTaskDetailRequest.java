/*
 * Holds a push-task detail request: a UserId under tag 0 and a long task id under tag 1, both
 * required. writeTo and readFrom encode and decode these tags with JCE, and the same bytes carried
 * as one byte array form the Android Parcel representation. CREATOR rebuilds an instance by
 * decoding into an empty object. equals, hashCode and display each cover both fields.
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

public class GetPushTaskDetailRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * Template for decoding tag 0 as a UserId, created on the first readFrom and then shared by
     * all instances.
     */
    public static UserId cache_userId = null;
    public UserId userId = null;
    public long pushTaskId = 0L;
    
    /**
     * Reapplies the defaults through the setters, leaving userId null and pushTaskId at 0.
     */
    public GetPushTaskDetailRequest() {
        setUserId(this.userId); 
        setPushTaskId(this.pushTaskId);
    }

    /**
     * If the superclass clone throws CloneNotSupportedException, null is returned.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(userId, "userId");
        displayer.display(pushTaskId, "pushTaskId");
    }
    
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }

        if (GetPushTaskDetailRequest.class != o.getClass()) {
            return false;
        }

        GetPushTaskDetailRequest that = (GetPushTaskDetailRequest) o;

        return (JceUtil.equals(this.userId, that.userId))
            && (JceUtil.equals(this.pushTaskId, that.pushTaskId));
    }

    /**
     * Combines the two field hashes with Arrays.hashCode, giving 961 when both are zero, and uses
     * the same fields as equals.
     */
    public int hashCode() {
        int[] value = new int[2];
        value[0] = JceUtil.hashCode(userId);
        value[1] = JceUtil.hashCode(pushTaskId);

        return Arrays.hashCode(value);
    }

    public long getPushTaskId() {
        return this.pushTaskId;
    }
    public UserId getUserId() {
        return this.userId;
    }
    public void readFrom(JceInputStream is) {
        if(null == cache_userId) {
            cache_userId = new UserId();
        }
        // Both tags are required here, and writeTo writes both without checks, so the two methods
        // stay symmetric.
        this.setUserId((UserId)is.read(cache_userId, 0, true));
        // Passing the current pushTaskId selects the long overload of read. Its result is assigned
        // and then passed to the setter.
        this.setPushTaskId(this.pushTaskId = is.read(this.pushTaskId, 1, true));
    }
    
    public void setPushTaskId(long pushTaskId) {
        this.pushTaskId = pushTaskId;
    }
    public void setUserId(UserId userId) {
        this.userId = userId;
    }
    
    public GetPushTaskDetailRequest(UserId userId, long pushTaskId) {
        this.setUserId(userId);
        this.setPushTaskId(pushTaskId);
    }
    
    public void writeTo(JceOutputStream os)
    {
        // userId is written even when it is null, while readFrom requires tag 0 to be present.
        os.write(this.userId, 0);
        os.write(this.pushTaskId, 1);
    }

    public String className() {
        return "Red.GetPushTaskDetailRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetPushTaskDetailRequest";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries the JCE bytes from writeTo, and flags are not used.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetPushTaskDetailRequest> CREATOR = new Parcelable.Creator<GetPushTaskDetailRequest>() {
        @Override
        public GetPushTaskDetailRequest createFromParcel(Parcel source) {
            // Reads the stored bytes back, wraps them and decodes them into a fresh instance,
            // reversing writeToParcel.
            byte[] data = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            GetPushTaskDetailRequest ret = new GetPushTaskDetailRequest();
            ret.readFrom(inputStream);
            return ret;
        }

        @Override
        public GetPushTaskDetailRequest[] newArray(int size) {
            return new GetPushTaskDetailRequest[size];
        }
    };

}
