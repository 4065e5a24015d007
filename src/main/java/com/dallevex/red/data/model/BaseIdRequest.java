/*
 * Request struct carrying a user, an entity id and type, an encoded string and a share uid,
 * encoded in the JCE tagged format under tags 0 to 4. writeTo and readFrom define that wire
 * layout, and both Parcel paths reuse it: writeToParcel encodes the struct into a byte array, and
 * CREATOR decodes that array into a new default instance through readFrom. Every field is read as
 * optional, and writeTo skips any null reference field, so a partly filled request still
 * round-trips. equals and hashCode cover the same five fields.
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

public class BaseIdRequest extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances; readFrom creates it once and hands it to the JCE reader as the
     * template that tells it which struct type tag 0 holds.
     */
    public static UserId cache_userId;
    /**
     * Parcel entry point that unwraps the byte array stored by writeToParcel and fills a default
     * instance with readFrom, so both sides must agree on the tags.
     */
    public static final Creator<BaseIdRequest> CREATOR = new Creator<BaseIdRequest>() {
        public BaseIdRequest createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            BaseIdRequest m = new BaseIdRequest();
            m.readFrom(is);
            return m;
        }

        public BaseIdRequest[] newArray(int size) {
            return new BaseIdRequest[size];
        }
    };
    public UserId userId = null;
    public long entityId = 0L;
    public int entityType = 0;
    public String encodeStr = "";
    public String shareUid = "";

    /**
     * Leaves userId null, both numbers zero and both strings empty.
     */
    public BaseIdRequest() {
        this.setUserId(this.userId);
        this.setEntityId(this.entityId);
        this.setEntityType(this.entityType);
        this.setEncodeStr(this.encodeStr);
        this.setShareUid(this.shareUid);
    }

    public BaseIdRequest(UserId userId, long entityId, int entityType, String encodeStr, String shareUid) {
        this.setUserId(userId);
        this.setEntityId(entityId);
        this.setEntityType(entityType);
        this.setEncodeStr(encodeStr);
        this.setShareUid(shareUid);
    }

    public String className() {
        return "Red.BaseIdRequest";
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.userId, "userId");
        _os.display(this.entityId, "entityId");
        _os.display(this.entityType, "entityType");
        _os.display(this.encodeStr, "encodeStr");
        _os.display(this.shareUid, "shareUid");
    }

    /**
     * An exact class match is required, so a subclass instance never equals a BaseIdRequest; the
     * fields are then compared through JceUtil.equals in declaration order, and the first mismatch
     * returns false.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (BaseIdRequest.class != o.getClass()) {
            return false;
        } else {
            BaseIdRequest _o = (BaseIdRequest) o;
            return !JceUtil.equals(this.userId, _o.userId) ? false : (!JceUtil.equals(this.entityId, _o.entityId) ? false : (!JceUtil.equals(this.entityType, _o.entityType) ? false : (!JceUtil.equals(this.encodeStr, _o.encodeStr) ? false : JceUtil.equals(this.shareUid, _o.shareUid))));
        }
    }

    public String getEncodeStr() {
        return this.encodeStr;
    }

    public long getEntityId() {
        return this.entityId;
    }

    public int getEntityType() {
        return this.entityType;
    }

    public String getShareUid() {
        return this.shareUid;
    }

    public UserId getUserId() {
        return this.userId;
    }

    /**
     * Hashes the same five fields that equals compares, so equal requests give equal hash codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.entityId), JceUtil.hashCode(this.entityType), JceUtil.hashCode(this.encodeStr), JceUtil.hashCode(this.shareUid)});
    }

    /**
     * Reads tags 0 to 4 in the order writeTo writes them; the false flag marks each tag optional,
     * and for entityId and entityType the current field value is passed as the default.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }

        this.setUserId((UserId) _is.read(cache_userId, 0, false));
        this.setEntityId(_is.read(this.entityId, 1, false));
        this.setEntityType(_is.read(this.entityType, 2, false));
        this.setEncodeStr(_is.readString(3, false));
        this.setShareUid(_is.readString(4, false));
    }

    public void setEncodeStr(String encodeStr) {
        this.encodeStr = encodeStr;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public void setShareUid(String shareUid) {
        this.shareUid = shareUid;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    /**
     * userId, encodeStr and shareUid are written only when non-null, and their tags are otherwise
     * left out of the stream; the two numbers are always written, so a default request still
     * carries tag 1 with 0 and tag 2 with 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.userId != null) {
            _os.write(this.userId, 0);
        }

        _os.write(this.entityId, 1);
        _os.write(this.entityType, 2);
        if (this.encodeStr != null) {
            _os.write(this.encodeStr, 3);
        }

        if (this.shareUid != null) {
            _os.write(this.shareUid, 4);
        }

    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.BaseIdRequest";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a new JceOutputStream and stores the bytes as one array; flags
     * is not consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
}
