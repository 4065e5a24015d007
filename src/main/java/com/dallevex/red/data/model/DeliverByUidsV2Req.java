/*
 * Carries a vUids list of Long, an iUri, a raw vMsg byte array, a MsgDeliverExtAttr tFilter and an
 * sBizId string, and encodes them to and decodes them from JCE binary form. The tags are 0, 1, 2,
 * 4 and 5, with tag 3 unused. writeTo always writes iUri and skips any null reference field.
 * readFrom treats every tag as optional. Static templates, built on the first decode and shared by
 * all instances, tell the stream the types at tags 0, 2 and 4. The Parcelable methods reuse the
 * same JCE bytes, and equals and hashCode cover all five fields.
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

public class DeliverByUidsV2Req extends JceStruct implements Cloneable, Parcelable {

    public ArrayList<Long> vUids = null;
    public int iUri = 0;
    public byte[] vMsg = (null);
    public MsgDeliverExtAttr tFilter = null;
    public String sBizId = "";


    public DeliverByUidsV2Req() {
        setVUids(vUids);
        setIUri(iUri);
        setVMsg(vMsg);
        setTFilter(tFilter);
        setSBizId(sBizId);
    }

    public DeliverByUidsV2Req(ArrayList<Long> vUids, int iUri, byte[] vMsg, MsgDeliverExtAttr tFilter, String sBizId) {
        setVUids(vUids);
        setIUri(iUri);
        setVMsg(vMsg);
        setTFilter(tFilter);
        setSBizId(sBizId);
    }

    /**
     * All three are static and shared. readFrom creates each on first use and only hands it to the
     * stream as a type example, never as a result the caller keeps.
     */
    public static ArrayList<Long> cache_vUids;
    public static byte[] cache_vMsg;
    public static MsgDeliverExtAttr cache_tFilter;

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null vUids leaves tag 0 out entirely. On decode that tag is optional, so this
        // round-trips without an error.
        if (null != vUids) {
            _os.write(vUids, 0);
        }
        // iUri is a primitive and is always written at tag 1, even when it is 0.
        _os.write(iUri, 1);
        if (null != vMsg) {
            _os.write(vMsg, 2);
        }
        if (null != tFilter) {
            // Tag 4 directly follows tag 2. readFrom uses the same numbers, so the two methods
            // have to change together.
            _os.write(tFilter, 4);
        }
        if (null != sBizId) {
            _os.write(sBizId, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_vUids) {
            cache_vUids = new ArrayList<Long>();
            // The 0L element gives the stream a Long to go by for the list's elements at tag 0.
            cache_vUids.add(0L);
        }
        // The cast is unchecked. The element type depends on the template's 0L element.
        setVUids((ArrayList<Long>) _is.read(cache_vUids, 0, false));
        // The current iUri is passed as the default, so a fresh instance keeps 0 when tag 1 is
        // absent.
        setIUri(_is.read(iUri, 1, false));
        if (null == cache_vMsg) {
            // A one-byte template that marks tag 2 as a byte array.
            cache_vMsg = new byte[1];
            cache_vMsg[0] = (0);
        }
        setVMsg(_is.read(cache_vMsg, 2, false));
        if (null == cache_tFilter) {
            cache_tFilter = new MsgDeliverExtAttr();
        }
        setTFilter((MsgDeliverExtAttr) _is.read(cache_tFilter, 4, false));
        setSBizId(_is.readString(5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vUids, "vUids");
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
        // The classes must match exactly. A subclass with equal fields still compares unequal.
        if (DeliverByUidsV2Req.class != o.getClass()) return false;
        DeliverByUidsV2Req t = (DeliverByUidsV2Req) o;
        return (JceUtil.equals(vUids, t.vUids)
                && JceUtil.equals(iUri, t.iUri)
                && JceUtil.equals(vMsg, t.vMsg)
                && JceUtil.equals(tFilter, t.tFilter)
                && JceUtil.equals(sBizId, t.sBizId));
    }

    @Override
    public int hashCode() {
        // The five field hashes are folded by Arrays.hashCode with a factor of 31 in declaration
        // order. For example, with vUids hashing to 1 and the others to 0, the result is
        // 31^5+31^4, which is 29552672.
        return java.util.Arrays.hashCode(new int[]{
                JceUtil.hashCode(vUids),
                JceUtil.hashCode(iUri),
                JceUtil.hashCode(vMsg),
                JceUtil.hashCode(tFilter),
                JceUtil.hashCode(sBizId),
        });

    }

    public void setVUids(ArrayList<Long> vUids) {
        // Keeps the caller's list reference. Adding to that list later changes what writeTo
        // encodes.
        this.vUids = vUids;
    }

    public ArrayList<Long> getVUids() {
        return vUids;
    }

    public void setIUri(int iUri) {
        this.iUri = iUri;
    }

    public int getIUri() {
        return iUri;
    }

    public void setVMsg(byte[] vMsg) {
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
        // The whole JCE encoding goes into the parcel as one byte array, which createFromParcel
        // reads back with createByteArray.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<DeliverByUidsV2Req> CREATOR = new Creator<DeliverByUidsV2Req>() {
        @Override
        public DeliverByUidsV2Req createFromParcel(Parcel in) {
            byte[] arr = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            // Decodes into a default-constructed instance through readFrom. The tags read there
            // are the same ones writeTo used.
            _is.warp(arr);
            DeliverByUidsV2Req _res = new DeliverByUidsV2Req();
            _res.readFrom(_is);
            return _res;
        }

        @Override
        public DeliverByUidsV2Req[] newArray(int size) {
            return new DeliverByUidsV2Req[size];
        }
    };

    public String fullClassName() {
        return "com.dallevex.red.data.model.DeliverByUidsV2Req";
    }

    /**
     * The dotted "Red." name, as opposed to the Java class path returned by fullClassName.
     */
    public String className() {
        return "Red.DeliverByUidsV2Req";
    }
}
