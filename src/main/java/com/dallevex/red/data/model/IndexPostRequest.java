/*
 * Carries a single PostDoc as a JCE struct, with the document under tag 0 for both writeTo and
 * readFrom. The Parcelable side reuses the JCE encoding: writeToParcel packs the writeTo bytes
 * into one byte array, and CREATOR unpacks it into a new instance through readFrom. Decoding
 * relies on a static PostDoc template that is created once and shared.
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

public class IndexPostRequest extends JceStruct implements Cloneable, Parcelable {

    public IndexPostRequest() {
        this.setPost(this.post);
    }

    public Object clone() {
        Object result = null;

        try {
            // If super.clone throws, the exception is swallowed and the method returns null
            // instead of a copy.
            result = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return result;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.post, "post");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o == null) {
            return false;
        } else if (IndexPostRequest.class != _o.getClass()) {
            return false;
        } else {
            IndexPostRequest _t = (IndexPostRequest)_o;
            return JceUtil.equals(this.post, _t.post);
        }
    }

    public PostDoc getPost() {
        return this.post;
    }

    public int hashCode() {
        int[] _h = new int[]{JceUtil.hashCode(this.post)};
        return Arrays.hashCode(_h);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_post == null) {
            cache_post = new PostDoc();
        }

        // Reads tag 0 with the required flag set, passing the shared cache_post as the template
        // for the PostDoc type, and stores the result through the setter.
        this.setPost((PostDoc)_is.read(cache_post, 0, true));
    }

    public void setPost(PostDoc post) {
        this.post = post;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.post, 0);
    }

    public IndexPostRequest(PostDoc post) {
        this.setPost(post);
    }

    public String className() {
        // The JCE-side name of the struct, which differs from the Java name that fullClassName
        // returns.
        return "Red.IndexPostRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.IndexPostRequest";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<IndexPostRequest> CREATOR = new Creator() {
        // Must mirror writeToParcel: it expects exactly one byte array holding the JCE encoding,
        // and decodes it into an instance built by the no-arg constructor.
        public IndexPostRequest createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            IndexPostRequest _r = new IndexPostRequest();
            _r.readFrom(_is);
            return _r;
        }

        public IndexPostRequest[] newArray(int size) {
            return new IndexPostRequest[size];
        }
    };
    public PostDoc post = null;
    public static PostDoc cache_post;
}
