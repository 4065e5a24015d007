/*
 * Carries a user id, a post id and an action type as a Jce struct that can also travel in an
 * Android Parcel. writeTo and readFrom use tags 0, 1 and 2 in the same order, and readFrom reads
 * all three as required. writeToParcel packs the writeTo output into one byte array, and CREATOR
 * unwraps that array and feeds it to readFrom on a new instance.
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

public class AddRecommendUserWithPostRequest extends JceStruct implements Cloneable, Parcelable {

    public long udbId = 0L;
    /**
     * 帖子id
     */
    public long postId = 0L;
    public int actionType = 0;

    /**
     * Runs the zero defaults through the setters, so a new instance has all three fields at 0.
     */
    public AddRecommendUserWithPostRequest() {
        setUdbId(this.udbId);
        setPostId(this.postId);
        setActionType(this.actionType);
    }

    public int getActionType() {
        return this.actionType;
    }

    public long getPostId() {
        return this.postId;
    }

    public long getUdbId() {
        return this.udbId;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public AddRecommendUserWithPostRequest(long udbId, long postId, int actionType) {
        setUdbId(udbId);
        setPostId(postId);
        setActionType(actionType);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.udbId, "udbId");
        jd.display(this.postId, "postId");
        jd.display(this.actionType, "actionType");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (null != object) {
            if (AddRecommendUserWithPostRequest.class != object.getClass()) {
                return false;
            }
        } else {
            return false;
        }
        AddRecommendUserWithPostRequest other = (AddRecommendUserWithPostRequest) object;
        if (!JceUtil.equals(this.udbId, other.udbId)) {
            return false;
        }
        if (!JceUtil.equals(this.postId, other.postId)) {
            return false;
        }
        if (!JceUtil.equals(this.actionType, other.actionType)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.AddRecommendUserWithPostRequest";
    }

    public String className() {
        return "Red.AddRecommendUserWithPostRequest";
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

    @Override
    public int hashCode() {
        return Arrays
                .hashCode(new int[]{JceUtil.hashCode(this.udbId), JceUtil.hashCode(this.postId),
                        JceUtil.hashCode(this.actionType),});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        setUdbId(stream.read(this.udbId, 0, true));
        setPostId(stream.read(this.postId, 1, true));
        setActionType(stream.read(this.actionType, 2, true));
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.udbId, 0);
        stream.write(this.postId, 1);
        stream.write(this.actionType, 2);
    }

    /**
     * Decodes the byte array that writeToParcel wrote into a default-constructed instance through
     * readFrom.
     */
    public static final Creator<AddRecommendUserWithPostRequest> CREATOR = new Creator<AddRecommendUserWithPostRequest>() {
        @Override
        public AddRecommendUserWithPostRequest createFromParcel(Parcel parcel) {

            byte[] bytes = parcel.createByteArray();

            final JceInputStream inputStream = new JceInputStream();

            inputStream.warp(bytes);

            AddRecommendUserWithPostRequest object = new AddRecommendUserWithPostRequest();

            object.readFrom(inputStream);

            return object;
        }

        @Override
        public AddRecommendUserWithPostRequest[] newArray(int size) {
            return new AddRecommendUserWithPostRequest[size];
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
