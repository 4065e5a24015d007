/*
 * Holds a reply made of a CommonResponse, a flag and a 64-bit count, encoded as JCE tags 0, 1 and
 * 2. It is carried across Android processes as one JCE byte array inside a Parcel. writeTo sets
 * the tag layout and readFrom decodes it, while writeToParcel and CREATOR wrap those two methods.
 * Decoding tag 0 uses a static CommonResponse that every instance shares, created on the first
 * readFrom call.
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

public class GetRobotLikeUserCountResponse extends JceStruct implements Cloneable, Parcelable {
    public CommonResponse result = null;
    public boolean robotFlag = false;
    public long likeUserCount = 0;

    public GetRobotLikeUserCountResponse() {
        setResult(this.result);
        setRobotFlag(this.robotFlag);
        setLikeUserCount(this.likeUserCount);
    }


    public GetRobotLikeUserCountResponse(CommonResponse result, boolean robotFlag, long likeUserCount) {
        setResult(result);
        setRobotFlag(robotFlag);
        setLikeUserCount(likeUserCount);
    }


    public void setResult(CommonResponse result) {
        this.result = result;
    }


    public CommonResponse getResult() {
        return this.result;
    }


    public void setRobotFlag(boolean robotFlag) {
        this.robotFlag = robotFlag;
    }


    public boolean getRobotFlag() {
        return this.robotFlag;
    }


    public void setLikeUserCount(long likeUserCount) {
        this.likeUserCount = likeUserCount;
    }


    public long getLikeUserCount() {
        return this.likeUserCount;
    }

    /**
     * All three tags are written on every call, in order 0, 1, 2, matching readFrom.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.result, 0);
        jceOutputStream.write(this.robotFlag, 1);
        jceOutputStream.write(this.likeUserCount, 2);
    }

    public static final Creator<GetRobotLikeUserCountResponse> CREATOR = new Creator<GetRobotLikeUserCountResponse>() {
        // Reads the single byte array written by writeToParcel and decodes it with readFrom into a
        // new instance.
        public GetRobotLikeUserCountResponse createFromParcel(Parcel src) {
            byte[] bytes = src.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetRobotLikeUserCountResponse _t = new GetRobotLikeUserCountResponse();
            _t.readFrom(jis);
            return _t;
        }

        public GetRobotLikeUserCountResponse[] newArray(int size) {
            return new GetRobotLikeUserCountResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();

        writeTo(jos);

        byte[] data = jos.toByteArray();
        dest.writeByteArray(data);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Red.GetRobotLikeUserCountResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetRobotLikeUserCountResponse";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.robotFlag, "robotFlag");
        _ds.display(this.likeUserCount, "likeUserCount");
    }


    /**
     * An exact class match is required. Result is compared through JceUtil, so two replies with
     * equal flag and count still differ if their CommonResponse values differ.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || GetRobotLikeUserCountResponse.class != o.getClass()) {
            return false;
        }
        GetRobotLikeUserCountResponse t = (GetRobotLikeUserCountResponse) o;
        return (JceUtil.equals(this.result, t.result))
                && (JceUtil.equals(this.robotFlag, t.robotFlag))
                && (JceUtil.equals(this.likeUserCount, t.likeUserCount));
    }

    /**
     * Combines the three per-field hashes with Arrays.hashCode. It covers the same fields equals
     * compares, so equal objects hash alike.
     */
    public int hashCode() {
        int[] __h = new int[3];
        __h[0] = JceUtil.hashCode(this.result);
        __h[1] = JceUtil.hashCode(this.robotFlag);
        __h[2] = JceUtil.hashCode(this.likeUserCount);
        return Arrays.hashCode(__h);
    }

    /**
     * Shared template handed to the stream when tag 0 is decoded. It is static, so all instances
     * use the same object.
     */
    public static CommonResponse cache_result;

    /**
     * Only result is required; robotFlag and likeUserCount are optional, with the current field
     * values passed as defaults. On a fresh instance, a stream holding just tag 0 thus yields
     * robotFlag false and likeUserCount 0. On a reused instance, missing tags keep their earlier
     * values.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_result) {
            cache_result = new CommonResponse();
        }
        this.setResult((CommonResponse) _is.read(cache_result, 0, true));
        this.setRobotFlag(_is.read(this.robotFlag, 1, false));
        this.setLikeUserCount(_is.read(this.likeUserCount, 2, false));
    }

    /**
     * Returns null if CloneNotSupportedException is thrown; otherwise it returns the copy from
     * super.clone.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }
}
