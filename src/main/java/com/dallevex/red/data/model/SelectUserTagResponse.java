/*
 * Carries a tag-list reply as a JCE struct: a CommonResponse at tag 0 and a list of UserTag at tag
 * 1. The Parcelable methods go through writeTo and readFrom, so the parcel holds one byte array of
 * JCE data. The two static caches are shared by all instances and act as type templates during
 * decoding.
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

public class SelectUserTagResponse extends JceStruct implements Cloneable, Parcelable {
    /**
     * Built once on the first decode and then reused as the template for the tag 0 struct.
     */
    public static CommonResponse cache_result;
    /**
     * Its single empty UserTag only tells the decoder what element type the list holds.
     */
    public static ArrayList<UserTag> cache_data;
    public static final Creator<SelectUserTagResponse> CREATOR = new Creator<SelectUserTagResponse>() {
        public SelectUserTagResponse[] newArray(int size) {
            return new SelectUserTagResponse[size];
        }

        // Decodes the byte array that writeToParcel produced; the tags read must match those
        // written.
        public SelectUserTagResponse createFromParcel(Parcel source) {
            byte[] jceByte = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(jceByte);
            SelectUserTagResponse model = new SelectUserTagResponse();
            model.readFrom(jceInputStream);
            return model;
        }
    };
    public CommonResponse result = null;
    public ArrayList<UserTag> data = null;

    /**
     * The setters reapply the defaults, so both fields start as null.
     */
    public SelectUserTagResponse() {
        setResult(this.result);
        setData(this.data);
    }

    public SelectUserTagResponse(CommonResponse result, ArrayList<UserTag> data) {
        setResult(result);
        setData(data);
    }

    public String className() {
        return "Red.SelectUserTagResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SelectUserTagResponse";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and ignores flags.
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

    public void setData(ArrayList<UserTag> data) {
        this.data = data;
    }

    public ArrayList<UserTag> getData() {
        return data;
    }

    /**
     * Tag 1 is left out when data is null. A struct with only a result therefore encodes tag 0
     * alone, and readFrom allows that because it reads tag 1 as optional.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(result, 0);
        if (data != null) {
            jceOutputStream.write(data, 1);
        }
    }

    /**
     * A missing tag 0 makes decoding fail, while an absent tag 1 does not.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }
        setResult((CommonResponse) jceInputStream.read(cache_result, 0, true));
        if (cache_data == null) {
            cache_data = new ArrayList<>();
            UserTag ut = new UserTag();
            cache_data.add(ut);
        }
        setData((ArrayList<UserTag>) jceInputStream.read(cache_data, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer dis = new JceDisplayer(sb, level);
        dis.display(result, "result");
        dis.display(data, "data");
    }

    /**
     * A shallow copy: the result and the list are shared with the original, not duplicated.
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
     * Only an object of exactly this class can be equal; both fields are then compared through
     * JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || o.getClass() != SelectUserTagResponse.class)
            return false;

        SelectUserTagResponse other = (SelectUserTagResponse) o;
        return JceUtil.equals(result, other.result)
                && JceUtil.equals(data, other.data);
    }

    /**
     * Combines the hashes of result and data in field order, consistent with equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(result), JceUtil.hashCode(data)});
    }
}
