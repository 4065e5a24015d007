/*
 * Holds a result code and an optional message as a Jce struct, with result under tag 0 and msg
 * under tag 1. The Parcelable methods carry that Jce encoding as one byte array, and equals,
 * hashCode and display cover just these two fields.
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

public class CommonResponse extends JceStruct implements Cloneable, Parcelable
{
    /**
     * 结果
     */
    public int result = 0;

    /**
     * Message text under tag 1; it is optional on read and left out by writeTo when null.
     */
    public String msg = "";

    /**
     * Passes the defaults through the setters, leaving result at 0 and msg empty.
     */
    public CommonResponse()
    {
        setResult(this.result);
        setMsg(this.msg);
    }

    public CommonResponse(int result, String msg)
    {
        setResult(result);
        setMsg(msg);
    }

    /**
     * Returns null instead of a copy if the superclass clone throws CloneNotSupportedException.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(result, "result");
        _ds.display(msg, "msg");
    }

    /**
     * True only for an object of exactly this class whose result and msg both match under
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object _o)
    {
        if (this == _o)
        {
            return true;
        }
        if (null != _o)
        {
            if (CommonResponse.class == _o.getClass())
            {
                CommonResponse _t = (CommonResponse)_o;
                return (!JceUtil.equals(result, _t.result))
                    || (!JceUtil.equals(msg, _t.msg)) ? false : true;
            }
        }
        return false;
    }

    public String getMsg()
    {
        return msg;
    }

    public int getResult()
    {
        return result;
    }

    /**
     * Hashes the same two fields that equals compares, so equal objects hash alike.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(result)
            , JceUtil.hashCode(msg)});
    }

    /**
     * Reads result as required under tag 0 and msg as optional under tag 1; these tags must match
     * writeTo.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        setResult(_is.read(this.result, 0, true));
        setMsg(_is.readString(1, false));
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public void setResult(int result)
    {
        this.result = result;
    }

    /**
     * result is always written, while msg is written only when non-null.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(result, 0);
        if (null != this.msg)
        {
            _os.write(msg, 1);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Encodes through writeTo and writes the bytes as one array; flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] res = jos.toByteArray();
        dest.writeByteArray(res);
    }

    /**
     * Rebuilds the object by wrapping the parcel's byte array in a JceInputStream and calling
     * readFrom on a fresh default instance.
     */
    public static final Creator<CommonResponse> CREATOR = new Creator<CommonResponse>()
    {
        @Override
        public CommonResponse createFromParcel(Parcel source)
        {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            CommonResponse val = new CommonResponse();
            val.readFrom(jis);
            return val;
        }

        @Override
        public CommonResponse[] newArray(int size)
        {
            return new CommonResponse[size];
        }
    };

    public String className()
    {
        return "Red.CommonResponse";
    }

    public String fullClassName()
    {
        return "com.dallevex.red.data.model.CommonResponse";
    }

}
