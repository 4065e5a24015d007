/*
 * Carries a response made of a CommonResponse result and a list of short ban-type codes. The
 * response is encoded with JCE at tags 0 and 1 and is parcelled on Android as those encoded bytes.
 * writeTo and readFrom must agree on tags and types, and createFromParcel depends on both.
 * Decoding relies on two lazily built static prototypes that every instance shares. Only the
 * result is treated as mandatory when reading.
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

public class GetUserBanTypeResponse extends JceStruct implements Cloneable, Parcelable {


    public CommonResponse result = null;

    public ArrayList<Short> userBanTypes = null;

    /**
     * Passing each field its own null default keeps both fields null until readFrom or a setter
     * fills them.
     */
    public GetUserBanTypeResponse() {
        this.setResult(result);
        this.setUserBanTypes(userBanTypes);
    }

    public GetUserBanTypeResponse(CommonResponse result,
                                  ArrayList<Short> userBanTypes) {
        this.setResult(result);
        this.setUserBanTypes(userBanTypes);
    }

    /**
     * The copy is shallow, so the clone shares the same CommonResponse and list; adding a code
     * through one is visible through the other.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return (GetUserBanTypeResponse) o;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the same bytes writeTo produces as a single byte array, so createFromParcel can
        // recover them with one createByteArray call.
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }

    public static final Parcelable.Creator<GetUserBanTypeResponse> CREATOR =
            new Parcelable.Creator<GetUserBanTypeResponse>() {
                @Override
                public GetUserBanTypeResponse createFromParcel(Parcel source) {
                    // Wraps the parcel's bytes in a JCE reader and fills a fresh default instance
                    // through readFrom.
                    byte[] data = source.createByteArray();
                    JceInputStream input = new JceInputStream();
                    input.warp(data);

                    GetUserBanTypeResponse st = new GetUserBanTypeResponse();
                    st.readFrom(input);
                    return st;
                }

                @Override
                public GetUserBanTypeResponse[] newArray(int size) {
                    return new GetUserBanTypeResponse[size];
                }
            };

    /**
     * @return ArrayList<Short>
     */
    public ArrayList<Short> getUserBanTypes() {
        return userBanTypes;
    }

    /**
     * @param userBanTypes
     */
    public void setUserBanTypes(ArrayList<Short> userBanTypes) {
        this.userBanTypes = userBanTypes;
    }

    /**
     * @return CommonResponse
     */
    public CommonResponse getResult() {
        return result;
    }

    /**
     * @param result
     */
    public void setResult(CommonResponse result) {
        this.result = result;
    }

    /**
     * Static prototypes that tell the reader which types to decode at tags 0 and 1; each is built
     * on the first readFrom and shared by all instances after that.
     */
    static public CommonResponse cache_result;
    static public ArrayList<Short> cache_userBanTypes;

    public void writeTo(JceOutputStream _os) {
        // result is written without a null check, matching readFrom, which demands tag 0; the list
        // is skipped entirely when it is null.
        _os.write(this.result, 0);
        if (null != this.userBanTypes) {
            _os.write(this.userBanTypes, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_result) {
            cache_result = new CommonResponse();
        }
        // The true flag marks tag 0 as required, so decoding fails on bytes that lack the result;
        // the list read below passes false and tolerates the list's absence.
        this.setResult((CommonResponse) _is.read(cache_result, 0, true));
        if (null == cache_userBanTypes) {
            // The prototype list gets one placeholder short 0, which gives the reader a sample
            // element of type Short to decode list entries against.
            cache_userBanTypes = new ArrayList<>();
            Short _tmp_0 = (short) 0;
            cache_userBanTypes.add(_tmp_0);
        }
        this.setUserBanTypes((ArrayList<Short>) _is.read(cache_userBanTypes, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.userBanTypes, "userBanTypes");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        // Requires the exact class, so a subclass instance never compares equal.
        if (GetUserBanTypeResponse.class != _o.getClass()) {
            return false;
        }
        GetUserBanTypeResponse t = (GetUserBanTypeResponse) _o;
        return (JceUtil.equals(this.result, t.result) &&
                JceUtil.equals(this.userBanTypes, t.userBanTypes)
        );
    }

    public int hashCode() {
        // Covers both fields that equals compares; for field hashes h0 and h1, Arrays.hashCode
        // gives 31*(31+h0)+h1.
        int[] intArr = {JceUtil.hashCode(this.result), JceUtil.hashCode(this.userBanTypes)};
        return Arrays.hashCode(intArr);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Gives the struct name in its "Red." form, alongside fullClassName's Java class name.
     */
    public String className() {
        return "Red.GetUserBanTypeResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetUserBanTypeResponse";
    }
}
