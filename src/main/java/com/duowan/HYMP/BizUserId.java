/*
 * Groups sBizId, lUid, sUA, sGuid and a nested AuthToken, which are written and read at tags 0
 * through 4 in that order. readFrom decodes the nested token with the help of cache_tToken, a
 * static AuthToken template that all instances share and that is created on the first read.
 * writeToParcel and CREATOR carry the same JCE bytes through an Android Parcel. equals, hashCode
 * and display cover all five fields. DelPushTokenBindingReq nests this struct at its tag 0.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BizUserId extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static template for the struct at tag 4, shared by every BizUserId. readFrom only passes it
     * to the stream and stores the stream's return value in tToken.
     */
    public static AuthToken cache_tToken;
    public long lUid = 0;
    public String sBizId = "";
    public String sGuid = "";
    public String sUA = "";
    /**
     * Starts null, so a default instance omits tag 4 when written.
     */
    public AuthToken tToken = null;

    public BizUserId() {
        setSBizId(this.sBizId);
        setLUid(this.lUid);
        setSUA(this.sUA);
        setSGuid(this.sGuid);
        // The setter order here differs from the tag order but has no effect, since each setter
        // only assigns its own field.
        setTToken(this.tToken);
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
        ds.display(this.sBizId, "sBizId");
        ds.display(this.lUid, "lUid");
        ds.display(this.sUA, "sUA");
        ds.display(this.sGuid, "sGuid");
        ds.display(this.tToken, "tToken");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || BizUserId.class != o.getClass()) {
            return false;
        }
        BizUserId other = (BizUserId) o;
        if (JceUtil.equals(this.sBizId, other.sBizId) && JceUtil.equals(this.lUid, other.lUid)
                && JceUtil.equals(this.sUA, other.sUA) && JceUtil.equals(this.sGuid, other.sGuid)
                && JceUtil.equals(this.tToken, other.tToken)) {
            return true;
        }
        return false;
    }

    public long getLUid() {
        return this.lUid;
    }

    public String getSBizId() {
        return this.sBizId;
    }

    public String getSGuid() {
        return this.sGuid;
    }

    public String getSUA() {
        return this.sUA;
    }

    public AuthToken getTToken() {
        return this.tToken;
    }

    public int hashCode() {
        // The five hashes are folded as r = 31*r + h, starting from r = 1. lUid goes through
        // JceUtil's long hash, so every term is an int.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sBizId), JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.sUA), JceUtil.hashCode(this.sGuid), JceUtil.hashCode(this.tToken)});
    }

    public void readFrom(JceInputStream _is) {
        setSBizId(_is.readString(0, false));
        // The current lUid is the fallback kept when tag 1 is missing.
        setLUid(_is.read(this.lUid, 1, false));
        setSUA(_is.readString(2, false));
        setSGuid(_is.readString(3, false));
        // The template is built only on the first call, and later reads reuse the same object.
        if (cache_tToken == null) {
            cache_tToken = new AuthToken();
        }
        // The cast is needed because the stream's struct read returns a wider type than AuthToken.
        setTToken((AuthToken) _is.read(cache_tToken, 4, false));
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSBizId(String sBizId) {
        this.sBizId = sBizId;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public void setSUA(String sUA) {
        this.sUA = sUA;
    }

    public void setTToken(AuthToken tToken) {
        this.tToken = tToken;
    }

    public void writeTo(JceOutputStream _os) {
        String sBizId = this.sBizId;
        if (sBizId != null) {
            _os.write(sBizId, 0);
        }
        // lUid is a primitive and is always written, while each of the four reference fields is
        // omitted when null.
        _os.write(this.lUid, 1);
        String sUA = this.sUA;
        if (sUA != null) {
            _os.write(sUA, 2);
        }
        String sGuid = this.sGuid;
        if (sGuid != null) {
            _os.write(sGuid, 3);
        }
        AuthToken authToken = this.tToken;
        if (authToken != null) {
            // The nested token is encoded at tag 4, the same tag readFrom expects.
            _os.write(authToken, 4);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] by = _os.toByteArray();
        parcel.writeByteArray(by);
    }

    public BizUserId(String sBizId, long lUid, String sUA, String sGuid, AuthToken tToken) {
        setSBizId(sBizId);
        setLUid(lUid);
        setSUA(sUA);
        setSGuid(sGuid);
        setTToken(tToken);
    }

    public String className() {
        return "HYMP.BizUserId";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HYMP.BizUserId";
    }

    public static final Parcelable.Creator<BizUserId> CREATOR = new Parcelable.Creator<BizUserId>() {

        public BizUserId createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(b);
            // The default constructor supplies the values, such as lUid 0, that readFrom keeps for
            // absent tags.
            BizUserId jceStruct = new BizUserId();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        public BizUserId[] newArray(int size) {
            return new BizUserId[size];
        }
    };
}
