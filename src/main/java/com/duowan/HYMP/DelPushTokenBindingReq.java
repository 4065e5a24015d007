/*
 * Combines a BizUserId at tag 0 with a list of PushToken values at tag 1, and converts them
 * between JCE bytes and Android parcels. readFrom relies on two static templates shared by all
 * instances: a BizUserId for the nested struct, and a one-element PushToken list that gives the
 * stream the list's element type. writeTo omits either field when it is null. writeToParcel stores
 * the JCE bytes as one array, and CREATOR decodes that array with readFrom.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class DelPushTokenBindingReq extends JceStruct implements Cloneable, Parcelable {

    public static BizUserId cache_tId;
    /**
     * Template list for tag 1, shared by every instance; readFrom fills it with exactly one
     * PushToken on first use.
     */
    public static ArrayList<PushToken> cache_vToken;
    public BizUserId tId = null;
    /**
     * Starts null, so a default instance writes nothing at tag 1. An empty list is not null and is
     * still written.
     */
    public ArrayList<PushToken> vToken = null;

    public DelPushTokenBindingReq() {
        setTId(this.tId);
        setVToken(this.vToken);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.tId, "tId");
        ds.display(this.vToken, "vToken");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || DelPushTokenBindingReq.class != o.getClass()) {
            return false;
        }
        DelPushTokenBindingReq other = (DelPushTokenBindingReq) o;
        if (JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.vToken, other.vToken)) {
            return true;
        }
        return false;
    }

    public BizUserId getTId() {
        return this.tId;
    }

    public ArrayList<PushToken> getVToken() {
        return this.vToken;
    }

    public int hashCode() {
        // The two hashes combine as 31*(31+t)+v, where t is the hash of tId and v is the hash of
        // vToken.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vToken)});
    }

    public void readFrom(JceInputStream _is) {
        // The BizUserId template is built only on the first read and reused afterwards.
        if (cache_tId == null) {
            cache_tId = new BizUserId();
        }
        setTId((BizUserId) _is.read(cache_tId, 0, false));
        if (cache_vToken == null) {
            cache_vToken = new ArrayList<>();
            // The placeholder element gives the stream the element type to decode at tag 1.
            cache_vToken.add(new PushToken());
        }
        // The raw ArrayList cast bypasses the generic check, so the element type rests on the
        // template list above.
        setVToken((ArrayList) _is.read(cache_vToken, 1, false));
    }

    public void setTId(BizUserId tId) {
        this.tId = tId;
    }

    public void setVToken(ArrayList<PushToken> vToken) {
        this.vToken = vToken;
    }

    public void writeTo(JceOutputStream _os) {
        BizUserId bizUserId = this.tId;
        if (bizUserId != null) {
            _os.write(bizUserId, 0);
        }
        ArrayList<PushToken> tokens = this.vToken;
        if (tokens != null) {
            // The list is written as one field at tag 1, the tag the template-based read expects.
            _os.write(tokens, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] by = _os.toByteArray();
        parcel.writeByteArray(by);
    }

    public DelPushTokenBindingReq(BizUserId tId, ArrayList<PushToken> vToken) {
        setTId(tId);
        setVToken(vToken);
    }

    public String className() {
        return "HYMP.DelPushTokenBindingReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HYMP.DelPushTokenBindingReq";
    }

    public static final Parcelable.Creator<DelPushTokenBindingReq> CREATOR = new Parcelable.Creator<DelPushTokenBindingReq>() {

        public DelPushTokenBindingReq createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(b);
            DelPushTokenBindingReq jceStruct = new DelPushTokenBindingReq();
            jceStruct.readFrom(_is);
            // Fields missing from the bytes keep the defaults set by the no-argument constructor.
            return jceStruct;
        }

        public DelPushTokenBindingReq[] newArray(int size) {
            return new DelPushTokenBindingReq[size];
        }
    };
}
