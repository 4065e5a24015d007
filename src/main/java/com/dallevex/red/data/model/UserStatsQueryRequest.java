/*
 * Describes a paged query for user statistics: a user identifier, paging details, a start and end
 * value, an operating system type, a system id and a udb id, encoded as a JCE struct with tags 0
 * through 6. writeTo and readFrom use matching tags, with userId as the only required one. The
 * Parcelable methods store the JCE bytes as one byte array. equals, hashCode and display cover all
 * seven fields in the same order.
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

public class UserStatsQueryRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes the byte array written by writeToParcel back into a new request through readFrom.
     */
    public static final Creator<UserStatsQueryRequest> CREATOR
            = new Creator<UserStatsQueryRequest>() {
        @Override
        public UserStatsQueryRequest createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();

            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);

            UserStatsQueryRequest msg = new UserStatsQueryRequest();
            msg.readFrom(jceInputStream);

            return msg;
        }

        @Override
        public UserStatsQueryRequest[] newArray(int size) {
            return new UserStatsQueryRequest[size];
        }
    };
    /**
     * Static templates shared by every instance. readFrom creates each one on first use and passes
     * it to the stream to name the struct type to decode at tags 0 and 1.
     */
    public static UserId cache_userId;
    public static Page cache_page;
    /**
     * Encoded at tag 0, which readFrom reads as required and writeTo writes without a null check.
     */
    public UserId userId = null;

    /**
     * Optional at tag 1. writeTo leaves it out when it is null.
     */
    public Page page = null;

    public long startDate = 0L;

    public long endDate = 0L;

    /**
     * An int here, while UserStats stores osType as a byte. Both are encoded through their own
     * width.
     */
    public int osType = 0;

    public String systemId = "";

    public long udbId = 0L;

    /**
     * Routes each field initializer through its setter, leaving null userId and page, zero numbers
     * and an empty systemId.
     */
    public UserStatsQueryRequest() {
        setUserId(this.userId);
        setPage(this.page);
        setStartDate(this.startDate);
        setEndDate(this.endDate);
        setOsType(this.osType);
        setSystemId(this.systemId);
        setUdbId(this.udbId);
    }

    /**
     * Returns the super.clone result, or null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);

        jd.display(this.userId, "userId");
        jd.display(this.page, "page");
        jd.display(this.startDate, "startDate");
        jd.display(this.endDate, "endDate");
        jd.display(this.osType, "osType");
        jd.display(this.systemId, "systemId");
        jd.display(this.udbId, "udbId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null != o) {
            Class<?> classType = o.getClass();
            // Matching on the exact class means instances of a subclass are never equal to this
            // type.
            if (UserStatsQueryRequest.class == classType) {
                UserStatsQueryRequest t = (UserStatsQueryRequest) o;
                return (JceUtil.equals(this.userId, t.userId))
                        && (JceUtil.equals(this.page, t.page))
                        && (JceUtil.equals(this.startDate, t.startDate))
                        && (JceUtil.equals(this.endDate, t.endDate))
                        && (JceUtil.equals(this.osType, t.osType))
                        && (JceUtil.equals(this.systemId, t.systemId))
                        && (JceUtil.equals(this.udbId, t.udbId));
            }
        }
        return false;
    }

    public String className() {
        return "Red.UserStatsQueryRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.UserStatsQueryRequest";
    }

    public long getEndDate() {
        return this.endDate;
    }

    public int getOsType() {
        return this.osType;
    }

    public Page getPage() {
        return this.page;
    }

    public long getStartDate() {
        return this.startDate;
    }

    public String getSystemId() {
        return this.systemId;
    }

    public long getUdbId() {
        return this.udbId;
    }

    public UserId getUserId() {
        return this.userId;
    }

    /**
     * Combines seven per-field JceUtil hashes with Arrays.hashCode, in the same order as equals,
     * so objects that are equal also hash alike.
     */
    public int hashCode() {
        int[] iArray = new int[7];
        iArray[0] = JceUtil.hashCode(this.userId);
        iArray[1] = JceUtil.hashCode(this.page);
        iArray[2] = JceUtil.hashCode(this.startDate);
        iArray[3] = JceUtil.hashCode(this.endDate);
        iArray[4] = JceUtil.hashCode(this.osType);
        iArray[5] = JceUtil.hashCode(this.systemId);
        iArray[6] = JceUtil.hashCode(this.udbId);
        return Arrays.hashCode(iArray);
    }

    /**
     * Decodes the fields in tag order 0 through 6. Only userId carries the required flag. Each
     * numeric read passes the current value, which is kept when its tag is absent.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        setUserId((UserId) _is.read(cache_userId, 0, true));
        if (cache_page == null) {
            cache_page = new Page();
        }
        // Page is optional, so a request without tag 1 still decodes.
        setPage((Page) _is.read(cache_page, 1, false));


        setStartDate(_is.read(this.startDate, 2, false));


        setEndDate(_is.read(this.endDate, 3, false));


        setOsType(_is.read(this.osType, 4, false));


        // readString gets no fallback value, unlike the numeric reads around it.
        setSystemId(_is.readString(5, false));


        setUdbId(_is.read(this.udbId, 6, false));
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setOsType(int osType) {
        this.osType = osType;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    /**
     * userId is written unconditionally to satisfy the required tag 0 on the reading side. Page
     * and systemId are written only when they are not null. The numeric fields are always written.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.userId, 0);
        if (null != this.page) {
            _os.write(this.page, 1);
        }
        _os.write(this.startDate, 2);
        _os.write(this.endDate, 3);
        _os.write(this.osType, 4);
        if (null != this.systemId) {
            _os.write(this.systemId, 5);
        }
        _os.write(this.udbId, 6);
    }


    /**
     * Serializes with writeTo and places the bytes in the Parcel as a single array, the form
     * CREATOR expects.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores every argument through its setter without checks. A null userId is accepted here and
     * only meets the unconditional write at tag 0.
     */
    public UserStatsQueryRequest(UserId userId, Page page, long startDate, long endDate, int osType, String systemId, long udbId) {
        setUserId(userId);
        setPage(page);
        setStartDate(startDate);
        setEndDate(endDate);
        setOsType(osType);
        setSystemId(systemId);
        setUdbId(udbId);
    }
}
