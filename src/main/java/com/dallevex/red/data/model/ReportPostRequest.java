/*
 * Holds an id, a udbId and free-text content in a JCE struct that is also an Android Parcelable.
 * writeTo emits id, udbId and content under tags 0, 1 and 2, leaving content out when it is null.
 * readFrom reads all three as optional by the same tags. writeToParcel and CREATOR carry that JCE
 * byte form through a Parcel. equals and hashCode compare all three fields, and clone is shallow.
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

public class ReportPostRequest extends JceStruct implements Cloneable, Parcelable {

    public long id = 0;
    public long udbId = 0;
    public String content = "";

    /**
     * Feeds each initializer back through its setter, so the ids stay 0 and content stays empty.
     */
    public ReportPostRequest() {
        setId(this.id);
        setUdbId(this.udbId);
        setContent(this.content);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUdbId() {
        return udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Both longs are always written. Their tags, 0 and 1, must match those used in readFrom.
        outputStream.write(id, 0);
        outputStream.write(udbId, 1);
        // A null content is skipped rather than encoded, so the output then has no tag 2.
        if (null != content) {
            outputStream.write(content, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The numeric fields are optional, and each falls back to its current value when its tag
        // is absent.
        setId(jceInputStream.read(this.id, 0, false));
        setUdbId(jceInputStream.read(this.udbId, 1, false));
        // content takes whatever readString returns for tag 2, without falling back to the
        // previous value.
        setContent(jceInputStream.readString(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer displayer = new JceDisplayer(_os, _level);
        displayer.display(id, "id");
        displayer.display(udbId, "udbId");
        displayer.display(content, "content");

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null != o && ReportPostRequest.class == o.getClass()) {
            ReportPostRequest reportPostRequest = (ReportPostRequest) o;
            // Needs an exact class match; then id, udbId and content must all be equal.
            return JceUtil.equals(id, reportPostRequest.id) && JceUtil.equals(udbId, reportPostRequest.udbId) && JceUtil.equals(content, reportPostRequest.content);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes in declaration order. Reordering the array entries would
        // change every hash value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(id), JceUtil.hashCode(udbId), JceUtil.hashCode(content)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the two longs are copied, and the content String reference is shared.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }


    public ReportPostRequest(long id, long udbId, String content) {
        setId(id);
        setUdbId(udbId);
        setContent(content);
    }

    //parcelable
    public String className() {
        return "Red.ReportPostRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.ReportPostRequest";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // Only the JCE byte array is written; flags is not used.
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<ReportPostRequest> CREATOR
            = new Parcelable.Creator<ReportPostRequest>() {
        @Override
        public ReportPostRequest createFromParcel(Parcel parcel) {
            byte[] tmpBytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(tmpBytes);
            ReportPostRequest request = new ReportPostRequest();
            // Fills a fresh default instance, so any absent numeric tag leaves that field at 0.
            request.readFrom(jis);
            return request;
        }

        @Override
        public ReportPostRequest[] newArray(int size) {
            return new ReportPostRequest[size];
        }
    };
}
