/*
 * Holds four optional JCE fields: an int code at tag 0, an int type at tag 1, a long finish time
 * at tag 2 and a string at tag 3. writeTo and readFrom must keep these tags and types in step.
 * writeToParcel and CREATOR carry the same JCE encoding through an Android Parcel as a single byte
 * array. Every tag is read as optional, so a sparse or empty encoding still decodes, and absent
 * numeric fields keep the values the object already held. equals and hashCode cover all four
 * fields.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class InterceptReasonCheck extends JceStruct implements Cloneable, Parcelable 
{
    public static final Creator<InterceptReasonCheck> CREATOR = new Creator<InterceptReasonCheck>(){
        @Override
        public InterceptReasonCheck createFromParcel(Parcel in) {
            byte[] _bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            InterceptReasonCheck _instance = new InterceptReasonCheck();
            _instance.readFrom(_is);
            return _instance;
        }

        @Override
        public InterceptReasonCheck[] newArray(int size) {
            return new InterceptReasonCheck[size];
        }
    };
    /**
     * The numeric defaults 0, 0 and 0L are what a freshly created instance keeps for any numeric
     * tag missing from decoded input.
     */
    public int interceptCode = 0;
    public int blacklistInterceptType = 0;
    public long blacklistInterceptFinishTime = 0L;
    public String blackWord = "";

    /**
     * The setters reassign the values the field initializers already gave, so this constructor
     * leaves the same defaults in place.
     */
    public InterceptReasonCheck()
    {
        setInterceptCode(this.interceptCode);
        setBlacklistInterceptType(this.blacklistInterceptType);
        setBlacklistInterceptFinishTime(this.blacklistInterceptFinishTime);
        setBlackWord(this.blackWord);
    }

    public Object clone()
    {
        Object o = null;
        try
        {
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
        _ds.display(this.interceptCode, "interceptCode");
        _ds.display(this.blacklistInterceptType, "blacklistInterceptType");
        _ds.display(this.blacklistInterceptFinishTime, "blacklistInterceptFinishTime");
        _ds.display(this.blackWord, "blackWord");
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(null == o)
            return false;
        if(InterceptReasonCheck.class != o.getClass())
            return false;
        InterceptReasonCheck other = (InterceptReasonCheck)o;
        return JceUtil.equals(this.interceptCode, other.interceptCode) && JceUtil.equals(this.blacklistInterceptType, other.blacklistInterceptType) && JceUtil.equals(this.blacklistInterceptFinishTime, other.blacklistInterceptFinishTime) && JceUtil.equals(this.blackWord, other.blackWord);
    }

    public String fullClassName()
    {
        return "com.dallevex.red.data.model.InterceptReasonCheck";
    }

    public String className()
    {
        return "Red.InterceptReasonCheck";
    }

    public String getBlackWord()
    {
        return blackWord;
    }

    public long getBlacklistInterceptFinishTime()
    {
        return blacklistInterceptFinishTime;
    }

    public int getBlacklistInterceptType()
    {
        return blacklistInterceptType;
    }

    public int getInterceptCode()
    {
        return interceptCode;
    }

    /**
     * Folds the fields in declaration order as h = 31 * h + fieldHash, starting from 1. With two
     * fields whose hashes are 2 and 3, this gives 31 * (31 * 1 + 2) + 3 = 1026. Field order
     * changes the result, so reordering these lines changes every hash.
     */
    public int hashCode()
    {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + JceUtil.hashCode(interceptCode);
        _hashCode = 31 * _hashCode + JceUtil.hashCode(blacklistInterceptType);
        _hashCode = 31 * _hashCode + JceUtil.hashCode(blacklistInterceptFinishTime);
        _hashCode = 31 * _hashCode + JceUtil.hashCode(blackWord);
        return _hashCode;
    }

    public void readFrom(JceInputStream _is)
    {
        // Each current field value is passed as the default, so a missing optional tag leaves that
        // field unchanged. The reads follow ascending tag order, 0 to 3.
        setInterceptCode(_is.read(interceptCode, 0, false));
        setBlacklistInterceptType(_is.read(blacklistInterceptType, 1, false));
        setBlacklistInterceptFinishTime(_is.read(blacklistInterceptFinishTime, 2, false));
        // Unlike the numeric reads, no default is passed here, so the value for an absent tag
        // comes from the stream rather than from the current blackWord.
        setBlackWord(_is.readString(3, false));
    }

    public void setBlackWord(String blackWord)
    {
        this.blackWord = blackWord;
    }

    public void setBlacklistInterceptFinishTime(long blacklistInterceptFinishTime)
    {
        this.blacklistInterceptFinishTime = blacklistInterceptFinishTime;
    }

    public void setBlacklistInterceptType(int blacklistInterceptType)
    {
        this.blacklistInterceptType = blacklistInterceptType;
    }

    public void setInterceptCode(int interceptCode)
    {
        this.interceptCode = interceptCode;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(interceptCode, 0);
        _os.write(blacklistInterceptType, 1);
        _os.write(blacklistInterceptFinishTime, 2);
        // A null blackWord is left out of the encoding, while the three numbers are always
        // written, even when zero.
        if(this.blackWord != null)
        {
            _os.write(blackWord, 3);
        }
    }

    public InterceptReasonCheck(int interceptCode, int blacklistInterceptType, long blacklistInterceptFinishTime, String blackWord)
    {
        setInterceptCode(interceptCode);
        setBlacklistInterceptType(blacklistInterceptType);
        setBlacklistInterceptFinishTime(blacklistInterceptFinishTime);
        setBlackWord(blackWord);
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
