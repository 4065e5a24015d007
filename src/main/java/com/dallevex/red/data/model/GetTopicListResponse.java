/*
 * Models the reply to a topic-list request as a JCE struct with a required common result at tag 0
 * and an optional list of Topic at tag 1. writeTo and readFrom keep the tag layout in step, and
 * the Parcelable methods send that encoding as one byte array. During decoding, static templates
 * tell the reader which types to build, among them a one-element sample list.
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

public class GetTopicListResponse extends JceStruct implements Cloneable, Parcelable {
    public CommonResponse result = null;
    /**
     * Null by default rather than an empty list, so a fresh instance omits tag 1 in writeTo.
     */
    public ArrayList<Topic> topics = null;

    public GetTopicListResponse() {
        setResult(this.result);
        setTopics(this.topics);
    }

    /**
     * Serialises the struct and its whole topic list into a single byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetTopicListResponse> CREATOR = new Creator<GetTopicListResponse>() {
        // Rebuilds the instance from the single byte array written by writeToParcel, decoding it
        // with readFrom.
        public GetTopicListResponse createFromParcel(Parcel parcel) {
            byte[] _arr = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_arr);
            GetTopicListResponse pojo = new GetTopicListResponse();
            pojo.readFrom(_is);
            return pojo;
        }

        public GetTopicListResponse[] newArray(int size) {
            return new GetTopicListResponse[size];
        }
    };

    public GetTopicListResponse(CommonResponse result, ArrayList<Topic> topics) {
        setResult(result);
        setTopics(topics);
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetTopicListResponse";
    }

    public String className() {
        return "Red.GetTopicListResponse";
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public CommonResponse getResult() {
        return this.result;
    }

    public void setTopics(ArrayList<Topic> topics) {
        this.topics = topics;
    }

    public ArrayList<Topic> getTopics() {
        return this.topics;
    }

    /**
     * A null list is skipped, leaving tag 1 absent; an empty but non-null list is still written at
     * tag 1.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.result, 0);
        if (null != this.topics) {
            stream.write(this.topics, 1);
        }

    }

    /**
     * Shared by all instances and filled lazily on the first readFrom, so later reads reuse the
     * same templates.
     */
    public static CommonResponse cache_result;
    public static ArrayList<Topic> cache_topics;

    public void readFrom(JceInputStream stream) {
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }
        // Required, because writeTo emits result at tag 0 every time.
        this.setResult((CommonResponse) stream.read(cache_result, 0, true));
        if (cache_topics == null) {
            cache_topics = new ArrayList<>();
            // one sample element tells the reader the list's element type
            cache_topics.add(new Topic());
        }
        // The unchecked cast rests on the typed sample list built above; tag 1 is optional because
        // writeTo may omit it.
        this.setTopics((ArrayList<Topic>) stream.read(cache_topics, 1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.result, "result");
        displayer.display(this.topics, "topics");
    }

    public boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (that == null) {
            return false;
        } else if (GetTopicListResponse.class != that.getClass()) {
            return false;
        } else {
            GetTopicListResponse other = (GetTopicListResponse) that;
            // Exact-class comparison; the lists are compared with JceUtil.equals only after the
            // results match.
            return !JceUtil.equals(this.result, other.result) ? false : JceUtil.equals(this.topics, other.topics);
        }
    }

    public int hashCode() {
        int hash;
        // Arrays.hashCode combines the result hash and the list hash as 31*(31+h0)+h1.
        int[] fields = new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.topics)};
        hash = Arrays.hashCode(fields);
        return hash;
    }

    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            // not reached, the class is Cloneable
        }

        return copy;
    }
}
