/*
 * Holds a ban-list reply for JCE encoding: a CommonResponse at tag 0, a list of UserBan at tag 1
 * and a long total at tag 2. writeTo and readFrom must keep the same tag-to-field mapping, because
 * the Parcelable path is built on them. writeToParcel stores the encoded struct as one byte array,
 * and CREATOR wraps those bytes in a JceInputStream and runs readFrom on a fresh instance. The
 * static cache fields are shared by every instance and only give the decoder the types it should
 * build.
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

public class SelectUserBanResponse extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created on the first readFrom call and reused from then on, as the template passed to read
     * for tag 0.
     */
    public static CommonResponse cache_result;
    /**
     * Seeded with one empty UserBan so the decoder can tell the list's element type.
     */
    public static ArrayList<UserBan> cache_data;
    public static final Creator<SelectUserBanResponse> CREATOR = new Creator<SelectUserBanResponse>() {
        public SelectUserBanResponse[] newArray(int size) {
            return new SelectUserBanResponse[size];
        }

        public SelectUserBanResponse createFromParcel(Parcel source) {
            // Expects exactly the single byte array that writeToParcel wrote.
            byte[] jceByte = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(jceByte);
            SelectUserBanResponse model = new SelectUserBanResponse();
            model.readFrom(jceInputStream);
            return model;
        }
    };
    public CommonResponse result = null;
    public ArrayList<UserBan> data = null;
    public long totalCount = 0L;

    /**
     * Each setter gets the field's own initial value, so a new instance has null result, null data
     * and totalCount 0 until readFrom fills it.
     */
    public SelectUserBanResponse() {
        setResult(this.result);
        setData(this.data);
        setTotalCount(this.totalCount);
    }

    public SelectUserBanResponse(CommonResponse result, ArrayList<UserBan> data, long totalCount) {
        setResult(result);
        setData(data);
        setTotalCount(totalCount);
    }

    public String className() {
        return "Red.SelectUserBanResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SelectUserBanResponse";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the whole struct goes into the parcel as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public CommonResponse getResult() {
        return result;
    }

    public void setData(ArrayList<UserBan> data) {
        this.data = data;
    }

    public ArrayList<UserBan> getData() {
        return data;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public long getTotalCount() {
        return totalCount;
    }

    /**
     * Tags 0 and 2 are always written, but tag 1 is skipped when data is null. For example, new
     * SelectUserBanResponse(r, null, 5) encodes only tags 0 and 2, which readFrom accepts because
     * tag 1 is optional there.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(result, 0);
        if (data != null) {
            jceOutputStream.write(data, 1);
        }
        jceOutputStream.write(totalCount, 2);
    }

    /**
     * Only tag 0 is required, so decoding fails when it is missing. For totalCount the current
     * value is passed in and comes back unchanged when tag 2 is absent.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }
        setResult((CommonResponse) jceInputStream.read(cache_result, 0, true));
        if (cache_data == null) {
            cache_data = new ArrayList<>();
            UserBan ub = new UserBan();
            cache_data.add(ub);
        }
        setData((ArrayList<UserBan>) jceInputStream.read(cache_data, 1, false));
        setTotalCount(jceInputStream.read(totalCount, 2, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer dis = new JceDisplayer(sb, level);
        dis.display(result, "result");
        dis.display(data, "data");
        dis.display(totalCount, "totalCount");
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same CommonResponse and list.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException E) {
            // should not happen
        }
        return obj;
    }

    /**
     * The class must match exactly, so a subclass instance is never equal; the three fields are
     * then compared with JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || o.getClass() != SelectUserBanResponse.class)
            return false;

        SelectUserBanResponse other = (SelectUserBanResponse) o;
        return JceUtil.equals(result, other.result)
                && JceUtil.equals(data, other.data)
                && JceUtil.equals(totalCount, other.totalCount);
    }

    /**
     * Hashes the same three fields that equals compares, in the same order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(result), JceUtil.hashCode(data), JceUtil.hashCode(totalCount)});
    }
}
