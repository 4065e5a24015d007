/*
 * Holds a CommonResponse and a url string as JCE tags 0 and 1, sent across Android processes as
 * JCE bytes in a Parcel. writeTo skips tag 1 when url is null, and readFrom treats tag 1 as
 * optional to match. Decoding tag 0 uses a static CommonResponse template shared by all instances.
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

public class GetShareUrlResponse extends JceStruct implements Cloneable, Parcelable {
    public CommonResponse result = null;
    /**
     * Starts as an empty string rather than null, so a new instance writes tag 1 unless
     * setUrl(null) is called.
     */
    public String url = "";

    public GetShareUrlResponse() {
        setResult(this.result);
        setUrl(this.url);
    }


    public GetShareUrlResponse(CommonResponse result, String url) {
        setResult(result);
        setUrl(url);
    }


    public void setResult(CommonResponse result) {
        this.result = result;
    }


    public CommonResponse getResult() {
        return this.result;
    }


    public void setUrl(String url) {
        this.url = url;
    }


    public String getUrl() {
        return this.url;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.result, 0);
        if (null != this.url) {
            jceOutputStream.write(this.url, 1);
        }
    }

    public static final Creator<GetShareUrlResponse> CREATOR = new Creator<GetShareUrlResponse>() {
        // Reads back the byte array from writeToParcel and decodes it with readFrom into a new
        // instance.
        public GetShareUrlResponse createFromParcel(Parcel src) {
            byte[] bytes = src.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetShareUrlResponse _t = new GetShareUrlResponse();
            _t.readFrom(jis);
            return _t;
        }

        public GetShareUrlResponse[] newArray(int size) {
            return new GetShareUrlResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();

        writeTo(jos);

        byte[] data = jos.toByteArray();
        dest.writeByteArray(data);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Red.GetShareUrlResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetShareUrlResponse";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.url, "url");
    }


    /**
     * An exact class match is required, and both fields compare through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || GetShareUrlResponse.class != o.getClass()) {
            return false;
        }
        GetShareUrlResponse t = (GetShareUrlResponse) o;
        return (JceUtil.equals(this.result, t.result))
                && (JceUtil.equals(this.url, t.url));
    }

    public int hashCode() {
        int[] __h = new int[2];
        __h[0] = JceUtil.hashCode(this.result);
        __h[1] = JceUtil.hashCode(this.url);
        return Arrays.hashCode(__h);
    }

    /**
     * Created lazily on the first readFrom. It is static, so every instance shares it.
     */
    public static CommonResponse cache_result;

    /**
     * result is required, while url is read through readString as optional. Unlike the other
     * reads, that call passes no current value in.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_result) {
            cache_result = new CommonResponse();
        }
        this.setResult((CommonResponse) _is.read(cache_result, 0, true));
        this.setUrl(_is.readString(1, false));
    }

    /**
     * A CloneNotSupportedException is dropped and null is returned in its place.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }
}
