/*
 * Holds a response header of six fields and moves it between the JCE tagged binary format and
 * Android parcels. writeTo and readFrom use the same tag numbers, 0 to 5 in field order, so a
 * header written by one and read by the other keeps its values. writeToParcel and CREATOR wrap
 * that same encoding as a single byte array. equals and hashCode compare the same six fields, and
 * display renders them for inspection.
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

public class ResponseHeaderCheck extends JceStruct implements Cloneable, Parcelable {

    public String version = "";
    public int returnCode = 0;
    public String message = "";
    public String description = "";
    public long currentTime = 0L;
    public long responseId = 0L;

    /**
     * Runs each declared default through its setter, so a new header starts with empty strings and
     * zero numbers.
     */
    public ResponseHeaderCheck() {
        setVersion(this.version);
        setReturnCode(this.returnCode);
        setMessage(this.message);
        setDescription(this.description);
        setCurrentTime(this.currentTime);
        setResponseId(this.responseId);
    }

    public ResponseHeaderCheck(String version, int returnCode, String message,
                               String description, long currentTime, long responseId) {
        setVersion(version);
        setReturnCode(returnCode);
        setMessage(message);
        setDescription(description);
        setCurrentTime(currentTime);
        setResponseId(responseId);
    }

    /**
     * Rebuilds a header from the one byte array that writeToParcel stored. The bytes are decoded
     * by readFrom into a fresh default instance, so both sides must agree on the JCE layout.
     */
    public static final Creator<ResponseHeaderCheck> CREATOR = new Creator<ResponseHeaderCheck>() {
        @Override
        public ResponseHeaderCheck createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jceIns = new JceInputStream();
            jceIns.warp(data);
            ResponseHeaderCheck jceStruct = new ResponseHeaderCheck();
            jceStruct.readFrom(jceIns);
            return jceStruct;
        }

        @Override
        public ResponseHeaderCheck[] newArray(int size) {
            return new ResponseHeaderCheck[size];
        }
    };

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.version, "version");
        _ds.display(this.returnCode, "returnCode");
        _ds.display(this.message, "message");
        _ds.display(this.description, "description");
        _ds.display(this.currentTime, "currentTime");
        _ds.display(this.responseId, "responseId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        // Requires the exact class, so a subclass instance never equals a ResponseHeaderCheck even
        // when its field values match.
        if (ResponseHeaderCheck.class != o.getClass()) {
            return false;
        }

        ResponseHeaderCheck other = (ResponseHeaderCheck)o;
        return (
            JceUtil.equals(this.version , other.version) &&
                JceUtil.equals(this.returnCode , other.returnCode) &&
                JceUtil.equals(this.message , other.message) &&
                JceUtil.equals(this.description , other.description) &&
                JceUtil.equals(this.currentTime , other.currentTime) &&
                JceUtil.equals(this.responseId , other.responseId)
        );
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public String getDescription() {
        return description;
    }

    public String getMessage() {
        return message;
    }

    public long getResponseId() {
        return responseId;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public int hashCode() {
        // Hashes each field in the same order that equals checks them, so equal headers get equal
        // hashes. Arrays.hashCode then folds the six values, starting from 1 and taking 31 times
        // the running result plus each element.
        int[] result = new int[6];
        result[0] = JceUtil.hashCode(this.version);
        result[1] = JceUtil.hashCode(this.returnCode);
        result[2] = JceUtil.hashCode(this.message);
        result[3] = JceUtil.hashCode(this.description);
        result[4] = JceUtil.hashCode(this.currentTime);
        result[5] = JceUtil.hashCode(this.responseId);
        return Arrays.hashCode(result);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 and 1 are read with the required flag true, and tags 2 to 5 with false. The
        // numeric reads pass the current field value as their fallback argument.
        setVersion(_is.readString(0, true));
        setReturnCode(_is.read(this.returnCode, 1, true));
        setMessage(_is.readString( 2, false));
        setDescription(_is.readString( 3, false));
        setCurrentTime(_is.read(this.currentTime, 4, false));
        setResponseId(_is.read(this.responseId, 5, false));
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseId(long responseId) {
        this.responseId = responseId;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.version, 0);
        _os.write(this.returnCode, 1);
        // Null strings at tags 2 and 3 are left out of the encoding. The version at tag 0 is
        // written without any null check.
        if (this.message != null) {
            _os.write(this.message, 2);
        }
        if (this.description != null) {
            _os.write(this.description, 3);
        }

        _os.write(this.currentTime, 4);
        _os.write(this.responseId, 5);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo into a byte buffer and stores it as one byte array, which
        // createFromParcel reads back whole.
        JceOutputStream jceOuts = new JceOutputStream();
        writeTo(jceOuts);
        byte[] data = jceOuts.toByteArray();
        dest.writeByteArray(data);
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.ResponseHeaderCheck";
    }

    public String className() {
        // Returns a short name with a Red prefix, while fullClassName returns the Java class path.
        return "Red.ResponseHeaderCheck";
    }
}
