/*
 * Carries a CommonResponse result, an optional list of Question items and a long total, and
 * converts them to and from the JCE tagged binary format under tags 0, 1 and 2. writeTo and
 * readFrom must agree on those tags. The Parcelable methods reuse the same encoding: they write
 * the JCE bytes as one byte array and rebuild a fresh instance through readFrom. Static prototype
 * objects for the nested types are created lazily on the first read and then shared by every
 * instance.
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
 * 问题列表查询返回
 */
public class QuestionListResponse extends JceStruct implements Cloneable, Parcelable {
    /** 是对应的结果返回码 */
    public CommonResponse result = null;

    /** 是问题列表 */
    public ArrayList<Question> questionList = null;

    /** 是问题总数量 */
    public long totalSize = 0L;

    /**
     * Assigns each field its own initializer value, so a new instance has a null result, a null
     * list and a total of zero until readFrom or the setters fill it.
     */
    public QuestionListResponse() {
        setResult(this.result);
        setQuestionList(this.questionList);
        setTotalSize(this.totalSize);
    }

    public QuestionListResponse(CommonResponse result,
                                ArrayList<Question> questionList,
                                long totalSize) {
        setResult(result);
        setQuestionList(questionList);
        setTotalSize(totalSize);
    }

    public String className() {
        return "Red.QuestionListResponse";
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned, so callers must handle a null copy.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(final StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.result, "result");
        jceDisplayer.display(this.questionList, "questionList");
        jceDisplayer.display(this.totalSize, "totalSize");
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        // The class comparison is exact, so an instance of a subclass is never equal to a
        // QuestionListResponse, even with identical fields.
        if (QuestionListResponse.class != o.getClass()) {
            return false;
        }

        QuestionListResponse that = (QuestionListResponse) o;
        return true &&
                JceUtil.equals(this.result, that.result) &&
                JceUtil.equals(this.questionList, that.questionList) &&
                JceUtil.equals(this.totalSize, that.totalSize);
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.QuestionListResponse";
    }

    public ArrayList<Question> getQuestionList() {
        return questionList;
    }

    /**
     * @return the result
     */
    public CommonResponse getResult() {
        return result;
    }

    /**
     * @return the totalSize
     */
    public long getTotalSize() {
        return totalSize;
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes with Arrays.hashCode, giving 31*(31*(31+h0)+h1)+h2 for
        // field hashes h0, h1 and h2. It covers the same three fields that equals compares, so
        // equal objects hash alike.
        int[] intArray = new int[] {
                JceUtil.hashCode(this.result),
                JceUtil.hashCode(this.questionList),
                JceUtil.hashCode(this.totalSize)
        };
        return Arrays.hashCode(intArray);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The static cache_result only tells the stream which struct type sits at tag 0. The
        // object that read returns is what gets stored. Tag 0 is marked required.
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }
        setResult((CommonResponse)jceInputStream.read(cache_result, 0, true));

        // The single Question in the template list is a prototype for the element type. It is
        // built once and shared by all instances through the static field.
        if (cache_questionList == null) {
            cache_questionList = new ArrayList<>();
            Question templateQuestion = new Question();
            cache_questionList.add(templateQuestion);
        }
        setQuestionList((ArrayList<Question>)
                jceInputStream.read(cache_questionList, 1, false));

        // The current totalSize is passed as the fallback for an absent optional tag 2, so on a
        // fresh instance a missing total reads as 0.
        setTotalSize(jceInputStream.read(this.totalSize, 2, false));
    }

    public void setQuestionList(ArrayList<Question> questionList) {
        this.questionList = questionList;
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.result, 0);
        // A null list is not written at all. readFrom treats tag 1 as optional to match, so the
        // remaining fields still decode.
        if (null != this.questionList) {
            jceOutputStream.write(this.questionList, 1);
        }
        jceOutputStream.write(this.totalSize, 2);
    }

    // ---------- implements interface Parcelable ---------------------------------------------

    public static ArrayList<Question> cache_questionList;
    public static CommonResponse  cache_result;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<QuestionListResponse> CREATOR =
            new Parcelable.Creator<QuestionListResponse>(){
                @Override
                public QuestionListResponse createFromParcel(Parcel source) {
                    // The bytes decode into a newly constructed instance, so optional fields
                    // missing from them keep the constructor defaults.
                    byte[] vec = source.createByteArray();
                    JceInputStream jis = new JceInputStream();
                    jis.warp(vec);
                    QuestionListResponse ret = new QuestionListResponse();
                    ret.readFrom(jis);
                    return ret;
                }

                @Override
                public QuestionListResponse[] newArray(int size) {
                    return new QuestionListResponse[size];
                }
            };
}
