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
 * Stores one resource entry: a type code, a URL, a height, a width and a status, tagged 0 to 4 in
 * that order.
 */
public class Resource extends JceStruct implements Cloneable, Parcelable {
    public int resourceType = 0;
    public String url = "";
    public int height = 0;
    public int width = 0;
    public int status = 0;
    /**
     * Each setter gets the field's own initial value, so a new instance holds four zeros and an
     * empty url.
     */
    public Resource() {
        this.setResourceType(resourceType);
        this.setUrl(url);
        this.setHeight(height);
        this.setWidth(width);
        this.setStatus(status);
    }
    public Resource(int resourceType, String url, int height, int width, int status) {
        this.setResourceType(resourceType);
        this.setUrl(url);
        this.setHeight(height);
        this.setWidth(width);
        this.setStatus(status);
    }
    public String className() {
        return "Red.Resource";
    }
    public String fullClassName() {
        return "com.dallevex.red.data.model.Resource";
    }

    /**
     * Equality needs exactly this class and all five fields equal. hashCode uses the same five
     * fields in the same order, which keeps the two methods consistent.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && Resource.class == o.getClass()) {
            Resource object2 = (Resource) o;
            return (JceUtil.equals(this.resourceType, object2.resourceType)) && (JceUtil.equals(this.url, object2.url)) && (JceUtil.equals(this.height, object2.height)) && (JceUtil.equals(this.width, object2.width)) && (JceUtil.equals(this.status, object2.status));
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.resourceType), JceUtil.hashCode(this.url), JceUtil.hashCode(this.height), JceUtil.hashCode(this.width), JceUtil.hashCode(this.status)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }
        return o;
    }

    public int getResourceType() {
        return this.resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The tag order must stay matched with readFrom. All five fields are written every time, and
     * the url is written even when it is empty.
     */
    public void writeTo(JceOutputStream oos) {
        oos.write(this.resourceType, 0);
        oos.write(this.url, 1);
        oos.write(this.height, 2);
        oos.write(this.width, 3);
        oos.write(this.status, 4);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.resourceType, "resourceType");
        ds.display(this.url, "url");
        ds.display(this.height, "height");
        ds.display(this.width, "width");
        ds.display(this.status, "status");
    }

    /**
     * resourceType and url are required, so decoding fails if either tag is missing. For the three
     * optional tags the current value is passed in, so a missing tag leaves that field at its
     * current value. For example, bytes holding only tags 0 and 1 give height, width and status of
     * 0 on an instance built by the default constructor.
     */
    public void readFrom(JceInputStream ois) {
        this.setResourceType(ois.read(this.resourceType, 0, true));
        this.setUrl(ois.readString(1, true));
        this.setHeight(ois.read(this.height, 2, false));
        this.setWidth(ois.read(this.width, 3, false));
        this.setStatus(ois.read(this.status, 4, false));
    }

    /**
     * Serializes through Jce into a single byte array, so the parcel layout depends only on
     * writeTo.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
    public static final Creator<Resource> CREATOR = new Creator() {
        // Reverses writeToParcel. It wraps the byte array in a Jce stream and decodes it into a
        // new Resource using readFrom's tag rules.
        public Resource createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            Resource resource = new Resource();
            resource.readFrom(jis);
            return resource;
        }
        // Only sizes the array. The elements start as null until the Parcel framework fills them.
        public Resource[] newArray(int size) {
            return new Resource[size];
        }
    };
}
