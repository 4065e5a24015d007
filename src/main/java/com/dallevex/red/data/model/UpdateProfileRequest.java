/*
 * Pairs a user id with a profile payload as a JCE struct that also travels through Android
 * Parcels. Tag 0 holds userId and is read as required. Tag 1 holds userProfile and is both written
 * and read as optional, so a request without a profile round-trips with that tag absent. Parcel
 * support reuses writeTo and readFrom, storing the encoded struct as a single byte array.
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

public class UpdateProfileRequest extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decoding templates for tags 0 and 1. Each is created the first time readFrom needs it and
     * then reused by every instance.
     */
    public static UserId cache_userId;
    public static UserProfile cache_userProfile;
    public UserId userId = null;
    public UserProfile userProfile = null;

    public String className() {
        return "Red.UpdateProfileRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.UpdateProfileRequest";
    }

    /**
     * Both references stay null after this constructor, as the field initializers left them.
     */
    public UpdateProfileRequest() {
        setUserId(this.userId);
        setUserProfile(this.userProfile);
    }

    public UpdateProfileRequest(UserId userId, UserProfile userProfile) {
        setUserId(userId);
        setUserProfile(userProfile);
    }

    /**
     * Makes a shallow copy, so the clone shares the original's UserId and UserProfile objects.
     * Changes made to the profile through one are visible through the other.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so a subclass never compares equal.
        if (UpdateProfileRequest.class != obj.getClass()) {
            return false;
        }
        UpdateProfileRequest updateProfileRequest = (UpdateProfileRequest) obj;
        if (JceUtil.equals(this.userId, updateProfileRequest.userId) && JceUtil.equals(this.userProfile, updateProfileRequest.userProfile)) {
            return true;
        }
        return false;
    }

    /**
     * Arrays.hashCode folds the two per-field hashes a and b as 31*(31+a)+b. For example, 3 and 4
     * give 31*34+4 = 1058.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.userProfile)});
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.userId, 0);
        UserProfile userProfile = this.userProfile;
        // Skipping a null profile leaves tag 1 out of the stream, which is why readFrom reads tag
        // 1 with required set to false.
        if (userProfile != null) {
            jceOutputStream.write(userProfile, 1);
        }
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.userId, "userId");
        jceDisplayer.display(this.userProfile, "userProfile");
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        // Tag 0 is required (true) while tag 1 below is optional (false). This mirrors writeTo,
        // which always emits the id but may omit the profile.
        setUserId((UserId) jceInputStream.read(cache_userId, 0, true));
        if (cache_userProfile == null) {
            cache_userProfile = new UserProfile();
        }
        setUserProfile((UserProfile) jceInputStream.read(cache_userProfile, 1, false));
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId id) {
        this.userId = id;
    }

    public UserProfile getUserProfile() {
        return this.userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    /**
     * Builds a request from the byte array that writeToParcel stored, decoding it with readFrom
     * into a new instance.
     */
    public static final Parcelable.Creator<UpdateProfileRequest> CREATOR = new Parcelable.Creator<UpdateProfileRequest>() {
        @Override
        public UpdateProfileRequest createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();
            updateProfileRequest.readFrom(jceInputStream);
            return updateProfileRequest;
        }

        @Override
        public UpdateProfileRequest[] newArray(int size) {
            return new UpdateProfileRequest[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
