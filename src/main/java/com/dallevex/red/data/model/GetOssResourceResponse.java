/*
 * Holds a response result plus optional authorisation data, encoded as a JCE struct. result sits
 * at tag 0 and is required on read; assumeRole sits at tag 1, is optional on read and is only
 * written when non-null. Parcel transport wraps the same JCE bytes, so writeTo, readFrom,
 * writeToParcel and CREATOR must stay in agreement. Static prototypes for both nested types are
 * created once by readFrom and shared by all instances.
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

public class GetOssResourceResponse extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetOssResourceResponse> CREATOR = new Parcelable.Creator<GetOssResourceResponse>() {
        // Inverse of writeToParcel: the byte array is wrapped in a new stream and decoded into a
        // default instance.
        public GetOssResourceResponse createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetOssResourceResponse response = new GetOssResourceResponse();
            response.readFrom(stream);
            return response;
        }

        public GetOssResourceResponse[] newArray(int size) {
            return new GetOssResourceResponse[size];
        }
    };

    /**
     * Prototype telling the stream how to decode tag 0; it is built on the first readFrom call.
     */
    public static CommonResponse cache_result;
    public CommonResponse result = null;
    /**
     * Prototype for tag 1, created lazily alongside cache_result.
     */
    public static AssumeRole cache_assumeRole;

    
    /**
     * 授权信息
     */
    public AssumeRole assumeRole = null;

    public GetOssResourceResponse() {
        this.setResult(this.result);
        this.setAssumeRole(this.assumeRole);
    }

    public GetOssResourceResponse(CommonResponse result, AssumeRole assumeRole) {
        this.setResult(result);
        this.setAssumeRole(assumeRole);
    }

    /**
     * Returns super.clone(), or null when CloneNotSupportedException is caught.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public String className() {
        return "Red.GetOssResourceResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetOssResourceResponse";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.result, "result");
        displayer.display(this.assumeRole, "assumeRole");
    }

    /**
     * Checks for the exact class first, so subclasses are never equal; result and assumeRole are
     * then compared with JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else {
            final Class<?> clazz = o.getClass();
            if (GetOssResourceResponse.class != clazz) {
                return false;
            } else {
                GetOssResourceResponse other = (GetOssResourceResponse)o;
                return !JceUtil.equals(this.result, other.result) ? false : (!JceUtil.equals(this.assumeRole, other.assumeRole) ? false : true);
            }
        }
    }

    /**
     * Arrays.hashCode over the two per-field hashes h0 and h1 gives 31 * (31 + h0) + h1; for
     * example, h0 = 1 and h1 = 2 yields 31 * 32 + 2 = 994.
     */
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.assumeRole)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Tag 0 is required and tag 1 optional, matching writeTo, which skips a null assumeRole.
     */
    public void readFrom(JceInputStream stream) {
        if (GetOssResourceResponse.cache_result == null) {
            GetOssResourceResponse.cache_result = new CommonResponse();
        }

        this.setResult((CommonResponse)stream.read(GetOssResourceResponse.cache_result, 0, true));
        if (GetOssResourceResponse.cache_assumeRole == null) {
            GetOssResourceResponse.cache_assumeRole = new AssumeRole();
        }

        this.setAssumeRole((AssumeRole)stream.read(GetOssResourceResponse.cache_assumeRole, 1, false));
    }

    public void setAssumeRole(AssumeRole assumeRole) {
        this.assumeRole = assumeRole;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public void writeTo(JceOutputStream stream) {
        // result has no null guard, in line with its required read at tag 0.
        stream.write(this.result, 0);
        if (this.assumeRole != null) {
            stream.write(this.assumeRole, 1);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; only the JCE bytes go into the parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public CommonResponse getResult() {
        return this.result;
    }

    public AssumeRole getAssumeRole() {
        return this.assumeRole;
    }
}
