/*
 * Bundles a user id with a SalesChannelFull record as a request message and encodes both as
 * required JCE fields under tags 0 and 1. Parceling wraps the same encoding: writeToParcel stores
 * the writeTo bytes and CREATOR decodes them with readFrom into a new instance. Decoding uses
 * static template objects shared across all instances.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class AddOrUpdateSalesChannelRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * Passing each field to its own setter leaves both references null. The object only gains
     * content through the two-argument constructor, the setters or readFrom.
     */
    public AddOrUpdateSalesChannelRequest() {
        setUserId(userId);
        setSalesChannel(salesChannel);
    }

    public AddOrUpdateSalesChannelRequest(UserId userId, SalesChannelFull salesChannel) {
        setUserId(userId);
        setSalesChannel(salesChannel);
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public void setSalesChannel(SalesChannelFull salesChannel) {
        this.salesChannel = salesChannel;
    }

    public UserId userId;

    public UserId getUserId() {
        return this.userId;
    }

    public SalesChannelFull salesChannel;

    public SalesChannelFull getSalesChannel() {
        return this.salesChannel;
    }

    /**
     * Object.clone gives a shallow copy, so the clone points at the same UserId and
     * SalesChannelFull objects as the source.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {

        }
        return o;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (AddOrUpdateSalesChannelRequest.class != o.getClass()) {
            return false;
        }
        AddOrUpdateSalesChannelRequest other = (AddOrUpdateSalesChannelRequest) o;
        return (JceUtil.equals(this.userId, other.userId) &&
                JceUtil.equals(this.salesChannel, other.salesChannel));
    }

    /**
     * Starts at 1 and applies 31 * ret + hash per field in declaration order; with field hashes 2
     * and 5 the result is 31 * (31 + 2) + 5 = 1028.
     */
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + JceUtil.hashCode(this.userId);
        ret = 31 * ret + JceUtil.hashCode(this.salesChannel);
        return ret;
    }

    /**
     * Both fields are written unconditionally, and readFrom reads both tags as required, so the
     * two methods must keep the same tag numbers.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.userId, 0);
        _os.write(this.salesChannel, 1);
    }

    public static UserId cache_userId;
    public static SalesChannelFull cache_salesChannel;

    /**
     * Creates each template once on the first call, then decodes tag 0 into userId before tag 1
     * into salesChannel. The tag passed to read must match the one used in writeTo.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        setUserId(((UserId) _is.read(cache_userId, 0, true)));
        if (null == cache_salesChannel) {
            cache_salesChannel = new SalesChannelFull();
        }
        setSalesChannel(((SalesChannelFull) _is.read(cache_salesChannel, 1, true)));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.salesChannel, "salesChannel");
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.AddOrUpdateSalesChannelRequest";
    }

    public String className() {
        return "Red.AddOrUpdateSalesChannelRequest";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] data = os.toByteArray();
        parcel.writeByteArray(data);
    }

    public static final Parcelable.Creator<AddOrUpdateSalesChannelRequest> CREATOR = new Parcelable.Creator<AddOrUpdateSalesChannelRequest>() {
        // Reads the length-prefixed array written by writeToParcel and decodes it into a fresh
        // instance made by the no-argument constructor.
        public AddOrUpdateSalesChannelRequest createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            AddOrUpdateSalesChannelRequest msg = new AddOrUpdateSalesChannelRequest();
            msg.readFrom(is);
            return msg;
        }

        public AddOrUpdateSalesChannelRequest[] newArray(int size) {
            return new AddOrUpdateSalesChannelRequest[size];
        }
    };

}
