/*
 * Models a reply carrying a token as a JCE struct, with a required common result at tag 0 and an
 * optional token string at tag 1. writeTo and readFrom fix the tag layout. The Parcelable methods
 * wrap that encoding in a single byte array and decode it back through readFrom. equals, hashCode
 * and display cover the same two fields.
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

public class GetTokenResponse extends JceStruct implements Cloneable, Parcelable {
    public CommonResponse result = null;
    /**
     * Starts as the empty string rather than null, so a freshly built instance still writes tag 1
     * in writeTo.
     */
    public String token = "";

    public GetTokenResponse() {
        setResult(this.result);
        setToken(this.token);
    }

    /**
     * Serialises through writeTo into one byte array; CREATOR below reads that array back with
     * createByteArray and readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetTokenResponse> CREATOR = new Creator<GetTokenResponse>() {
        public GetTokenResponse createFromParcel(Parcel parcel) {
            byte[] _arr = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_arr);
            GetTokenResponse pojo = new GetTokenResponse();
            pojo.readFrom(_is);
            return pojo;
        }

        public GetTokenResponse[] newArray(int size) {
            return new GetTokenResponse[size];
        }
    };

    public GetTokenResponse(CommonResponse result, String token) {
        setResult(result);
        setToken(token);
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetTokenResponse";
    }

    public String className() {
        return "Red.GetTokenResponse";
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public CommonResponse getResult() {
        return this.result;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }

    /**
     * result is written unconditionally at tag 0; token reaches tag 1 only when it is non-null, so
     * only an explicit setToken(null) drops it.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.result, 0);
        if (null != this.token) {
            stream.write(this.token, 1);
        }

    }

    /**
     * Lazily created template shared by every instance; readFrom passes it to the stream so the
     * reader knows tag 0 holds a CommonResponse.
     */
    public static CommonResponse cache_result;

    public void readFrom(JceInputStream stream) {
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }
        // Tag 0 is read as required and tag 1 as optional, mirroring writeTo, which always emits
        // result but may omit token.
        this.setResult((CommonResponse) stream.read(cache_result, 0, true));
        this.setToken(stream.readString(1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.result, "result");
        displayer.display(this.token, "token");
    }

    public boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (that == null) {
            return false;
        } else if (GetTokenResponse.class != that.getClass()) {
            return false;
        } else {
            GetTokenResponse other = (GetTokenResponse) that;
            // Needs an exact class match; result is compared first, and token only if the results
            // are equal.
            return !JceUtil.equals(this.result, other.result) ? false : JceUtil.equals(this.token, other.token);
        }
    }

    public int hashCode() {
        int hash;
        // Combines the two field hashes with Arrays.hashCode, giving 31*(31+h0)+h1.
        int[] fields = new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.token)};
        hash = Arrays.hashCode(fields);
        return hash;
    }

    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            // not reached, the class is Cloneable
        }

        return copy;
    }
}
