/*
 * Holds one punishment report request as public fields and moves it across two encodings. The
 * first is JCE tagged binary, through writeTo and readFrom. The second is the Android Parcel,
 * through CREATOR and writeToParcel, which wrap those same JCE bytes in a byte array. Tags 0 to 9
 * follow field declaration order, and writeTo, readFrom, display, equals and hashCode each walk
 * the ten fields in that same sequence. Getters and setters only read and assign the public fields
 * and add no checks.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MmsReportPunishReqCheck extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds an instance by reading the byte array that writeToParcel wrote, wrapping it in a
     * JceInputStream and decoding it with readFrom; the parcel must hold that array at its current
     * read position.
     */
    public static final Creator<MmsReportPunishReqCheck> CREATOR = new Creator<MmsReportPunishReqCheck>() {
        @Override
        public MmsReportPunishReqCheck createFromParcel(Parcel source) {
            byte[] oBytes = source.createByteArray();
            JceInputStream bais = new JceInputStream();
            bais.warp(oBytes);
            MmsReportPunishReqCheck obj = new MmsReportPunishReqCheck();
            obj.readFrom(bais);
            return obj;
        }

        @Override
        public MmsReportPunishReqCheck[] newArray(int size) {
            return new MmsReportPunishReqCheck[size];
        }
    };

    /**
     * String fields start as empty strings rather than null, so a new instance writes every tag
     * from 0 to 9; only a string later set to null is left out of writeTo.
     */
    public String appId = "";
    public String chid = "";
    public String serial = "";
    public long currentTime = 0L;
    public int isIllegal = 0;
    public String reason = "";
    public String msg = "";
    public String requestId = "";
    public long uid = 0L;
    public String extPar = "";

    /**
     * Calls each setter with the value the field already holds, so a default instance keeps the
     * initial values: empty strings and zeros.
     */
    public MmsReportPunishReqCheck() {
        setAppId(this.appId);
        setChid(this.chid);
        setSerial(this.serial);
        setCurrentTime(this.currentTime);
        setIsIllegal(this.isIllegal);
        setReason(this.reason);
        setMsg(this.msg);
        setRequestId(this.requestId);
        setUid(this.uid);
        setExtPar(this.extPar);
    }

    /**
     * Stores each argument unchanged; null strings are accepted here and are then skipped by
     * writeTo.
     */
    public MmsReportPunishReqCheck(String appId, String chid, String serial, long currentTime, int isIllegal, String reason, String msg, String requestId, long uid, String extPar) {
        setAppId(appId);
        setChid(chid);
        setSerial(serial);
        setCurrentTime(currentTime);
        setIsIllegal(isIllegal);
        setReason(reason);
        setMsg(msg);
        setRequestId(requestId);
        setUid(uid);
        setExtPar(extPar);
    }

    /**
     * JCE type name under the Red namespace; fullClassName instead spells the Java package and
     * class as a literal that does not follow a rename or move.
     */
    public String className() {
        return "Red.MmsReportPunishReqCheck";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.MmsReportPunishReqCheck";
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setChid(String chid) {
        this.chid = chid;
    }

    public String getChid() {
        return this.chid;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getSerial() {
        return this.serial;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public long getCurrentTime() {
        return this.currentTime;
    }

    public void setIsIllegal(int isIllegal) {
        this.isIllegal = isIllegal;
    }

    public int getIsIllegal() {
        return this.isIllegal;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return this.reason;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return this.uid;
    }

    public void setExtPar(String extPar) {
        this.extPar = extPar;
    }

    public String getExtPar() {
        return this.extPar;
    }

    /**
     * Returns the object made by super.clone(), or null if that call throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Each field goes under the tag matching its declaration order. Strings are written only when
     * non-null, while currentTime, isIllegal and uid are always written. Tag numbers here must
     * match readFrom and whatever decodes these bytes.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.appId) {
            _os.write(this.appId, 0);
        }
        if (null != this.chid) {
            _os.write(this.chid, 1);
        }
        if (null != this.serial) {
            _os.write(this.serial, 2);
        }
        _os.write(this.currentTime, 3);
        _os.write(this.isIllegal, 4);
        if (null != this.reason) {
            _os.write(this.reason, 5);
        }
        if (null != this.msg) {
            _os.write(this.msg, 6);
        }
        if (null != this.requestId) {
            _os.write(this.requestId, 7);
        }
        _os.write(this.uid, 8);
        if (null != this.extPar) {
            _os.write(this.extPar, 9);
        }
    }

    /**
     * Every tag is read as optional, so a stream missing a tag does not fail. Numeric fields pass
     * their current value as the default kept when the tag is absent, and string fields take
     * whatever readString returns for a missing tag.
     */
    public void readFrom(JceInputStream _is) {
        this.setAppId(_is.readString(0, false));
        this.setChid(_is.readString(1, false));
        this.setSerial(_is.readString(2, false));
        this.setCurrentTime(_is.read(this.currentTime, 3, false));
        this.setIsIllegal(_is.read(this.isIllegal, 4, false));
        this.setReason(_is.readString(5, false));
        this.setMsg(_is.readString(6, false));
        this.setRequestId(_is.readString(7, false));
        this.setUid(_is.read(this.uid, 8, false));
        this.setExtPar(_is.readString(9, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.appId, "appId");
        _ds.display(this.chid, "chid");
        _ds.display(this.serial, "serial");
        _ds.display(this.currentTime, "currentTime");
        _ds.display(this.isIllegal, "isIllegal");
        _ds.display(this.reason, "reason");
        _ds.display(this.msg, "msg");
        _ds.display(this.requestId, "requestId");
        _ds.display(this.uid, "uid");
        _ds.display(this.extPar, "extPar");
    }

    /**
     * Requires the exact same class, so a subclass instance is never equal, then compares all ten
     * fields with JceUtil.equals, stopping at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (MmsReportPunishReqCheck.class != o.getClass()) {
            return false;
        }
        MmsReportPunishReqCheck other = (MmsReportPunishReqCheck) o;
        return (JceUtil.equals(this.appId, other.appId) && JceUtil.equals(this.chid, other.chid) && JceUtil.equals(this.serial, other.serial) && JceUtil.equals(this.currentTime, other.currentTime) && JceUtil.equals(this.isIllegal, other.isIllegal) && JceUtil.equals(this.reason, other.reason) && JceUtil.equals(this.msg, other.msg) && JceUtil.equals(this.requestId, other.requestId) && JceUtil.equals(this.uid, other.uid) && JceUtil.equals(this.extPar, other.extPar));
    }

    /**
     * Hashes each field into its own slot in tag order and combines them with Arrays.hashCode,
     * which starts from 1 and takes 31 times the running result plus the next slot; because equals
     * uses the same ten fields, equal objects hash alike.
     */
    public int hashCode() {
        int[] arrayOfInt = new int[10];
        arrayOfInt[0] = JceUtil.hashCode(this.appId);
        arrayOfInt[1] = JceUtil.hashCode(this.chid);
        arrayOfInt[2] = JceUtil.hashCode(this.serial);
        arrayOfInt[3] = JceUtil.hashCode(this.currentTime);
        arrayOfInt[4] = JceUtil.hashCode(this.isIllegal);
        arrayOfInt[5] = JceUtil.hashCode(this.reason);
        arrayOfInt[6] = JceUtil.hashCode(this.msg);
        arrayOfInt[7] = JceUtil.hashCode(this.requestId);
        arrayOfInt[8] = JceUtil.hashCode(this.uid);
        arrayOfInt[9] = JceUtil.hashCode(this.extPar);
        return Arrays.hashCode(arrayOfInt);
    }

    /**
     * Zero signals that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh JceOutputStream and writes the bytes as one array, the
     * form createFromParcel expects; flags are not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream oos = new JceOutputStream();
        writeTo(oos);
        dest.writeByteArray(oos.toByteArray());
    }

}
