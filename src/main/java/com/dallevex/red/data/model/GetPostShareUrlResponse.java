/*
 * Carries the reply to a share-URL request: a CommonResponse under tag 0 and a URL string under
 * tag 1, both read as required and both written unconditionally. The JCE encoding in writeTo and
 * readFrom is also what travels inside an Android Parcel, as a single byte array that CREATOR
 * decodes into a new instance. equals, hashCode and display cover both fields.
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

public class GetPostShareUrlResponse extends JceStruct implements Cloneable, Parcelable {

    /**
     * Template passed to the stream to decode tag 0 as a CommonResponse. It is created on the
     * first readFrom and shared by every instance.
     */
    public static CommonResponse cache_result = null;
    public CommonResponse result = null;
    public String url = "";
    
    /**
     * Sets the defaults through the setters: a null result and an empty url.
     */
    public GetPostShareUrlResponse() {
        setResult(this.result);
        setUrl(this.url);
    }

    /**
     * Returns null rather than throwing if the superclass clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.result, "result");
        displayer.display(this.url, "url");
    }
    
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }

        if (GetPostShareUrlResponse.class != o.getClass()) {
            return false;
        }

        GetPostShareUrlResponse that = (GetPostShareUrlResponse) o;

        return (JceUtil.equals(this.result, that.result))
            && (JceUtil.equals(this.url, that.url));
    }

    /**
     * Arrays.hashCode folds the two field hashes as 31*(31+a)+b. For example, a=0 and b=5 give
     * 966. It covers the same fields as equals.
     */
    public int hashCode() {
        int[] value = new int[2];
        value[0] = JceUtil.hashCode(this.result);
        value[1] = JceUtil.hashCode(this.url);

        return Arrays.hashCode(value);
    }

    public CommonResponse getResult() {
        return this.result;
    }
    public String getUrl() {
        return this.url;
    }
    public void readFrom(JceInputStream is)
    {
        if(null == cache_result) {
            cache_result = new CommonResponse();
        }
        // Both tags are read as required, matching writeTo, which writes them with no null check.
        this.setResult((CommonResponse)is.read(cache_result, 0, true));
        // readString with tag 1 returns the string, which the inner assignment and then the setter
        // both store.
        this.setUrl(this.url = is.readString(1, true));
    }
    
    public void setResult(CommonResponse result) {
        this.result = result;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    
    public GetPostShareUrlResponse(CommonResponse result, String url) {
        this.setResult(result);
        this.setUrl(url);
    }
    
    public void writeTo(JceOutputStream os)
    {
        os.write(this.result, 0);
        // Unlike the optional fields in the request classes, url is written without a null check.
        os.write(this.url, 1);
    }

    public String className() {
        return "Red.GetPostShareUrlResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetPostShareUrlResponse";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel payload is just the JCE bytes produced by writeTo, and flags are ignored.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetPostShareUrlResponse> CREATOR = new Parcelable.Creator<GetPostShareUrlResponse>() {
        @Override
        public GetPostShareUrlResponse createFromParcel(Parcel source) {
            // Reads the byte array, wraps it, and fills a default instance through readFrom, so it
            // depends on the tags staying in step with writeTo.
            byte[] data = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            GetPostShareUrlResponse ret = new GetPostShareUrlResponse();
            ret.readFrom(inputStream);
            return ret;
        }

        @Override
        public GetPostShareUrlResponse[] newArray(int size) {
            return new GetPostShareUrlResponse[size];
        }
    };

}
