/*
 * Wraps the text message returned for a GUID push request as a one-field JCE struct under tag 0.
 * writeTo and readFrom share that tag. The Parcelable path stores the JCE bytes as one byte array
 * and rebuilds the object through the no-argument constructor and readFrom.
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

/**
 * struct PushSimpleNotificationByGuidRsp
 * 单条指定Guid推送简单通知应答
 */
public class PushSimpleNotificationByGuidRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * 返回信息
     */
    public String sMessage = "";

    public String getSMessage()
    {
        return sMessage;
    }

    public void setSMessage(String message)
    {
        sMessage = message;
    }

    /**
     * The initializer has already set sMessage to "", so this setter call leaves it at "".
     */
    public PushSimpleNotificationByGuidRsp()
    {
        setSMessage(sMessage);
    }

    public PushSimpleNotificationByGuidRsp(String message)
    {
        setSMessage(message);
    }

    public String className()
    {
        return "Red.PushSimpleNotificationByGuidRsp";
    }

    public String fullClassName()
    {
        return "com.dallevex.red.data.model.PushSimpleNotificationByGuidRsp";
    }

    /**
     * Returns Object.clone's result, or null if CloneNotSupportedException is caught.
     */
    @Override
    public Object clone()
    {
        Object o = null;

        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException e)
        {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream os)
    {
        // A null message writes nothing, so the encoded struct is then empty.
        if (null != sMessage)
        {
            os.write(sMessage, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is)
    {
        // Reads the same tag 0 that writeTo uses; the two tag numbers must stay equal.
        setSMessage(is.readString(0, false));
    }

    @Override
    public void display(StringBuilder os, int level)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(os, level);

        jceDisplayer.display(this.sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object o)
    {

        if (this == o)
        {
            return true;
        }

        if (null == o)
        {
            return false;
        }

        // Only the exact class matches; subclasses are not equal.
        if (PushSimpleNotificationByGuidRsp.class != o.getClass())
        {
            return false;
        }

        PushSimpleNotificationByGuidRsp t = (PushSimpleNotificationByGuidRsp) o;

        return JceUtil.equals(this.sMessage, t.sMessage);
    }

    /**
     * With one field, Arrays.hashCode gives 31 + JceUtil.hashCode(sMessage): if that hash were 5,
     * the result would be 31 + 5 = 36.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.sMessage)});
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Flags are ignored; the message goes into the parcel as one JCE byte array, which
     * createFromParcel reads back through readFrom.
     */
    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<PushSimpleNotificationByGuidRsp> CREATOR = new Creator<PushSimpleNotificationByGuidRsp>()
    {
        @Override
        public PushSimpleNotificationByGuidRsp createFromParcel(Parcel in)
        {

            byte[] b = in.createByteArray();

            JceInputStream is = new JceInputStream();

            is.warp(b);

            PushSimpleNotificationByGuidRsp t = new PushSimpleNotificationByGuidRsp();

            t.readFrom(is);

            return t;
        }

        @Override
        public PushSimpleNotificationByGuidRsp[] newArray(int size)
        {
            return new PushSimpleNotificationByGuidRsp[size];
        }
    };
}
