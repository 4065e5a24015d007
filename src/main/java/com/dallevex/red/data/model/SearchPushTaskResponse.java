/*
 * Holds the reply to a push-task search: a common result block, an optional list of push tasks and
 * a total count, carried as JCE tags 0, 1 and 2. readFrom and writeTo fix that layout. The
 * Parcelable members move the same JCE bytes through a Parcel. The static caches are shared
 * templates that tell the stream which types to decode.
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

public class SearchPushTaskResponse extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template for decoding tag 0 as a CommonResponse; created on the first readFrom and shared by
     * all instances.
     */
    public static CommonResponse cache_result;

    /**
     * Template list for tag 1; its single PushTask element tells the stream which element type to
     * decode.
     */
    public static ArrayList<PushTask> cache_pushTasks;

    public CommonResponse result = null;

    public ArrayList<PushTask> pushTasks = null;

    public long totalCount = 0;

    /**
     * Leaves result and pushTasks null and totalCount 0, the state CREATOR hands to readFrom.
     */
    public SearchPushTaskResponse() {
        setResult(this.result);
        setPushTasks(this.pushTasks);
        setTotalCount(this.totalCount);
    }

    public SearchPushTaskResponse(CommonResponse result, ArrayList<PushTask> pushTasks, long totalCount) {
        setResult(result);
        setPushTasks(pushTasks);
        setTotalCount(totalCount);
    }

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
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.result, "result");
        displayer.display(this.pushTasks, "pushTasks");
        displayer.display(this.totalCount, "totalCount");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null != o && SearchPushTaskResponse.class == o.getClass()) {
            SearchPushTaskResponse r = (SearchPushTaskResponse) o;

            // Exact-class match, then the three fields are compared in tag order; hashCode uses
            // the same fields.
            return JceUtil.equals(this.result, r.result) && JceUtil.equals(this.pushTasks, r.pushTasks) && JceUtil
                    .equals(this.totalCount, r.totalCount);
        } else {
            return false;
        }
    }

    public String className() {
        return "Red.SearchPushTaskResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SearchPushTaskResponse";
    }

    public ArrayList<PushTask> getPushTasks() {
        return pushTasks;
    }

    public CommonResponse getResult() {
        return result;
    }

    public long getTotalCount() {
        return totalCount;
    }

    @Override
    public int hashCode() {
        int[] result = {JceUtil.hashCode(this.result), JceUtil.hashCode(this.pushTasks), JceUtil.hashCode(this
                .totalCount)};

        return Arrays.hashCode(result);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Only tag 0 is marked required; tags 1 and 2 may be missing from the data.
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }

        setResult((CommonResponse) stream.read(cache_result, 0, true));

        // The template list is seeded with one element only once; later reads reuse the same list.
        if (cache_pushTasks == null) {
            cache_pushTasks = new ArrayList<>();
            PushTask temp = new PushTask();
            cache_pushTasks.add(temp);
        }

        setPushTasks((ArrayList<PushTask>) stream.read(cache_pushTasks, 1, false));
        // When tag 2 is absent, the current totalCount serves as the default, which is 0 on a
        // fresh instance such as the one CREATOR builds.
        setTotalCount(stream.read(this.totalCount, 2, false));
    }

    public void setPushTasks(ArrayList<PushTask> pushTasks) {
        this.pushTasks = pushTasks;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.result, 0);

        // A null pushTasks leaves tag 1 out entirely, which readFrom accepts since that tag is
        // optional; an empty list is still written.
        if (null != this.pushTasks) {
            stream.write(this.pushTasks, 1);
        }

        stream.write(this.totalCount, 2);
    }

    public static final Parcelable.Creator<SearchPushTaskResponse> CREATOR = new Parcelable.Creator<SearchPushTaskResponse>() {
        @Override
        public SearchPushTaskResponse createFromParcel(Parcel in) {
            // Decodes the byte array written by writeToParcel into a new instance through
            // readFrom.
            byte[] data = in.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(data);
            SearchPushTaskResponse result = new SearchPushTaskResponse();
            result.readFrom(input);

            return result;
        }

        @Override
        public SearchPushTaskResponse[] newArray(int size) {
            return new SearchPushTaskResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo, so the Parcel form and the JCE stream form share one
        // encoding.
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        byte[] result = output.toByteArray();
        dest.writeByteArray(result);
    }
}
