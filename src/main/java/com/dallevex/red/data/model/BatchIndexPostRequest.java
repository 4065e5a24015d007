/*
 * Holds a list of PostDoc entries that is serialized with JCE and also passed through Android
 * Parcels by wrapping its JCE bytes. writeTo writes the list under tag 0, and readFrom reads it
 * back using a shared static prototype list that shows the stream the element type. writeToParcel
 * runs writeTo into a byte array, and CREATOR reverses that by calling readFrom on a fresh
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

public class BatchIndexPostRequest extends JceStruct implements Cloneable, Parcelable {
    public ArrayList<PostDoc> posts = null;

    public BatchIndexPostRequest() {
        // Passes the field's own null default, so posts stays null until it is set or read.
        this.setPosts(this.posts);
    }

    public BatchIndexPostRequest(ArrayList<PostDoc> posts) {
        this.setPosts(posts);
    }

    public void setPosts(ArrayList<PostDoc> posts) {
        this.posts = posts;
    }

    public ArrayList<PostDoc> getPosts() {
        return this.posts;
    }

    public String className() {
        return "Red.BatchIndexPostRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.BatchIndexPostRequest";
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.posts, 0);
    }

    /**
     * The prototype is shared by every instance and created lazily on the first read. Its single
     * PostDoc only tells the stream which element type to decode.
     */
    public static ArrayList<PostDoc> cache_posts = null;

    public void readFrom(JceInputStream stream) {
        if (null == cache_posts) {
            cache_posts = new ArrayList<>();
            PostDoc doc = new PostDoc();
            cache_posts.add(doc);
        }

        // The true argument marks tag 0 as required, matching the tag writeTo uses.
        this.setPosts((ArrayList) stream.read(cache_posts, 0, true));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.posts, "posts");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null != obj && BatchIndexPostRequest.class == obj.getClass()) {
            BatchIndexPostRequest other = (BatchIndexPostRequest) obj;
            // Equality and hashCode depend only on posts, compared through JceUtil.
            return !JceUtil.equals(this.posts, other.posts) ? false : true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.posts)};
        return Arrays.hashCode(hashes);
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<BatchIndexPostRequest> CREATOR = new Creator<BatchIndexPostRequest>() {
        public BatchIndexPostRequest createFromParcel(Parcel parcel) {
            // Reads the single byte array that writeToParcel writes, so both sides must stay in
            // step.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            BatchIndexPostRequest request = new BatchIndexPostRequest();
            request.readFrom(stream);
            return request;
        }

        public BatchIndexPostRequest[] newArray(int size) {
            return new BatchIndexPostRequest[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public Object clone() {
        Object copy = null;

        try {
            // Object.clone makes a shallow copy, so the copy shares the same posts list. If
            // cloning throws, null is returned.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }
}
