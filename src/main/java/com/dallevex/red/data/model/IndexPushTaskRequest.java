/*
 * Holds one PushTaskDoc as a JCE struct and moves it between JCE bytes and Android parcels. Tag 0
 * carries the document in both writeTo and readFrom, and the parcel form is just the writeTo
 * output stored as a single byte array, which CREATOR hands back to readFrom on a new instance.
 * The static cache_pushTask template is built on first decode and shared by every instance.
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

public class IndexPushTaskRequest extends JceStruct implements Cloneable, Parcelable {

    /**
     * pushTask is still null from its initializer here, so a default-built request has no document
     * until it is decoded or set.
     */
    public IndexPushTaskRequest() {
        this.setPushTask(this.pushTask);
    }

    public Object clone() {
        Object result = null;

        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return result;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Prints only the pushTask field, labelled by its name, at the indent level the caller
        // passes in.
        _ds.display(this.pushTask, "pushTask");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o == null) {
            return false;
        } else if (IndexPushTaskRequest.class != _o.getClass()) {
            return false;
        } else {
            IndexPushTaskRequest _t = (IndexPushTaskRequest)_o;
            return JceUtil.equals(this.pushTask, _t.pushTask);
        }
    }

    public PushTaskDoc getPushTask() {
        return this.pushTask;
    }

    public int hashCode() {
        int[] _h = new int[]{JceUtil.hashCode(this.pushTask)};
        return Arrays.hashCode(_h);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_pushTask == null) {
            cache_pushTask = new PushTaskDoc();
        }

        this.setPushTask((PushTaskDoc)_is.read(cache_pushTask, 0, true));
    }

    public void setPushTask(PushTaskDoc pushTask) {
        this.pushTask = pushTask;
    }

    public void writeTo(JceOutputStream _os) {
        // Writes pushTask at tag 0, the same tag readFrom expects, so changing one without the
        // other stops the bytes from decoding.
        _os.write(this.pushTask, 0);
    }

    public IndexPushTaskRequest(PushTaskDoc pushTask) {
        this.setPushTask(pushTask);
    }

    public String className() {
        return "Red.IndexPushTaskRequest";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.IndexPushTaskRequest";
    }

    /**
     * Returns 0 because the parcel carries only a byte array, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<IndexPushTaskRequest> CREATOR = new Creator() {
        public IndexPushTaskRequest createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            IndexPushTaskRequest _r = new IndexPushTaskRequest();
            _r.readFrom(_is);
            return _r;
        }

        public IndexPushTaskRequest[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the Parcel framework to fill.
            return new IndexPushTaskRequest[size];
        }
    };
    public PushTaskDoc pushTask = null;
    /**
     * Used only as a decode template, so every readFrom call shares it instead of allocating a new
     * one.
     */
    public static PushTaskDoc cache_pushTask;
}
