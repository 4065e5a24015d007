/*
 * Bundles four values, sBizId, lKeyId, sAgent and sToken, into one struct encoded with JCE as
 * optional tags 0 to 3, with null strings left out, and moves it through Android Parcels as that
 * JCE byte array. equals and hashCode compare all four fields in tag order.
 */
package com.dallevex.red.data.model;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PushAuth extends JceStruct implements Cloneable ,Parcelable {

    public String sBizId = "";

    public long lKeyId = 0;

    public String sAgent = "";

    public String sToken = "";

    /**
     * Routes the defaults (empty strings, zero lKeyId) through the setters, as the four-argument
     * constructor does.
     */
    public PushAuth() {
        setSBizId(sBizId);
        setLKeyId(lKeyId);
        setSAgent(sAgent);
        setSToken(sToken);
    }

    public PushAuth(String sBizId, long lKeyId, String sAgent, String sToken) {
        setSBizId(sBizId);
        setLKeyId(lKeyId);
        setSAgent(sAgent);
        setSToken(sToken);
    }

    public String className() {
        return "Red.PushAuth";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.PushAuth";
    }

    @Override
    public Object clone() {
        Object o = null;
        // Object.clone copies the four fields; if the checked exception occurs, it is swallowed
        // and null is returned.
        try {
            o = super.clone();
        } catch(CloneNotSupportedException ignore) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sBizId, "sBizId");
        _ds.display(lKeyId, "lKeyId");
        _ds.display(sAgent, "sAgent");
        _ds.display(sToken, "sToken");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so subclass instances never compare equal.
        if (o == null || PushAuth.class != o.getClass()) return false;
        PushAuth pushAuth = (PushAuth) o;
        return JceUtil.equals(sBizId, pushAuth.sBizId)
                && JceUtil.equals(lKeyId, pushAuth.lKeyId)
                && JceUtil.equals(sAgent, pushAuth.sAgent)
                && JceUtil.equals(sToken, pushAuth.sToken);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode yields (((31 + h(sBizId)) * 31 + h(lKeyId)) * 31 + h(sAgent)) * 31 +
        // h(sToken).
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sBizId), JceUtil.hashCode(lKeyId),
                JceUtil.hashCode(sAgent), JceUtil.hashCode(sToken)});
    }

    public long getLKeyId() {
        return this.lKeyId;
    }

    public String getSAgent() {
        return this.sAgent;
    }

    public String getSBizId() {
        return this.sBizId;
    }

    public String getSToken() {
        return this.sToken;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags must match writeTo: 0 sBizId, 1 lKeyId, 2 sAgent, 3 sToken; all are optional, so
        // any may be missing from the stream.
        setSBizId(_is.readString(0, false));

        // The current lKeyId is passed as the default used when tag 1 is absent.
        setLKeyId(_is.read(lKeyId, 1, false));

        setSAgent(_is.readString(2, false));

        setSToken(_is.readString(3, false));
    }

    public void setLKeyId(long lKeyId) {
        this.lKeyId = lKeyId;
    }

    public void setSAgent(String sAgent) {
        this.sAgent = sAgent;
    }

    public void setSBizId(String sBizId) {
        this.sBizId = sBizId;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each string is guarded separately, so, for example, a null sAgent drops only tag 2 and
        // the stream carries tags 0, 1 and 3.
        if (null != this.sBizId) {
            _os.write(this.sBizId, 0);
        }
        // lKeyId is a primitive and is always written.
        _os.write(this.lKeyId, 1);
        if (null != this.sAgent) {
            _os.write(this.sAgent, 2);
        }
        if (null != this.sToken) {
            _os.write(this.sToken, 3);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel _dest, int _flags) {

        // The JCE bytes go into the parcel as a single array, which createFromParcel reads back.
        JceOutputStream out = new JceOutputStream();

        writeTo(out);

        _dest.writeByteArray(out.toByteArray());

    }

    public static final Parcelable.Creator<PushAuth> CREATOR = new Parcelable.Creator<PushAuth>(){

        @Override
        public PushAuth createFromParcel( android.os.Parcel _source) {

            // Reverses writeToParcel: it takes the array, wraps it in a JceInputStream and decodes
            // it into a new default instance.
            byte [] _bytes = _source.createByteArray();

            JceInputStream _is = new JceInputStream();

            _is.warp(_bytes);

            PushAuth args = new PushAuth();

            args.readFrom(_is);

            return args;

        }

        @Override
        public PushAuth[] newArray( int n) {

            return new PushAuth[n];

        }

    };

}
