/*
 * Carries a user's identity and session values as a Jce struct with tags 0 to 8: a numeric uid,
 * the guid, token, huYaUA, cookie and deviceSpec strings, two int codes and a string-to-string ext
 * map. writeTo and readFrom pair every field with its tag in the same order. writeToParcel and
 * CREATOR carry that same encoding inside a Parcel as one byte array. Decoding the map depends on
 * the static cache_ext template, which readFrom creates on its first call and every later decode
 * reuses.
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
import java.util.HashMap;
import java.util.Map;

public class UserId extends JceStruct implements Cloneable, Parcelable {

    /**
     * This template tells the Jce reader the key and value types for tag 8. It holds one
     * String-to-String entry and is built lazily in readFrom.
     */
    public static Map<String, String> cache_ext;
    public long uid = 0L;
    public String guid = "";
    public String token = "";
    public String huYaUA = "";
    public String cookie = "";
    public int tokenType = 0;
    public int type = 0;
    public String deviceSpec = "";
    /**
     * The null default means writeTo leaves out tag 8 until a map is set.
     */
    public Map<String, String> ext = null;

    /**
     * Passes each initializer back through its setter, so a new instance has uid 0, empty strings,
     * zero codes and a null ext.
     */
    public UserId() {
        setUid(this.uid);
        setGuid(this.guid);
        setToken(this.token);
        setHuYaUA(this.huYaUA);
        setCookie(this.cookie);
        setTokenType(this.tokenType);
        setType(this.type);
        setDeviceSpec(this.deviceSpec);
        setExt(this.ext);
    }

    public UserId(long uid, String guid, String token, String huYaUA, String cookie, int tokenType, int type, String deviceSpec, Map<String, String> ext) {
        setUid(uid);
        setGuid(guid);
        setToken(token);
        setHuYaUA(huYaUA);
        setCookie(cookie);
        setTokenType(tokenType);
        setType(type);
        setDeviceSpec(deviceSpec);
        setExt(ext);
    }

    public String className() {
        return "Red.UserId";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.UserId";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // All tags are optional and are read in ascending order. The int and long reads fall back
        // to the current field value.
        setUid(jceInputStream.read(this.uid, 0, false));
        setGuid(jceInputStream.readString(1, false));
        setToken(jceInputStream.readString(2, false));
        setHuYaUA(jceInputStream.readString(3, false));
        setCookie(jceInputStream.readString(4, false));
        setTokenType(jceInputStream.read(this.tokenType, 5, false));
        setType(jceInputStream.read(this.type, 6, false));
        setDeviceSpec(jceInputStream.readString(7, false));
        // The template is built only on the first decode of any UserId and is shared by all later
        // ones.
        if (cache_ext == null) {
            cache_ext = new HashMap();
            cache_ext.put("", "");
        }
        // The cast restores the Map type that setExt expects. A missing tag 8 is handled by the
        // library read, not here.
        setExt((Map) jceInputStream.read(cache_ext, 8, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // uid, tokenType and type are always written. Each string and the map is skipped when
        // null, which leaves its tag absent from the output.
        jceOutputStream.write(this.uid, 0);
        String guid = this.guid;
        if (guid != null) {
            jceOutputStream.write(guid, 1);
        }
        String token = this.token;
        if (token != null) {
            jceOutputStream.write(token, 2);
        }
        String huYaUA = this.huYaUA;
        if (huYaUA != null) {
            jceOutputStream.write(huYaUA, 3);
        }
        String cookie = this.cookie;
        if (cookie != null) {
            jceOutputStream.write(cookie, 4);
        }
        jceOutputStream.write(this.tokenType, 5);
        jceOutputStream.write(this.type, 6);
        String deviceSpec = this.deviceSpec;
        if (deviceSpec != null) {
            jceOutputStream.write(deviceSpec, 7);
        }
        Map<String, String> ext = this.ext;
        if (ext != null) {
            jceOutputStream.write(ext, 8);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends the nine fields with their labels at the given indent, in tag order, including
        // the token and cookie values as stored.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.uid, "uid");
        jceDisplayer.display(this.guid, "guid");
        jceDisplayer.display(this.token, "token");
        jceDisplayer.display(this.huYaUA, "huYaUA");
        jceDisplayer.display(this.cookie, "cookie");
        jceDisplayer.display(this.tokenType, "tokenType");
        jceDisplayer.display(this.type, "type");
        jceDisplayer.display(this.deviceSpec, "deviceSpec");
        jceDisplayer.display(this.ext, "ext");
    }

    @Override
    public int hashCode() {
        // Hashes the per-field JceUtil hashes in tag order, using the same nine fields that equals
        // compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.uid), JceUtil.hashCode(this.guid), JceUtil.hashCode(this.token), JceUtil.hashCode(this.huYaUA), JceUtil.hashCode(this.cookie), JceUtil.hashCode(this.tokenType), JceUtil.hashCode(this.type), JceUtil.hashCode(this.deviceSpec), JceUtil.hashCode(this.ext)});
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so subclass instances never compare equal.
        if (obj != null && UserId.class == obj.getClass()) {
            UserId userId = (UserId) obj;
            // Returns true only when all nine fields match. The first mismatch turns the OR chain
            // true and makes the result false.
            return !JceUtil.equals(this.uid, userId.uid) || !JceUtil.equals(this.guid, userId.guid) || !JceUtil.equals(this.token, userId.token) || !JceUtil.equals(this.huYaUA, userId.huYaUA) || !JceUtil.equals(this.cookie, userId.cookie) || !JceUtil.equals(this.tokenType, userId.tokenType) || !JceUtil.equals(this.type, userId.type) || !JceUtil.equals(this.deviceSpec, userId.deviceSpec) || !JceUtil.equals(this.ext, userId.ext) ? false : true;
        }
        return false;
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // A CloneNotSupportedException from super.clone is caught, and null is returned in its
            // place.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getGuid() {
        return this.guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        // Stored as given. writeTo leaves tag 2 out only when the token is null.
        this.token = token;
    }

    public String getHuYaUA() {
        return this.huYaUA;
    }

    public void setHuYaUA(String huYaUA) {
        this.huYaUA = huYaUA;
    }

    public String getCookie() {
        return this.cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public int getTokenType() {
        return this.tokenType;
    }

    public void setTokenType(int tokenType) {
        this.tokenType = tokenType;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDeviceSpec() {
        return this.deviceSpec;
    }

    public void setDeviceSpec(String deviceSpec) {
        this.deviceSpec = deviceSpec;
    }

    public Map<String, String> getExt() {
        return this.ext;
    }

    public void setExt(Map<String, String> ext) {
        // Keeps the caller's map reference, so later changes to that map show up in writeTo,
        // equals and hashCode.
        this.ext = ext;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo and stores the result as one byte array. The flags argument
        // is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<UserId> CREATOR = new Creator<UserId>() {
        @Override
        public UserId createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel by taking the single byte array back out of the parcel.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // Decoding fills a default instance, so numeric tags missing from the bytes stay 0.
            UserId userId = new UserId();
            userId.readFrom(jceInputStream);
            return userId;
        }

        @Override
        public UserId[] newArray(int size) {
            return new UserId[size];
        }
    };
}
