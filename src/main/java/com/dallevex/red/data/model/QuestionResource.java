/*
 * Describes one resource as an integer type, a URL string, a height, a width and a status,
 * serialized as JCE tags 0 through 4. When reading, only tags 0 and 1 are required. The size and
 * status values are optional and fall back to whatever the instance already holds. The Parcelable
 * methods wrap the same JCE encoding in a single byte array, so any change to tags in writeTo must
 * be mirrored in readFrom.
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
 * 问题资源数据
 */
public class QuestionResource extends JceStruct implements Cloneable, Parcelable {
    /** 是资源类型 */
    public int resourceType = 0;

    /** 是资源的访问地址 */
    public String url = "";

    /** 是资源的高度 */
    public int height = 0;

    /** 是资源的宽度 */
    public int width = 0;

    /** 是资源状态 */
    public int status = 0;

    /**
     * Reassigns the initializer values, so a new instance has an empty-string url rather than null
     * and all numeric fields at zero.
     */
    public QuestionResource() {
        setResourceType(this.resourceType);
        setUrl(this.url);
        setHeight(this.height);
        setWidth(this.width);
        setStatus(this.status);
    }

    public QuestionResource(int resourceType,
                            String url,
                            int height,
                            int width,
                            int status) {
        setResourceType(resourceType);
        setUrl(url);
        setHeight(height);
        setWidth(width);
        setStatus(status);
    }

    public String className() {
        return "Red.QuestionResource";
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing when super.clone raises CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(final StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.resourceType, "resourceType");
        jceDisplayer.display(this.url, "url");
        jceDisplayer.display(this.height, "height");
        jceDisplayer.display(this.width, "width");
        jceDisplayer.display(this.status, "status");
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        // Requires the exact class, so subclasses never compare equal to this type.
        if (QuestionResource.class != o.getClass()) {
            return false;
        }

        QuestionResource that = (QuestionResource) o;
        return true &&
                JceUtil.equals(this.resourceType, that.resourceType) &&
                JceUtil.equals(this.url, that.url) &&
                JceUtil.equals(this.height, that.height) &&
                JceUtil.equals(this.width, that.width) &&
                JceUtil.equals(this.status, that.status);
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.QuestionResource";
    }

    public int getHeight() {
        return height;
    }

    public int getResourceType() {
        return resourceType;
    }

    /**
     * @return the status
     */
    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    /**
     * @return the width
     */
    public int getWidth() {
        return width;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields in the same order that equals checks, folding them with
        // Arrays.hashCode as result = 31*result + h for each field hash h, starting from 1.
        int[] intArray = new int[] {
                JceUtil.hashCode(this.resourceType),
                JceUtil.hashCode(this.url),
                JceUtil.hashCode(this.height),
                JceUtil.hashCode(this.width),
                JceUtil.hashCode(this.status)
        };
        return Arrays.hashCode(intArray);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tags 0 and 1 are read as required. No static prototype is needed here because every
        // field is a primitive or a String.
        setResourceType(jceInputStream.read(this.resourceType, 0, true));
        setUrl(jceInputStream.readString(1, true));
        // Each optional read passes the current value as its default. For example, decoding bytes
        // that carry only tags 0 and 1 into a fresh instance leaves height, width and status at 0.
        // Reusing an instance that held a width of 640 keeps 640.
        setHeight(jceInputStream.read(this.height, 2, false));
        setWidth(jceInputStream.read(this.width, 3, false));
        setStatus(jceInputStream.read(this.status, 4, false));
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * @param width the width to set
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // All five fields are written unconditionally, so every encoding carries tags 0 to 4, even
        // though readFrom accepts their absence for tags 2 to 4.
        jceOutputStream.write(this.resourceType, 0);
        jceOutputStream.write(this.url, 1);
        jceOutputStream.write(this.height, 2);
        jceOutputStream.write(this.width, 3);
        jceOutputStream.write(this.status, 4);
    }

    // ---------- implements interface Parcelable ---------------------------------------------

    @Override
    public int describeContents() {
        // Zero tells Android the parcel contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<QuestionResource> CREATOR =
            new Parcelable.Creator<QuestionResource>(){
                @Override
                public QuestionResource createFromParcel(Parcel source) {
                    // Reads back the single byte array written by writeToParcel and decodes it
                    // into a new instance through readFrom.
                    byte[] vec = source.createByteArray();
                    JceInputStream jis = new JceInputStream();
                    jis.warp(vec);
                    QuestionResource ret = new QuestionResource();
                    ret.readFrom(jis);
                    return ret;
                }

                @Override
                public QuestionResource[] newArray(int size) {
                    return new QuestionResource[size];
                }
            };
}
