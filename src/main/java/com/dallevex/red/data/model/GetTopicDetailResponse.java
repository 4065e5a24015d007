/*
 * Models the reply to a topic-detail request as a JCE struct holding a required common result at
 * tag 0 and an optional Topic at tag 1. readFrom expects the same tags that writeTo writes. The
 * Parcelable path encodes the struct into one byte array and decodes it back through readFrom, so
 * any change to the tag layout affects both the wire and the Parcel round trip. Two static
 * templates are shared across instances during decoding.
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

public class GetTopicDetailResponse extends JceStruct implements Cloneable, Parcelable {
    public CommonResponse result = null;
    public Topic topic = null;

    public GetTopicDetailResponse() {
        setResult(this.result);
        setTopic(this.topic);
    }

    /**
     * One JCE byte array per Parcel; createFromParcel must consume it with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetTopicDetailResponse> CREATOR = new Creator<GetTopicDetailResponse>() {
        // Wraps the array in a JceInputStream and fills a default instance, the reverse of
        // writeToParcel.
        public GetTopicDetailResponse createFromParcel(Parcel parcel) {
            byte[] _arr = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_arr);
            GetTopicDetailResponse pojo = new GetTopicDetailResponse();
            pojo.readFrom(_is);
            return pojo;
        }

        public GetTopicDetailResponse[] newArray(int size) {
            return new GetTopicDetailResponse[size];
        }
    };

    public GetTopicDetailResponse(CommonResponse result, Topic topic) {
        setResult(result);
        setTopic(topic);
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.GetTopicDetailResponse";
    }

    public String className() {
        return "Red.GetTopicDetailResponse";
    }

    public void setResult(CommonResponse result) {
        this.result = result;
    }

    public CommonResponse getResult() {
        return this.result;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public Topic getTopic() {
        return this.topic;
    }

    /**
     * result is always written at tag 0; a null topic is left out, so tag 1 exists only when a
     * topic was set.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.result, 0);
        if (null != this.topic) {
            stream.write(this.topic, 1);
        }

    }

    /**
     * Created once on the first readFrom and reused by every later call on any instance; they mark
     * which struct types tags 0 and 1 decode into.
     */
    public static CommonResponse cache_result;
    public static Topic cache_topic;

    public void readFrom(JceInputStream stream) {
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }
        // The required flag is true for the result and false for the topic, mirroring which field
        // writeTo may omit.
        this.setResult((CommonResponse) stream.read(cache_result, 0, true));
        if (cache_topic == null) {
            cache_topic = new Topic();
        }
        this.setTopic((Topic) stream.read(cache_topic, 1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.result, "result");
        displayer.display(this.topic, "topic");
    }

    public boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (that == null) {
            return false;
        } else if (GetTopicDetailResponse.class != that.getClass()) {
            return false;
        } else {
            GetTopicDetailResponse other = (GetTopicDetailResponse) that;
            // Uses an exact-class comparison; topic is compared only after the results match.
            return !JceUtil.equals(this.result, other.result) ? false : JceUtil.equals(this.topic, other.topic);
        }
    }

    public int hashCode() {
        int hash;
        // The hash is 31*(31+h0)+h1 over the result and topic hashes, for example 31*31+5 = 966
        // when h0 is 0 and h1 is 5.
        int[] fields = new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.topic)};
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
