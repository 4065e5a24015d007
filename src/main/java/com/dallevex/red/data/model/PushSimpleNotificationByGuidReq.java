/*
 * Carries a request to push one simple notification to a list of GUIDs, with an auth block, rule
 * id, push id, trace, channel list and notification body, all encoded with JCE. writeTo writes the
 * fields under tags 0 to 6, and readFrom reads the same tags, so both must change in step. Nested
 * structs and lists are read through static template objects (cache_*). These are built on first
 * use and then shared by every instance. Parceling wraps the JCE bytes in a byte array, and
 * CREATOR decodes them through the no-argument constructor and readFrom.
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

/**
 * struct PushSimpleNotificationByGuidReq
 * 单条指定GUID推送简单通知请求
 */
public class PushSimpleNotificationByGuidReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * 权限验证
     */
    public com.dallevex.red.data.model.PushAuth tAuth = null;

    public com.dallevex.red.data.model.PushAuth getTAuth()
    {
        return tAuth;
    }

    public void setTAuth(PushAuth auth)
    {
        tAuth = auth;
    }

    /**
     * 规则ID
     */
    public int iRuleId = 0;

    public int getIRuleId()
    {
        return iRuleId;
    }

    public void setIRuleId(int ruleId)
    {
        iRuleId = ruleId;
    }

    /**
     * 推送ID
     */
    public long lPushId = 0L;

    public long getLPushId()
    {
        return lPushId;
    }

    public void setLPushId(long pushId)
    {
        lPushId = pushId;
    }

    /**
     * trace值
     */
    public String sTrace = "";

    public String getSTrace()
    {
        return sTrace;
    }

    public void setSTrace(String trace)
    {
        sTrace = trace;
    }

    /**
     * 通知内容
     */
    public com.dallevex.red.data.model.SimpleNotification tNotification = null;

    public com.dallevex.red.data.model.SimpleNotification getTNotification()
    {
        return tNotification;
    }

    public void setTNotification(SimpleNotification notification)
    {
        this.tNotification = notification;
    }

    /**
     * 渠道列表
     */
    public ArrayList<Integer> vChannel = null;

    public ArrayList<Integer> getVChannel()
    {
        return vChannel;
    }

    public void setVChannel(ArrayList<Integer> channel)
    {
        this.vChannel = channel;
    }

    /**
     * Guid列表
     */
    public ArrayList<String> vGuid = null;

    public ArrayList<String> getVGuid()
    {
        return vGuid;
    }

    public void setVGuid(ArrayList<String> guid)
    {
        vGuid = guid;
    }

    /**
     * Field initializers have already run, so each setter only reassigns the default (null, 0, 0L
     * or "") and the object keeps those values until readFrom or the setters fill it.
     */
    public PushSimpleNotificationByGuidReq()
    {
        setTAuth(tAuth);
        setIRuleId(iRuleId);
        setLPushId(lPushId);
        setSTrace(sTrace);
        setTNotification(tNotification);
        setVChannel(vChannel);
        setVGuid(vGuid);
    }

    /**
     * Stores the arguments as given, including the caller's list objects and any nulls, which
     * writeTo then omits.
     */
    public PushSimpleNotificationByGuidReq(PushAuth auth, int ruleId, long pushId, String trace,
            SimpleNotification notification, ArrayList<Integer> channel, ArrayList<String> guid)
    {
        setTAuth(auth);
        setIRuleId(ruleId);
        setLPushId(pushId);
        setSTrace(trace);
        setTNotification(notification);
        setVChannel(channel);
        setVGuid(guid);
    }

    public String className()
    {
        return "Red.PushSimpleNotificationByGuidReq";
    }

    public String fullClassName()
    {
        return "com.dallevex.red.data.model.PushSimpleNotificationByGuidReq";
    }

    /**
     * Returns Object.clone's result for this Cloneable class, or null when
     * CloneNotSupportedException is caught.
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
        // Optional references (auth, trace, notification and both lists) are written only when
        // non-null. iRuleId and lPushId are primitives and are written on every call.
        if (null != tAuth)
        {
            os.write(tAuth, 0);
        }

        os.write(iRuleId, 1);

        os.write(lPushId, 2);

        if (null != sTrace)
        {
            os.write(sTrace, 3);
        }

        if (null != tNotification)
        {
            os.write(tNotification, 4);
        }

        if (null != vChannel)
        {
            os.write(vChannel, 5);
        }

        if (null != vGuid)
        {
            os.write(vGuid, 6);
        }
    }

    /**
     * These are type templates for readFrom, which tell the JCE reader what struct or element type
     * to build. They are static, so one set serves all instances of this class.
     */
    public static PushAuth cache_tAuth;

    public static ArrayList<Integer> cache_vChannel;

    public static ArrayList<String> cache_vGuid;

    public static SimpleNotification cache_tNotification;

    @Override
    public void readFrom(JceInputStream is)
    {
        if (null == cache_tAuth)
        {
            cache_tAuth = new PushAuth();
        }
        // The cached auth is passed only as a template of the expected type; the value the reader
        // returns is what gets stored.
        setTAuth((PushAuth) is.read(cache_tAuth, 0, false));

        // The current field values serve as the fallback, so a missing tag 1 or 2 leaves iRuleId
        // and lPushId unchanged.
        setIRuleId(is.read(iRuleId, 1, false));

        setLPushId(is.read(lPushId, 2, false));

        setSTrace(is.readString(3, false));

        if (null == cache_tNotification)
        {
            cache_tNotification = new SimpleNotification();
        }
        setTNotification((SimpleNotification) is.read(cache_tNotification, 4, false));

        // The list template holds one placeholder element, 0, because the JCE reader takes the
        // list's element type from its first entry.
        if (null == cache_vChannel)
        {
            cache_vChannel = new ArrayList<Integer>();
            cache_vChannel.add(0);
        }
        setVChannel((ArrayList<Integer>) is.read(cache_vChannel, 5, false));

        // The same applies to the GUID list: its single "" entry marks the elements as String.
        if (null == cache_vGuid)
        {
            cache_vGuid = new ArrayList<String>();
            cache_vGuid.add("");
        }
        setVGuid((ArrayList<String>) is.read(cache_vGuid, 6, false));
    }

    /**
     * Prints each field with its label at the given indent level, including nested structs and
     * lists, in tag order.
     */
    @Override
    public void display(StringBuilder os, int level)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(os, level);

        jceDisplayer.display(this.tAuth, "tAuth");
        jceDisplayer.display(this.iRuleId, "iRuleId");
        jceDisplayer.display(this.lPushId, "lPushId");
        jceDisplayer.display(this.sTrace, "sTrace");
        jceDisplayer.display(this.tNotification, "tNotification");
        jceDisplayer.display(this.vChannel, "vChannel");
        jceDisplayer.display(this.vGuid, "vGuid");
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

        // Requires the exact same class, so subclass instances never compare equal.
        if (PushSimpleNotificationByGuidReq.class != o.getClass())
        {
            return false;
        }

        PushSimpleNotificationByGuidReq t = (PushSimpleNotificationByGuidReq) o;

        return JceUtil.equals(this.tAuth, t.tAuth)
                && JceUtil.equals(this.iRuleId, t.iRuleId)
                && JceUtil.equals(this.lPushId, t.lPushId)
                && JceUtil.equals(this.sTrace, t.sTrace)
                && JceUtil.equals(this.tNotification, t.tNotification)
                && JceUtil.equals(this.vChannel, t.vChannel)
                && JceUtil.equals(this.vGuid, t.vGuid);
    }

    /**
     * Feeds the seven per-field hashes into Arrays.hashCode, which starts at 1 and then takes 31
     * times the total plus each hash. It covers the same fields as equals.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.tAuth), JceUtil.hashCode(this.iRuleId),
                JceUtil.hashCode(this.lPushId), JceUtil.hashCode(this.sTrace),
                JceUtil.hashCode(this.tNotification), JceUtil.hashCode(this.vChannel),
                JceUtil.hashCode(this.vGuid)});
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The flags argument is ignored; the whole request goes into the parcel as a single JCE byte
     * array.
     */
    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<PushSimpleNotificationByGuidReq> CREATOR = new Creator<PushSimpleNotificationByGuidReq>()
    {
        @Override
        public PushSimpleNotificationByGuidReq createFromParcel(Parcel in)
        {

            // Must read back the array that writeToParcel wrote before readFrom decodes it.
            byte[] b = in.createByteArray();

            JceInputStream is = new JceInputStream();

            is.warp(b);

            PushSimpleNotificationByGuidReq t = new PushSimpleNotificationByGuidReq();

            t.readFrom(is);

            return t;
        }

        @Override
        public PushSimpleNotificationByGuidReq[] newArray(int size)
        {
            return new PushSimpleNotificationByGuidReq[size];
        }
    };
}
