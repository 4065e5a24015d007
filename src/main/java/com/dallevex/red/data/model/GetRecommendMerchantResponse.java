/*
 * Carries a recommended-merchant reply as a Jce struct with four tagged fields: a common result at
 * tag 0, a recommendation id at tag 1, a title at tag 2 and a merchant list at tag 3. writeTo and
 * readFrom define the wire layout. The Parcelable methods reuse them by passing the encoded bytes
 * through a Parcel, so both paths share one layout. readFrom relies on two static prototype
 * objects that every instance shares and that the first decode creates.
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

public class GetRecommendMerchantResponse extends JceStruct implements Cloneable, Parcelable {

    public CommonResponse result = null;                   // 通用请求返回
    public long recommendId = 0;                        // 推荐ID
    public String title = "";                           // 标题
    public ArrayList<MerchantAndGoods> data = null;     // 推荐商户列表

    /**
     * Passes each field's initial value through its setter, so a fresh object holds a null result,
     * id 0, an empty title and a null list.
     */
    public GetRecommendMerchantResponse() {
        setResult(this.result);
        setRecommendId(this.recommendId);
        setTitle(this.title);
        setData(this.data);
    }

    public GetRecommendMerchantResponse(CommonResponse result, long recommendId, String title, ArrayList<MerchantAndGoods> data) {
        setResult(result);
        setRecommendId(recommendId);
        setTitle(title);
        setData(data);
    }

    /**
     * Shallow copy from Object.clone, so the result, title and list references are shared with the
     * original. If the exception is caught, o stays null and null is returned.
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
        _ds.display(result, "result");
        _ds.display(recommendId, "recommendId");
        _ds.display(title, "title");
        _ds.display(data, "data");
    }


    /**
     * Requires exactly this class, so a subclass instance never compares equal; the four fields
     * are then compared through JceUtil.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (GetRecommendMerchantResponse.class != o.getClass()) return false;
        GetRecommendMerchantResponse obj = (GetRecommendMerchantResponse) o;
        return JceUtil.equals(result, obj.result)
                && JceUtil.equals(recommendId, obj.recommendId)
                && JceUtil.equals(title, obj.title)
                && JceUtil.equals(data, obj.data);

    }

    public ArrayList<MerchantAndGoods> getData() {
        return data;
    }

    public long getRecommendId() {
        return recommendId;
    }

    public CommonResponse getResult() {
        return result;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Hashes the same four fields that equals compares, so equal objects give equal hashes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(result),
                JceUtil.hashCode(recommendId),
                JceUtil.hashCode(title),
                JceUtil.hashCode(data)
        });
    }

    /**
     * Every field is read as optional, and a missing primitive tag returns the default passed in:
     * for example, a stream without tag 1 gives back the current recommendId, which is 0 on a new
     * object.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // The prototype is built once and kept in a static field; it tells the reader which struct
        // type to decode at tag 0.
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }
        setResult((com.dallevex.red.data.model.CommonResponse) _is.read(cache_result, 0, false));
        setRecommendId(_is.read(recommendId, 1, false));
        setTitle(_is.readString(2, false));

        // The prototype list holds one element so the reader knows the element type to decode; it
        // is filled only on the first decode and reused afterwards.
        if (cache_data == null) {
            cache_data = new ArrayList<>();
            MerchantAndGoods tmp0 = new MerchantAndGoods();
            cache_data.add(tmp0);
        }
        setData((java.util.ArrayList<MerchantAndGoods>) _is.read(cache_data, 3, false));
    }

    public void setData(ArrayList<MerchantAndGoods> data) {
        this.data = data;
    }

    public void setRecommendId(long recommendId) {
        this.recommendId = recommendId;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A null result, title or list is left out of the stream, which readFrom accepts because none
     * of those tags is required; recommendId is always written, even when it is 0.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.result != null) {
            _os.write(this.result, 0);
        }
        _os.write(this.recommendId, 1);
        if (this.title != null) {
            _os.write(this.title, 2);
        }
        if (this.data != null) {
            _os.write(this.data, 3);
        }
    }

    /**
     * Struct name on the Jce side, as distinct from the Java name returned below.
     */
    public String className() {
        return "Red.GetRecommendMerchantResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetRecommendMerchantResponse";
    }

    /**
     * Shared by all instances; readFrom assigns them only while they are still null.
     */
    public static CommonResponse cache_result;
    public static ArrayList<MerchantAndGoods> cache_data;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored; the Parcel receives only the Jce-encoded bytes as one byte array, so the
     * receiving side has to decode them with readFrom.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GetRecommendMerchantResponse> CREATOR = new Creator<GetRecommendMerchantResponse>() {
        // Reverses writeToParcel: it reads the byte array, wraps it in a stream and decodes it
        // into a new default-constructed instance.
        @Override
        public GetRecommendMerchantResponse createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            GetRecommendMerchantResponse resp = new GetRecommendMerchantResponse();
            resp.readFrom(_is);
            return resp;
        }

        @Override
        public GetRecommendMerchantResponse[] newArray(int size) {
            return new GetRecommendMerchantResponse[size];
        }
    };
}
