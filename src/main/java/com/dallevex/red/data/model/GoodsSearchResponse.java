/*
 * Wraps a goods search reply made of a CommonResponse under tag 0, a list of GoodsSearchResult
 * under tag 1 and a total count under tag 2, moved through a Jce stream or a Parcel holding its
 * Jce bytes. readFrom decodes the nested struct and the list by handing the stream static
 * prototype objects. These prototypes are created on the first read and shared by every instance
 * afterwards. Unlike the sibling structs, tag 0 is read as required, and the default constructor
 * leaves result and results null.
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

public class GoodsSearchResponse extends JceStruct
        implements Cloneable, Parcelable {

    public CommonResponse result;
    public ArrayList<GoodsSearchResult> results;
    public long totalCount;

    /**
     * Leaves result and results null and totalCount zero, which is the state CREATOR hands to
     * readFrom before decoding.
     */
    public GoodsSearchResponse() {
        result = null;
        this.setResult(result);
        results = null;
        this.setResults(results);
        totalCount = 0L;
        this.setTotalCount(totalCount);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GoodsSearchResponse> CREATOR = new Parcelable.Creator<GoodsSearchResponse>() {
        public GoodsSearchResponse createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GoodsSearchResponse response = new GoodsSearchResponse();
            response.readFrom(stream);
            return response;
        }

        public GoodsSearchResponse[] newArray(int size) {
            return new GoodsSearchResponse[size];
        }
    };

    public GoodsSearchResponse(CommonResponse result, ArrayList<GoodsSearchResult> results, long totalCount) {
        this.result = result;
        this.setResult(result);
        this.results = results;
        this.setResults(results);
        this.totalCount = totalCount;
        this.setTotalCount(totalCount);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // result is written without a null check, while results is skipped when null, so a reply
        // with no list carries only tags 0 and 2.
        stream.write(result, 0);
        if (results != null) {
            stream.write(results, 1);
        }
        stream.write(totalCount, 2);
    }

    // Prototype values that tell the stream which types to decode
    public static CommonResponse cache_result;
    /**
     * Once set, this list holds a single GoodsSearchResult that shows the stream the element type;
     * the decoded list is whatever stream.read returns, and that is stored in results.
     */
    public static ArrayList<GoodsSearchResult> cache_results;
    @Override
    public void readFrom(JceInputStream stream) {
        // Both prototypes stay null until the first readFrom on any instance, and every later call
        // reuses them.
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }
        // The third argument true marks tag 0 as required, so the stream treats a missing tag 0 as
        // an error instead of supplying a default.
        this.result = (CommonResponse)stream.read(cache_result, 0, true);
        this.setResult(this.result);
        if (cache_results == null) {
            cache_results = new ArrayList<>();
            GoodsSearchResult prototype = new GoodsSearchResult();
            cache_results.add(prototype);
        }
        // Tag 1 is optional; the cast is unchecked and relies on the prototype holding
        // GoodsSearchResult elements.
        this.results = (ArrayList<GoodsSearchResult>)stream.read(cache_results, 1, false);
        this.setResults(this.results);
        // totalCount falls back to its current value, which is zero on a freshly built instance,
        // when tag 2 is missing.
        this.totalCount = stream.read(totalCount, 2, false);
        this.setTotalCount(this.totalCount);
    }


    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public String className() {
        return "Red.GoodsSearchResponse";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.result, "result");
        displayer.display(this.results, "results");
        displayer.display(this.totalCount, "totalCount");
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GoodsSearchResponse";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (GoodsSearchResponse.class != o.getClass()) {
            return false;
        } else {
            GoodsSearchResponse other = (GoodsSearchResponse)o;
            // Returns true only when result, results and totalCount all match under
            // JceUtil.equals.
            return !JceUtil.equals(this.result, other.result)
                            || !JceUtil.equals(this.results, other.results)
                            || !JceUtil.equals(this.totalCount, other.totalCount)
                            ? false : true;
        }
    }

    public int hashCode() {
        // Combines hashes of the same three fields that equals compares, in tag order, through
        // Arrays.hashCode.
        int[] hashes = new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.results), JceUtil.hashCode(this.totalCount)};
        return Arrays.hashCode(hashes);
    }
    public CommonResponse getResult() {
        return this.result;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public ArrayList<GoodsSearchResult> getResults() {
        return this.results;
    }


    public void setResults(ArrayList<GoodsSearchResult> results) {
        this.results = results;
    }

    public long getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }
}
