/*
 * Describes a sale channel with an id, a merchantId, an int platform code and two strings, and
 * converts it to and from the JCE tagged format and Android parcels. writeTo emits tags 0 to 4 and
 * readFrom reads the same tags, all marked optional. The field order and tag numbers therefore
 * form the wire layout that both sides must share. Parcels carry the same JCE bytes as one byte
 * array, and equals and hashCode are built over the same five fields.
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

public class SaleChannel extends JceStruct implements Cloneable, Parcelable {

    public long id = 0L;
    public long merchantId = 0L;
    public int platform = 0;
    public String platformAvatar = "";
    public String platformUrl = "";

    /**
     * Sends each declared default through its setter, so a new channel has zero numbers and empty
     * strings.
     */
    public SaleChannel() {
        setId(id);
        setMerchantId(merchantId);
        setPlatform(platform);
        setPlatformAvatar(platformAvatar);
        setPlatformUrl(platformUrl);
    }

    public SaleChannel(long id, long merchantId, int platform, String platformAvatar, String platformUrl) {
        setId(id);
        setMerchantId(merchantId);
        setPlatform(platform);
        setPlatformAvatar(platformAvatar);
        setPlatformUrl(platformUrl);
    }

    /**
     * Reads back the byte array from writeToParcel and decodes it with readFrom into a fresh
     * default instance.
     */
    public static final Creator<SaleChannel> CREATOR = new Creator<SaleChannel>() {
        @Override
        public SaleChannel createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jceIns = new JceInputStream();
            jceIns.warp(data);
            SaleChannel jceStruct = new SaleChannel();
            jceStruct.readFrom(jceIns);
            return jceStruct;
        }

        @Override
        public SaleChannel[] newArray(int size) {
            return new SaleChannel[size];
        }
    };

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.merchantId, "merchantId");
        _ds.display(this.platform, "platform");
        _ds.display(this.platformAvatar, "platformAvatar");
        _ds.display(this.platformUrl, "platformUrl");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        // Checks for the exact class, so a subclass instance never compares equal.
        if (SaleChannel.class != o.getClass()) {
            return false;
        }

        SaleChannel other = (SaleChannel)o;
        return (
            JceUtil.equals(this.id , other.id) &&
                JceUtil.equals(this.merchantId , other.merchantId) &&
                JceUtil.equals(this.platform , other.platform) &&
                JceUtil.equals(this.platformAvatar , other.platformAvatar) &&
                JceUtil.equals(this.platformUrl , other.platformUrl)
        );
    }

    public long getId() {
        return id;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public int getPlatform() {
        return platform;
    }

    public String getPlatformAvatar() {
        return platformAvatar;
    }

    public String getPlatformUrl() {
        return platformUrl;
    }

    @Override
    public int hashCode() {
        // With per-field hashes h0 to h4, Arrays.hashCode yields ((((31 + h0) * 31 + h1) * 31 +
        // h2) * 31 + h3) * 31 + h4, with int overflow wrapping silently.
        int[] result = new int[5];
        result[0] = JceUtil.hashCode(this.id);
        result[1] = JceUtil.hashCode(this.merchantId);
        result[2] = JceUtil.hashCode(this.platform);
        result[3] = JceUtil.hashCode(this.platformAvatar);
        result[4] = JceUtil.hashCode(this.platformUrl);
        return Arrays.hashCode(result);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag here is optional, and the numeric reads pass the current field values as
        // fallbacks. The CREATOR calls this on a new instance, so those fallbacks are zero.
        setId(_is.read(this.id, 0, false));
        setMerchantId(_is.read(this.merchantId, 1, false));
        setPlatform(_is.read(this.platform, 2, false));
        setPlatformAvatar(_is.readString( 3, false));
        setPlatformUrl(_is.readString( 4, false));
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setPlatformAvatar(String platformAvatar) {
        this.platformAvatar = platformAvatar;
    }

    public void setPlatformUrl(String platformUrl) {
        this.platformUrl = platformUrl;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        _os.write(this.merchantId, 1);
        _os.write(this.platform, 2);
        // Null strings are skipped rather than encoded, so tags 3 and 4 may be missing from the
        // output. The numeric tags 0 to 2 are always written.
        if (this.platformAvatar != null) {
            _os.write(this.platformAvatar, 3);
        }

        if (this.platformUrl != null) {
            _os.write(this.platformUrl, 4);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Produces the JCE bytes through writeTo and writes them as one byte array for the CREATOR
        // to read.
        JceOutputStream jceOuts = new JceOutputStream();
        writeTo(jceOuts);
        byte[] data = jceOuts.toByteArray();
        dest.writeByteArray(data);
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SaleChannel";
    }

    public String className() {
        // Returns a short name with a Red prefix, while fullClassName returns the Java class path.
        return "Red.SaleChannel";
    }
}
