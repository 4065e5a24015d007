/*
 * Carries delivery attributes for a message: a group id string, one list of longs, four string
 * lists and two ints, serialized under JCE tags 0 to 7. readFrom fills each field from its tag.
 * Before each list read, it creates a static one-element prototype list that tells the stream
 * which element type to decode. writeTo emits the same tags and skips strings and lists that are
 * null. writeToParcel and CREATOR carry this JCE encoding inside one parcel byte array, so a
 * parcel and the wire format hold the same bytes. equals, hashCode and display all cover the same
 * eight fields.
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

public class MsgDeliverExtAttr extends JceStruct implements Cloneable, Parcelable {

    /**
     * The setters receive the initializer values, so a new instance has an empty group id, all
     * five lists null and both ints 0.
     */
    public MsgDeliverExtAttr() {
        setSGroupId(this.sGroupId);
        setVExUid(this.vExUid);
        setVPushPlatform(this.vPushPlatform);
        setVExPlatform(this.vExPlatform);
        setVPushExp(this.vPushExp);
        setVExExp(this.vExExp);
        setIPushOverInTime(this.iPushOverInTime);
        setIOrderKey(this.iOrderKey);
    }

    /**
     * The given lists are stored by reference, so later changes to them show through this object
     * and get serialized as they stand.
     */
    public MsgDeliverExtAttr(String sGroupId, ArrayList<Long> vExUid,
            ArrayList<String> vPushPlatform, ArrayList<String> vExPlatform,
            ArrayList<String> vPushExp, ArrayList<String> vExExp, int iPushOverInTime, int iOrderKey) {
        setSGroupId(sGroupId);
        setVExUid(vExUid);
        setVPushPlatform(vPushPlatform);
        setVExPlatform(vExPlatform);
        setVPushExp(vPushExp);
        setVExExp(vExExp);
        setIPushOverInTime(iPushOverInTime);
        setIOrderKey(iOrderKey);
    }

    public String className() {
        return "Red.MsgDeliverExtAttr";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.MsgDeliverExtAttr";
    }

    /**
     * The copy is shallow and shares all five lists with the original. A refused clone returns
     * null because the exception is swallowed.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    /**
     * The flags are unused, and the whole struct goes out as one JCE byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MsgDeliverExtAttr> CREATOR = new Creator<MsgDeliverExtAttr>() {
        // The bytes are wrapped and decoded into a default instance, so int tags missing from them
        // fall back to 0.
        public MsgDeliverExtAttr createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(b);
            MsgDeliverExtAttr results = new MsgDeliverExtAttr();
            results.readFrom(_is);
            return results;
        }

        public MsgDeliverExtAttr[] newArray(int size) {
            return new MsgDeliverExtAttr[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public String sGroupId = "";

    public ArrayList<Long> vExUid = null;

    public ArrayList<String> vPushPlatform = null;

    public ArrayList<String> vExPlatform = null;

    public ArrayList<String> vPushExp = null;

    public ArrayList<String> vExExp = null;

    public int iPushOverInTime = 0;

    public int iOrderKey = 0;

    public void setSGroupId(String sGroupId_) {
        this.sGroupId = sGroupId_;
    }

    public String getSGroupId() {
        return this.sGroupId;
    }

    public void setVExUid(ArrayList<Long> vExUid_) {
        this.vExUid = vExUid_;
    }

    public ArrayList<Long> getVExUid() {
        return this.vExUid;
    }

    public void setVPushPlatform(ArrayList<String> vPushPlatform_) {
        this.vPushPlatform = vPushPlatform_;
    }

    public ArrayList<String> getVPushPlatform() {
        return this.vPushPlatform;
    }

    public void setVExPlatform(ArrayList<String> vExPlatform_) {
        this.vExPlatform = vExPlatform_;
    }

    public ArrayList<String> getVExPlatform() {
        return this.vExPlatform;
    }

    public void setVPushExp(ArrayList<String> vPushExp_) {
        this.vPushExp = vPushExp_;
    }

    public ArrayList<String> getVPushExp() {
        return this.vPushExp;
    }

    public void setVExExp(ArrayList<String> vExExp_) {
        this.vExExp = vExExp_;
    }

    public ArrayList<String> getVExExp() {
        return this.vExExp;
    }

    public void setIPushOverInTime(int iPushOverInTime_) {
        this.iPushOverInTime = iPushOverInTime_;
    }

    public int getIPushOverInTime() {
        return this.iPushOverInTime;
    }

    public void setIOrderKey(int iOrderKey_) {
        this.iOrderKey = iOrderKey_;
    }

    public int getIOrderKey() {
        return this.iOrderKey;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sGroupId, "sGroupId");
        _ds.display(this.vExUid, "vExUid");
        _ds.display(this.vPushPlatform, "vPushPlatform");
        _ds.display(this.vExPlatform, "vExPlatform");
        _ds.display(this.vPushExp, "vPushExp");
        _ds.display(this.vExExp, "vExExp");
        _ds.display(this.iPushOverInTime, "iPushOverInTime");
        _ds.display(this.iOrderKey, "iOrderKey");
    }


    /**
     * The classes must match exactly. All eight fields are compared, lists by their contents
     * through JceUtil.equals, which keeps this consistent with hashCode.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (MsgDeliverExtAttr.class != o.getClass())
            return false;
        MsgDeliverExtAttr t = (MsgDeliverExtAttr)o;
        return (JceUtil.equals(this.sGroupId, t.sGroupId)
                && JceUtil.equals(this.vExUid, t.vExUid)
                && JceUtil.equals(this.vPushPlatform, t.vPushPlatform)
                && JceUtil.equals(this.vExPlatform, t.vExPlatform)
                && JceUtil.equals(this.vPushExp, t.vPushExp)
                && JceUtil.equals(this.vExExp, t.vExExp)
                && JceUtil.equals(this.iPushOverInTime, t.iPushOverInTime)
                && JceUtil.equals(this.iOrderKey, t.iOrderKey));
    }

    /**
     * Builds an array of the eight per-field hashes and folds it with Arrays.hashCode, so the
     * order of the fields affects the result.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sGroupId), JceUtil.hashCode(this.vExUid),
                JceUtil.hashCode(this.vPushPlatform), JceUtil.hashCode(this.vExPlatform),
                JceUtil.hashCode(this.vPushExp), JceUtil.hashCode(this.vExExp),
                JceUtil.hashCode(this.iPushOverInTime), JceUtil.hashCode(this.iOrderKey)});
    }

    /**
     * Tag numbers 0 to 7 must match writeTo. Every read passes false, so no tag is required.
     */
    public void readFrom(JceInputStream _is) {
        setSGroupId(_is.readString(0, false));
        // prototype lists whose element tells the stream which type to decode
        if (null == cache_vExUid) {
            cache_vExUid = new ArrayList<>();
            // The element is a Long so the stream decodes Long values. The zero itself is only a
            // type marker and no data value.
            Long uid = (long)0;
            cache_vExUid.add(uid);
        }
        setVExUid((ArrayList<Long>)_is.read(cache_vExUid, 1, false));
        // Each string list gets its own prototype, with an empty string that marks the element
        // type.
        if (null == cache_vPushPlatform) {
            cache_vPushPlatform = new ArrayList<>();
            cache_vPushPlatform.add("");
        }
        setVPushPlatform((ArrayList<String>)_is.read(cache_vPushPlatform, 2, false));
        if (null == cache_vExPlatform) {
            cache_vExPlatform = new ArrayList<>();
            cache_vExPlatform.add("");
        }
        setVExPlatform((ArrayList<String>)_is.read(cache_vExPlatform, 3, false));
        if (null == cache_vPushExp) {
            cache_vPushExp = new ArrayList<>();
            cache_vPushExp.add("");
        }
        setVPushExp((ArrayList<String>)_is.read(cache_vPushExp, 4, false));
        if (null == cache_vExExp) {
            cache_vExExp = new ArrayList<>();
            cache_vExExp.add("");
        }
        setVExExp((ArrayList<String>)_is.read(cache_vExExp, 5, false));
        // The int reads pass the current field as the fallback, so on a fresh instance an absent
        // tag 6 or 7 leaves 0.
        setIPushOverInTime(_is.read(this.iPushOverInTime, 6, false));
        setIOrderKey(_is.read(this.iOrderKey, 7, false));
    }

    /**
     * Strings and lists are checked for null and omitted when null. The two ints are always
     * written, so tags 6 and 7 appear in every encoding.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.sGroupId) {
            _os.write(this.sGroupId, 0);
        }
        if (null != this.vExUid) {
            _os.write(this.vExUid, 1);
        }
        if (null != this.vPushPlatform) {
            _os.write(this.vPushPlatform, 2);
        }
        if (null != this.vExPlatform) {
            _os.write(this.vExPlatform, 3);
        }
        if (null != this.vPushExp) {
            _os.write(this.vPushExp, 4);
        }
        if (null != this.vExExp) {
            _os.write(this.vExExp, 5);
        }
        _os.write(this.iPushOverInTime, 6);
        _os.write(this.iOrderKey, 7);
    }

    /**
     * The static prototypes are built on the first readFrom and shared by every instance after
     * that.
     */
    public static ArrayList<Long> cache_vExUid;

    public static ArrayList<String> cache_vPushPlatform;

    public static ArrayList<String> cache_vExPlatform;

    public static ArrayList<String> cache_vPushExp;

    public static ArrayList<String> cache_vExExp;
}
