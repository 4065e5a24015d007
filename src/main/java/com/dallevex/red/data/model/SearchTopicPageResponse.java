/*
 * Holds one page of a topic search reply: a common result block, the matching TopicDoc entries and
 * the total match count, carried as JCE tags 0, 1 and 2. writeTo and readFrom define that layout.
 * The Parcelable members send the same JCE byte array through a Parcel. The static caches serve
 * every instance as decoding templates.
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

public class SearchTopicPageResponse extends JceStruct implements Cloneable, Parcelable {

    /**
     * Template for decoding tag 0 as a CommonResponse; created on the first readFrom and then
     * shared.
     */
    public static CommonResponse cache_result;

    /**
     * Template list for tag 1; the one TopicDoc it holds tells the stream which element type to
     * decode.
     */
    public static ArrayList<TopicDoc> cache_data;

    public CommonResponse result = null;

    public ArrayList<TopicDoc> data = null;

    /**
     * 符合条件总的记录数
     */
    public long totalCount = 0;

    /**
     * Leaves result and data null and totalCount 0 before readFrom or the setters fill them.
     */
    public SearchTopicPageResponse() {
        setResult(this.result);
        setData(this.data);
        setTotalCount(this.totalCount);
    }

    public SearchTopicPageResponse(CommonResponse result, ArrayList<TopicDoc> data, long totalCount) {
        setResult(result);
        setData(data);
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
        displayer.display(this.data, "data");
        displayer.display(this.totalCount, "totalCount");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Only an object of exactly this class can match; the three fields are then compared in
        // tag order, matching the fields hashCode uses.
        if (null != o && SearchTopicPageResponse.class == o.getClass()) {
            SearchTopicPageResponse r = (SearchTopicPageResponse) o;

            return JceUtil.equals(this.result, r.result) && JceUtil.equals(this.data, r.data) && JceUtil.equals(this
                    .totalCount, r.totalCount);
        } else {
            return false;
        }
    }

    public String className() {
        return "Red.SearchTopicPageResponse";
    }

    public ArrayList<TopicDoc> getData() {
        return data;
    }

    public CommonResponse getResult() {
        return result;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SearchTopicPageResponse";
    }

    @Override
    public int hashCode() {
        int[] result = {JceUtil.hashCode(this.result), JceUtil.hashCode(this.data), JceUtil.hashCode(this.totalCount)};
        return Arrays.hashCode(result);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Tag 0 is required, so data without a result block cannot decode; tags 1 and 2 are
        // optional.
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }

        setResult((CommonResponse) stream.read(cache_result, 0, true));

        // The template list is built and seeded with a single element only on the first read.
        if (cache_data == null) {
            cache_data = new ArrayList<>();
            TopicDoc temp = new TopicDoc();
            cache_data.add(temp);
        }

        setData((ArrayList<TopicDoc>) stream.read(cache_data, 1, false));
        // An absent tag 2 keeps the current totalCount, which is 0 on the fresh instance CREATOR
        // creates.
        setTotalCount(stream.read(this.totalCount, 2, false));
    }

    public void setData(ArrayList<TopicDoc> data) {
        this.data = data;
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

        // A null data list omits tag 1, which readFrom tolerates; an empty list is still encoded.
        if (null != this.data) {
            stream.write(this.data, 1);
        }

        stream.write(this.totalCount, 2);
    }

    public static final Parcelable.Creator<SearchTopicPageResponse> CREATOR = new Parcelable.Creator<SearchTopicPageResponse>() {
        @Override
        public SearchTopicPageResponse createFromParcel(Parcel in) {
            // Reads back the one byte array written by writeToParcel and decodes it into a new
            // instance.
            byte[] data = in.createByteArray();

            JceInputStream input = new JceInputStream();
            input.warp(data);

            SearchTopicPageResponse result = new SearchTopicPageResponse();
            result.readFrom(input);

            return result;
        }

        @Override
        public SearchTopicPageResponse[] newArray(int size) {
            return new SearchTopicPageResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses writeTo so the parcel carries exactly the JCE encoding, stored as a single byte
        // array.
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        byte[] result = output.toByteArray();
        dest.writeByteArray(result);
    }
}
