/*
 * Holds a paged push-task search result (a CommonResponse, a list of PushTaskDoc and a total
 * count) that can be encoded with JCE and carried across Android parcels. writeTo and readFrom use
 * the same tags: 0 for result, 1 for data and 2 for totalCount. Parcelling goes through those two
 * methods: writeToParcel encodes the fields to one JCE byte array, and CREATOR rebuilds an
 * instance by decoding that array.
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

public class SearchPushTaskPageResponse extends JceStruct implements Cloneable, Parcelable {

    public CommonResponse result = null;

    /**
     * Tag 1 is written only when this list is non-null.
     */
    public ArrayList<PushTaskDoc> data = null;

    public long totalCount = 0L;

    /**
     * Passes the fields' own initial values to the setters, so a new instance starts as null, null
     * and 0.
     */
    public SearchPushTaskPageResponse() {
        setResult(result);
        setData(data);
        setTotalCount(totalCount);
    }

    public SearchPushTaskPageResponse(CommonResponse result, ArrayList<PushTaskDoc> data, long totalCount) {
        setResult(result);
        setData(data);
        setTotalCount(totalCount);
    }

    public String className() {
        return "Red.SearchPushTaskPageResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SearchPushTaskPageResponse";
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(result, 0);

        if (null != data) {
            _os.write(data, 1);
        }

        _os.write(totalCount, 2);
    }

    /**
     * Static prototypes shared by every instance, created lazily on the first readFrom and passed
     * to the stream as type templates.
     */
    public static CommonResponse cache_result;

    public static ArrayList<PushTaskDoc> cache_data;

    public void readFrom(JceInputStream _is) {
        if (null == cache_result) {
            cache_result = new CommonResponse();
        }
        // Tag 0 is read as required (flag true), while tags 1 and 2 are optional.
        setResult((CommonResponse) _is.read(cache_result, 0, true));

        // The prototype list holds one PushTaskDoc so the reader can tell the element type.
        if (null == cache_data) {
            cache_data = new ArrayList<PushTaskDoc>();
            cache_data.add(new PushTaskDoc());
        }
        setData((ArrayList<PushTaskDoc>) _is.read(cache_data, 1, false));

        // The current totalCount is passed both as the type hint and as the value to fall back on
        // when tag 2 is absent.
        setTotalCount(_is.read(totalCount, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(result, "result");
        _ds.display(data, "data");
        _ds.display(totalCount, "totalCount");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchPushTaskPageResponse> CREATOR = new Creator<SearchPushTaskPageResponse>() {

        @Override
        public SearchPushTaskPageResponse createFromParcel(Parcel p) {
            // Expects the single byte array written by writeToParcel.
            byte[] data = p.createByteArray();

            JceInputStream jcei = new JceInputStream();
            jcei.warp(data);

            SearchPushTaskPageResponse ret = new SearchPushTaskPageResponse();
            ret.readFrom(jcei);

            return ret;
        }

        @Override
        public SearchPushTaskPageResponse[] newArray(int size) {
            return new SearchPushTaskPageResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream JoStream = new JceOutputStream();

        writeTo(JoStream);

        parcel.writeByteArray(JoStream.toByteArray());
    }

    /**
     * Shallow copy: the clone shares the same result and data objects; returns null if super.clone
     * throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (null == other) {
            return false;
        }

        // Requires an exact class match, so a subclass instance never equals this type.
        if (SearchPushTaskPageResponse.class != other.getClass()) {
            return false;
        }

        SearchPushTaskPageResponse obj = (SearchPushTaskPageResponse) other;
        return JceUtil.equals(result, obj.result) && JceUtil.equals(data, obj.data) && JceUtil
                .equals(totalCount, obj.totalCount);
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, keeping the two consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(result), JceUtil.hashCode(data), JceUtil.hashCode(totalCount)});
    }

    public CommonResponse getResult() {
        return result;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public ArrayList<PushTaskDoc> getData() {
        return data;
    }

    public void setData(ArrayList<PushTaskDoc> data) {
        this.data = data;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }
}
