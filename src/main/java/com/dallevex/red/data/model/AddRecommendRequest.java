/*
 * Holds the fields of a recommend request and moves them between three forms: Jce tagged binary,
 * an Android Parcel, and a readable text dump. writeTo emits the six fields under tags 0 to 5, and
 * readFrom reads them back under the same tags, so the two methods must change together.
 * writeToParcel reuses writeTo and stores the bytes as one byte array. CREATOR reverses this by
 * wrapping that array and calling readFrom on a fresh instance. equals and hashCode both cover all
 * six fields.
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

public class AddRecommendRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * Nested struct at tag 0. It is null until it is set or read, and readFrom treats its tag as
     * required.
     */
    public UserId userId = null;
    public long postId = 0L;
    public short recommendType = 0;
    public short recommendStatus = 0;
    public int operateType = 0;
    /**
     * Starts empty rather than null. writeTo skips tag 5 only when this field is null.
     */
    public String operateDesc = "";

    /**
     * Passes each field initializer back through its setter, so a new instance holds exactly the
     * defaults declared above.
     */
    public AddRecommendRequest() {
        setUserId(this.userId);
        setPostId(this.postId);
        setRecommendType(this.recommendType);
        setRecommendStatus(this.recommendStatus);
        setOperateType(this.operateType);
        setOperateDesc(this.operateDesc);
    }

    public AddRecommendRequest(UserId userId, long postId, short recommendType, short recommendStatus, int operateType, String operateDesc) {
        setUserId(userId);
        setPostId(postId);
        setRecommendType(recommendType);
        setRecommendStatus(recommendStatus);
        setOperateType(operateType);
        setOperateDesc(operateDesc);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.userId, "userId");
        jd.display(this.postId, "postId");
        jd.display(this.recommendType, "recommendType");
        jd.display(this.recommendStatus, "recommendStatus");
        jd.display(this.operateType, "operateType");
        jd.display(this.operateDesc, "operateDesc");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (null != object) {
            if (AddRecommendRequest.class != object.getClass()) {
                return false;
            }
        } else {
            return false;
        }
        AddRecommendRequest other = (AddRecommendRequest) object;
        if (!JceUtil.equals(this.userId, other.userId)) {
            return false;
        }
        if (!JceUtil.equals(this.postId, other.postId)) {
            return false;
        }
        if (!JceUtil.equals(this.recommendType, other.recommendType)) {
            return false;
        }
        if (!JceUtil.equals(this.recommendStatus, other.recommendStatus)) {
            return false;
        }
        if (!JceUtil.equals(this.operateType, other.operateType)) {
            return false;
        }
        if (!JceUtil.equals(this.operateDesc, other.operateDesc)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.AddRecommendRequest";
    }

    /**
     * Returns a dotted struct name that differs from the Java name returned by fullClassName.
     */
    public String className() {
        return "Red.AddRecommendRequest";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String getOperateDesc() {
        return this.operateDesc;
    }

    public int getOperateType() {
        return this.operateType;
    }

    public long getPostId() {
        return this.postId;
    }

    public short getRecommendStatus() {
        return this.recommendStatus;
    }

    public short getRecommendType() {
        return this.recommendType;
    }

    public UserId getUserId() {
        return this.userId;
    }

    @Override
    public int hashCode() {
        return Arrays
                .hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.postId),
                        JceUtil.hashCode(this.recommendType), JceUtil.hashCode(this.recommendStatus),
                        JceUtil.hashCode(this.operateType), JceUtil.hashCode(this.operateDesc)});
    }

    /**
     * Shared by every instance and created on the first readFrom call. It is handed to the stream
     * as the template that says which struct type to decode for tag 0.
     */
    public static UserId cache_userId;

    @Override
    public void readFrom(JceInputStream stream) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        setUserId((UserId) stream.read(cache_userId, 0, true));
        setPostId(stream.read(this.postId, 1, true));
        setRecommendType(stream.read(this.recommendType, 2, false));
        setRecommendStatus(stream.read(this.recommendStatus, 3, false));
        setOperateType(stream.read(this.operateType, 4, false));
        setOperateDesc(stream.readString(5, false));
    }

    public void setOperateDesc(String operateDesc) {
        this.operateDesc = operateDesc;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public void setRecommendStatus(short recommendStatus) {
        this.recommendStatus = recommendStatus;
    }

    public void setRecommendType(short recommendType) {
        this.recommendType = recommendType;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.userId, 0);
        stream.write(this.postId, 1);
        stream.write(this.recommendType, 2);
        stream.write(this.recommendStatus, 3);
        stream.write(this.operateType, 4);
        String operateDesc = this.operateDesc;
        if (operateDesc != null) {
            stream.write(operateDesc, 5);
        }
    }

    /**
     * Rebuilds an instance from the single byte array that writeToParcel wrote, decoding it with
     * readFrom into a default-constructed object.
     */
    public static final Creator<AddRecommendRequest> CREATOR = new Creator<AddRecommendRequest>() {
        @Override
        public AddRecommendRequest createFromParcel(Parcel parcel) {

            byte[] bytes = parcel.createByteArray();

            final JceInputStream inputStream = new JceInputStream();

            inputStream.warp(bytes);

            AddRecommendRequest object = new AddRecommendRequest();

            object.readFrom(inputStream);

            return object;
        }

        @Override
        public AddRecommendRequest[] newArray(int size) {
            return new AddRecommendRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();

        writeTo(jceOutputStream);

        byte[] bytes = jceOutputStream.toByteArray();

        parcel.writeByteArray(bytes);
    }
}
