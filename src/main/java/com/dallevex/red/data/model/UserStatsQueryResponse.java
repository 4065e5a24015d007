/*
 * Wraps the result of a user statistics query: a CommonResponse status, a list of UserStats rows
 * and a total count, encoded as a JCE struct at tags 0 to 2. Every tag is optional when read, and
 * writeTo leaves out any null field. The Parcelable methods carry the JCE bytes as one byte array.
 * equals, hashCode and display each cover the same three fields.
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

public class UserStatsQueryResponse extends JceStruct implements Cloneable, Parcelable {

    /**
     * Turns the byte array from writeToParcel back into a response by running readFrom on a new
     * instance.
     */
    public static final Creator<UserStatsQueryResponse> CREATOR
            = new Creator<UserStatsQueryResponse>() {
        @Override
        public UserStatsQueryResponse createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();

            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);

            UserStatsQueryResponse msg = new UserStatsQueryResponse();
            msg.readFrom(jceInputStream);

            return msg;
        }

        @Override
        public UserStatsQueryResponse[] newArray(int size) {
            return new UserStatsQueryResponse[size];
        }
    };
    /**
     * Type templates shared by all instances and built lazily in readFrom, so that the stream
     * knows what to decode at tags 0 and 1.
     */
    public static CommonResponse cache_result;
    /**
     * Holds a single placeholder UserStats, whose presence tells the stream the element type of
     * the list at tag 1.
     */
    public static ArrayList<UserStats> cache_data;
    public CommonResponse result = null;

    public ArrayList<UserStats> data = null;

    public long totalSize = 0L;

    /**
     * Sends each initializer back through its setter, so a new object has null result and data and
     * a totalSize of 0.
     */
    public UserStatsQueryResponse() {
        setResult(this.result);
        setData(this.data);
        setTotalSize(this.totalSize);
    }

    /**
     * Returns the super.clone result, or null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {

        JceDisplayer jd = new JceDisplayer(sb, l);

        jd.display(this.result, "result");
        jd.display(this.data, "data");
        jd.display(this.totalSize, "totalSize");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null != o) {
            Class<?> classType = o.getClass();
            if (UserStatsQueryResponse.class == classType) {
                UserStatsQueryResponse t = (UserStatsQueryResponse) o;
                return (JceUtil.equals(this.result, t.result))
                        && (JceUtil.equals(this.data, t.data))
                        && (JceUtil.equals(this.totalSize, t.totalSize));
            }
        }
        return false;
    }

    public String className() {
        return "Red.UserStatsQueryResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.UserStatsQueryResponse";
    }

    public ArrayList<UserStats> getData() {
        return this.data;
    }

    public CommonResponse getResult() {
        return this.result;
    }

    public long getTotalSize() {
        return this.totalSize;
    }

    /**
     * Folds the three JceUtil field hashes with Arrays.hashCode, in the same order as equals.
     */
    public int hashCode() {
        int[] iArray = new int[3];
        iArray[0] = JceUtil.hashCode(this.result);
        iArray[1] = JceUtil.hashCode(this.data);
        iArray[2] = JceUtil.hashCode(this.totalSize);
        return Arrays.hashCode(iArray);
    }

    /**
     * Every tag here is read as optional, including result, which UserSignStatusResponse reads as
     * required.
     */
    public void readFrom(JceInputStream _is) {

        if (cache_result == null) {
            cache_result = new CommonResponse();
        }
        setResult((com.dallevex.red.data.model.CommonResponse) _is.read(cache_result, 0, false));


        // The template list is filled only on first use. Later calls reuse the same shared list
        // with its one element.
        if (cache_data == null) {
            cache_data = new ArrayList<>();

            UserStats stats = new UserStats();
            cache_data.add(stats);
        }
        setData((java.util.ArrayList<UserStats>) _is.read(cache_data, 1, false));


        // When tag 2 is absent, the current totalSize is returned and kept.
        setTotalSize(_is.read(this.totalSize, 2, false));
    }

    public void setData(ArrayList<UserStats> data) {
        this.data = data;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * A null result or null data leaves its tag out of the encoding, while totalSize is always
     * written.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.result) {
            _os.write(this.result, 0);
        }
        if (null != this.data) {
            _os.write(this.data, 1);
        }
        _os.write(this.totalSize, 2);
    }


    /**
     * Encodes through writeTo and writes the bytes as one array, which is the format CREATOR reads
     * back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * setData stores the given list reference itself, so changes the caller later makes to that
     * list are seen by this response.
     */
    public UserStatsQueryResponse(CommonResponse result, ArrayList<UserStats> data, long totalSize) {
        setResult(result);
        setData(data);
        setTotalSize(totalSize);
    }
}
