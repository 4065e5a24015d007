/*
 * Holds the reply to a user search (a CommonResponse, a list of UserDoc entries and a user count)
 * and converts it to and from JCE tagged encoding under tags 0, 1 and 2. Every tag here is
 * optional: readFrom passes false for each, and writeTo skips result and userList when they are
 * null. Parceling wraps the same encoded bytes, with CREATOR decoding them into a new instance.
 * The static cache fields act as lazily built type templates shared by every instance.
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

public class SearchUserResponse extends JceStruct implements Cloneable, Parcelable {

    public CommonResponse result = null;
    public ArrayList<UserDoc> userList = null;
    public long userCount = 0L;

    /**
     * The setters receive the field initializers, so a new object has null result and userList and
     * a userCount of 0.
     */
    public SearchUserResponse() {
        setResult(this.result);
        setUserList(this.userList);
        setUserCount(this.userCount);
    }

    public SearchUserResponse(CommonResponse result, ArrayList<UserDoc> userList, long userCount) {
        setResult(result);
        setUserList(userList);
        setUserCount(userCount);
    }

    public String className() {
        return "Red.SearchUserResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SearchUserResponse";
    }

    @Override
    public int hashCode() {
        // Folds the three hashes in order as ((31 + h0) * 31 + h1) * 31 + h2, matching the fields
        // compared in equals.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(result),
                JceUtil.hashCode(userList),
                JceUtil.hashCode(userCount)
        });
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Compares the exact runtime class, so a subclass never matches.
        if (null == obj || SearchUserResponse.class != obj.getClass()) {
            return false;
        }

        SearchUserResponse other = (SearchUserResponse) obj;
        return
                JceUtil.equals(this.result, other.result)
                        && JceUtil.equals(this.userList, other.userList)
                        && JceUtil.equals(this.userCount, other.userCount);
    }

    @Override
    public Object clone() {
        // super.clone does the copy. If it throws CloneNotSupportedException, the result is null.
        Object o = null;
        try {
            o = (SearchUserResponse) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public CommonResponse getResult() {
        return this.result;
    }

    public void setUserList(ArrayList<UserDoc> userList) {
        this.userList = userList;
    }

    public ArrayList<UserDoc> getUserList() {
        return this.userList;
    }

    public void setUserCount(long userCount) {
        this.userCount = userCount;
    }

    public long getUserCount() {
        return this.userCount;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Unlike the other responses, tag 0 is read as optional here, so a stream without a result
        // can still be decoded.
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }
        setResult((CommonResponse) _is.read(cache_result, 0, false));

        if (cache_userList == null) {
            // The single UserDoc marks the element type for tag 1. The list is built only when the
            // cache is null.
            cache_userList = new ArrayList();
            {
                UserDoc item = new UserDoc();
                cache_userList.add(item);
            }

        }
        setUserList((ArrayList) _is.read(cache_userList, 1, false));

        // userCount's current value is given as the fallback for an absent tag 2, so a fresh
        // instance keeps 0.
        setUserCount(_is.read(this.userCount, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // result and userList are written only when non-null, which fits their optional reads.
        // userCount is always written.
        if (null != this.result) {
            _os.write(this.result, 0);
        }
        if (null != this.userList) {
            _os.write(this.userList, 1);
        }
        _os.write(this.userCount, 2);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.userList, "userList");
        _ds.display(this.userCount, "userCount");
    }

    /**
     * Static templates shared across instances and created by readFrom on first use.
     */
    public static CommonResponse cache_result;
    public static ArrayList<UserDoc> cache_userList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the JCE encoding as one byte array, which createFromParcel reads back with
        // createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<SearchUserResponse> CREATOR = new Creator<SearchUserResponse>() {
        @Override
        public SearchUserResponse createFromParcel(Parcel in) {
            // After warp loads the bytes, readFrom fills a default-constructed response in tag
            // order.
            byte[] bs = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            SearchUserResponse response = new SearchUserResponse();
            response.readFrom(jceInputStream);
            return response;
        }

        @Override
        public SearchUserResponse[] newArray(int size) {
            return new SearchUserResponse[size];
        }
    };
}
