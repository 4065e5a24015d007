/*
 * Holds ten int, long and string fields as a Jce struct with tags 0 through 9, and lets it cross
 * an Android Parcel as one encoded byte array. writeTo emits the three ints and three longs on
 * every call, but writes the four strings at tags 3 to 6 only when they are non-null. readFrom
 * reads all ten tags as optional. As a result, encoding a struct whose string is null yields a
 * stream without that tag, and decoding tolerates its absence. equals, hashCode and display walk
 * the same ten fields in tag order.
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

public class TextPunishCallbackReqCheck extends JceStruct implements Cloneable, Parcelable {

    /**
     * The declared field order, tags 0 to 9, is the order that writeTo, readFrom, display, equals
     * and hashCode all follow; an added field needs its own tag in every one of them.
     */
    public int iIsIllegal = 0;

    public long lBanTime = 0;

    public long lUid = 0;

    public String sReason = "";

    public String sSerial = "";

    public String sMsg = "";

    public String sReturnData = "";

    public int iPunishCode = 0;

    /**
     * Declared with the long literal 0L, and encoded at tag 8 like the other longs at their own
     * tags.
     */
    public long lBanModifyTime = 0L;

    public int iDegree = 0;

    /**
     * Sets each field to its declared default through its setter: 0 for the ints and longs, and an
     * empty string for the four strings.
     */
    public TextPunishCallbackReqCheck() {
        setIIsIllegal(iIsIllegal);
        setLBanTime(lBanTime);
        setLUid(lUid);
        setSReason(sReason);
        setSSerial(sSerial);
        setSMsg(sMsg);
        setSReturnData(sReturnData);
        setIPunishCode(iPunishCode);
        setLBanModifyTime(lBanModifyTime);
        setIDegree(iDegree);
    }

    public String className() {
        return "Red.TextPunishCallbackReqCheck";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.TextPunishCallbackReqCheck";
    }

    /**
     * Returns what super.clone() yields; a CloneNotSupportedException is caught and ignored,
     * leaving null as the result.
     */
    public Object clone() {

        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return o;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(iIsIllegal, "iIsIllegal");
        _ds.display(lBanTime, "lBanTime");
        _ds.display(lUid, "lUid");
        _ds.display(sReason, "sReason");
        _ds.display(sSerial, "sSerial");
        _ds.display(sMsg, "sMsg");
        _ds.display(sReturnData, "sReturnData");
        _ds.display(iPunishCode, "iPunishCode");
        _ds.display(lBanModifyTime, "lBanModifyTime");
        _ds.display(iDegree, "iDegree");
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        // Requires the exact class, so subclasses never compare equal; the ten fields are then
        // compared pairwise with JceUtil.equals.
        if (null == o || TextPunishCallbackReqCheck.class != o.getClass()) {
            return false;
        }

        TextPunishCallbackReqCheck t = (TextPunishCallbackReqCheck) o;
        return (JceUtil.equals(iIsIllegal, t.iIsIllegal))
            && (JceUtil.equals(lBanTime, t.lBanTime))
            && (JceUtil.equals(lUid, t.lUid))
            && (JceUtil.equals(sReason, t.sReason))
            && (JceUtil.equals(sSerial, t.sSerial))
            && (JceUtil.equals(sMsg, t.sMsg))
            && (JceUtil.equals(sReturnData, t.sReturnData))
            && (JceUtil.equals(iPunishCode, t.iPunishCode))
            && (JceUtil.equals(lBanModifyTime, t.lBanModifyTime))
            && (JceUtil.equals(iDegree, t.iDegree));
    }

    public int getIDegree() {
        return iDegree;
    }

    public int getIIsIllegal() {
        return iIsIllegal;
    }

    public int getIPunishCode() {
        return iPunishCode;
    }

    public long getLBanModifyTime() {
        return lBanModifyTime;
    }

    public long getLBanTime() {
        return lBanTime;
    }

    public long getLUid() {
        return lUid;
    }

    public String getSMsg() {
        return sMsg;
    }

    public String getSReason() {
        return sReason;
    }

    public String getSReturnData() {
        return sReturnData;
    }

    public String getSSerial() {
        return sSerial;
    }

    @Override
    public int hashCode() {
        // Builds an array of the ten field hashes in tag order and lets Arrays.hashCode combine
        // them, covering exactly the fields that equals checks.
        int[] h = new int[] { JceUtil.hashCode(iIsIllegal),
            JceUtil.hashCode(lBanTime),
            JceUtil.hashCode(lUid),
            JceUtil.hashCode(sReason),
            JceUtil.hashCode(sSerial),
            JceUtil.hashCode(sMsg),
            JceUtil.hashCode(sReturnData),
            JceUtil.hashCode(iPunishCode),
            JceUtil.hashCode(lBanModifyTime),
            JceUtil.hashCode(iDegree) };

        return Arrays.hashCode(h);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the field's current value, which picks the int or long overload
        // and is kept when the tag is missing; a default-constructed instance therefore keeps 0.
        setIIsIllegal(_is.read(iIsIllegal, 0, false));
        setLBanTime(_is.read(lBanTime, 1, false));
        setLUid(_is.read(lUid, 2, false));
        // The four strings come from tags 3 to 6, each read with the optional flag.
        setSReason(_is.readString(3, false));
        setSSerial(_is.readString(4, false));
        setSMsg(_is.readString(5, false));
        setSReturnData(_is.readString(6, false));
        setIPunishCode(_is.read(iPunishCode, 7, false));
        setLBanModifyTime(_is.read(lBanModifyTime, 8, false));
        setIDegree(_is.read(iDegree, 9, false));
    }

    public void setIDegree(int iDegree) {
        this.iDegree = iDegree;
    }

    public void setIIsIllegal(int iIsIllegal) {
        this.iIsIllegal = iIsIllegal;
    }

    public void setIPunishCode(int iPunishCode) {
        this.iPunishCode = iPunishCode;
    }

    public void setLBanModifyTime(long lBanModifyTime) {
        this.lBanModifyTime = lBanModifyTime;
    }

    public void setLBanTime(long lBanTime) {
        this.lBanTime = lBanTime;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public void setSReason(String sReason) {
        this.sReason = sReason;
    }

    public void setSReturnData(String sReturnData) {
        this.sReturnData = sReturnData;
    }

    public void setSSerial(String sSerial) {
        this.sSerial = sSerial;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Numeric tags 0, 1, 2, 7, 8 and 9 are written every time.
        _os.write(iIsIllegal, 0);
        _os.write(lBanTime, 1);
        _os.write(lUid, 2);
        // Each string tag is skipped when its field is null, so setting a string to null drops it
        // from the encoding.
        if (null != sReason) {
            _os.write(sReason, 3);
        }
        if (null != sSerial) {
            _os.write(sSerial, 4);
        }
        if (null != sMsg) {
            _os.write(sMsg, 5);
        }
        if (null != sReturnData) {
            _os.write(sReturnData, 6);
        }
        _os.write(iPunishCode, 7);
        _os.write(lBanModifyTime, 8);
        _os.write(iDegree, 9);
    }

    /**
     * Assigns all ten values through the setters, in tag order.
     */
    public TextPunishCallbackReqCheck(int iIsIllegal,
                                      long lBanTime,
                                      long lUid,
                                      String sReason,
                                      String sSerial,
                                      String sMsg,
                                      String sReturnData,
                                      int iPunishCode,
                                      long lBanModifyTime,
                                      int iDegree) {
        setIIsIllegal(iIsIllegal);
        setLBanTime(lBanTime);
        setLUid(lUid);
        setSReason(sReason);
        setSSerial(sSerial);
        setSMsg(sMsg);
        setSReturnData(sReturnData);
        setIPunishCode(iPunishCode);
        setLBanModifyTime(lBanModifyTime);
        setIDegree(iDegree);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and hands the Parcel one byte array; the flags argument is
        // ignored.
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    /**
     * The static factory that Android's Parcelable contract requires; it must read back exactly
     * what writeToParcel wrote.
     */
    public static final Parcelable.Creator<TextPunishCallbackReqCheck> CREATOR = new Creator<TextPunishCallbackReqCheck>() {
        @Override
        public TextPunishCallbackReqCheck createFromParcel(Parcel source) {
            // Wraps the parcelled bytes in a fresh stream and decodes them into a
            // default-constructed instance, so any optional tag the stream lacks keeps that
            // instance's default.
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            TextPunishCallbackReqCheck var = new TextPunishCallbackReqCheck();
            var.readFrom(jceInputStream);
            return var;
        }

        @Override
        public TextPunishCallbackReqCheck[] newArray(int size) {
            return new TextPunishCallbackReqCheck[size];
        }
    };
}
