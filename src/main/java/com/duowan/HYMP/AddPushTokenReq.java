/*
 * Describes a push-token request made of a UserId, an integer app id, a list of PushToken entries,
 * an IMEI string and a UserLocation, encoded as a JCE struct and transportable as an Android
 * Parcelable. Compared with AddPushTokenBindingReq in the same package, it uses UserId instead of
 * BizUserId and inserts iAppId at tag 1, so vToken, sIMEI and tLocation sit at tags 2, 3 and 4.
 * readFrom decodes in ascending tag order using three lazily created static templates shared
 * across instances. writeToParcel and CREATOR carry the JCE bytes through a single parcel byte
 * array.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AddPushTokenReq extends JceStruct implements Cloneable, Parcelable {

    public UserId tId = null;
    public int iAppId = 0;
    public ArrayList<PushToken> vToken = null;
    public String sIMEI = "";
    public UserLocation tLocation = null;

    /**
     * Starts with null references, app id 0 and an empty IMEI, each passed through its setter
     * without change.
     */
    public AddPushTokenReq() {
        setTId(this.tId);
        setIAppId(this.iAppId);
        setVToken(this.vToken);
        setSIMEI(this.sIMEI);
        setTLocation(this.tLocation);
    }

    public AddPushTokenReq(UserId tId, int iAppId, ArrayList<PushToken> vToken, String sIMEI, UserLocation tLocation) {
        setTId(tId);
        setIAppId(iAppId);
        setVToken(vToken);
        setSIMEI(sIMEI);
        setTLocation(tLocation);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HYMP.AddPushTokenReq";
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iAppId, "iAppId");
        jceDisplayer.display(this.vToken, "vToken");
        jceDisplayer.display(this.sIMEI, "sIMEI");
        jceDisplayer.display(this.tLocation, "tLocation");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AddPushTokenReq.class != o.getClass()) {
            return false;
        }
        AddPushTokenReq addPushTokenReq = (AddPushTokenReq) o;
        // An instance of any other class, including a subclass, is never equal; otherwise all five
        // fields must match through JceUtil.equals.
        return (!JceUtil.equals(this.tId, addPushTokenReq.tId) ||
                !JceUtil.equals(this.iAppId, addPushTokenReq.iAppId) ||
                !JceUtil.equals(this.vToken, addPushTokenReq.vToken) ||
                !JceUtil.equals(this.sIMEI, addPushTokenReq.sIMEI) ||
                !JceUtil.equals(this.tLocation, addPushTokenReq.tLocation)) ? false : true;
    }

    public String fullClassName() {
        return "com.duowan.HYMP.AddPushTokenReq";
    }

    public int getIAppId() {
        return this.iAppId;
    }

    public String getSIMEI() {
        return this.sIMEI;
    }

    public UserId getTId() {
        return this.tId;
    }

    public UserLocation getTLocation() {
        return this.tLocation;
    }

    public ArrayList<PushToken> getVToken() {
        return this.vToken;
    }

    /**
     * Five field hashes are folded by Arrays.hashCode; with all five zero the result is 31^5 =
     * 28629151, and raising only the last hash by one raises the result by one.
     */
    public int hashCode() {
        int[] hashes = new int[5];
        hashes[0] = JceUtil.hashCode(this.tId);
        hashes[1] = JceUtil.hashCode(this.iAppId);
        hashes[2] = JceUtil.hashCode(this.vToken);
        hashes[3] = JceUtil.hashCode(this.sIMEI);
        hashes[4] = JceUtil.hashCode(this.tLocation);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Templates are created once on the first decode and shared afterwards; readFrom never
        // resets them.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        // The current iAppId is passed in to select the int read for tag 1; on an instance built
        // by CREATOR that value is 0.
        setIAppId(jceInputStream.read(this.iAppId, 1, false));
        // The one-element template list gives the stream a PushToken to decode each element of tag
        // 2 against.
        if (cache_vToken == null) {
            ArrayList tokens = new ArrayList();
            cache_vToken = tokens;
            tokens.add(new PushToken());
        }
        setVToken((ArrayList) jceInputStream.read(cache_vToken, 2, false));
        // The IMEI is a plain string at tag 3 and needs no template.
        setSIMEI(jceInputStream.readString(3, false));
        if (cache_tLocation == null) {
            cache_tLocation = new UserLocation();
        }
        // The location at tag 4 is the last field, matching the final write in writeTo.
        setTLocation((UserLocation) jceInputStream.read(cache_tLocation, 4, false));
    }

    public void setIAppId(int iAppId) {
        this.iAppId = iAppId;
    }

    public void setSIMEI(String sIMEI) {
        this.sIMEI = sIMEI;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setTLocation(UserLocation tLocation) {
        this.tLocation = tLocation;
    }

    public void setVToken(ArrayList<PushToken> vToken) {
        this.vToken = vToken;
    }

    /**
     * Null references are left out, but iAppId is always written at tag 1, so even a default
     * request encodes that tag plus the empty IMEI at tag 3.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.iAppId, 1);
        if (this.vToken != null) {
            jceOutputStream.write(this.vToken, 2);
        }
        if (this.sIMEI != null) {
            jceOutputStream.write(this.sIMEI, 3);
        }
        if (this.tLocation != null) {
            jceOutputStream.write(this.tLocation, 4);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Template for the UserId at tag 0, created lazily by readFrom.
     */
    public static UserId cache_tId;

    /**
     * Template list for tag 2, holding a single PushToken once readFrom has filled it.
     */
    public static ArrayList<PushToken> cache_vToken;

    /**
     * Template for the UserLocation at tag 4, created lazily by readFrom.
     */
    public static UserLocation cache_tLocation;

    public static final android.os.Parcelable.Creator<AddPushTokenReq> CREATOR = new android.os.Parcelable.Creator<AddPushTokenReq>() {
        @Override
        public AddPushTokenReq createFromParcel(Parcel parcel) {
            // Reads back the single byte array from writeToParcel and decodes it through readFrom
            // into a new default instance.
            byte[] array = parcel.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(array);
            AddPushTokenReq addPushTokenReq = new AddPushTokenReq();
            addPushTokenReq.readFrom(jceInputStream);
            return addPushTokenReq;
        }

        @Override
        public AddPushTokenReq[] newArray(int size) {
            return new AddPushTokenReq[size];
        }
    };
}
