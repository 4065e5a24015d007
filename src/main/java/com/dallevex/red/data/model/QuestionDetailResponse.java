/*
 * Pairs a CommonResponse result with an optional Question and encodes both in the JCE tagged
 * format, with the result at tag 0 and the question at tag 1. The result is written
 * unconditionally and read as required, while the question is written only when non-null and read
 * as optional. Decoding uses static prototype instances created on the first readFrom, and
 * parceling carries the JCE bytes as one byte array.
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

public class QuestionDetailResponse extends JceStruct implements Cloneable, Parcelable {
    /**
     * Both members start null; the question may stay null through encoding, but writeTo writes the
     * result without a null check.
     */
    public CommonResponse result = null;

    public Question question = null;

    /**
     * Setters receive the null defaults, so both members stay null.
     */
    public QuestionDetailResponse() {
        setResult(this.result);
        setQuestion(this.question);
    }

    public QuestionDetailResponse(CommonResponse result, Question question) {
        setResult(result);
        setQuestion(question);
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
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.result, "result");
        jd.display(this.question, "question");
    }

    /**
     * Requires an exact class match, then compares result and question through JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (QuestionDetailResponse.class != o.getClass()) {
            return false;
        }

        QuestionDetailResponse t = (QuestionDetailResponse) o;
        return (JceUtil.equals(this.result, t.result) && JceUtil.equals(this.question, t.question));
    }

    public Question getQuestion() {
        return this.question;
    }

    public CommonResponse getResult() {
        return this.result;
    }

    /**
     * Arrays.hashCode over two hashes gives 31 * (31 + h0) + h1, where h0 and h1 are the JceUtil
     * hashes of result and question.
     */
    @Override
    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.result);
        hashes[1] = JceUtil.hashCode(this.question);
        return Arrays.hashCode(hashes);
    }

    /**
     * The required flag on tag 0 means a stream without a result is not accepted; tag 1 may be
     * missing, since writeTo leaves it out for a null question.
     */
    @Override
    public void readFrom(JceInputStream jis) {
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }
        setResult((CommonResponse) jis.read(cache_result, 0, true));
        if (cache_question == null) {
            cache_question = new Question();
        }
        setQuestion((Question) jis.read(cache_question, 1, false));
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        jos.write(this.result, 0);
        if (question != null) {
            jos.write(this.question, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo, so the parcel bytes always begin with the result at tag 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] buf = jos.toByteArray();
        dest.writeByteArray(buf);
    }

    /**
     * Rebuilds a response from the parcel's byte array through readFrom.
     */
    public static final Creator<QuestionDetailResponse> CREATOR = new Creator<QuestionDetailResponse>() {
        @Override
        public QuestionDetailResponse createFromParcel(Parcel in) {
            byte[] buf;
            buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            QuestionDetailResponse response = new QuestionDetailResponse();
            response.readFrom(jis);
            return response;
        }

        @Override
        public QuestionDetailResponse[] newArray(int size) {
            return new QuestionDetailResponse[size];
        }
    };

    /**
     * Static type templates for tags 0 and 1, created lazily and shared by every instance.
     */
    public static CommonResponse cache_result;

    public static Question cache_question;

    public String className() {
        return "Red.QuestionDetailResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.QuestionDetailResponse";
    }
}
