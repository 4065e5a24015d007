/*
 * Holds the reply to a content-review request (a header, a status code, a message and a review
 * result) and converts it to and from JCE tagged binary form under tags 0 to 3. writeTo skips a
 * null header or message and always writes the two ints. readFrom reads the same tags as optional,
 * using a shared prototype header to decode tag 0. The Parcelable methods carry the encoded bytes
 * as a single byte array.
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

public class DynamicMsgRespCheck extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Decodes the byte array written by writeToParcel through readFrom into a new instance.
     */
    public static final Creator<DynamicMsgRespCheck> CREATOR = new Creator<DynamicMsgRespCheck>() {
        @Override
        public DynamicMsgRespCheck createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            DynamicMsgRespCheck targetData = new DynamicMsgRespCheck();
            targetData.readFrom(is);
            return targetData;
        }

        @Override
        public DynamicMsgRespCheck[] newArray(int size) {
            return new DynamicMsgRespCheck[size];
        }
    };

    /**
     * Shared prototype for tag 0, created on the first readFrom and reused by every instance
     * afterwards.
     */
    public static ResponseHeaderCheck cache_header;
    //header
    public ResponseHeaderCheck header = null;
    //状态码
    public int code = 0;
    //信息
    public String message = "";
    //审核结果
    public int checkResult = 0;

    /**
     * Runs each initial field value through its setter, giving a null header, code 0, an empty
     * message and checkResult 0.
     */
    public DynamicMsgRespCheck() {
        setHeader(this.header);
        setCode(this.code);
        setMessage(this.message);
        setCheckResult(this.checkResult);
    }

    public DynamicMsgRespCheck(ResponseHeaderCheck header, int code, String message,
                               int checkResult) {
        setHeader(header);
        setCode(code);
        setMessage(message);
        setCheckResult(checkResult);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.code, "code");
        _ds.display(this.message, "message");
        _ds.display(this.checkResult, "checkResult");
    }

    /**
     * Matches only an object of exactly this class with all four fields equal under
     * JceUtil.equals; hashCode covers the same four fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (DynamicMsgRespCheck.class != o.getClass()) {
            return false;
        } else {
            DynamicMsgRespCheck t = (DynamicMsgRespCheck) o;
            return JceUtil.equals(this.header, t.header) &&
                    JceUtil.equals(this.code, t.code) &&
                    JceUtil.equals(this.message, t.message) &&
                    JceUtil.equals(this.checkResult, t.checkResult);
        }
    }

    public int getCheckResult() {
        return this.checkResult;
    }

    public int getCode() {
        return this.code;
    }

    public ResponseHeaderCheck getHeader() {
        return this.header;
    }

    public String getMessage() {
        return this.message;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.header), JceUtil.hashCode(this.code),
                JceUtil.hashCode(this.message), JceUtil.hashCode(this.checkResult)});
    }

    /**
     * Reads tags 0 to 3 in ascending order, all optional; when tag 1 or 3 is absent, the current
     * code or checkResult is passed in as the default and kept, so a fresh object keeps 0.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_header == null) {
            cache_header = new ResponseHeaderCheck();
        }

        this.setHeader((ResponseHeaderCheck) _is.read(cache_header, 0, false));
        this.setCode(_is.read(this.code, 1, false));
        this.setMessage(_is.readString(2, false));
        this.setCheckResult(_is.read(this.checkResult, 3, false));
    }

    public void setCheckResult(int checkResult) {
        this.checkResult = checkResult;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setHeader(ResponseHeaderCheck header) {
        this.header = header;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Tags must match readFrom: header 0, code 1, message 2, checkResult 3. For example, code
     * -1000 with a null message writes tags 1 and 3, plus tag 0 if a header is set, and leaves out
     * tag 2.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.header != null) {
            _os.write(this.header, 0);
        }

        _os.write(this.code, 1);
        if (this.message != null) {
            _os.write(this.message, 2);
        }

        _os.write(this.checkResult, 3);
    }

    public String className() {
        return "Red.DynamicMsgRespCheck";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.DynamicMsgRespCheck";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serialises through writeTo and stores the result as one byte array for CREATOR to read
        // back; flags are ignored.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
