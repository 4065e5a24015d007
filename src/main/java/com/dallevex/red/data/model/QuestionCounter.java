/*
 * Wraps a single long count as a JCE struct at tag 0 and parcels it as its JCE byte array, the
 * same struct that Question carries at tag 9.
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

public class QuestionCounter extends JceStruct implements Cloneable, Parcelable {
    public long answerCount = 0L;

    /**
     * Passes the field's own default, so a new counter starts at zero.
     */
    public QuestionCounter() {
        setAnswerCount(this.answerCount);
    }

    public QuestionCounter(long answerCount) {
        setAnswerCount(answerCount);
    }

    /**
     * Returns null instead of throwing if super.clone reports CloneNotSupportedException.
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
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.answerCount, "answerCount");
    }

    /**
     * Equal only to another object of exactly this class holding the same count.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (QuestionCounter.class != o.getClass()) {
            return false;
        }

        QuestionCounter t = (QuestionCounter) o;
        return (JceUtil.equals(this.answerCount, t.answerCount));
    }

    public long getAnswerCount() {
        return this.answerCount;
    }

    /**
     * With one element, Arrays.hashCode gives 31 * 1 + h, so the result is 31 plus the count's
     * JceUtil hash.
     */
    @Override
    public int hashCode() {
        int[] hashes = new int[1];
        hashes[0] = JceUtil.hashCode(this.answerCount);
        return Arrays.hashCode(hashes);
    }

    /**
     * The tag is optional and the current count is the fallback, so an empty stream leaves the
     * count unchanged; for example, a fresh counter decoded from no data stays 0.
     */
    @Override
    public void readFrom(JceInputStream jis) {
        setAnswerCount(jis.read(this.answerCount, 0, false));
    }

    public void setAnswerCount(long answerCount) {
        this.answerCount = answerCount;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        jos.write(this.answerCount, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the one-field JCE encoding as a byte array; CREATOR reads it back through readFrom.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] buf = jos.toByteArray();
        dest.writeByteArray(buf);
    }

    public static final Creator<QuestionCounter> CREATOR = new Creator<QuestionCounter>() {
        @Override
        public QuestionCounter createFromParcel(Parcel in) {
            byte[] buf;
            buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            QuestionCounter counter = new QuestionCounter();
            counter.readFrom(jis);
            return counter;
        }

        @Override
        public QuestionCounter[] newArray(int size) {
            return new QuestionCounter[size];
        }
    };

    /**
     * JCE-side struct name.
     */
    public String className() {
        return "Red.QuestionCounter";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.QuestionCounter";
    }
}
