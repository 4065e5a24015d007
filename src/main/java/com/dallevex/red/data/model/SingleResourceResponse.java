/*
 * Wraps a common result and an optional Resource as a JCE struct that can also travel through
 * Android Parcels. Parceling uses the JCE encoding: writeToParcel runs writeTo and stores the
 * bytes as one byte array, and CREATOR reads that array back, wraps it in a JceInputStream and
 * calls readFrom on a fresh instance. Tag 0 holds result and tag 1 holds data, so writeTo and
 * readFrom must keep the same tag numbers.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 单个资源返回
 */
public class SingleResourceResponse extends JceStruct implements Cloneable, Parcelable {

    public static final Creator<SingleResourceResponse> CREATOR = new Creator<SingleResourceResponse>() {
        //反序列化方法，创建一个类的实例，将其初始化为输入参数p中的值
        public SingleResourceResponse createFromParcel(Parcel p) {
            // The array must be the one written by writeToParcel, because its bytes are the JCE
            // encoding rather than separate Parcel fields.
            byte[] bytes = p.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            SingleResourceResponse response = new SingleResourceResponse();
            response.readFrom(jceInputStream);
            return response;
        }

        //反序列化方法，创建一个长度为size的数组
        public SingleResourceResponse[] newArray(int size) {
            return new SingleResourceResponse[size];
        }
    };
    /**
     * 结果
     */
    public CommonResponse result = null;
    /**
     * 数据
     */
    public Resource data = null;

    /**
     * Example: with result set and data null, only tag 0 is encoded, so the parcel holds a single
     * byte array containing just the result struct.
     */
    @Override
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        p.writeByteArray(bytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SingleResourceResponse() {
        setResult(this.result);
        setData(this.data);
    }

    public SingleResourceResponse(CommonResponse result, Resource data) {
        setResult(result);
        setData(data);
    }

    public String className() {
        return "Red.SingleResourceResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SingleResourceResponse";
    }

    public void setData(Resource data) {
        this.data = data;
    }

    public Resource getData() {
        return data;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public CommonResponse getResult() {
        return result;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Result is written at tag 0 even when null, while data at tag 1 is skipped when null,
        // matching readFrom, which requires tag 0 and treats tag 1 as optional.
        jceOutputStream.write(result, 0);
        if (null != data) {
            jceOutputStream.write(data, 1);
        }
    }

    /**
     * Static prototypes, created lazily on the first readFrom and shared by every later call on
     * any instance, passed to the stream's read for each tag.
     */
    public static CommonResponse cache_result = null;
    public static Resource cache_data = null;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (null == cache_result) {
            cache_result = new CommonResponse();
        }
        // The true flag marks tag 0 as required; tag 1 below is read with false, so input without
        // data is accepted.
        setResult((CommonResponse) jceInputStream.read(cache_result, 0, true));

        if (null == cache_data) {
            cache_data = new Resource();
        }
        setData((Resource) jceInputStream.read(cache_data, 1, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(result, "result");
        jceDisplayer.display(data, "data");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }

        // Compares exact classes, so a subclass instance never equals a SingleResourceResponse.
        if (SingleResourceResponse.class != o.getClass()) {
            return false;
        }

        SingleResourceResponse other = (SingleResourceResponse) o;

        return (JceUtil.equals(this.result, other.result))
                && (JceUtil.equals(this.data, other.data));
    }

    @Override
    public int hashCode() {
        int[] __value = new int[2];
        int __result = 0;
        // Hashes the same two fields that equals compares, in a fixed order; if both field hashes
        // were 0, Arrays.hashCode would give 31*(31*1+0)+0 = 961.
        __value[__result++] = JceUtil.hashCode(result);
        __value[__result++] = JceUtil.hashCode(data);
        return java.util.Arrays.hashCode(__value);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, the exception is swallowed and
            // null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
}
