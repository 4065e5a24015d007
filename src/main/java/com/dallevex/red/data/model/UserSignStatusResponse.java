/*
 * Carries a reply made of a nested CommonResponse result and an integer status, and converts it to
 * and from the JCE tagged binary format. writeTo puts result at tag 0 and status at tag 1, and
 * readFrom decodes the same tags. The Parcelable methods reuse both, so an Android Parcel holds
 * only the encoded byte array. equals, hashCode and display all cover the same two fields.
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

public class UserSignStatusResponse extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds an instance from the single byte array that writeToParcel stored, by decoding it
     * with readFrom. The two sides must keep the same format.
     */
    public static final Creator<UserSignStatusResponse> CREATOR
            = new Creator<UserSignStatusResponse>() {
        @Override
        public UserSignStatusResponse createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();

            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);

            UserSignStatusResponse msg = new UserSignStatusResponse();
            msg.readFrom(jceInputStream);

            return msg;
        }

        @Override
        public UserSignStatusResponse[] newArray(int size) {
            return new UserSignStatusResponse[size];
        }
    };
    /**
     * Shared by every instance. readFrom creates it once and gives it to the stream as the
     * template that names the struct type to decode at tag 0.
     */
    public static CommonResponse cache_result;
    public CommonResponse result = null;

    public int status = 0;

    /**
     * Passes each field's initializer back through its setter, so a new object holds result null
     * and status 0.
     */
    public UserSignStatusResponse() {
        setResult(this.result);
        setStatus(this.status);
    }

    /**
     * Returns what super.clone produces, or null if that throws CloneNotSupportedException.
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
        jd.display(this.status, "status");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null != o) {
            Class<?> classType = o.getClass();
            // Requires the exact class, so a subclass instance never compares equal, even when its
            // fields match.
            if (UserSignStatusResponse.class == classType) {
                UserSignStatusResponse t = (UserSignStatusResponse) o;
                return (JceUtil.equals(this.result, t.result)) && (JceUtil.equals(this.status, t.status));
            }
        }
        return false;
    }

    public String className() {
        return "Red.UserSignStatusResponse";
    }

    public String fullClassName() {
        return "com.duowan.Red.UserSignStatusResponse";
    }

    public CommonResponse getResult() {
        return this.result;
    }

    public int getStatus() {
        return this.status;
    }

    public int hashCode() {
        int[] iArray = new int[2];
        iArray[0] = JceUtil.hashCode(this.result);
        iArray[1] = JceUtil.hashCode(this.status);
        return Arrays.hashCode(iArray);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }
        // Tag 0 is read with the required flag set to true. Status instead passes its current
        // value as the fallback the stream returns when tag 1 is absent.
        setResult((CommonResponse) _is.read(cache_result, 0, true));


        setStatus(_is.read(this.status, 1, false));
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void writeTo(JceOutputStream _os) {
        // Result is written without a null check, in line with the required flag that readFrom
        // uses for tag 0.
        _os.write(this.result, 0);
        _os.write(this.status, 1);
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public UserSignStatusResponse(CommonResponse result, int status) {
        setResult(result);
        setStatus(status);
    }
}
