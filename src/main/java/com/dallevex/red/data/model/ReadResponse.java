/*
 * Holds a CommonResponse result and a string content, encoded as JCE tags 0 and 1, both required
 * when decoding. readFrom decodes the nested result through a static prototype that is created
 * lazily and shared by all instances. Parcelling writes the JCE bytes as one byte array and
 * restores them into a fresh object via readFrom.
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

/**
 * 读取文件返回
 */
public class ReadResponse extends JceStruct implements Cloneable, Parcelable {
    /** 是对应的结果返回码 */
    public CommonResponse result = null;

    /** 是读取到的数据内容 */
    public String content = "";

    /**
     * Starts with a null result and empty content, matching the field initializers.
     */
    public ReadResponse() {
        setResult(this.result);
        setContent(this.content);
    }

    public ReadResponse(CommonResponse result, String content) {
        setResult(result);
        setContent(content);
    }

    public String className() {
        return "Red.ReadResponse";
    }

    @Override
    public Object clone() {
        // Returns null rather than propagating CloneNotSupportedException from super.clone.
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
        jceDisplayer.display(this.content, "content");
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        // Only objects of exactly this class can compare equal.
        if (ReadResponse.class != o.getClass()) {
            return false;
        }

        ReadResponse that = (ReadResponse) o;
        return true &&
                JceUtil.equals(this.result, that.result) &&
                JceUtil.equals(this.content, that.content);
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.ReadResponse";
    }

    public String getContent() {
        return content;
    }

    /**
     * @return the result
     */
    public CommonResponse getResult() {
        return result;
    }

    @Override
    public int hashCode() {
        // Combines the result and content hashes as 31*(31+h0)+h1 via Arrays.hashCode, which stays
        // consistent with equals.
        int[] intArray = new int[] {
                JceUtil.hashCode(this.result),
                JceUtil.hashCode(this.content)
        };
        return Arrays.hashCode(intArray);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The shared cache_result only indicates the struct type at tag 0. Its own contents are
        // not copied into this object; the returned value is stored.
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }
        setResult((CommonResponse)jceInputStream.read(cache_result, 0, true));
        // The content is read as required, so no default value is supplied for it.
        setContent(jceInputStream.readString(1, true));
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Writes both tags unconditionally, in the order readFrom expects them.
        jceOutputStream.write(this.result, 0);
        jceOutputStream.write(this.content, 1);
    }

    // ---------- implements interface Parcelable ---------------------------------------------

    public static CommonResponse cache_result;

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

    public static final Parcelable.Creator<ReadResponse> CREATOR =
            new Parcelable.Creator<ReadResponse>(){
                @Override
                public ReadResponse createFromParcel(Parcel source) {
                    // Rebuilds the object from the byte array written by writeToParcel, using a
                    // new instance so that no earlier state leaks in.
                    byte[] vec = source.createByteArray();
                    JceInputStream jis = new JceInputStream();
                    jis.warp(vec);
                    ReadResponse ret = new ReadResponse();
                    ret.readFrom(jis);
                    return ret;
                }

                @Override
                public ReadResponse[] newArray(int size) {
                    return new ReadResponse[size];
                }
            };
}
