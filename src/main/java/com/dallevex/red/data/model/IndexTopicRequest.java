/*
 * Carries one TopicDoc under JCE tag 0 and moves it through Android parcels by reusing the JCE
 * encoding. writeToParcel serializes the object with writeTo and stores the result as a single
 * byte array. CREATOR reads that array back, wraps it in a JceInputStream and fills a fresh
 * instance through readFrom. readFrom decodes tag 0 as required, using the static cache_topic as
 * the prototype that tells the stream which struct type to build. equals and hashCode both depend
 * only on topic, so they stay consistent.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class IndexTopicRequest extends JceStruct implements Cloneable, Parcelable
{

    public static final Creator<IndexTopicRequest> CREATOR = new Creator<IndexTopicRequest>(){
        @Override
        public IndexTopicRequest createFromParcel(Parcel in) {
            // The parcel holds nothing but the JCE bytes, so this read must mirror the single
            // writeByteArray call in writeToParcel.
            byte[] _bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            IndexTopicRequest _instance = new IndexTopicRequest();
            _instance.readFrom(_is);
            return _instance;
        }

        @Override
        public IndexTopicRequest[] newArray(int size) {
            return new IndexTopicRequest[size];
        }
    };
    public TopicDoc topic = null;

    public IndexTopicRequest()
    {
        setTopic(this.topic);
    }

    /**
     * Any CloneNotSupportedException from super.clone is swallowed, so a failure returns null
     * rather than throwing.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.topic, "topic");
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(null == o)
            return false;
        if(IndexTopicRequest.class != o.getClass())
        {
            return false;
        } else
        {
            IndexTopicRequest other = (IndexTopicRequest)o;
            return JceUtil.equals(this.topic, other.topic);
        }
    }

    public String fullClassName()
    {
        return "com.dallevex.red.data.model.IndexTopicRequest";
    }

    public String className()
    {
        return "Red.IndexTopicRequest";
    }

    public TopicDoc getTopic()
    {
        return topic;
    }

    public int hashCode()
    {
        int _hashCode = 1;
        _hashCode = 31 * _hashCode + JceUtil.hashCode(topic);
        return _hashCode;
    }

    public void readFrom(JceInputStream _is)
    {
        // The prototype is created once and shared by every instance. The true flag marks tag 0 as
        // required, so input without a topic fails to decode instead of leaving topic null.
        if(cache_topic == null)
        {
            cache_topic = new TopicDoc();
        }
        setTopic((TopicDoc)_is.read(cache_topic, 0, true));
    }

    public void setTopic(TopicDoc topic)
    {
        this.topic = topic;
    }

    public void writeTo(JceOutputStream _os)
    {
        // The tag here must match the 0 used in readFrom, or a round trip through the parcel loses
        // the topic.
        _os.write(topic, 0);
    }

    public static TopicDoc cache_topic;

    public IndexTopicRequest(TopicDoc topic)
    {
        setTopic(topic);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] _bytes = _os.toByteArray();
        dest.writeByteArray(_bytes);
    }
}
