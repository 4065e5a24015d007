/*
 * Wraps a server answer as a JCE struct: a CommonResponse at tag 0 and a list of OperateLog
 * records at tag 1, both required when decoding. Static cache fields act as type templates for
 * readFrom. The Parcelable methods carry the same JCE bytes inside one parcel byte array.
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

public class OperateLogResponse extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<OperateLogResponse> CREATOR = new Parcelable.Creator<OperateLogResponse>() {
        @Override
        public OperateLogResponse createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();

            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);

            OperateLogResponse _roundValue = new OperateLogResponse();
            _roundValue.readFrom(jceInputStream);

            return _roundValue;
        }

        @Override
        public OperateLogResponse[] newArray(int size) {
            return new OperateLogResponse[size];
        }
    };
    /**
     * Template objects shared by every instance, built on the first readFrom and reused
     * afterwards.
     */
    public static CommonResponse cache_result;
    public static ArrayList<OperateLog> cache_operateLog;
    public CommonResponse result;
    public ArrayList<OperateLog> operateLog;

    /**
     * Both fields start null and are set by readFrom or by a caller.
     */
    public OperateLogResponse() {
        setResult(null);
        setOperateLog(null);
    }

    public OperateLogResponse(CommonResponse result, ArrayList<OperateLog> operateLog) {
        setResult(result);
        setOperateLog(operateLog);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.operateLog, "operateLog");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o || _o.getClass() != OperateLogResponse.class) {
            return false;
        }

        OperateLogResponse _t = (OperateLogResponse) _o;
        // The list is compared through JceUtil.equals, so both element order and each OperateLog's
        // own equals decide the result.
        return JceUtil.equals(this.result, _t.result) && JceUtil.equals(this.operateLog, _t.operateLog);
    }

    public ArrayList<OperateLog> getOperateLog() {
        return this.operateLog;
    }

    public CommonResponse getResult() {
        return this.result;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.operateLog)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }
        setResult((CommonResponse) _is.read(cache_result, 0, true));
        if (cache_operateLog == null) {
            // The list holds one OperateLog so the stream can tell which element type to decode.
            // Generic element types are erased at runtime, so an empty list would carry no such
            // information.
            cache_operateLog = new ArrayList<>();
            cache_operateLog.add(new OperateLog());
        }
        // The result is cast to a raw ArrayList; the template element is what makes the decoded
        // entries OperateLog instances.
        setOperateLog((ArrayList) _is.read(cache_operateLog, 1, true));
    }

    public void setOperateLog(ArrayList<OperateLog> operateLog) {
        this.operateLog = operateLog;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Writes result, then the list, under the tags readFrom expects. Each list element is
        // encoded through its own writeTo.
        _os.write(this.result, 0);
        _os.write(this.operateLog, 1);
    }

    /**
     * Shallow copy: the clone shares the same CommonResponse and list, so adding to or removing
     * from operateLog on one affects the other.
     */
    @Override
    public Object clone() {
        try {
            return (OperateLogResponse) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "Red.OperateLogResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.OperateLogResponse";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored; the whole struct, including every nested log, is encoded by writeTo into
     * one byte array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

}
