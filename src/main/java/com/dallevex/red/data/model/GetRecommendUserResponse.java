/*
 * Carries a recommended-users reply: a common result at Jce tag 0 and a list of recommended users
 * at tag 1. The result is mandatory, read as required and always written, while the list is
 * optional on both sides. Parcel transport reuses the Jce encoding from writeTo and readFrom, and
 * decoding relies on static prototypes that the class holds.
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

public class GetRecommendUserResponse extends JceStruct implements Cloneable, Parcelable {

    public CommonResponse commonResult = null;            // 通用消息返回
    public ArrayList<RecommendUser> recommendUsers = null;      // 推荐用户列表

    /**
     * Both fields start null; of the two, only recommendUsers is skipped by writeTo when it is
     * null.
     */
    public GetRecommendUserResponse() {
        setCommonResult(this.commonResult);
        setRecommendUsers(this.recommendUsers);
    }

    public GetRecommendUserResponse(CommonResponse commonResult, ArrayList<RecommendUser> recommendUsers) {
        setCommonResult(commonResult);
        setRecommendUsers(recommendUsers);
    }

    /**
     * Shallow copy, so the clone shares the result and the user list with the original.
     */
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
        _ds.display(commonResult, "commonResult");
        _ds.display(recommendUsers, "recommendUsers");
    }


    /**
     * Checks for exactly this class, then compares both fields through JceUtil; hashCode covers
     * the same two.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (GetRecommendUserResponse.class != o.getClass()) return false;
        GetRecommendUserResponse obj = (GetRecommendUserResponse) o;
        return JceUtil.equals(commonResult, obj.commonResult)
                && JceUtil.equals(recommendUsers, obj.recommendUsers);

    }

    public CommonResponse getCommonResult() {
        return commonResult;
    }

    public ArrayList<RecommendUser> getRecommendUsers() {
        return recommendUsers;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(commonResult),
                JceUtil.hashCode(recommendUsers)
        });
    }

    /**
     * Tag 0 is required, so a stream without a common result makes the reader fail; tag 1 is
     * optional, and its absence does not throw.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // The prototype is created once and kept statically; it names the struct type expected at
        // tag 0.
        if (cache_commonResult == null) {
            cache_commonResult = new CommonResponse();
        }
        setCommonResult((com.dallevex.red.data.model.CommonResponse) _is.read(cache_commonResult, 0, true));

        // One RecommendUser in the prototype list lets the reader know the element type; it is
        // added only the first time.
        if (cache_recommendUsers == null) {
            cache_recommendUsers = new ArrayList<>();
            RecommendUser tmp0 = new RecommendUser();
            cache_recommendUsers.add(tmp0);
        }
        setRecommendUsers((java.util.ArrayList<com.dallevex.red.data.model.RecommendUser>) _is.read(cache_recommendUsers, 1, false));
    }

    public void setCommonResult(CommonResponse commonResult) {
        this.commonResult = commonResult;
    }

    public void setRecommendUsers(ArrayList<RecommendUser> recommendUsers) {
        this.recommendUsers = recommendUsers;
    }

    /**
     * commonResult is always written, matching the required read of tag 0. The list is omitted
     * only when it is null: a reply with a null list encodes only tag 0, while an empty list is
     * still written as tag 1.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.commonResult, 0);
        if (this.recommendUsers != null) {
            _os.write(this.recommendUsers, 1);
        }
    }

    /**
     * Jce-side struct name; fullClassName gives the Java name.
     */
    public String className() {
        return "Red.GetRecommendUserResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetRecommendUserResponse";
    }

    /**
     * Shared by all instances; readFrom assigns them only while they are null.
     */
    public static CommonResponse cache_commonResult;
    public static ArrayList<RecommendUser> cache_recommendUsers;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored; the Parcel carries only the Jce bytes, as one byte array.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GetRecommendUserResponse> CREATOR = new Creator<GetRecommendUserResponse>() {
        // Reverses writeToParcel by decoding the byte array into a new instance; bytes without tag
        // 0 make this fail through readFrom.
        @Override
        public GetRecommendUserResponse createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            GetRecommendUserResponse resp = new GetRecommendUserResponse();
            resp.readFrom(_is);
            return resp;
        }

        @Override
        public GetRecommendUserResponse[] newArray(int size) {
            return new GetRecommendUserResponse[size];
        }
    };
}
