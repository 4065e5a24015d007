/*
 * Configuration request record serialized in the JCE tag format. writeTo emits each field under a
 * fixed tag from 1 to 7, and readFrom reads the fields back by the same tags, so both methods must
 * keep the tag numbers in step. Parcel support reuses that byte encoding: writeToParcel stores
 * writeTo's bytes, and CREATOR feeds them to readFrom on a fresh instance. equals, hashCode and
 * display each cover all seven fields.
 */
package com.dallevex.mtp.dynamicconfig.protocol;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetConfigReq extends JceStruct implements Cloneable, android.os.Parcelable {
    public long lUid = 0;

    public String sUA = "";

    public String sGuid = "";

    public String sToken = "";

    public int iTokenType = 0;

    /**
     * Null by default, in which case writeTo leaves tag 6 out entirely, as it does for any null
     * string field.
     */
    public java.util.Map<String, String> mpVariable = null;

    public String sAppId = "";

    /**
     * Passes each field's initializer value through its setter, so a new instance holds the same
     * defaults as the declarations.
     */
    public GetConfigReq() {
        setLUid(this.lUid);
        setSUA(this.sUA);
        setSGuid(this.sGuid);
        setSToken(this.sToken);
        setITokenType(this.iTokenType);
        setMpVariable(this.mpVariable);
        setSAppId(this.sAppId);
    }

    public GetConfigReq(long lUid, String sUA, String sGuid, String sToken, int iTokenType, java.util.Map<String, String> mpVariable, String sAppId) {
        setLUid(lUid);
        setSUA(sUA);
        setSGuid(sGuid);
        setSToken(sToken);
        setITokenType(iTokenType);
        setMpVariable(mpVariable);
        setSAppId(sAppId);
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same mpVariable map. If cloning
     * is refused, the exception is swallowed and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jp = new JceDisplayer(sb, level);
        jp.display(this.lUid, "lUid");
        jp.display(this.sUA, "sUA");
        jp.display(this.sGuid, "sGuid");
        jp.display(this.sToken, "sToken");
        jp.display(this.iTokenType, "iTokenType");
        jp.display(this.mpVariable, "mpVariable");
        jp.display(this.sAppId, "sAppId");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires an exact class match, so an instance of a subclass never equals a GetConfigReq.
        if (GetConfigReq.class != o.getClass()) return false;

        GetConfigReq t = (GetConfigReq) o;
        return (JceUtil.equals(this.lUid, t.lUid))
                && (JceUtil.equals(this.sUA, t.sUA))
                && (JceUtil.equals(this.sGuid, t.sGuid))
                && (JceUtil.equals(this.sToken, t.sToken))
                && (JceUtil.equals(this.iTokenType, t.iTokenType))
                && (JceUtil.equals(this.mpVariable, t.mpVariable))
                && (JceUtil.equals(this.sAppId, t.sAppId));
    }

    public int getITokenType() {
        return this.iTokenType;
    }

    public long getLUid() {
        return this.lUid;
    }

    public java.util.Map<String, String> getMpVariable() {
        return this.mpVariable;
    }

    public String getSAppId() {
        return this.sAppId;
    }

    public String getSGuid() {
        return this.sGuid;
    }

    public String getSToken() {
        return this.sToken;
    }

    public String getSUA() {
        return this.sUA;
    }

    public int hashCode() {
        // Combines the per-field hashes of the same seven fields that equals compares, so equal
        // requests produce equal hash codes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.sUA),
                JceUtil.hashCode(this.sGuid),
                JceUtil.hashCode(this.sToken),
                JceUtil.hashCode(this.iTokenType),
                JceUtil.hashCode(this.mpVariable),
                JceUtil.hashCode(this.sAppId)});
    }

    public void readFrom(JceInputStream _is) {
        // Fields are read in tag order 1 to 7 to mirror writeTo; each primitive read receives its
        // current value, and the false argument marks the tag as not required.
        this.setLUid(_is.read(this.lUid, 1, false));
        this.setSUA(_is.readString(2, false));
        this.setSGuid(_is.readString(3, false));
        this.setSToken(_is.readString(4, false));
        this.setITokenType(_is.read(this.iTokenType, 5, false));
        // The static one-entry sample map is built once, shared by all instances, and passed to
        // read as the template for decoding tag 6.
        if (cache_mpVariable == null) {
            cache_mpVariable = new java.util.HashMap<String, String>();
            cache_mpVariable.put("", "");
        }
        this.setMpVariable((java.util.Map) _is.read(cache_mpVariable, 6, false));
        this.setSAppId(_is.readString(7, false));
    }

    public void setITokenType(int iTokenType) {
        this.iTokenType = iTokenType;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setMpVariable(java.util.Map<String, String> mpVariable) {
        this.mpVariable = mpVariable;
    }

    public void setSAppId(String sAppId) {
        this.sAppId = sAppId;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public void setSUA(String sUA) {
        this.sUA = sUA;
    }

    public void writeTo(JceOutputStream _os) {
        // Primitive fields are always written; object fields are written only when non-null, so a
        // reader may find those tags absent.
        _os.write(this.lUid, 1);
        if (null != this.sUA) {
            _os.write(this.sUA, 2);
        }
        if (null != this.sGuid) {
            _os.write(this.sGuid, 3);
        }
        if (null != this.sToken) {
            _os.write(this.sToken, 4);
        }
        _os.write(this.iTokenType, 5);
        if (null != this.mpVariable) {
            _os.write(this.mpVariable, 6);
        }
        if (null != this.sAppId) {
            _os.write(this.sAppId, 7);
        }
    }

    public static java.util.Map<String, String> cache_mpVariable;


    public static final android.os.Parcelable.Creator<GetConfigReq> CREATOR = new android.os.Parcelable.Creator<GetConfigReq>() {
        public GetConfigReq createFromParcel(android.os.Parcel _os) {
            // Reverses writeToParcel: the parcel holds a single byte array containing the JCE
            // encoding.
            byte[] data = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            GetConfigReq _jce = new GetConfigReq();
            _jce.readFrom(_is);
            return _jce;
        }

        public GetConfigReq[] newArray(int size) {
            return new GetConfigReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }


    public void writeToParcel(android.os.Parcel os, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // Only the encoded bytes go into the parcel, so any change to writeTo or readFrom also
        // changes the parcel contents.
        os.writeByteArray(_os.toByteArray());
    }

    /**
     * The short and full type names for this struct differ only by the package prefix.
     */
    public String className() {
        return "HYCOMM.GetConfigReq";
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.GetConfigReq";
    }
}
