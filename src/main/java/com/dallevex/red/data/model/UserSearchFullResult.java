/*
 * Holds one full user search hit as a JCE struct: a user document at tag 0, a ban flag at tag 1,
 * an optional device at tag 2 and an optional list of sales channels at tag 3. readFrom decodes
 * these tags in the order writeTo emits them, filling fields through the setters. Parcelable
 * support wraps the same JCE bytes in a single byte array, so parcel and network encodings match.
 * The static cache fields are created lazily, are shared by all instances and act only as type
 * templates for the reader.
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

public class UserSearchFullResult extends JceStruct implements Cloneable, Parcelable {


    public UserDoc userDoc = null;


    public boolean isBan = false;


    public UserDevice userDevice = null;


    public ArrayList<SalesChannelFull> salesChannels = null;


    /**
     * Field initializers have already run, so these calls reassign the defaults: null objects and
     * isBan false.
     */
    public UserSearchFullResult() {
        setUserDoc(userDoc);
        setIsBan(isBan);
        setUserDevice(userDevice);
        setSalesChannels(salesChannels);
    }


    /**
     * Uses super.clone; if that throws CloneNotSupportedException, the method returns null.
     */
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return object;
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.UserSearchFullResult";
    }

    public String className() {
        return "Red.UserSearchFullResult";
    }


    /**
     * Prints the four fields under their labels, in tag order, at the given indent level.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.userDoc, "userDoc");
        displayer.display(this.isBan, "isBan");
        displayer.display(this.userDevice, "userDevice");
        displayer.display(this.salesChannels, "salesChannels");
    }


    /**
     * The class check is exact, so subclasses never compare equal; the four fields are compared
     * pairwise with JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (!UserSearchFullResult.class.equals(o.getClass())) {
            return false;
        } else {
            UserSearchFullResult ot = (UserSearchFullResult) o;
            return JceUtil.equals(this.userDoc, ot.userDoc) && JceUtil.equals(this.isBan, ot.isBan) && JceUtil.equals(this.userDevice, ot.userDevice) && JceUtil.equals(this.salesChannels, ot.salesChannels);
        }
    }


    public UserDoc getUserDoc() {
        return this.userDoc;
    }


    public void setUserDoc(UserDoc userDoc) {
        this.userDoc = userDoc;
    }


    public boolean getIsBan() {
        return this.isBan;
    }


    public void setIsBan(boolean isBan) {
        this.isBan = isBan;
    }


    public UserDevice getUserDevice() {
        return this.userDevice;
    }


    public void setUserDevice(UserDevice userDevice) {
        this.userDevice = userDevice;
    }


    public ArrayList<SalesChannelFull> getSalesChannels() {
        return this.salesChannels;
    }


    public void setSalesChannels(ArrayList<SalesChannelFull> salesChannels) {
        this.salesChannels = salesChannels;
    }


    /**
     * Combines per-field hashes of the same four fields equals uses, so equal results hash alike.
     */
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.userDoc), JceUtil.hashCode(this.isBan), JceUtil.hashCode(this.userDevice), JceUtil.hashCode(this.salesChannels)};
        return Arrays.hashCode(hashes);
    }


    public void readFrom(JceInputStream stream) {
        // userDoc is the only required tag here; the other three are read as optional.
        if (cache_userDoc == null) {
            cache_userDoc = new UserDoc();
        }

        this.setUserDoc((UserDoc) stream.read(cache_userDoc, 0, true));
        // When tag 1 is missing, the current isBan value, false on a fresh instance, is kept.
        this.setIsBan(stream.read(this.isBan, 1, false));
        // Reused across all instances after first creation, since it is static and only checked
        // for null.
        if (cache_userDevice == null) {
            cache_userDevice = new UserDevice();
        }

        this.setUserDevice((UserDevice) stream.read(cache_userDevice, 2, false));
        // One sample SalesChannelFull in the list template lets the reader know the element type
        // of tag 3.
        if (cache_salesChannels == null) {
            cache_salesChannels = new ArrayList<SalesChannelFull>();
            SalesChannelFull channel = new SalesChannelFull();
            cache_salesChannels.add(channel);
        }

        this.setSalesChannels((ArrayList) stream.read(cache_salesChannels, 3, false));
    }


    /**
     * userDoc and isBan are always written; userDevice and salesChannels are skipped when null, so
     * the optional tags 2 and 3 may be absent.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.userDoc, 0);
        stream.write(this.isBan, 1);
        if (null != this.userDevice) {
            stream.write(this.userDevice, 2);
        }

        if (null != this.salesChannels) {
            stream.write(this.salesChannels, 3);
        }

    }

    /**
     * Static templates shared by every UserSearchFullResult; readFrom returns the decoded values,
     * and those are what get stored in the fields.
     */
    public static UserDoc cache_userDoc;
    public static UserDevice cache_userDevice;
    public static ArrayList<SalesChannelFull> cache_salesChannels;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and places the resulting bytes into the parcel as one array.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        dest.writeByteArray(stream.toByteArray());
    }


    public static final Creator<UserSearchFullResult> CREATOR = new Creator<UserSearchFullResult>() {
        // Reads the byte array back, wraps it in a JCE stream and decodes into a new instance; the
        // order of tags must match writeTo.
        public UserSearchFullResult createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            UserSearchFullResult result = new UserSearchFullResult();
            result.readFrom(stream);
            return result;
        }

        public UserSearchFullResult[] newArray(int size) {
            return new UserSearchFullResult[size];
        }
    };


    /**
     * Assigns each argument through its setter without copying, so the salesChannels list is
     * shared with the caller.
     */
    public UserSearchFullResult(UserDoc userDoc, boolean isBan, UserDevice userDevice, ArrayList<SalesChannelFull> salesChannels) {
        this.setUserDoc(userDoc);
        this.setIsBan(isBan);
        this.setUserDevice(userDevice);
        this.setSalesChannels(salesChannels);
    }

}
