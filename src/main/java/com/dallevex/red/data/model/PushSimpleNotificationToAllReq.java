/*
 * Carries a push request as a JCE struct that can also travel through Android Parcels: an auth
 * struct, a rule id, a push id, a trace string, a notification struct and a list of integer
 * channels. writeTo emits the six fields under tags 0 to 5 and readFrom reads the same tags back,
 * so the two tag lists must be changed together. Parceling reuses that encoding: writeToParcel
 * stores the JCE bytes and CREATOR feeds them to readFrom on a new instance. Decoding the nested
 * struct and list fields relies on static cache_ prototype objects that every instance shares.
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

public class PushSimpleNotificationToAllReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * The three reference fields start as null, so unless they are set, writeTo leaves tags 0, 4
     * and 5 out of the encoding.
     */
    public PushAuth tAuth = null;
    public int iRuleId = 0;
    public long lPushId = 0L;
    public String sTrace = "";
    public SimpleNotification tNotification = null;
    public ArrayList<Integer> vChannel = null;

    /**
     * Each setter gets the field's current value, so a default request keeps rule and push id 0,
     * an empty trace and null for the other three fields.
     */
    public PushSimpleNotificationToAllReq() {
        setTAuth(this.tAuth);
        setIRuleId(this.iRuleId);
        setLPushId(this.lPushId);
        setSTrace(this.sTrace);
        setTNotification(this.tNotification);
        setVChannel(this.vChannel);
    }

    public PushSimpleNotificationToAllReq(PushAuth pushAuth, int ruleId, long pushId, String trace, SimpleNotification simpleNotification, ArrayList<Integer> channel) {
        setTAuth(pushAuth);
        setIRuleId(ruleId);
        setLPushId(pushId);
        setSTrace(trace);
        setTNotification(simpleNotification);
        setVChannel(channel);
    }

    /**
     * Object.clone is shallow: the copy shares tAuth, tNotification and the vChannel list with the
     * original, so adding a channel through one request changes it for both.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(this.tAuth, "tAuth");
        jceDisplayer.display(this.iRuleId, "iRuleId");
        jceDisplayer.display(this.lPushId, "lPushId");
        jceDisplayer.display(this.sTrace, "sTrace");
        jceDisplayer.display(this.tNotification, "tNotification");
        jceDisplayer.display(this.vChannel, "vChannel");
    }

    /**
     * Requests are equal only when the runtime classes are identical and all six fields match
     * through JceUtil.equals; hashCode hashes the same six fields, which keeps the two consistent.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && PushSimpleNotificationToAllReq.class == obj.getClass()) {
            PushSimpleNotificationToAllReq pushSimpleNotificationToAllReq = (PushSimpleNotificationToAllReq) obj;
            return JceUtil.equals(this.tAuth, pushSimpleNotificationToAllReq.tAuth) && JceUtil.equals(this.iRuleId, pushSimpleNotificationToAllReq.iRuleId) && JceUtil.equals(this.lPushId, pushSimpleNotificationToAllReq.lPushId) && JceUtil.equals(this.sTrace, pushSimpleNotificationToAllReq.sTrace) && JceUtil.equals(this.tNotification, pushSimpleNotificationToAllReq.tNotification) && JceUtil.equals(this.vChannel, pushSimpleNotificationToAllReq.vChannel);
        }
        return false;
    }

    public String className() {
        return "Red.PushSimpleNotificationToAllReq";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.PushSimpleNotificationToAllReq";
    }

    public int getIRuleId() {
        return this.iRuleId;
    }

    public long getLPushId() {
        return this.lPushId;
    }

    public String getSTrace() {
        return this.sTrace;
    }

    public PushAuth getTAuth() {
        return this.tAuth;
    }

    public SimpleNotification getTNotification() {
        return this.tNotification;
    }

    public ArrayList<Integer> getVChannel() {
        return this.vChannel;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tAuth), JceUtil.hashCode(this.iRuleId), JceUtil.hashCode(this.lPushId), JceUtil.hashCode(this.sTrace), JceUtil.hashCode(this.tNotification), JceUtil.hashCode(this.vChannel)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Nested structs are decoded against a static prototype that is created on the first
        // readFrom and reused by every later call on any instance.
        if (cache_tAuth == null) {
            cache_tAuth = new PushAuth();
        }
        setTAuth((PushAuth) jceInputStream.read((JceStruct) cache_tAuth, 0, false));
        // The primitive reads pass the current field value as the fallback for an absent tag, so
        // on a fresh instance iRuleId and lPushId stay 0 when tags 1 or 2 are missing.
        setIRuleId(jceInputStream.read(this.iRuleId, 1, false));
        setLPushId(jceInputStream.read(this.lPushId, 2, false));
        setSTrace(jceInputStream.readString(3, false));
        if (cache_tNotification == null) {
            cache_tNotification = new SimpleNotification();
        }
        setTNotification((SimpleNotification) jceInputStream.read((JceStruct) cache_tNotification, 4, false));
        // The list prototype holds one Integer zero so the reader has a sample of the item type to
        // decode list elements with, since the generic element type is erased at runtime.
        if (cache_vChannel == null) {
            cache_vChannel = new ArrayList<>();
            Integer num = 0;
            cache_vChannel.add(num);
        }
        setVChannel((ArrayList) jceInputStream.read(cache_vChannel, 5, false));
    }

    public void setIRuleId(int iRuleId) {
        this.iRuleId = iRuleId;
    }

    public void setLPushId(long lPushId) {
        this.lPushId = lPushId;
    }

    public void setSTrace(String sTrace) {
        this.sTrace = sTrace;
    }

    public void setTAuth(PushAuth pushAuth) {
        this.tAuth = pushAuth;
    }

    public void setTNotification(SimpleNotification simpleNotification) {
        this.tNotification = simpleNotification;
    }

    public void setVChannel(ArrayList<Integer> vChannel) {
        this.vChannel = vChannel;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tAuth != null) {
            jceOutputStream.write((JceStruct) this.tAuth, 0);
        }
        // iRuleId and lPushId are always written, even when zero; only the four reference fields
        // are skipped when null.
        jceOutputStream.write(this.iRuleId, 1);
        jceOutputStream.write(this.lPushId, 2);
        if (this.sTrace != null) {
            jceOutputStream.write(this.sTrace, 3);
        }
        if (this.tNotification != null) {
            jceOutputStream.write((JceStruct) this.tNotification, 4);
        }
        if (this.vChannel != null) {
            jceOutputStream.write(this.vChannel, 5);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PushSimpleNotificationToAllReq> CREATOR = new Creator<PushSimpleNotificationToAllReq>() {

        @Override
        public PushSimpleNotificationToAllReq createFromParcel(Parcel in) {

            // The bytes come from writeToParcel on the sending side and are decoded by readFrom,
            // so any tag change must keep writeTo and readFrom in step.
            byte[] buf = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);

            PushSimpleNotificationToAllReq request = new PushSimpleNotificationToAllReq();
            request.readFrom(is);
            return request;
        }

        @Override
        public PushSimpleNotificationToAllReq[] newArray(int size) {
            return new PushSimpleNotificationToAllReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);

        parcel.writeByteArray(os.toByteArray());
    }
    /**
     * Static decode prototypes, shared by all instances and filled lazily by readFrom; they only
     * guide decoding and never hold a request's own data.
     */
    public static SimpleNotification cache_tNotification;
    public static ArrayList<Integer> cache_vChannel;
    public static PushAuth cache_tAuth;
}
