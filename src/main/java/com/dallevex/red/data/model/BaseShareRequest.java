/*
 * Share request struct holding a user, a share id and three short codes for share type, platform
 * and show type, encoded in the JCE tagged format under tags 0 to 4. writeTo writes all five
 * fields unconditionally, and readFrom requires tags 0 to 3 and treats only showType as optional.
 * The Parcel path stores the writeTo bytes as one array, and CREATOR decodes them through readFrom
 * into a new default instance. equals and hashCode both cover all five fields.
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

public class BaseShareRequest extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances; readFrom builds it once and passes it to the JCE reader as the type
     * template for tag 0.
     */
    public static UserId cache_userId;
    public static final Creator<BaseShareRequest> CREATOR = new Creator<BaseShareRequest>() {
        // Decodes the byte array stored by writeToParcel into a default instance, so a missing tag
        // 4 leaves showType at zero.
        public BaseShareRequest createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            BaseShareRequest m = new BaseShareRequest();
            m.readFrom(is);
            return m;
        }

        public BaseShareRequest[] newArray(int size) {
            return new BaseShareRequest[size];
        }
    };
    public UserId userId = null;
    public long shareId = 0L;
    public short shareType = 0;
    public short platform = 0;
    public short showType = 0;

    /**
     * Leaves userId null and every number zero.
     */
    public BaseShareRequest() {
        this.setUserId(this.userId);
        this.setShareId(this.shareId);
        this.setShareType(this.shareType);
        this.setPlatform(this.platform);
        this.setShowType(this.showType);
    }

    public BaseShareRequest(UserId userId, long shareId, short shareType, short platform, short showType) {
        this.setUserId(userId);
        this.setShareId(shareId);
        this.setShareType(shareType);
        this.setPlatform(platform);
        this.setShowType(showType);
    }

    public String className() {
        return "Red.BaseShareRequest";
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
        _os.display(this.shareId, "shareId");
        _os.display(this.shareType, "shareType");
        _os.display(this.platform, "platform");
        _os.display(this.showType, "showType");
    }

    /**
     * Requires the exact class, then compares the five fields in declaration order through
     * JceUtil.equals and returns false at the first difference.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (BaseShareRequest.class != o.getClass()) {
            return false;
        } else {
            BaseShareRequest _o = (BaseShareRequest) o;
            return !JceUtil.equals(this.userId, _o.userId) ? false : (!JceUtil.equals(this.shareId, _o.shareId) ? false : (!JceUtil.equals(this.shareType, _o.shareType) ? false : (!JceUtil.equals(this.platform, _o.platform) ? false : JceUtil.equals(this.showType, _o.showType))));
        }
    }

    public short getPlatform() {
        return this.platform;
    }

    public long getShareId() {
        return this.shareId;
    }

    public short getShareType() {
        return this.shareType;
    }

    public short getShowType() {
        return this.showType;
    }

    public UserId getUserId() {
        return this.userId;
    }

    /**
     * Hashes the same five fields that equals compares, so two equal requests always give the same
     * hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.shareId), JceUtil.hashCode(this.shareType), JceUtil.hashCode(this.platform), JceUtil.hashCode(this.showType)});
    }

    /**
     * Tags 0 to 3 are required, so a stream lacking any of them is rejected; tag 4 may be missing,
     * and then the current showType, zero on a default instance, is kept.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }

        this.setUserId((UserId) _is.read(cache_userId, 0, true));
        this.setShareId(_is.read(this.shareId, 1, true));
        this.setShareType(_is.read(this.shareType, 2, true));
        this.setPlatform(_is.read(this.platform, 3, true));
        this.setShowType(_is.read(this.showType, 4, false));
    }

    public void setPlatform(short platform) {
        this.platform = platform;
    }

    public void setShareId(long shareId) {
        this.shareId = shareId;
    }

    public void setShareType(short shareType) {
        this.shareType = shareType;
    }

    public void setShowType(short showType) {
        this.showType = showType;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    /**
     * The tag order mirrors readFrom; showType is always written, even though readFrom accepts it
     * being absent.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.userId, 0);
        _os.write(this.shareId, 1);
        _os.write(this.shareType, 2);
        _os.write(this.platform, 3);
        _os.write(this.showType, 4);
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.BaseShareRequest";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a new JceOutputStream and writes the bytes as one array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
}
