/*
 * Models the reply to a startup-advertisement request as a JCE struct with a required common
 * result at tag 0 and an optional advertisement at tag 1. writeTo and readFrom define the wire
 * layout and must keep the same tag numbers. writeToParcel and CREATOR reuse them, so an Android
 * Parcel carries the struct as one JCE-encoded byte array. equals, hashCode and display walk the
 * same two fields, and readFrom shares static template objects across all instances.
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

public class GetStartupAdvertisementResponse extends JceStruct implements Cloneable, Parcelable {
    public CommonResponse result = null;
    public SimpleAdvertisement advertisement = null;

    /**
     * Routes the field initializers back through the setters, so a fresh instance starts with both
     * result and advertisement null.
     */
    public GetStartupAdvertisementResponse() {
        this.setResult(this.result);
        this.setAdvertisement(this.advertisement);
    }

    /**
     * The whole struct becomes one byte array, so createFromParcel must read exactly one array
     * back with createByteArray; flags plays no part.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Zero says the Parcel holds no file descriptors; the struct travels as plain bytes.
     */
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetStartupAdvertisementResponse> CREATOR = new Creator<GetStartupAdvertisementResponse>() {
        // Decodes in the reverse order of writeToParcel: take the byte array, wrap it in a
        // JceInputStream, then fill a default instance through readFrom.
        public GetStartupAdvertisementResponse createFromParcel(Parcel parcel) {
            byte[] _arr = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_arr);
            GetStartupAdvertisementResponse pojo = new GetStartupAdvertisementResponse();
            pojo.readFrom(_is);
            return pojo;
        }

        public GetStartupAdvertisementResponse[] newArray(int size) {
            return new GetStartupAdvertisementResponse[size];
        }
    };

    public GetStartupAdvertisementResponse(CommonResponse result, SimpleAdvertisement advertisement) {
        this.setResult(result);
        this.setAdvertisement(advertisement);
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetStartupAdvertisementResponse";
    }

    public String className() {
        return "Red.GetStartupAdvertisementResponse";
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public CommonResponse getResult() {
        return this.result;
    }

    public void setAdvertisement(SimpleAdvertisement advertisement) {
        this.advertisement = advertisement;
    }

    public SimpleAdvertisement getAdvertisement() {
        return this.advertisement;
    }

    /**
     * result goes out at tag 0 whether or not it is set, while a null advertisement is skipped,
     * leaving tag 1 absent from the encoding.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.result, 0);
        if (this.advertisement != null) {
            stream.write(this.advertisement, 1);
        }

    }

    /**
     * Shared templates created lazily on the first readFrom and reused afterwards; they tell the
     * reader which struct type each tag decodes into.
     */
    public static CommonResponse cache_result;
    public static SimpleAdvertisement cache_advertisement;

    public void readFrom(JceInputStream stream) {
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }
        // true marks tag 0 as required, matching writeTo, which always writes result; tag 1 below
        // is read with false because writeTo may leave it out.
        this.setResult((CommonResponse) stream.read(cache_result, 0, true));
        if (cache_advertisement == null) {
            cache_advertisement = new SimpleAdvertisement();
        }
        this.setAdvertisement((SimpleAdvertisement) stream.read(cache_advertisement, 1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.result, "result");
        displayer.display(this.advertisement, "advertisement");
    }

    /**
     * Compares exact classes rather than using instanceof, so a subclass instance is never equal
     * to this one; fields are checked in order, result then advertisement.
     */
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (that == null) {
            return false;
        } else if (GetStartupAdvertisementResponse.class != that.getClass()) {
            return false;
        } else {
            GetStartupAdvertisementResponse other = (GetStartupAdvertisementResponse) that;
            return !JceUtil.equals(this.result, other.result) ? false : JceUtil.equals(this.advertisement, other.advertisement);
        }
    }

    public int hashCode() {
        int hash;
        // Arrays.hashCode folds the two field hashes as 31*(31+h0)+h1; for field hashes 2 and 3
        // that gives 31*33+3 = 1026.
        int[] fields = new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.advertisement)};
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
