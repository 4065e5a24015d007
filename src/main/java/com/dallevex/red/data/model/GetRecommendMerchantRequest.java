/*
 * Holds a recommend-merchant request: an optional UserId under tag 0 and two boolean switches
 * under tags 1 and 2. Every tag is read as optional, and writeTo skips only a null userId, while
 * the booleans are always written. The JCE encoding produced by writeTo is also the Android Parcel
 * payload, stored as one byte array that CREATOR decodes through readFrom. equals, hashCode and
 * display cover all three fields.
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

public class GetRecommendMerchantRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared template for decoding tag 0 as a UserId. It is created on the first readFrom and
     * reused by every instance.
     */
    public static UserId cache_userId = null;
    public UserId userId = null;
    public boolean needGoods = false;
    public boolean needCounter = false;
    
    /**
     * Reapplies the defaults through the setters: no user, and both needGoods and needCounter
     * false.
     */
    public GetRecommendMerchantRequest() {
        setUserId(this.userId);
        setNeedGoods(this.needGoods);
        setNeedCounter(this.needCounter);
    }

    /**
     * Returns null if the superclass clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(userId, "userId");
        displayer.display(needGoods, "needGoods");
        displayer.display(needCounter, "needCounter");
    }
    
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }

        // Demands the exact class, so subclass instances never compare equal.
        if (GetRecommendMerchantRequest.class != o.getClass()) {
            return false;
        }

        GetRecommendMerchantRequest that = (GetRecommendMerchantRequest) o;

        return (JceUtil.equals(this.userId, that.userId))
            && (JceUtil.equals(this.needGoods, that.needGoods))
            && (JceUtil.equals(this.needCounter, that.needCounter));
    }

    /**
     * Puts the three field hashes in an array for Arrays.hashCode. Three zero hashes give 31^3 =
     * 29791. The fields match those compared in equals.
     */
    public int hashCode() {
        int[] value = new int[3];
        value[0] = JceUtil.hashCode(userId);
        value[1] = JceUtil.hashCode(needGoods);
        value[2] = JceUtil.hashCode(needCounter);

        return Arrays.hashCode(value);
    }

    public boolean getNeedCounter() {
        return this.needCounter;
    }
    public boolean getNeedGoods() {
        return this.needGoods;
    }
    public UserId getUserId() {
        return this.userId;
    }
    public void readFrom(JceInputStream is)
    {
        if(null == cache_userId) {
            cache_userId = new UserId();
        }
        // Unlike the other request classes, userId is read as optional here, which fits writeTo
        // omitting it when it is null.
        this.setUserId((UserId)is.read(cache_userId, 0, false));
        // Passing the current boolean selects the boolean overload of read. The assignment stores
        // the result, and the setter then stores it again.
        this.setNeedGoods(this.needGoods = is.read(this.needGoods, 1, false));
        // Tag 2 is also optional on read, although writeTo always writes it.
        this.setNeedCounter(this.needCounter = is.read(this.needCounter, 2, false));
    }
    
    public void setNeedCounter(boolean needCounter) {
        this.needCounter = needCounter;
    }
    public void setNeedGoods(boolean needGoods) {
        this.needGoods = needGoods;
    }
    public void setUserId(UserId userId) {
        this.userId = userId;
    }
    
    public GetRecommendMerchantRequest(UserId userId, boolean needGoods, boolean needCounter) {
        this.setUserId(userId);
        this.setNeedGoods(needGoods);
        this.setNeedCounter(needCounter);
    }
    
    public void writeTo(JceOutputStream os)
    {
        // A null userId is skipped, so tag 0 can be missing from the stream. The booleans below
        // cannot be null and are written every time.
        if(null != this.userId) {
            os.write(this.userId, 0);
        }
        os.write(this.needGoods, 1);
        os.write(this.needCounter, 2);
    }

    public String className() {
        return "Red.GetRecommendMerchantRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetRecommendMerchantRequest";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds only the JCE bytes from writeTo, and flags are ignored.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetRecommendMerchantRequest> CREATOR = new Parcelable.Creator<GetRecommendMerchantRequest>() {
        @Override
        public GetRecommendMerchantRequest createFromParcel(Parcel source) {
            // Wraps the parcel's byte array in a stream and fills a default instance through
            // readFrom, the reverse of writeToParcel.
            byte[] data = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            GetRecommendMerchantRequest ret = new GetRecommendMerchantRequest();
            ret.readFrom(inputStream);
            return ret;
        }

        @Override
        public GetRecommendMerchantRequest[] newArray(int size) {
            return new GetRecommendMerchantRequest[size];
        }
    };

}
