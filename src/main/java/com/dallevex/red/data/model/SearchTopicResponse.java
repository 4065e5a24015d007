/*
 * Holds the reply to a topic search (a CommonResponse, a list of Topic entries and a total count)
 * and moves it through JCE tagged encoding. writeTo and readFrom pair result, topics and
 * totalCount with tags 0, 1 and 2, so the two methods must keep the same tag numbers and types.
 * The Parcelable methods reuse that encoding: writeToParcel stores the bytes from writeTo, and
 * CREATOR turns them back into a new instance through readFrom. readFrom relies on the static
 * cache fields as type templates that every instance shares.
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

public class SearchTopicResponse extends JceStruct implements Cloneable, Parcelable {

    public CommonResponse result = null;
    public ArrayList<Topic> topics = null;
    public long totalCount = 0L;

    /**
     * Each setter gets the field's own initializer, so a new instance starts with a null result,
     * null topics and a count of 0.
     */
    public SearchTopicResponse() {
        setResult(this.result);
        setTopics(this.topics);
        setTotalCount(this.totalCount);
    }

    public SearchTopicResponse(CommonResponse result, ArrayList<Topic> topics, long totalCount) {
        setResult(result);
        setTopics(topics);
        setTotalCount(totalCount);
    }

    public String className() {
        return "Red.SearchTopicResponse";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SearchTopicResponse";
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the three field hashes as ((31 + h0) * 31 + h1) * 31 + h2, so
        // field order matters. The same three fields must stay in step with equals.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(result),
                JceUtil.hashCode(topics),
                JceUtil.hashCode(totalCount)
        });
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Because the classes are compared exactly, a subclass instance never equals a
        // SearchTopicResponse, even when its fields match.
        if (null == obj || SearchTopicResponse.class != obj.getClass()) {
            return false;
        }

        SearchTopicResponse other = (SearchTopicResponse) obj;
        return
                JceUtil.equals(this.result, other.result)
                        && JceUtil.equals(this.topics, other.topics)
                        && JceUtil.equals(this.totalCount, other.totalCount);
    }

    @Override
    public Object clone() {
        // Delegates to super.clone. If that throws CloneNotSupportedException, the exception is
        // swallowed and null is returned.
        Object o = null;
        try {
            o = (SearchTopicResponse) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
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

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public long getTotalCount() {
        return this.totalCount;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The CommonResponse template is built once, on the first read, and tells the stream which
        // type to decode at tag 0. The true flag makes that tag required.
        if (cache_result == null) {
            cache_result = new CommonResponse();
        }
        setResult((CommonResponse) _is.read(cache_result, 0, true));

        if (cache_topics == null) {
            // A list holding one Topic tells the stream the element type for tag 1. It is built
            // only while the cache is still null, so later reads reuse it.
            cache_topics = new ArrayList();
            {
                Topic item = new Topic();
                cache_topics.add(item);
            }

        }
        setTopics((ArrayList) _is.read(cache_topics, 1, false));

        // The current totalCount is passed as the fallback value for when tag 2 is absent, so a
        // fresh instance keeps 0.
        setTotalCount(_is.read(this.totalCount, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.result, 0);
        // topics is written only when it is non-null, which matches tag 1 being optional in
        // readFrom. result and totalCount are always written.
        if (null != this.topics) {
            _os.write(this.topics, 1);
        }
        _os.write(this.totalCount, 2);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.topics, "topics");
        _ds.display(this.totalCount, "totalCount");
    }

    /**
     * Static templates shared by every instance. readFrom creates each one the first time it needs
     * it.
     */
    public static CommonResponse cache_result;
    public static ArrayList<Topic> cache_topics;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries the whole JCE encoding as one byte array, and createFromParcel reads
        // it back with createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<SearchTopicResponse> CREATOR = new Creator<SearchTopicResponse>() {
        @Override
        public SearchTopicResponse createFromParcel(Parcel in) {
            // warp loads the bytes into the stream, and readFrom then fills a default-constructed
            // instance in tag order 0, 1, 2.
            byte[] bs = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            SearchTopicResponse response = new SearchTopicResponse();
            response.readFrom(jceInputStream);
            return response;
        }

        @Override
        public SearchTopicResponse[] newArray(int size) {
            return new SearchTopicResponse[size];
        }
    };
}
