/*
 * Builds a request that names a UserId and a list of integer zones. It is encoded with JCE tags 0
 * and 1, and passed through Android Parcels as a single JCE byte array. userId is required when
 * decoding and is written without a check. zones is optional and is written only when non-null, so
 * a request without zones still round-trips with tag 1 absent. Static templates for the UserId
 * struct and the Integer element type are created on the first decode and shared by all instances.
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

public class GetZoneGoodsRequest extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template struct for tag 0. It is created on the first readFrom call and shared across
     * instances.
     */
    public static UserId cache_userId;
    /**
     * Holds one Integer 0, so the stream can tell the element type of the tag 1 list.
     */
    public static ArrayList<Integer> cache_zones;
    public UserId userId = null;
    public ArrayList<Integer> zones = null;

    /**
     * Both fields start null, and the setter calls reassign those defaults.
     */
    public GetZoneGoodsRequest() {
        this.setUserId(this.userId);
        this.setZones(this.zones);
    }

    /**
     * Returns the copy made by super.clone(), or null if that call throws
     * CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.userId, "userId");
        displayer.display(this.zones, "zones");
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(null == o) {
            return false;
        } else if(GetZoneGoodsRequest.class != o.getClass()) {
            // Requires the exact same class, so a subclass instance never compares equal.
            return false;
        } else {
            GetZoneGoodsRequest other = (GetZoneGoodsRequest)o;
            return JceUtil.equals(this.userId, other.userId) && JceUtil.equals(this.zones, other.zones);
        }
    }

    public UserId getUserId() {
        return this.userId;
    }

    public ArrayList<Integer> getZones() {
        return this.zones;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hash codes.
        int[] hashes = new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.zones)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if(cache_userId == null) {
            cache_userId = new UserId();
        }

        // This is a required read, so a stream without tag 0 fails to decode.
        this.setUserId((UserId)stream.read(cache_userId, 0, true));
        if(cache_zones == null) {
            cache_zones = new ArrayList();
            Integer element = Integer.valueOf(0);
            cache_zones.add(element);
        }

        // Optional read of tag 1, which matches the null check on zones in writeTo.
        this.setZones((ArrayList)stream.read(cache_zones, 1, false));
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public void setZones(ArrayList<Integer> zones) {
        this.zones = zones;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.userId, 0);
        // When zones is null, tag 1 is left out of the encoding entirely.
        if(this.zones != null) {
            stream.write(this.zones, 1);
        }

    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the struct with writeTo and stores the result as a single byte array in the
        // Parcel.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<GetZoneGoodsRequest> CREATOR = new Creator<GetZoneGoodsRequest>() {
        @Override
        public GetZoneGoodsRequest[] newArray(int size) {
            return new GetZoneGoodsRequest[size];
        }

        @Override
        public GetZoneGoodsRequest createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the bytes are wrapped into a JceInputStream and decoded into
            // a fresh instance through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetZoneGoodsRequest request = new GetZoneGoodsRequest();
            request.readFrom(stream);
            return request;
        }
    };

    public GetZoneGoodsRequest(UserId userId, ArrayList<Integer> zones) {
        this.setUserId(userId);
        this.setZones(zones);
    }

    /**
     * Returns the JCE-side struct name, which differs from the Java class name that fullClassName
     * returns.
     */
    public String className() {
        return "Red.GetZoneGoodsRequest";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetZoneGoodsRequest";
    }
}
