/*
 * Holds a CommonResponse result and an optional list of Long post ids, encoded as JCE tags 0 and
 * 1. The result is required on read, but the list may be absent. writeTo omits the list when it is
 * null. readFrom uses two static prototypes, one for the result struct and one single-element list
 * that fixes the element type. Both are built on first read and shared by all instances. The
 * Parcelable methods carry the JCE bytes as one byte array.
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

/**
 * 推荐所有等待中的贴子返回
 */
public class RecommendAllWaitResponse extends JceStruct implements Cloneable, Parcelable {
    /** 是对应的结果返回码 */
    public CommonResponse result = null;

    /** 是贴子id列表 */
    public ArrayList<Long> postIds = null;

    /**
     * Leaves both fields null, since their initializers are null.
     */
    public RecommendAllWaitResponse() {
        setResult(this.result);
        setPostIds(this.postIds);
    }

    public RecommendAllWaitResponse(CommonResponse result, ArrayList<Long> postIds) {
        setResult(result);
        setPostIds(postIds);
    }

    public String className() {
        return "Red.RecommendAllWaitResponse";
    }

    @Override
    public Object clone() {
        // A failed super.clone yields null instead of an exception.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(final StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.result, "result");
        jceDisplayer.display(this.postIds, "postIds");
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        // The exact class check keeps subclasses from ever comparing equal.
        if (RecommendAllWaitResponse.class != o.getClass()) {
            return false;
        }

        RecommendAllWaitResponse that = (RecommendAllWaitResponse) o;
        return true &&
                JceUtil.equals(this.result, that.result) &&
                JceUtil.equals(this.postIds, that.postIds);
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.RecommendAllWaitResponse";
    }

    public ArrayList<Long> getPostIds() {
        return postIds;
    }

    /**
     * @return the result
     */
    public CommonResponse getResult() {
        return result;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals checks, as 31*(31+h0)+h1 via Arrays.hashCode.
        int[] intArray = new int[] {
                JceUtil.hashCode(this.result),
                JceUtil.hashCode(this.postIds)
        };
        return Arrays.hashCode(intArray);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }
        setResult((CommonResponse)jceInputStream.read(cache_result, 0, true));

        // The one element, 0L, only serves as a prototype that tells the stream the list holds
        // Long values. It is created once and shared through the static field.
        if (cache_postIds == null) {
            cache_postIds = new ArrayList<>();
            Long templatePostId = 0L;
            cache_postIds.add(templatePostId);
        }
        // Tag 1 is optional, which matches writeTo skipping a null list.
        setPostIds((ArrayList<Long>)jceInputStream.read(cache_postIds, 1, false));
    }

    public void setPostIds(ArrayList<Long> postIds) {
        this.postIds = postIds;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.result, 0);
        // A null postIds produces an encoding with only tag 0.
        if (null != this.postIds) {
            jceOutputStream.write(this.postIds, 1);
        }
    }

    // ---------- implements interface Parcelable ---------------------------------------------

    public static ArrayList<Long> cache_postIds;
    public static CommonResponse  cache_result;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<RecommendAllWaitResponse> CREATOR =
            new Parcelable.Creator<RecommendAllWaitResponse>(){
                @Override
                public RecommendAllWaitResponse createFromParcel(Parcel source) {
                    // Decodes the parcel's byte array into a fresh instance, so a missing list
                    // keeps that instance's null default.
                    byte[] vec = source.createByteArray();
                    JceInputStream jis = new JceInputStream();
                    jis.warp(vec);
                    RecommendAllWaitResponse ret = new RecommendAllWaitResponse();
                    ret.readFrom(jis);
                    return ret;
                }

                @Override
                public RecommendAllWaitResponse[] newArray(int size) {
                    return new RecommendAllWaitResponse[size];
                }
            };
}
