/*
 * Carries a request to push one simple notification to a list of numeric UIDs, with auth, rule id,
 * push id, trace, channel list and notification body, and encodes it with JCE. writeTo emits tags
 * 0 to 6 and readFrom consumes the same tags, so their numbering must match. Nested structs and
 * lists are decoded through static cache_* templates. These are created lazily and then shared by
 * every instance. Parcelable support stores the JCE bytes as a byte array, and CREATOR rebuilds
 * the object with the no-argument constructor followed by readFrom.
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
 * struct PushSimpleNotificationByUidReq
 * 单条指定UID推送简单通知请求
 */
public class PushSimpleNotificationByUidReq extends JceStruct implements Cloneable, Parcelable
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
     * UID列表
     */
    public ArrayList<Long> vUid = null;

    public ArrayList<Long> getVUid()
    {
        return vUid;
    }

    public void setVUid(ArrayList<Long> uid)
    {
        vUid = uid;
    }

    /**
     * Because initializers run first, each setter receives the field's current default and leaves
     * it unchanged: null for references, 0 and 0L for the numbers, "" for the trace.
     */
    public PushSimpleNotificationByUidReq()
    {
        setTAuth(tAuth);
        setIRuleId(iRuleId);
        setLPushId(lPushId);
        setSTrace(sTrace);
        setTNotification(tNotification);
        setVChannel(vChannel);
        setVUid(vUid);
    }

    /**
     * Keeps the passed objects directly, lists included, with no null checks; null values are
     * skipped later by writeTo.
     */
    public PushSimpleNotificationByUidReq(PushAuth auth, int ruleId, long pushId, String trace,
            SimpleNotification notification, ArrayList<Integer> channel, ArrayList<Long> uid)
    {
        setTAuth(auth);
        setIRuleId(ruleId);
        setLPushId(pushId);
        setSTrace(trace);
        setTNotification(notification);
        setVChannel(channel);
        setVUid(uid);
    }

    public String className()
    {
        return "Red.PushSimpleNotificationByUidReq";
    }

    public String fullClassName()
    {
        return "com.dallevex.red.data.model.PushSimpleNotificationByUidReq";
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

    /**
     * Reference fields are written only when non-null. The two primitive ids are written on every
     * call, so they are present in every encoding.
     */
    @Override
    public void writeTo(JceOutputStream os)
    {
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

        if (null != vUid)
        {
            os.write(vUid, 6);
        }
    }

    /**
     * These are shared static templates. readFrom passes them to the JCE reader so it knows which
     * struct or element type each tag holds.
     */
    public static PushAuth cache_tAuth;

    public static ArrayList<Integer> cache_vChannel;

    public static ArrayList<Long> cache_vUid;

    public static SimpleNotification cache_tNotification;

    @Override
    public void readFrom(JceInputStream is)
    {
        if (null == cache_tAuth)
        {
            cache_tAuth = new PushAuth();
        }
        // The template only signals the PushAuth type; the field takes the object the reader
        // returns.
        setTAuth((PushAuth) is.read(cache_tAuth, 0, false));

        // The existing values are the fallbacks, so an absent tag keeps iRuleId or lPushId as it
        // was.
        setIRuleId(is.read(iRuleId, 1, false));

        setLPushId(is.read(lPushId, 2, false));

        setSTrace(is.readString(3, false));

        if (null == cache_tNotification)
        {
            cache_tNotification = new SimpleNotification();
        }
        setTNotification((SimpleNotification) is.read(cache_tNotification, 4, false));

        // A single 0 entry is added because the JCE reader infers a list's element type from its
        // first element; here that type is Integer.
        if (null == cache_vChannel)
        {
            cache_vChannel = new ArrayList<Integer>();
            cache_vChannel.add(0);
        }
        setVChannel((ArrayList<Integer>) is.read(cache_vChannel, 5, false));

        // The 0L entry marks the UID list's elements as Long, matching the ArrayList<Long> field.
        if (null == cache_vUid)
        {
            cache_vUid = new ArrayList<Long>();
            cache_vUid.add(0L);
        }
        setVUid((ArrayList<Long>) is.read(cache_vUid, 6, false));
    }

    /**
     * Writes each field and its label into the builder at the given indent level, in tag order.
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
        jceDisplayer.display(this.vUid, "vUid");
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

        // Exact class equality is required, so a subclass instance is never equal.
        if (PushSimpleNotificationByUidReq.class != o.getClass())
        {
            return false;
        }

        PushSimpleNotificationByUidReq t = (PushSimpleNotificationByUidReq) o;

        return JceUtil.equals(this.tAuth, t.tAuth)
                && JceUtil.equals(this.iRuleId, t.iRuleId)
                && JceUtil.equals(this.lPushId, t.lPushId)
                && JceUtil.equals(this.sTrace, t.sTrace)
                && JceUtil.equals(this.tNotification, t.tNotification)
                && JceUtil.equals(this.vChannel, t.vChannel)
                && JceUtil.equals(this.vUid, t.vUid);
    }

    /**
     * Arrays.hashCode starts at 1 and folds in each per-field hash as 31 times the running value
     * plus that hash, over the same seven fields equals checks.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.tAuth), JceUtil.hashCode(this.iRuleId),
                JceUtil.hashCode(this.lPushId), JceUtil.hashCode(this.sTrace),
                JceUtil.hashCode(this.tNotification), JceUtil.hashCode(this.vChannel),
                JceUtil.hashCode(this.vUid)});
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The flags are unused; the request is stored in the parcel as one JCE-encoded byte array.
     */
    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<PushSimpleNotificationByUidReq> CREATOR = new Creator<PushSimpleNotificationByUidReq>()
    {
        @Override
        public PushSimpleNotificationByUidReq createFromParcel(Parcel in)
        {

            // Takes the array written by writeToParcel, which is then wrapped and decoded by
            // readFrom on a default-constructed object.
            byte[] b = in.createByteArray();

            JceInputStream is = new JceInputStream();

            is.warp(b);

            PushSimpleNotificationByUidReq t = new PushSimpleNotificationByUidReq();

            t.readFrom(is);

            return t;
        }

        @Override
        public PushSimpleNotificationByUidReq[] newArray(int size)
        {
            return new PushSimpleNotificationByUidReq[size];
        }
    };
}
