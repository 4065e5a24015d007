/*
 * Holds a user's profile as a Jce struct with tags 0 to 8: a nested UserBase, phone and
 * personal-detail strings, int system, type and claim codes, and a list of SaleChannel entries.
 * writeTo and readFrom pair fields and tags in the same order, and the Parcelable methods carry
 * that encoding as one byte array. Tag 0 is read as required while the other eight are optional.
 * The nested struct and the list are decoded through static templates that readFrom creates on
 * first use and that every instance then shares. equals, hashCode and display cover the nine
 * fields in tag order.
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

public class UserProfile extends JceStruct implements Cloneable, Parcelable {

    /**
     * This template gives readFrom the type of the nested struct at tag 0. It is created on the
     * first decode.
     */
    public static UserBase cache_userBase;
    /**
     * This template list holds one SaleChannel, which gives the element type for tag 7. It is
     * created on the first decode.
     */
    public static ArrayList<SaleChannel> cache_channels;
    /**
     * The default is null. writeTo passes this field to the stream without a null check.
     */
    public UserBase userBase = null;
    /**
     * 手机号
     */
    public String phone = "";
    /**
     * Tag 2. Here systemId is an int, whereas UserFilter stores a String under the same name.
     */
    public int systemId = 0;
    /**
     * 签名
     */
    public String signature = "";
    /**
     * 生日
     */
    public String birthday = "";
    /**
     * 城市
     */
    public String city = "";
    public int type = 0;
    /**
     * 渠道列表
     */
    public ArrayList<SaleChannel> channels = null;
    /**
     * Tag 8. The value is stored as given and defaults to 0.
     */
    public int claimStatus = 0;

    /**
     * Each setter receives the field's own initializer, so a new profile has a null userBase, null
     * channels, empty strings and zero codes.
     */
    public UserProfile() {
        setUserBase(this.userBase);
        setPhone(this.phone);
        setSystemId(this.systemId);
        setSignature(this.signature);
        setBirthday(this.birthday);
        setCity(this.city);
        setType(this.type);
        setChannels(this.channels);
        setClaimStatus(this.claimStatus);
    }

    /**
     * Assigns all nine values through the setters in tag order, with no null or range checks.
     */
    public UserProfile(UserBase userBase, String phone, int systemId, String signature, String birthday, String city, int type, ArrayList<SaleChannel> channels, int claimStatus) {
        setUserBase(userBase);
        setPhone(phone);
        setSystemId(systemId);
        setSignature(signature);
        setBirthday(birthday);
        setCity(city);
        setType(type);
        setChannels(channels);
        setClaimStatus(claimStatus);
    }

    public String className() {
        return "Red.UserProfile";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.UserProfile";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template is built only once, then handed to the stream as the model for decoding tag
        // 0.
        if (cache_userBase == null) {
            cache_userBase = new UserBase();
        }
        // The true argument marks tag 0 as required, the only required tag in this struct.
        setUserBase((UserBase) jceInputStream.read(cache_userBase, 0, true));
        setPhone(jceInputStream.readString(1, false));
        setSystemId(jceInputStream.read(this.systemId, 2, false));
        setSignature(jceInputStream.readString(3, false));
        setBirthday(jceInputStream.readString(4, false));
        setCity(jceInputStream.readString(5, false));
        setType(jceInputStream.read(this.type, 6, false));
        // The one-element list tells the reader that tag 7 holds SaleChannel structs.
        if (cache_channels == null) {
            cache_channels = new ArrayList<>();
            cache_channels.add(new SaleChannel());
        }
        // The raw cast adapts the library's return value to the typed setter.
        setChannels((ArrayList) jceInputStream.read(cache_channels, 7, false));
        // Falls back to the current claimStatus when tag 8 is absent, which is 0 on a fresh
        // instance.
        setClaimStatus(jceInputStream.read(this.claimStatus, 8, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // userBase is written unconditionally. The strings and the list are written only when
        // non-null, and the ints are always written.
        jceOutputStream.write(this.userBase, 0);
        String phone = this.phone;
        if (phone != null) {
            jceOutputStream.write(phone, 1);
        }
        jceOutputStream.write(this.systemId, 2);
        String signature = this.signature;
        if (signature != null) {
            jceOutputStream.write(signature, 3);
        }
        String birthday = this.birthday;
        if (birthday != null) {
            jceOutputStream.write(birthday, 4);
        }
        String city = this.city;
        if (city != null) {
            jceOutputStream.write(city, 5);
        }
        jceOutputStream.write(this.type, 6);
        ArrayList<SaleChannel> channels = this.channels;
        if (channels != null) {
            // A null list leaves tag 7 out entirely, while an empty list is still written.
            jceOutputStream.write(channels, 7);
        }
        jceOutputStream.write(this.claimStatus, 8);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends every field, including the nested userBase and the channel list, at the given
        // indent.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.userBase, "userBase");
        jceDisplayer.display(this.phone, "phone");
        jceDisplayer.display(this.systemId, "systemId");
        jceDisplayer.display(this.signature, "signature");
        jceDisplayer.display(this.birthday, "birthday");
        jceDisplayer.display(this.city, "city");
        jceDisplayer.display(this.type, "type");
        jceDisplayer.display(this.channels, "channels");
        jceDisplayer.display(this.claimStatus, "claimStatus");
    }

    @Override
    public int hashCode() {
        // Hashes the nine per-field JceUtil hashes in tag order, matching the fields that equals
        // compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userBase), JceUtil.hashCode(this.phone), JceUtil.hashCode(this.systemId), JceUtil.hashCode(this.signature), JceUtil.hashCode(this.birthday), JceUtil.hashCode(this.city), JceUtil.hashCode(this.type), JceUtil.hashCode(this.channels), JceUtil.hashCode(this.claimStatus)});
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so subclass instances are never equal to a UserProfile.
        if (obj != null && UserProfile.class == obj.getClass()) {
            UserProfile userProfile = (UserProfile) obj;
            // Returns true only when all nine fields match. For example, profiles that differ only
            // in city fail at the sixth check.
            return !JceUtil.equals(this.userBase, userProfile.userBase) || !JceUtil.equals(this.phone, userProfile.phone) || !JceUtil.equals(this.systemId, userProfile.systemId) || !JceUtil.equals(this.signature, userProfile.signature) || !JceUtil.equals(this.birthday, userProfile.birthday) || !JceUtil.equals(this.city, userProfile.city) || !JceUtil.equals(this.type, userProfile.type) || !JceUtil.equals(this.channels, userProfile.channels) || !JceUtil.equals(this.claimStatus, userProfile.claimStatus) ? false : true;
        }
        return false;
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // Returns super.clone(). If that throws CloneNotSupportedException, null is returned
            // instead.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    public UserBase getUserBase() {
        return this.userBase;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSystemId() {
        return this.systemId;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }

    public String getSignature() {
        return this.signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<SaleChannel> getChannels() {
        return this.channels;
    }

    public void setChannels(ArrayList<SaleChannel> channels) {
        // Keeps the caller's list reference without copying it, so later edits to that list affect
        // encoding and equality.
        this.channels = channels;
    }

    public int getClaimStatus() {
        return this.claimStatus;
    }

    public void setClaimStatus(int claimStatus) {
        this.claimStatus = claimStatus;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the bytes as one array. The flags argument is not
        // used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel parcel) {
            // Takes back the single byte array that writeToParcel stored.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // Starts from defaults, then readFrom overwrites each field from the bytes, with tag 0
            // required.
            UserProfile userProfile = new UserProfile();
            userProfile.readFrom(jceInputStream);
            return userProfile;
        }

        @Override
        public UserProfile[] newArray(int size) {
            // Returns an array of nulls with the requested size.
            return new UserProfile[size];
        }
    };
}
