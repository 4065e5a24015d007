/*
 * Holds the reply to a goods-notice page query: a common result at tag 0, an optional list of
 * GoodsNotice at tag 1 and a total record count at tag 2. writeTo encodes these fields as JCE tags
 * and readFrom decodes them, with result read as required and the other two as optional.
 * writeToParcel and CREATOR wrap that same encoding in a byte array for an Android Parcel. The
 * static cache fields are shared prototypes used only by readFrom. equals, hashCode and display
 * all work over the three fields.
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
 * 获取商品通知列表的回复
 * */
public class GetGoodsNoticesResponse extends JceStruct implements Cloneable, Parcelable {
    // 通用回复
    public CommonResponse result = null;

    // 分页获取的通知列表
    public ArrayList<GoodsNotice> notices = null;

    // 总记录数
    public int totalSize = 0;

    /**
     * Shared decode prototypes; cache_notices holds one GoodsNotice so the list's element type is
     * known at run time, since an ArrayList carries no element type after erasure.
     */
    public static CommonResponse cache_result;
    public static ArrayList<GoodsNotice> cache_notices;

    /**
     * Leaves result and notices null and totalSize 0; writeTo writes result with no null check,
     * unlike notices, so result is the field to set before encoding.
     */
    public GetGoodsNoticesResponse() {
        setResult(result);
        setNotices(notices);
        setTotalSize(totalSize);
    }
    public GetGoodsNoticesResponse(CommonResponse result, ArrayList<GoodsNotice> notices, int totalSize) {
        setResult(result);
        setNotices(notices);
        setTotalSize(totalSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo and stores the bytes as one array, the form createFromParcel
        // expects.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Creator<GetGoodsNoticesResponse> CREATOR = new Creator<GetGoodsNoticesResponse>() {
        @Override
        public GetGoodsNoticesResponse createFromParcel(Parcel in) {
            // Reads back the byte array written by writeToParcel and decodes it into a new default
            // instance with readFrom.
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            GetGoodsNoticesResponse obj = new GetGoodsNoticesResponse();
            obj.readFrom(is);
            return obj;
        }

        @Override
        public GetGoodsNoticesResponse[] newArray(int size) {
            return new GetGoodsNoticesResponse[size];
        }
    };

    @Override
    public Object clone() {
        // Gives null rather than an exception when the superclass refuses to clone.
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.result, "result");
        _os.display(this.notices, "notices");
        _os.display(this.totalSize, "totalSize");
    }

    @Override
    public  boolean equals(Object o) {
        if(this == o)
            return true;
        // An exact class check, so subclass instances never compare equal.
        if(null == o || GetGoodsNoticesResponse.class != o.getClass())
            return false;

        GetGoodsNoticesResponse t = (GetGoodsNoticesResponse) o;
        return (
                JceUtil.equals(this.result, t.result) &&
                        JceUtil.equals(this.notices, t.notices) &&
                        JceUtil.equals(this.totalSize, t.totalSize)
        );
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetGoodsNoticesResponse";
    }

    public String className() {
        return "Red.GetGoodsNoticesResponse";
    }

    public ArrayList<GoodsNotice> getNotices() {
        return this.notices;
    }

    public CommonResponse getResult() {
        return this.result;
    }

    public int getTotalSize() {
        return this.totalSize;
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes of the same fields equals uses, keeping hashCode
        // consistent with equals.
        int[] a = new int[3];
        a[0] = JceUtil.hashCode(this.result);
        a[1] = JceUtil.hashCode(this.notices);
        a[2] = JceUtil.hashCode(this.totalSize);
        return Arrays.hashCode(a);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Only result at tag 0 is read with the flag true; notices and totalSize are read with
        // false, so a reply that leaves them out still decodes.
        if(null == cache_result) {
            cache_result = new CommonResponse();
        }
        this.setResult((CommonResponse)(_is.read(cache_result, 0, true)) );

        // The single GoodsNotice added here acts as the element prototype for the list read; it is
        // built once and reused by every later readFrom on any instance.
        if(null == cache_notices) {
            cache_notices = new ArrayList<GoodsNotice>();
            GoodsNotice _tmp_cache_notices = new GoodsNotice();
            cache_notices.add(_tmp_cache_notices);
        }
        this.setNotices((ArrayList<GoodsNotice>)(_is.read(cache_notices, 1, false)) );

        this.setTotalSize(_is.read(this.totalSize, 2, false));
    }

    public void setNotices(ArrayList<GoodsNotice> notices) {
        this.notices = notices;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // result and totalSize are always written, but notices is skipped when null, which is why
        // readFrom treats tag 1 as optional; for example, a reply with notices null and totalSize
        // 0 encodes only tags 0 and 2.
        _os.write(this.result, 0);
        if(null != this.notices) {
            _os.write(this.notices, 1);
        }
        _os.write(this.totalSize, 2);
    }
}
