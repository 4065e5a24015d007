/*
 * Carries a user id and a post as one request, encoded with JCE as required tags 0 and 1 and
 * passed through Android Parcels as that JCE byte array. Decoding hands the stream two static
 * template objects, which are created on the first read and then shared by every instance.
 */
package com.dallevex.red.data.model;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PubPostRequest extends JceStruct implements Cloneable , Parcelable {

    /**
     * Template passed to the stream when reading tag 1; created lazily in readFrom and shared
     * across all instances.
     */
    public static Post cache_post;

    /**
     * Template passed to the stream when reading tag 0; created lazily in readFrom and shared
     * across all instances.
     */
    public static UserId cache_userId;

    public UserId userId = null;

    public Post post = null;

    public PubPostRequest() {
        setUserId(userId);
        setPost(post);
    }

    public PubPostRequest(UserId userId, Post post) {
        setUserId(userId);
        setPost(post);
    }

    public String className() {
        return "Red.PubPostRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.PubPostRequest";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies references, so the clone shares the same userId and post objects
            // with this instance.
            o = super.clone();
        } catch(CloneNotSupportedException ignore) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userId, "userId");
        _ds.display(post, "post");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || PubPostRequest.class != o.getClass()) return false;
        // After the exact-class check, the nested structs are compared with JceUtil.equals.
        PubPostRequest that = (PubPostRequest) o;
        return JceUtil.equals(userId, that.userId)
                && JceUtil.equals(post, that.post);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(userId), JceUtil.hashCode(post)});
    }

    public Post getPost() {
        return this.post;
    }

    public UserId getUserId() {
        return this.userId;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Builds the template only once; later reads reuse the same static object.
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        // Tag 0 is read as required (true), so decoding depends on it being present; the result is
        // cast back to UserId.
        setUserId((UserId) _is.read(cache_userId, 0, true));

        if (null == cache_post) {
            cache_post = new Post();
        }
        setPost((Post) _is.read(cache_post, 1, true));
    }

    public void setPost(Post post) {
        this.post = post;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Writes tag 0 then tag 1, the same numbering readFrom expects.
        _os.write(this.userId, 0);
        _os.write(this.post, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel _dest, int _flags) {

        JceOutputStream out = new JceOutputStream();

        writeTo(out);

        _dest.writeByteArray(out.toByteArray());

    }

    public static final Parcelable.Creator<PubPostRequest> CREATOR = new Parcelable.Creator<PubPostRequest>(){

        @Override
        public PubPostRequest createFromParcel( android.os.Parcel _source) {

            // Unpacks the JCE bytes written by writeToParcel and decodes them through readFrom,
            // which fills the static templates on first use.
            byte [] _bytes = _source.createByteArray();

            JceInputStream _is = new JceInputStream();

            _is.warp(_bytes);

            PubPostRequest args = new PubPostRequest();

            args.readFrom(_is);

            return args;

        }

        @Override
        public PubPostRequest[] newArray( int n) {

            return new PubPostRequest[n];

        }

    };

}
