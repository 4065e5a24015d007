/*
 * Holds the data of a request that links a third-party account to a user: a UserId, an integer
 * bind type and a ThirdPartAccount, encoded as JCE tags 0, 1 and 2. writeTo emits all three tags
 * and readFrom reads them back in the same order, each marked required. For Android IPC,
 * writeToParcel stores the writeTo bytes as one byte array and CREATOR rebuilds an object by
 * running readFrom on them. Decoding the two nested structs relies on the static prototypes
 * cache_userId and cache_account.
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

public class BindThirdPartAccountRequest extends JceStruct implements Cloneable, Parcelable {

    public UserId userId = null;
    public int bindType = 0;
    public ThirdPartAccount account = null;

    public BindThirdPartAccountRequest() {
        this.setUserId(userId);
        this.setBindType(bindType);
        this.setAccount(account);
    }

    public BindThirdPartAccountRequest(UserId userId, int bindType, ThirdPartAccount account) {
        this.setUserId(userId);
        this.setBindType(bindType);
        this.setAccount(account);
    }

    public String className() {
        return "Red.BindThirdPartAccountRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.BindThirdPartAccountRequest";
    }

    @Override
    public Object clone() {
        Object o = null;
        // Shallow copy: the clone shares the same UserId and ThirdPartAccount objects, so changing
        // one nested object is seen through both; a CloneNotSupportedException leaves the result
        // null.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.bindType, "bindType");
        _ds.display(this.account, "account");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only an object of exactly this class can be equal, and then all three fields must match.
        if (null != o && BindThirdPartAccountRequest.class == o.getClass()) {
            BindThirdPartAccountRequest other = (BindThirdPartAccountRequest) o;
            return (JceUtil.equals(this.userId, other.userId)
                    && JceUtil.equals(this.bindType, other.bindType)
                    && JceUtil.equals(this.account, other.account));
        }
        return false;
    }

    public ThirdPartAccount getAccount() {
        return this.account;
    }

    public int getBindType() {
        return this.bindType;
    }

    public UserId getUserId() {
        return this.userId;
    }

    @Override
    public int hashCode() {
        // Each field's hash goes into a fixed slot before Arrays.hashCode combines them, so the
        // slot order matters and the same three fields as equals are covered.
        int values[] = new int[3];
        values[0] = JceUtil.hashCode(this.userId);
        values[1] = JceUtil.hashCode(this.bindType);
        values[2] = JceUtil.hashCode(this.account);
        return Arrays.hashCode(values);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The prototype tells the stream which struct type to decode tag 0 into, and it is created
        // once and reused by later reads.
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        this.setUserId((UserId) _is.read(cache_userId, 0, true));
        // The current bindType is passed as the default value, with the tag marked required.
        this.setBindType(_is.read(bindType, 1, true));
        if (cache_account == null) {
            cache_account = new ThirdPartAccount();
        }
        this.setAccount((ThirdPartAccount) _is.read(cache_account, 2, true));
    }

    public void setAccount(ThirdPartAccount account) {
        this.account = account;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The tags written here must stay in step with readFrom; changing a number on one side
        // only would break decoding.
        _os.write(this.userId, 0);
        _os.write(this.bindType, 1);
        _os.write(this.account, 2);
    }

    public static final Creator<BindThirdPartAccountRequest> CREATOR = new Creator<BindThirdPartAccountRequest>() {
        @Override
        public BindThirdPartAccountRequest createFromParcel(Parcel in) {
            // Rebuilds the object from the byte array that writeToParcel stored, running the same
            // readFrom as stream decoding.
            byte[] data = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            BindThirdPartAccountRequest jceStruct = new BindThirdPartAccountRequest();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public BindThirdPartAccountRequest[] newArray(int size) {
            return new BindThirdPartAccountRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are not used; all state travels inside the JCE byte array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * Static prototypes shared by every instance, filled in on the first readFrom.
     */
    public static UserId cache_userId;
    public static ThirdPartAccount cache_account;
}
