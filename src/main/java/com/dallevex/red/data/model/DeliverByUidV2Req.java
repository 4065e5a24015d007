/*
 * Carries lUid, iUri, a raw vMsg byte array, a MsgDeliverExtAttr tFilter and an sBizId string, and
 * encodes them to and decodes them from JCE binary form. The tags are 0, 1, 2, 4 and 5. No field
 * uses tag 3, and any renumbering must match the peer's layout. Every field is optional on decode.
 * On encode, the two primitives are always written and null references are skipped. Static
 * templates, created on the first decode, give the stream the types for tags 2 and 4. Parcel
 * support wraps the same JCE bytes, and equals and hashCode use all five fields.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class DeliverByUidV2Req extends JceStruct implements Cloneable, Parcelable {

    public long lUid = 0;
    public int iUri = 0;
    public byte[] vMsg = (null);
    public MsgDeliverExtAttr tFilter = null;
    public String sBizId = "";

    public DeliverByUidV2Req() {
        setLUid(lUid);
        setIUri(iUri);
        setVMsg(vMsg);
        setTFilter(tFilter);
        setSBizId(sBizId);
    }

    public DeliverByUidV2Req(long lUid, int iUri, byte[] vMsg, MsgDeliverExtAttr tFilter, String sBizId) {
        setLUid(lUid);
        setIUri(iUri);
        setVMsg(vMsg);
        setTFilter(tFilter);
        setSBizId(sBizId);
    }

    /**
     * Shared static templates, created lazily by readFrom and only passed to the stream as type
     * examples.
     */
    public static byte[] cache_vMsg;
    public static MsgDeliverExtAttr cache_tFilter;

    @Override
    public void writeTo(JceOutputStream _os) {
        // lUid and iUri are primitives and go out unconditionally. The reference fields below are
        // written only when non-null.
        _os.write(lUid, 0);
        _os.write(iUri, 1);
        if (null != vMsg) {
            _os.write(vMsg, 2);
        }
        if (null != tFilter) {
            // Tag 4 follows tag 2 with no tag 3, and readFrom reads tFilter at 4 too.
            _os.write(tFilter, 4);
        }
        if (null != sBizId) {
            _os.write(sBizId, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read here is optional. For lUid and iUri the current values serve as defaults, so
        // a fresh instance keeps 0 when a tag is missing.
        setLUid(_is.read(lUid, 0, false));
        setIUri(_is.read(iUri, 1, false));
        if (null == cache_vMsg) {
            // A one-element byte array whose only job is to tell the stream that tag 2 holds
            // bytes.
            cache_vMsg = new byte[1];
            cache_vMsg[0] = (0);
        }
        setVMsg(_is.read(cache_vMsg, 2, false));
        if (null == cache_tFilter) {
            cache_tFilter = new MsgDeliverExtAttr();
        }
        // The cast relies on cache_tFilter being a MsgDeliverExtAttr, which is the template's
        // type.
        setTFilter((MsgDeliverExtAttr) _is.read(cache_tFilter, 4, false));
        setSBizId(_is.readString(5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(iUri, "iUri");
        _ds.display(vMsg, "vMsg");
        _ds.display(tFilter, "tFilter");
        _ds.display(sBizId, "sBizId");
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        // The classes must match exactly, so subclasses never compare equal.
        if (DeliverByUidV2Req.class != o.getClass()) return false;
        DeliverByUidV2Req t = (DeliverByUidV2Req) o;
        return (JceUtil.equals(lUid, t.lUid)
                && JceUtil.equals(iUri, t.iUri)
                && JceUtil.equals(vMsg, t.vMsg)
                && JceUtil.equals(tFilter, t.tFilter)
                && JceUtil.equals(sBizId, t.sBizId));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the five field hashes with a factor of 31 in declaration order.
        // For example, only the first two fields a and b, with the rest hashing to 0, give
        // 31^5+31^4a+31^3b, which is 28629151+923521a+29791b.
        return java.util.Arrays.hashCode(new int[]{
                JceUtil.hashCode(lUid),
                JceUtil.hashCode(iUri),
                JceUtil.hashCode(vMsg),
                JceUtil.hashCode(tFilter),
                JceUtil.hashCode(sBizId),
        });

    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLUid() {
        return lUid;
    }

    public void setIUri(int iUri) {
        this.iUri = iUri;
    }

    public int getIUri() {
        return iUri;
    }

    public void setVMsg(byte[] vMsg) {
        // Stores the caller's array reference as is. Later changes the caller makes to that array
        // show up in this request.
        this.vMsg = vMsg;
    }

    public byte[] getVMsg() {
        return vMsg;
    }

    public void setTFilter(MsgDeliverExtAttr tFilter) {
        this.tFilter = tFilter;
    }

    public MsgDeliverExtAttr getTFilter() {
        return tFilter;
    }

    public void setSBizId(String sBizId) {
        this.sBizId = sBizId;
    }

    public String getSBizId() {
        return sBizId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel gets a single byte array holding the whole JCE encoding.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<DeliverByUidV2Req> CREATOR = new Creator<DeliverByUidV2Req>() {
        @Override
        public DeliverByUidV2Req createFromParcel(Parcel in) {
            byte[] arr = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            // Wraps the parcel's bytes and fills a default-constructed instance through readFrom,
            // which reverses writeToParcel.
            _is.warp(arr);
            DeliverByUidV2Req _res = new DeliverByUidV2Req();
            _res.readFrom(_is);
            return _res;
        }

        @Override
        public DeliverByUidV2Req[] newArray(int size) {
            return new DeliverByUidV2Req[size];
        }
    };

    public String fullClassName() {
        return "com.dallevex.red.data.model.DeliverByUidV2Req";
    }

    /**
     * The dotted "Red." name, as opposed to the Java class path returned by fullClassName.
     */
    public String className() {
        return "Red.DeliverByUidV2Req";
    }
}
