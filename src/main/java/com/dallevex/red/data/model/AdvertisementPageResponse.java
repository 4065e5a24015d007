/*
 * Carries the reply to a page query: a common result struct, a list of advertisements and a total
 * count, encoded as JCE under tags 0, 1 and 2. readFrom requires the result and treats the list
 * and the count as optional. It uses static prototypes so the stream knows the struct type and the
 * list element type. writeTo skips a null list, and readFrom tolerates the resulting missing tag.
 * Parcel transport wraps the same JCE bytes in one byte array.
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

public class AdvertisementPageResponse extends JceStruct implements Cloneable, Parcelable {

    public CommonResponse result = null;

    /**
     * May be null, in which case tag 1 is left out of the encoding. totalCount is stored
     * separately and nothing here ties it to the list size.
     */
    public ArrayList<Advertisement> data = null;

    public long totalCount = 0;

    public AdvertisementPageResponse() {
        setResult(this.result);
        setData(this.data);
        setTotalCount(this.totalCount);
    }

    public AdvertisementPageResponse(CommonResponse commonResponse, ArrayList<Advertisement> data, long totalCount) {
        setResult(commonResponse);
        setData(data);
        setTotalCount(totalCount);
    }

    public String className() {
        return "Red.AdvertisementPageResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.AdvertisementPageResponse";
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
    public void display(StringBuilder sb, int level) {
        JceDisplayer _out = new JceDisplayer(sb, level);
        _out.display(this.result, "result");
        _out.display(this.data, "data");
        _out.display(this.totalCount, "totalCount");
    }

    @Override
    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        if (null == myObj) {
            return false;
        }

        if (AdvertisementPageResponse.class != myObj.getClass()) {
            return false;
        }

        AdvertisementPageResponse myClass = (AdvertisementPageResponse) myObj;

        if (!JceUtil.equals(this.result, myClass.result)) {
            return false;
        }

        if (!JceUtil.equals(this.data, myClass.data)) {
            return false;
        }

        if (!JceUtil.equals(this.totalCount, myClass.totalCount)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes result, data and totalCount in that order, the same three fields that equals
        // compares.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.result),
                JceUtil.hashCode(this.data),
                JceUtil.hashCode(this.totalCount),
        });
    }


    public ArrayList<Advertisement> getData() {
        return this.data;
    }

    public CommonResponse getResult() {
        return this.result;
    }

    public long getTotalCount() {
        return this.totalCount;
    }

    /**
     * Static prototypes shared across all instances and created on first use by readFrom. They
     * only tell the stream what to decode and are not stored as this object's data.
     */
    public static CommonResponse cache_result;
    public static ArrayList<Advertisement> cache_data;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_result) {
            cache_result = new CommonResponse();
        }
        setResult((CommonResponse) _is.read(cache_result, 0, true));
        // The list prototype holds one Advertisement so the stream can tell the element type. An
        // empty list would give it no element to decode entries as.
        if (null == cache_data) {
            cache_data = new ArrayList<>();
            Advertisement advertisement = new Advertisement();
            cache_data.add(advertisement);
        }
        // Tag 1 is optional, so a response without a list still decodes.
        setData((ArrayList) _is.read(cache_data, 1, false));
        // Optional count: the current value (0 on a fresh instance) is the fallback kept when tag
        // 2 is missing.
        setTotalCount(_is.read(this.totalCount, 2, false));
    }


    public void setData(ArrayList<Advertisement> data) {
        this.data = data;
    }

    public void setResult(CommonResponse commonResponse) {
        this.result = commonResponse;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // result is written unconditionally because readFrom requires tag 0.
        _os.write(this.result, 0);

        if (null != this.data) {
            _os.write(this.data, 1);
        }

        _os.write(this.totalCount, 2);
    }


    /**
     * Parcelable接口
     * */

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AdvertisementPageResponse> CREATOR = new Parcelable.Creator<AdvertisementPageResponse>() {
        @Override
        public AdvertisementPageResponse createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);

            // Decoding starts from a default instance, so a missing count tag leaves totalCount at
            // 0.
            AdvertisementPageResponse newDemo = new AdvertisementPageResponse();
            newDemo.readFrom(is);

            return newDemo;
        }

        @Override
        public AdvertisementPageResponse[] newArray(int size) {
            return new AdvertisementPageResponse[size];
        }
    };



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored; the Parcel receives only the JCE bytes, which createFromParcel reads
        // back as one array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
