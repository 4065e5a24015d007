/*
 * Carries a paged response made of a CommonResponse result, a list of long user ids and a long
 * lastDeviceId value. It is serialized with JCE at tags 0 to 2 and parcelled on Android as those
 * same bytes. writeTo and readFrom define the layout together, and the parcel creator depends on
 * the two matching. Decoding uses two lazily created static prototypes that all instances share.
 * Reading demands the result but lets the list and lastDeviceId be absent.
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

/**
 * 根据设备类型获取用户列表的响应
 */
public class GetUserIdsByDeviceTypeResponse extends JceStruct implements Cloneable, Parcelable {


    public CommonResponse result = null;

    public ArrayList<Long> userIds = null;

    public long lastDeviceId = 0;

    /**
     * Each setter receives its field's default, leaving result and userIds null and lastDeviceId 0
     * until readFrom or a setter fills them.
     */
    public GetUserIdsByDeviceTypeResponse() {
        this.setResult(result);
        this.setUserIds(userIds);
        this.setLastDeviceId(lastDeviceId);
    }

    public GetUserIdsByDeviceTypeResponse(CommonResponse result,
                                          ArrayList<Long> userIds, long lastDeviceId) {
        this.setResult(result);
        this.setUserIds(userIds);
        this.setLastDeviceId(lastDeviceId);
    }

    /**
     * The copy is shallow: the clone shares the same CommonResponse and list of ids, while
     * lastDeviceId is copied by value.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return (GetUserIdsByDeviceTypeResponse) o;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the writeTo bytes as one byte array; createFromParcel must read them back in the
        // same form.
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }

    public static final Parcelable.Creator<GetUserIdsByDeviceTypeResponse> CREATOR =
            new Parcelable.Creator<GetUserIdsByDeviceTypeResponse>() {
                @Override
                public GetUserIdsByDeviceTypeResponse createFromParcel(Parcel source) {
                    // Reverse of writeToParcel: wraps the bytes in a JCE reader and fills a fresh
                    // default instance through readFrom.
                    byte[] data = source.createByteArray();
                    JceInputStream input = new JceInputStream();
                    input.warp(data);

                    GetUserIdsByDeviceTypeResponse st = new GetUserIdsByDeviceTypeResponse();
                    st.readFrom(input);
                    return st;
                }

                @Override
                public GetUserIdsByDeviceTypeResponse[] newArray(int size) {
                    return new GetUserIdsByDeviceTypeResponse[size];
                }
            };

    /**
     * @return ArrayList<Long>
     */
    public ArrayList<Long> getUserIds() {
        return userIds;
    }

    /**
     * @param userIds
     */
    public void setUserIds(ArrayList<Long> userIds) {
        this.userIds = userIds;
    }

    /**
     * @return CommonResponse
     */
    public CommonResponse getResult() {
        return result;
    }

    /**
     * @param result
     */
    public void setResult(CommonResponse result) {
        this.result = result;
    }

    /**
     * @return long
     */
    public long getLastDeviceId() {
        return lastDeviceId;
    }

    /**
     * @param lastDeviceId
     */
    public void setLastDeviceId(long lastDeviceId) {
        this.lastDeviceId = lastDeviceId;
    }

    /**
     * Static prototypes that tell the reader which types to decode at tags 0 and 1; each is built
     * on the first readFrom and reused by every instance after that.
     */
    static public CommonResponse cache_result;
    static public ArrayList<Long> cache_userIds;

    public void writeTo(JceOutputStream _os) {
        // result goes out without a null check, matching the required read of tag 0; userIds is
        // omitted when null, while lastDeviceId is always written.
        _os.write(this.result, 0);
        if (null != this.userIds) {
            _os.write(this.userIds, 1);
        }
        _os.write(this.lastDeviceId, 2);
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_result) {
            cache_result = new CommonResponse();
        }
        // The true flag makes tag 0 mandatory, so decoding fails when the result is missing; the
        // two later reads pass false.
        this.setResult((CommonResponse) _is.read(cache_result, 0, true));
        if (null == cache_userIds) {
            // One placeholder long 0 gives the reader a sample Long element to decode the id list
            // against.
            cache_userIds = new ArrayList<>();
            Long _tmp_0 = (long) 0;
            cache_userIds.add(_tmp_0);
        }
        this.setUserIds((ArrayList<Long>) _is.read(cache_userIds, 1, false));
        // The current lastDeviceId is the fallback, so bytes without tag 2 leave it at 0 on a
        // fresh instance.
        this.setLastDeviceId(_is.read(this.lastDeviceId, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.userIds, "userIds");
        _ds.display(this.lastDeviceId, "lastDeviceId");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        // Requires the exact class, so a subclass instance never compares equal.
        if (GetUserIdsByDeviceTypeResponse.class != _o.getClass()) {
            return false;
        }
        GetUserIdsByDeviceTypeResponse t = (GetUserIdsByDeviceTypeResponse) _o;
        return (JceUtil.equals(this.result, t.result) &&
                JceUtil.equals(this.userIds, t.userIds) &&
                JceUtil.equals(this.lastDeviceId, t.lastDeviceId)
        );
    }

    public int hashCode() {
        // Uses all three fields that equals checks; for field hashes h0, h1 and h2 the result is
        // 31*(31*(31+h0)+h1)+h2.
        int[] intArr = {JceUtil.hashCode(this.result), JceUtil.hashCode(this.userIds),
                JceUtil.hashCode(this.lastDeviceId)};
        return Arrays.hashCode(intArr);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Gives the struct name in its "Red." form, alongside fullClassName's Java class name.
     */
    public String className() {
        return "Red.GetUserIdsByDeviceTypeResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetUserIdsByDeviceTypeResponse";
    }
}
