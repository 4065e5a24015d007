/*
 * Defines a profile-query response that is carried as a JCE struct and passed between Android
 * components as a Parcelable. It has five optional fields under tags 0 to 4: result, profile,
 * counters, related users and third-party accounts. writeTo emits only the non-null fields, and
 * readFrom reads every tag as optional, so a missing tag does not cause an error. For Parcel
 * transport the whole struct is encoded to JCE bytes. writeToParcel writes those bytes, and
 * CREATOR decodes them back through readFrom into a new instance.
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
 * 查询个人信息返回
 */
public class MyProfileResponse extends JceStruct implements Cloneable, Parcelable {
    /**
     * 返回结果
     */
    public CommonResponse result = null;
    /**
     * 个人信息
     */
    public UserProfile profile = null;
    /**
     * 用户计数信息
     */
    public UserCounter userCounter = null;
    /**
     * 关联用户信息
     */
    public ArrayList<UserRelated> userRelated = null;
    /**
     * 第三方平台信息
     */
    public ArrayList<ThirdPartAccount> thirdPartAccount = null;

    /**
     * Each setter receives the field's own initializer value, which is null, so all five fields
     * start out null.
     */
    public MyProfileResponse() {
        this.setResult(result);
        this.setProfile(profile);
        this.setUserCounter(userCounter);
        this.setUserRelated(userRelated);
        this.setThirdPartAccount(thirdPartAccount);
    }

    /**
     * Stores the given references through the setters. Any of them may be null, and writeTo then
     * leaves that tag out.
     */
    public MyProfileResponse(CommonResponse result, UserProfile profile, UserCounter userCounter,
                             ArrayList<UserRelated> userRelated, ArrayList<ThirdPartAccount> thirdPartAccount) {
        this.setResult(result);
        this.setProfile(profile);
        this.setUserCounter(userCounter);
        this.setUserRelated(userRelated);
        this.setThirdPartAccount(thirdPartAccount);
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned instead of a copy.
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

    /**
     * Name under which the JCE layer knows this struct, separate from the Java name returned by
     * fullClassName.
     */
    public String className() {
        return "Red.MyProfileResponse";
    }

    /**
     * Appends each field with its label, in tag order 0 to 4, at the given indentation level.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(result, "result");
        _ds.display(profile, "profile");
        _ds.display(userCounter, "userCounter");
        _ds.display(userRelated, "userRelated");
        _ds.display(thirdPartAccount, "thirdPartAccount");
    }

    /**
     * Requires the exact same class, so a subclass instance never equals this one, then compares
     * all five fields with JceUtil.equals.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o){
            return true;
        }
        if (null == _o){
            return false;
        }
        if (MyProfileResponse.class != _o.getClass()){
            return false;
        }
        MyProfileResponse _t = (MyProfileResponse) _o;
        return JceUtil.equals(result, _t.result)
                && JceUtil.equals(profile, _t.profile)
                && JceUtil.equals(userCounter, _t.userCounter)
                && JceUtil.equals(userRelated, _t.userRelated)
                && JceUtil.equals(thirdPartAccount, _t.thirdPartAccount);
    }

    /**
     * @return the profile
     */
    public UserProfile getProfile() {
        return profile;
    }

    /**
     * @return the result
     */
    public CommonResponse getResult() {
        return result;
    }

    /**
     * @return the thirdPartAccount
     */
    public ArrayList<ThirdPartAccount> getThirdPartAccount() {
        return thirdPartAccount;
    }

    /**
     * @return the userCounter
     */
    public UserCounter getUserCounter() {
        return userCounter;
    }

    /**
     * @return the userRelated
     */
    public ArrayList<UserRelated> getUserRelated() {
        return userRelated;
    }

    /**
     * Hashes the same five fields, in the same order that equals compares them, so equal objects
     * get equal hash codes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(result),
                JceUtil.hashCode(profile),
                JceUtil.hashCode(userCounter),
                JceUtil.hashCode(userRelated),
                JceUtil.hashCode(thirdPartAccount)});
    }

    /**
     * Static prototypes shared by every instance. They are created lazily on the first readFrom
     * and then reused as the type templates passed to the stream reads.
     */
    public static CommonResponse cache_result;
    public static UserProfile cache_profile;
    public static UserCounter cache_userCounter;
    public static ArrayList<UserRelated> cache_userRelated;
    public static ArrayList<ThirdPartAccount> cache_thirdPartAccount;

    @Override
    public void readFrom(JceInputStream _is) {
        // Each field is read by tag with required set to false. A stream that lacks a tag, as
        // writeTo produces for a null field, therefore does not fail.
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }
        this.setResult((CommonResponse) _is.read(cache_result, 0, false));

        if (cache_profile == null) {
            cache_profile = new UserProfile();
        }
        this.setProfile((UserProfile) _is.read(cache_profile, 1, false));

        if (cache_userCounter == null) {
            cache_userCounter = new UserCounter();
        }
        this.setUserCounter((UserCounter) _is.read(cache_userCounter, 2, false));

        // The list prototype gets one placeholder element so that the list read has an element
        // template of the right type.
        if (cache_userRelated == null) {
            cache_userRelated = new ArrayList<UserRelated>();
            UserRelated _tmp_cache_userRelated_item = new UserRelated();
            cache_userRelated.add(_tmp_cache_userRelated_item);
        }
        this.setUserRelated((ArrayList<UserRelated>) _is.read(cache_userRelated, 3, false));

        if (cache_thirdPartAccount == null) {
            cache_thirdPartAccount = new ArrayList<ThirdPartAccount>();
            ThirdPartAccount _tmp_cache_thirdPartAccount_item = new ThirdPartAccount();
            cache_thirdPartAccount.add(_tmp_cache_thirdPartAccount_item);
        }
        this.setThirdPartAccount((ArrayList<ThirdPartAccount>) _is.read(cache_thirdPartAccount, 4, false));
    }

    /**
     * @param profile the profile to set
     */
    public void setProfile(UserProfile profile) {
        this.profile = profile;
    }

    /**
     * @param result the result to set
     */
    public void setResult(CommonResponse result) {
        this.result = result;
    }

    /**
     * @param thirdPartAccount the thirdPartAccount to set
     */
    public void setThirdPartAccount(ArrayList<ThirdPartAccount> thirdPartAccount) {
        this.thirdPartAccount = thirdPartAccount;
    }

    /**
     * @param userCounter the userCounter to set
     */
    public void setUserCounter(UserCounter userCounter) {
        this.userCounter = userCounter;
    }

    /**
     * @param userRelated the userRelated to set
     */
    public void setUserRelated(ArrayList<UserRelated> userRelated) {
        this.userRelated = userRelated;
    }

    /**
     * Null fields are skipped rather than written, so their tags are simply absent from the
     * output. For example, a response with only result and profile set emits tags 0 and 1.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != result) {
            _os.write(result, 0);
        }
        if (null != profile) {
            _os.write(profile, 1);
        }
        if (null != userCounter) {
            _os.write(userCounter, 2);
        }
        if (null != userRelated) {
            _os.write(userRelated, 3);
        }
        if (null != thirdPartAccount) {
            _os.write(thirdPartAccount, 4);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an instance from the single byte array written by writeToParcel. The bytes are
     * wrapped in a JceInputStream and decoded by readFrom into a new, all-null instance.
     */
    public static final Creator<MyProfileResponse> CREATOR = new Creator<MyProfileResponse>() {
        @Override
        public MyProfileResponse createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            MyProfileResponse result = new MyProfileResponse();
            result.readFrom(jis);
            return result;
        }

        @Override
        public MyProfileResponse[] newArray(int size) {
            return new MyProfileResponse[size];
        }
    };

    /**
     * The whole struct travels as one JCE-encoded byte array, and flags are not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.MyProfileResponse";
    }
}
