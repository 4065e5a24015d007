/*
 * Bundles a BizUserId, a list of PushToken entries, an IMEI string and a UserLocation into one JCE
 * struct that can also travel in an Android Parcel. writeTo emits the four fields under tags 0 to
 * 3, skipping any that are null, and readFrom reads the same tags in ascending order. Decoding the
 * nested struct, the list and the location relies on three public static templates that readFrom
 * creates on first use and then shares across all instances. Parcelling stores the JCE bytes as
 * one array, and CREATOR decodes them into a fresh instance through readFrom.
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

public class AddPushTokenBindingReq extends JceStruct implements Cloneable, Parcelable {

    public BizUserId tId = null;
    public ArrayList<PushToken> vToken = null;
    public String sIMEI = "";
    public UserLocation tLocation = null;

    /**
     * Defaults are null for tId, vToken and tLocation and empty for sIMEI; passing them through
     * the setters leaves them unchanged.
     */
    public AddPushTokenBindingReq() {
        setTId(this.tId);
        setVToken(this.vToken);
        setSIMEI(this.sIMEI);
        setTLocation(this.tLocation);
    }

    /**
     * The list is stored by reference through setVToken, so later changes to the caller's list
     * show up in this request.
     */
    public AddPushTokenBindingReq(BizUserId tId, ArrayList<PushToken> vToken, String sIMEI, UserLocation tLocation) {
        setTId(tId);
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
        return "HYMP.AddPushTokenBindingReq";
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.vToken, "vToken");
        jceDisplayer.display(this.sIMEI, "sIMEI");
        jceDisplayer.display(this.tLocation, "tLocation");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AddPushTokenBindingReq.class != o.getClass()) {
            return false;
        }
        AddPushTokenBindingReq addPushTokenBindingReq = (AddPushTokenBindingReq) o;
        // The exact-class check keeps subclasses unequal; after it, all four fields must match
        // through JceUtil.equals.
        return (!JceUtil.equals(this.tId, addPushTokenBindingReq.tId) ||
                !JceUtil.equals(this.vToken, addPushTokenBindingReq.vToken) ||
                !JceUtil.equals(this.sIMEI, addPushTokenBindingReq.sIMEI) ||
                !JceUtil.equals(this.tLocation, addPushTokenBindingReq.tLocation)) ? false : true;
    }

    public String fullClassName() {
        return "com.duowan.HYMP.AddPushTokenBindingReq";
    }

    public String getSIMEI() {
        return this.sIMEI;
    }

    public BizUserId getTId() {
        return this.tId;
    }

    public UserLocation getTLocation() {
        return this.tLocation;
    }

    public ArrayList<PushToken> getVToken() {
        return this.vToken;
    }

    /**
     * Folds the four field hashes with Arrays.hashCode: starting from 1, each step multiplies by
     * 31 and adds the next hash, so hashes 0, 0, 0, 0 give 31^4 = 923521.
     */
    public int hashCode() {
        int[] hashes = new int[4];
        hashes[0] = JceUtil.hashCode(this.tId);
        hashes[1] = JceUtil.hashCode(this.vToken);
        hashes[2] = JceUtil.hashCode(this.sIMEI);
        hashes[3] = JceUtil.hashCode(this.tLocation);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new BizUserId();
        }
        setTId((BizUserId) jceInputStream.read(cache_tId, 0, false));
        // The cached list holds one PushToken so the stream has an element of the right type to
        // decode the list at tag 1 against.
        if (cache_vToken == null) {
            ArrayList tokens = new ArrayList();
            cache_vToken = tokens;
            tokens.add(new PushToken());
        }
        setVToken((ArrayList) jceInputStream.read(cache_vToken, 1, false));
        // sIMEI is read as a plain string at tag 2 and needs no template.
        setSIMEI(jceInputStream.readString(2, false));
        if (cache_tLocation == null) {
            cache_tLocation = new UserLocation();
        }
        setTLocation((UserLocation) jceInputStream.read(cache_tLocation, 3, false));
    }

    public void setSIMEI(String sIMEI) {
        this.sIMEI = sIMEI;
    }

    public void setTId(BizUserId tId) {
        this.tId = tId;
    }

    public void setTLocation(UserLocation tLocation) {
        this.tLocation = tLocation;
    }

    public void setVToken(ArrayList<PushToken> vToken) {
        this.vToken = vToken;
    }

    /**
     * Each field is written only when non-null; a null list is omitted entirely, while an empty
     * list is still written under tag 1.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        if (this.vToken != null) {
            jceOutputStream.write(this.vToken, 1);
        }
        if (this.sIMEI != null) {
            jceOutputStream.write(this.sIMEI, 2);
        }
        if (this.tLocation != null) {
            jceOutputStream.write(this.tLocation, 3);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Template for the BizUserId at tag 0, created lazily by readFrom.
     */
    public static BizUserId cache_tId;

    /**
     * Template list for tag 1, holding a single PushToken once readFrom has filled it.
     */
    public static ArrayList<PushToken> cache_vToken;

    /**
     * Template for the UserLocation at tag 3, created lazily by readFrom.
     */
    public static UserLocation cache_tLocation;

    public static final android.os.Parcelable.Creator<AddPushTokenBindingReq> CREATOR = new android.os.Parcelable.Creator<AddPushTokenBindingReq>() {
        @Override
        public AddPushTokenBindingReq createFromParcel(Parcel parcel) {
            // The array is the JCE encoding that writeToParcel produced through writeTo; it is
            // wrapped and decoded into a new default instance.
            byte[] array = parcel.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(array);
            AddPushTokenBindingReq addPushTokenBindingReq = new AddPushTokenBindingReq();
            addPushTokenBindingReq.readFrom(jceInputStream);
            return addPushTokenBindingReq;
        }

        @Override
        public AddPushTokenBindingReq[] newArray(int size) {
            return new AddPushTokenBindingReq[size];
        }
    };
}
