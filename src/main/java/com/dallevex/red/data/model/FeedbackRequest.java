/*
 * Wraps a UserId and one Feedback into a single request struct under JCE tags 0 and 1, and both
 * tags are required when reading. Encoding, Parcel transfer, display, equality and hashing all
 * follow these two fields. Decoding the nested structs goes through class-wide template objects
 * that are created on first use.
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

public class FeedbackRequest extends JceStruct implements Cloneable,
        Parcelable {
    /**
     * Class-wide templates handed to the stream when tags 0 and 1 are decoded. readFrom creates
     * them lazily, and every instance shares them, so they stay null until the first decode.
     */
    public static UserId cache_userId;
    public static Feedback cache_feedback;
    public UserId userId;
    public Feedback feedback;

    /**
     * Both fields start null, and CREATOR decodes into this state.
     */
    public FeedbackRequest() {
        this.userId = null;
        this.feedback = null;
    }

    /**
     * Parcels the JCE encoding of both nested structs as one byte array, which CREATOR reads back
     * with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel parcel,
            int val) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] bytes = _os.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public static final Parcelable.Creator<FeedbackRequest> CREATOR = new Parcelable.Creator<FeedbackRequest>() {
        @Override
        public FeedbackRequest createFromParcel(Parcel parcel) {
            final byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            FeedbackRequest jceStruct = new FeedbackRequest();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        @Override
        public FeedbackRequest[] newArray(int size) {
            return new FeedbackRequest[size];
        }
    };

    public FeedbackRequest(UserId userId, Feedback feedback) {
        this.userId = null;
        this.feedback = null;
        this.setUserId(userId);
        this.setFeedback(feedback);
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setFeedback(Feedback feedback) {
        this.feedback = feedback;
    }

    public Feedback getFeedback() {
        return this.feedback;
    }

    /**
     * Writes userId as tag 0 and feedback as tag 1. Each nested struct carries its own tagged
     * fields inside its tag, so Feedback's tags 0 to 17 do not clash with these.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.userId, 0);
        _os.write(this.feedback, 1);
    }

    /**
     * Both reads pass true, so tags 0 and 1 are required. The null checks create each template
     * only on the first decode; after that, every instance reuses the same objects. The casts
     * restore the concrete types from the general struct type that the read returns.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }

        this.setUserId((UserId)_is.read(cache_userId, 0, true));
        if (null == cache_feedback) {
            cache_feedback = new Feedback();
        }

        this.setFeedback((Feedback)_is.read(cache_feedback, 1, true));
    }

    @Override
    public void display(StringBuilder stringBuilder,
            int level) {
        JceDisplayer displayer = new JceDisplayer(stringBuilder, level);
        displayer.display(this.userId, "userId");
        displayer.display(this.feedback, "feedback");
    }

    /**
     * Checks for the exact class, then compares the two nested structs through JceUtil.equals,
     * userId first.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        if (FeedbackRequest.class != other.getClass()) {
            return false;
        }
        FeedbackRequest tt = (FeedbackRequest)other;
        return JceUtil.equals(this.userId, tt.userId) && JceUtil.equals(this.feedback, tt.feedback);
    }

    /**
     * The casts to Object select the object overload of JceUtil.hashCode for the nested structs.
     * Their two hashes are then combined in field order.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object)this.userId), JceUtil.hashCode((Object)this.feedback)});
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
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Red.FeedbackRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.FeedbackRequest";
    }
}
