/*
 * Pairs an OperateLog at JCE tag 0, which is required, with an optional list of Long target ids at
 * tag 1. Both travel as JCE bytes through writeTo and readFrom, or inside an Android Parcel.
 * writeToParcel stores the JCE encoding as one byte array, and CREATOR decodes it into a fresh
 * instance. readFrom relies on two static prototypes, cache_operateLog and cache_targetIds, which
 * are filled on first use and shared by all instances. equals and hashCode cover both fields.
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

public class InsertOperateLogRequest extends JceStruct implements Cloneable, Parcelable 
{
    public static final Creator<InsertOperateLogRequest> CREATOR = new Creator<InsertOperateLogRequest>(){
        @Override
        public InsertOperateLogRequest createFromParcel(Parcel in) {
            byte[] _bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            InsertOperateLogRequest _instance = new InsertOperateLogRequest();
            _instance.readFrom(_is);
            return _instance;
        }

        @Override
        public InsertOperateLogRequest[] newArray(int size) {
            return new InsertOperateLogRequest[size];
        }
    };
    public OperateLog operateLog = null;
    /**
     * This field is optional on the wire: writeTo omits tag 1 when it is null.
     */
    public ArrayList<Long> targetIds = null;

    public InsertOperateLogRequest()
    {
        setOperateLog(this.operateLog);
        setTargetIds(this.targetIds);
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // A CloneNotSupportedException is swallowed and null is returned.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.operateLog, "operateLog");
        _ds.display(this.targetIds, "targetIds");
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(null == o)
            return false;
        if(InsertOperateLogRequest.class != o.getClass())
        {
            return false;
        } else
        {
            InsertOperateLogRequest other = (InsertOperateLogRequest)o;
            return JceUtil.equals(this.operateLog, other.operateLog) && JceUtil.equals(this.targetIds, other.targetIds);
        }
    }

    public String fullClassName()
    {
        return "com.dallevex.red.data.model.InsertOperateLogRequest";
    }

    public String className()
    {
        return "Red.InsertOperateLogRequest";
    }

    public OperateLog getOperateLog()
    {
        return operateLog;
    }

    public ArrayList<Long> getTargetIds()
    {
        return targetIds;
    }

    public int hashCode()
    {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + JceUtil.hashCode(operateLog);
        _hashCode = 31 * _hashCode + JceUtil.hashCode(targetIds);
        return _hashCode;
    }

    public void readFrom(JceInputStream _is)
    {
        if(cache_operateLog == null)
        {
            cache_operateLog = new OperateLog();
        }
        setOperateLog((OperateLog)_is.read(cache_operateLog, 0, true));
        if(cache_targetIds == null)
        {
            // The prototype list is seeded with one 0L element so the stream has a Long sample to
            // decode list entries against.
            cache_targetIds = new ArrayList<>();
            Long _element = (long)0;
            cache_targetIds.add(_element);
        }
        // Tag 1 is read with required set to false, so input without target ids still decodes. The
        // raw ArrayList cast is unchecked and relies on the prototype's Long element.
        setTargetIds((ArrayList)_is.read(cache_targetIds, 1, false));
    }

    public void setOperateLog(OperateLog operateLog)
    {
        this.operateLog = operateLog;
    }

    public void setTargetIds(ArrayList<Long> targetIds)
    {
        this.targetIds = targetIds;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(operateLog, 0);
        // Skipping a null list keeps tag 1 absent from the bytes, which readFrom accepts because
        // it reads that tag as optional.
        if(this.targetIds != null)
        {
            _os.write(targetIds, 1);
        }
    }

    public static OperateLog cache_operateLog;
    public static ArrayList<Long> cache_targetIds;

    /**
     * The instance keeps the caller's list reference as given, so later changes to that list show
     * up in the serialized form.
     */
    public InsertOperateLogRequest(OperateLog operateLog, ArrayList<Long> targetIds)
    {
        setOperateLog(operateLog);
        setTargetIds(targetIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] _bytes = _os.toByteArray();
        dest.writeByteArray(_bytes);
    }
}
