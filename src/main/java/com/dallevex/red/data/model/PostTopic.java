/*
 * Links a post id to a topic id together with the topic's name and display name, and encodes the
 * four fields in JCE tags 0 to 3. The two ids are always written, while a null name string is left
 * out. readFrom reads the ids with their current values as fallbacks and reads the names via
 * readString. The Parcelable path stores that JCE encoding as one byte array, so readFrom and
 * writeTo fix both formats.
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

/**
 * 帖子和话题的关联
 * */
public class PostTopic extends JceStruct implements Cloneable, Parcelable {
    public long postId = 0L;
    public long topicId = 0L;
    /**
     * Both names start as empty strings; if either is set to null, writeTo skips its tag.
     */
    public String topicName = "";
    public String topicDisplayName = "";

    /**
     * Re-applies the initializers through the setters, leaving the ids at 0 and the names empty.
     */
    public PostTopic() {
        this.setPostId(this.postId);
        this.setTopicId(this.topicId);
        this.setTopicName(this.topicName);
        this.setTopicDisplayName(this.topicDisplayName);
    }

    public PostTopic(long postId, long topicId, String topicName, String topicDisplayName) {
        this.setPostId(postId);
        this.setTopicId(topicId);
        this.setTopicName(topicName);
        this.setTopicDisplayName(topicDisplayName);
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public String className() {
        return "Red.PostTopic";
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(this.postId, "postId");
        _os.display(this.topicId, "topicId");
        _os.display(this.topicName, "topicName");
        _os.display(this.topicDisplayName, "topicDisplayName");
    }

    /**
     * Requires the exact same class, so subclass instances never compare equal; the names are
     * compared through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(null == obj) {
            return false;
        } else if(PostTopic.class != obj.getClass()) {
            return false;
        } else {
            PostTopic other = (PostTopic)obj;
            return JceUtil.equals(this.postId, other.postId)
                    && JceUtil.equals(this.topicId, other.topicId)
                    && JceUtil.equals(this.topicName, other.topicName)
                    && JceUtil.equals(this.topicDisplayName, other.topicDisplayName);
        }
    }

    public long getPostId() {
        return this.postId;
    }

    public String getTopicDisplayName() {
        return this.topicDisplayName;
    }

    public long getTopicId() {
        return this.topicId;
    }

    public String getTopicName() {
        return this.topicName;
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.PostTopic";
    }

    public int hashCode() {
        // Hashes the same four fields that equals compares, combined by Arrays.hashCode as 31 * h
        // + e starting from 1.
        int[] result = new int[]{ JceUtil.hashCode(this.postId),
                JceUtil.hashCode(this.topicId),
                JceUtil.hashCode(this.topicName),
                JceUtil.hashCode(this.topicDisplayName) };
        return Arrays.hashCode(result);
    }

    public void readFrom(JceInputStream _is) {
        // The ids fall back to their current values when tag 0 or tag 1 is missing, while the
        // names come from readString without such a fallback.
        this.setPostId(_is.read(this.postId, 0, false));
        this.setTopicId(_is.read(this.topicId, 1, false));
        this.setTopicName(_is.readString(2, false));
        this.setTopicDisplayName(_is.readString(3, false));
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public void setTopicDisplayName(String topicDisplayName) {
        this.topicDisplayName = topicDisplayName;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void writeTo(JceOutputStream _os) {
        // The ids are written even when they are 0, so tags 0 and 1 are always present in the
        // output.
        _os.write(this.postId, 0);
        _os.write(this.topicId, 1);
        // A null name omits its tag, while an empty name is still written as that tag.
        if (null != this.topicName) {
            _os.write(this.topicName, 2);
        }

        if (null != this.topicDisplayName) {
            _os.write(this.topicDisplayName, 3);
        }

    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // flags is ignored, and the parcel holds just the JCE bytes.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PostTopic> CREATOR = new Parcelable.Creator<PostTopic>(){
        @Override
        public PostTopic createFromParcel(Parcel source) {
            // Decodes the byte array from writeToParcel into a fresh default instance via
            // readFrom.
            byte[] byte_data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(byte_data);
            PostTopic _object = new PostTopic();
            _object.readFrom(_is);
            return _object;
        }

        @Override
        public PostTopic[] newArray(int size) {
            return new PostTopic[size];
        }
    };
}
