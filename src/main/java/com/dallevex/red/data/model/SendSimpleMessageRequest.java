/*
 * Holds a request made of a long id and a text content, and encodes it in the JCE tagged binary
 * format, with the id under tag 0 and the content under tag 1. The id is required on both sides,
 * but the content is optional: writeTo omits it when it is null, and readFrom leaves it null when
 * tag 1 is absent. Parceling stores the same JCE bytes as one byte array and decodes them through
 * readFrom.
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

public class SendSimpleMessageRequest
        extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Decodes the parcel's byte array into a new default instance through readFrom.
     */
    public static final Parcelable.Creator<SendSimpleMessageRequest> CREATOR =
            new Parcelable.Creator<SendSimpleMessageRequest>() {
                @Override
                public SendSimpleMessageRequest createFromParcel(final Parcel source) {
                    final byte[] data = source.createByteArray();
                    final JceInputStream jis = new JceInputStream();
                    jis.warp(data);
                    final SendSimpleMessageRequest value = new SendSimpleMessageRequest();
                    value.readFrom(jis);
                    return value;
                }

                @Override
                public SendSimpleMessageRequest[] newArray(final int size) {
                    return new SendSimpleMessageRequest[size];
                }
            };

    public long udbId = 0;

    public String content = "";

    /**
     * Feeds the defaults through the setters, so a new request holds a zero id and an empty
     * content string.
     */
    public SendSimpleMessageRequest() {
        setUdbId(this.udbId);
        setContent(this.content);
    }

    public SendSimpleMessageRequest(final long udbId, final String content) {
        setUdbId(udbId);
        setContent(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        final JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Tag 1 is skipped when content is null. A null content therefore produces a stream with only
     * tag 0.
     */
    @Override
    public void writeTo(final JceOutputStream os) {

        os.write(this.udbId, 0);

        if(this.content != null) {
            os.write(this.content, 1);
        }
    }

    /**
     * The id is required, but content is read with the required flag off, so a stream without tag
     * 1 sets content to null rather than failing. This is the case that writeTo produces for null
     * content.
     */
    @Override
    public void readFrom(final JceInputStream is) {
        setUdbId(is.read(this.udbId, 0, true));

        setContent(is.readString(1, false));
    }

    public long getUdbId() {
        return this.udbId;
    }

    public void setUdbId(final long udbId) {
        this.udbId = udbId;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    /**
     * Demands the exact same class and then compares the id and the content through
     * JceUtil.equals.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (SendSimpleMessageRequest.class != other.getClass()) {
            return false;
        }
        final SendSimpleMessageRequest t = (SendSimpleMessageRequest) other;

        if (!JceUtil.equals(getUdbId(), t.getUdbId())) {
            return false;
        }
        if (!JceUtil.equals(getContent(), t.getContent())) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the id and the content in the same order that equals compares them.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(getUdbId()),
                JceUtil.hashCode(getContent())
        });
    }

    /**
     * Object.clone copies both fields. The empty catch makes the method return null if cloning is
     * refused.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (final CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
        final JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.udbId, "udbId");
        jd.display(this.content, "content");
    }

    public String className() {
        return "Red.SendSimpleMessageRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SendSimpleMessageRequest";
    }

}
