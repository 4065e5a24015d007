/*
 * Holds a response with a result block, a list of Feedback entries, a total count and an unread
 * count, encoded as JCE tags 0 to 3. writeTo omits result and feedback when they are null but
 * always writes both counts, and readFrom reads all four tags as optional. The Parcel methods wrap
 * the same JCE bytes.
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

public class SelectFeedbackResponse extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance by decoding the byte array that writeToParcel stored.
     */
    public static final Creator<SelectFeedbackResponse> CREATOR = new Creator<SelectFeedbackResponse>() {
        @Override
        public SelectFeedbackResponse createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            SelectFeedbackResponse o = new SelectFeedbackResponse();
            o.readFrom(is);
            return o;
        }

        @Override
        public SelectFeedbackResponse[] newArray(int size) {
            return new SelectFeedbackResponse[size];
        }
    };
    public CommonResponse result = null;
    public ArrayList<Feedback> feedback = null;
    public long totalCount = 0;
    /**
     * Written under tag 3 on every writeTo, so a decoder always finds it even when it is 0.
     */
    public long unReadCount = 0;

    /**
     * Passes each declared default through its setter, leaving null result and feedback and both
     * counts at 0.
     */
    public SelectFeedbackResponse() {
        setResult(this.result);
        setFeedback(this.feedback);
        setTotalCount(this.totalCount);
        setUnReadCount(this.unReadCount);
    }

    public SelectFeedbackResponse(CommonResponse result, ArrayList<Feedback> feedback, long totalCount, long unReadCount) {
        setResult(result);
        setFeedback(feedback);
        setTotalCount(totalCount);
        setUnReadCount(unReadCount);
    }

    public String className() {
        return "Red.SelectFeedbackResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SelectFeedbackResponse";
    }

    public CommonResponse getResult() {
        return this.result;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public ArrayList<Feedback> getFeedback() {
        return this.feedback;
    }

    public void setFeedback(ArrayList<Feedback> feedback) {
        this.feedback = feedback;
    }

    public long getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public long getUnReadCount() {
        return this.unReadCount;
    }

    public void setUnReadCount(long unReadCount) {
        this.unReadCount = unReadCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null result or feedback is dropped from the stream here, which readFrom tolerates
        // because it reads both tags as optional.
        if (null != this.result) {
            jceOutputStream.write(result, 0);
        }
        if (null != this.feedback) {
            jceOutputStream.write(feedback, 1);
        }
        jceOutputStream.write(totalCount, 2);
        jceOutputStream.write(unReadCount, 3);
    }

    public static CommonResponse cache_result;
    /**
     * Holds a single placeholder Feedback so the reader knows the element type of the list; shared
     * by all instances and built on the first readFrom.
     */
    public static ArrayList<Feedback> cache_feedback;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (null == cache_result) {
            cache_result = new CommonResponse();
        }
        setResult((CommonResponse) jceInputStream.read(cache_result, 0, false));
        if (null == cache_feedback) {
            cache_feedback = new ArrayList<>();
            Feedback _elem = new Feedback();
            cache_feedback.add(_elem);
        }
        // The cast is unchecked; the element type is inferred from the placeholder in
        // cache_feedback.
        setFeedback((ArrayList<Feedback>) jceInputStream.read(cache_feedback, 1, false));
        setTotalCount(jceInputStream.read(this.totalCount, 2, false));
        // Both counts default to their current values when their tags are absent, so a fresh
        // response decoded from a stream with only tag 2 keeps unReadCount at 0.
        setUnReadCount(jceInputStream.read(this.unReadCount, 3, false));
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        JceDisplayer _sb = new JceDisplayer(sb, indent);
        _sb.display(this.result, "result");
        _sb.display(this.feedback, "feedback");
        _sb.display(this.totalCount, "totalCount");
        _sb.display(this.unReadCount, "unReadCount");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (SelectFeedbackResponse.class != o.getClass()) {
            return false;
        } else {
            SelectFeedbackResponse other = (SelectFeedbackResponse) o;
            // Compares the four fields in order and stops at the first difference; an object of
            // any other class never matches.
            return (!JceUtil.equals(this.result, other.result)) ? false : (!JceUtil.equals(this.feedback, other.feedback)) ? false : (!JceUtil.equals(this.totalCount, other.totalCount)) ? false : JceUtil.equals(this.unReadCount, other.unReadCount);
        }
    }

    @Override
    public int hashCode() {
        // With per-field hashes a, b, c and d, the result is 923521 + 29791a + 961b + 31c + d,
        // from Arrays.hashCode starting at 1 and applying 31 * h + e four times.
        int[] result = new int[4];
        result[0] = JceUtil.hashCode(this.result);
        result[1] = JceUtil.hashCode(this.feedback);
        result[2] = JceUtil.hashCode(this.totalCount);
        result[3] = JceUtil.hashCode(this.unReadCount);
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        // Returns the superclass clone, or null if CloneNotSupportedException is caught.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
}
