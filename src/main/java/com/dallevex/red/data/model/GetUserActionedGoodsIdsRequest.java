/*
 * Holds a request of three fields (a UserId, a Page and an int action code) and converts it
 * between the JCE binary format and Android parcels. writeTo and readFrom fix the wire layout as
 * tags 0, 1 and 2. Both parcel paths go through those two methods, so a parcel carries exactly the
 * bytes the stream encoder emits. Decoding borrows two static prototype objects that every
 * instance shares. equals, hashCode and display all cover the same three fields.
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

public class GetUserActionedGoodsIdsRequest extends JceStruct implements Cloneable, Parcelable {


    public UserId userId = null;
    //翻页
    public Page page = null;
    //行为
    public int actionType = 0;

    /**
     * Each setter is handed the field's own default, so a new request starts with null userId and
     * page and action code 0; createFromParcel builds on this state before calling readFrom.
     */
    public GetUserActionedGoodsIdsRequest() {
        this.setUserId(userId);
        this.setPage(page);
        this.setActionType(actionType);
    }

    public GetUserActionedGoodsIdsRequest(UserId id, Page page,
                                          int actionType) {
        this.setUserId(id);
        this.setPage(page);
        this.setActionType(actionType);
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same UserId and Page instances
     * with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return (GetUserActionedGoodsIdsRequest) o;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the whole struct into a fresh JCE buffer and writes it as one length-prefixed
        // byte array; createFromParcel must read it back with createByteArray.
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }

    public static final Parcelable.Creator<GetUserActionedGoodsIdsRequest> CREATOR =
            new Parcelable.Creator<GetUserActionedGoodsIdsRequest>() {
                @Override
                public GetUserActionedGoodsIdsRequest createFromParcel(Parcel source) {
                    // Reverse of writeToParcel: the bytes are wrapped in a JCE reader and decoded
                    // into a new default-constructed request.
                    byte[] data = source.createByteArray();
                    JceInputStream input = new JceInputStream();
                    input.warp(data);

                    GetUserActionedGoodsIdsRequest st = new GetUserActionedGoodsIdsRequest();
                    st.readFrom(input);
                    return st;
                }

                @Override
                public GetUserActionedGoodsIdsRequest[] newArray(int size) {
                    return new GetUserActionedGoodsIdsRequest[size];
                }
            };

    /**
     * @return int
     */
    public int getActionType() {
        return actionType;
    }

    /**
     * @param actionType
     */
    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    /**
     * @return Page
     */
    public Page getPage() {
        return page;
    }

    /**
     * @param page
     */
    public void setPage(Page page) {
        this.page = page;
    }

    /**
     * @return UserId
     */
    public UserId getUserId() {
        return userId;
    }

    /**
     * @param userId
     */
    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    /**
     * Prototypes handed to the stream reader so it knows which struct type to decode at tags 1 and
     * 0; each is created on first readFrom and reused by every instance afterward.
     */
    static public Page cache_page;
    static public UserId cache_userId;

    public void writeTo(JceOutputStream _os) {
        // Null struct fields are left out of the stream entirely, so a request with no user and no
        // page encodes only tag 2.
        if (null != this.userId) {
            _os.write(this.userId, 0);
        }
        if (null != this.page) {
            _os.write(this.page, 1);
        }
        _os.write(this.actionType, 2);
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        // Both struct reads pass false for the required flag, so bytes lacking tag 0 or 1 are
        // accepted rather than rejected.
        this.setUserId((UserId) _is.read(cache_userId, 0, false));
        if (null == cache_page) {
            cache_page = new Page();
        }
        this.setPage((Page) _is.read(cache_page, 1, false));
        // The current actionType is passed as the fallback, so bytes without tag 2 leave it
        // unchanged, which is 0 for a fresh instance.
        this.setActionType(_is.read(this.actionType, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.page, "page");
        _ds.display(this.actionType, "actionType");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        // Exact class comparison rather than instanceof, so a subclass instance never equals this
        // type even when its fields match.
        if (GetUserActionedGoodsIdsRequest.class != _o.getClass()) {
            return false;
        }
        GetUserActionedGoodsIdsRequest t = (GetUserActionedGoodsIdsRequest) _o;
        return (JceUtil.equals(this.userId, t.userId) &&
                JceUtil.equals(this.page, t.page) &&
                JceUtil.equals(this.actionType, t.actionType)
        );
    }

    public int hashCode() {
        // Mixes the same three fields that equals compares, so equal requests hash alike; for
        // field hashes h0, h1 and h2, Arrays.hashCode gives 31*(31*(31+h0)+h1)+h2.
        int[] intArr = {JceUtil.hashCode(this.userId), JceUtil.hashCode(this.page),
                JceUtil.hashCode(this.actionType)};
        return Arrays.hashCode(intArr);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Gives the struct name in its "Red." form, alongside the Java class name returned by
     * fullClassName.
     */
    public String className() {
        return "Red.GetUserActionedGoodsIdsRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetUserActionedGoodsIdsRequest";
    }
}
