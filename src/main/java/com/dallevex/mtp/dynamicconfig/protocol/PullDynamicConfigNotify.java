/*
 * Carries four fields, a delay value, a minimum and maximum version string and a list of version
 * strings to skip, and moves them through JCE encoding and Android parcels. writeTo encodes each
 * field under a fixed tag from 0 to 3, and readFrom decodes the same tags, so the two methods must
 * change together. The parcel path wraps that encoding: writeToParcel stores the encoded bytes as
 * one byte array, and CREATOR reads that array back into a fresh default instance through
 * readFrom. equals, hashCode and display all cover the same four fields.
 */
package com.dallevex.mtp.dynamicconfig.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class PullDynamicConfigNotify extends JceStruct implements Cloneable, Parcelable {


    
    public int iMaxDelay = 0;
    
    public String sMinVersion = "";
    
    public String sMaxVersion = "";
    
    /**
     * Null by default, unlike the two strings, so a default instance encodes no tag 3 at all.
     */
    public ArrayList<String> vVersionSkip = null;

    public PullDynamicConfigNotify() {
        setIMaxDelay(this.iMaxDelay);
        setSMinVersion(this.sMinVersion);
        setSMaxVersion(this.sMaxVersion);
        setVVersionSkip(this.vVersionSkip);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the clone shares the same vVersionSkip list
            // and changes to its elements show in both objects.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iMaxDelay, "iMaxDelay");
        jceDisplayer.display(this.sMinVersion, "sMinVersion");
        jceDisplayer.display(this.sMaxVersion, "sMaxVersion");
        jceDisplayer.display(this.vVersionSkip, "vVersionSkip");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class check means a subclass instance never equals a PullDynamicConfigNotify,
        // even when its field values match.
        if (o == null || PullDynamicConfigNotify.class != o.getClass()) {
            return false;
        }
        PullDynamicConfigNotify pullDynamicConfigNotify = (PullDynamicConfigNotify) o;
        return JceUtil.equals(this.iMaxDelay, pullDynamicConfigNotify.iMaxDelay) && JceUtil.equals(this.sMinVersion, pullDynamicConfigNotify.sMinVersion) && JceUtil.equals(this.sMaxVersion, pullDynamicConfigNotify.sMaxVersion) && JceUtil.equals(this.vVersionSkip, pullDynamicConfigNotify.vVersionSkip);
    }

    public int getIMaxDelay() {
        return this.iMaxDelay;
    }

    public String getSMaxVersion() {
        return this.sMaxVersion;
    }

    public String getSMinVersion() {
        return this.sMinVersion;
    }

    public ArrayList<String> getVVersionSkip() {
        return this.vVersionSkip;
    }

    @Override
    public int hashCode() {
        // Hashes each field with JceUtil and folds the four results with Arrays.hashCode, which
        // keeps it in line with equals over the same fields.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(iMaxDelay),
                JceUtil.hashCode(sMinVersion),
                JceUtil.hashCode(sMaxVersion),
                JceUtil.hashCode(vVersionSkip)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes false for the required flag, so an absent tag does not fail; the int
        // read is handed the current value to fall back on.
        setIMaxDelay(jceInputStream.read(this.iMaxDelay, 0, false));
        setSMinVersion(jceInputStream.readString(1, false));
        setSMaxVersion(jceInputStream.readString(2, false));
        // The one-element list is built once and shared by all instances through the static field;
        // it is passed to the read below as the sample that shows the list's element type.
        if (cache_vVersionSkip == null) {
            cache_vVersionSkip = new ArrayList<>();
            cache_vVersionSkip.add("");
        }
        setVVersionSkip((ArrayList) jceInputStream.read(cache_vVersionSkip, 3, false));
    }

    public void setIMaxDelay(int i) {
        this.iMaxDelay = i;
    }

    public void setSMaxVersion(String str) {
        this.sMaxVersion = str;
    }

    public void setSMinVersion(String str) {
        this.sMinVersion = str;
    }

    public void setVVersionSkip(ArrayList<String> arrayList) {
        this.vVersionSkip = arrayList;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iMaxDelay, 0);
        // Null strings and a null list are skipped, which leaves their tags out of the encoding;
        // the int at tag 0 is always written.
        if (this.sMinVersion != null) {
            jceOutputStream.write(this.sMinVersion, 1);
        }
        if (this.sMaxVersion != null) {
            jceOutputStream.write(this.sMaxVersion, 2);
        }
        if (this.vVersionSkip != null) {
            jceOutputStream.write(this.vVersionSkip, 3);
        }
    }

    public static ArrayList<String> cache_vVersionSkip;

    public static final Creator<PullDynamicConfigNotify> CREATOR = new Creator<PullDynamicConfigNotify>() {
        @Override
        public PullDynamicConfigNotify createFromParcel(Parcel in) {
            // Reverses writeToParcel: the byte array holds one JCE encoding, which is decoded into
            // a new default instance.
            byte[] bytes = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            PullDynamicConfigNotify resp = new PullDynamicConfigNotify();
            resp.readFrom(inputStream);
            return resp;
        }

        @Override
        public PullDynamicConfigNotify[] newArray(int size) {
            return new PullDynamicConfigNotify[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        out.writeByteArray(outputStream.toByteArray());
    }

    public PullDynamicConfigNotify(int iMaxDelay, String sMinVersion, String sMaxVersion,
                                   ArrayList<String> vVersionSkip) {
        setIMaxDelay(iMaxDelay);
        setSMinVersion(sMinVersion);
        setSMaxVersion(sMaxVersion);
        setVVersionSkip(vVersionSkip);
    }

    public String className() {
        // Fixed names returned for this struct type; they do not depend on any field value.
        return "HUYA.PullDynamicConfigNotify";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PullDynamicConfigNotify";
    }
}
