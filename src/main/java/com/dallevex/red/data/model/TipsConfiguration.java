/*
 * Describes one tip entry as a JCE struct with tags 0 to 4, all optional: a title, content, image,
 * url and a list of resource strings. writeTo emits only the non-null fields in tag order, and
 * readFrom reads them back using a static one-element list as the template for the resource list.
 * The Parcelable members wrap the same encoding in a byte array. equals and hashCode cover all
 * five fields.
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

public class TipsConfiguration extends JceStruct implements Cloneable, Parcelable {

    /**
     * Template list for decoding tag 4. Its single empty-string element shows the stream the
     * element type, and it is built once and shared by every instance.
     */
    public static ArrayList<String> cache_resources;
    public String title = "";
    public String content = "";
    public String image = "";
    public String url = "";
    /**
     * Null unless it is set or decoded; while it is null, tag 4 is not written.
     */
    public ArrayList<String> resources = null;

    /**
     * Starts with four empty strings and a null resource list.
     */
    public TipsConfiguration() {
        this.setTitle(this.title);
        this.setContent(this.content);
        this.setImage(this.image);
        this.setUrl(this.url);
        this.setResources(this.resources);
    }

    public TipsConfiguration(String title, String content, String image, String url, ArrayList<String> resources) {
        this.setTitle(title);
        this.setContent(content);
        this.setImage(image);
        this.setUrl(url);
        this.setResources(resources);
    }

    public String className() {
        return "Red.TipsConfiguration";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.title, "title");
        displayer.display(this.content, "content");
        displayer.display(this.image, "image");
        displayer.display(this.url, "url");
        displayer.display(this.resources, "resources");
    }

    /**
     * Requires an exact class match, then compares the four strings and the resource list through
     * JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (TipsConfiguration.class != o.getClass()) {
            return false;
        } else {
            TipsConfiguration other = (TipsConfiguration)o;
            return !JceUtil.equals(this.title, other.title) ? false : (!JceUtil.equals(this.content, other.content) ? false : (!JceUtil.equals(this.image, other.image) ? false : (!JceUtil.equals(this.url, other.url) ? false : JceUtil.equals(this.resources, other.resources))));
        }
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.TipsConfiguration";
    }

    public String getContent() {
        return this.content;
    }

    public String getImage() {
        return this.image;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public ArrayList<String> getResources() {
        return this.resources;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.title), JceUtil.hashCode(this.content), JceUtil.hashCode(this.image), JceUtil.hashCode(this.url), JceUtil.hashCode(this.resources)};
        return Arrays.hashCode(hashes);
    }

    /**
     * All five tags are read as optional. The template list is created lazily and is passed only
     * to describe the element type of tag 4.
     */
    public void readFrom(JceInputStream stream) {
        this.setTitle(stream.readString(0, false));
        this.setContent(stream.readString(1, false));
        this.setImage(stream.readString(2, false));
        this.setUrl(stream.readString(3, false));
        if (cache_resources == null) {
            cache_resources = new ArrayList();
            cache_resources.add("");
        }

        this.setResources((ArrayList)stream.read(cache_resources, 4, false));
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setResources(ArrayList<String> resources) {
        this.resources = resources;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Each field, the list included, is skipped when null. A default instance therefore writes
     * tags 0 to 3 as empty strings and omits tag 4.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.title != null) {
            stream.write(this.title, 0);
        }

        if (this.content != null) {
            stream.write(this.content, 1);
        }

        if (this.image != null) {
            stream.write(this.image, 2);
        }

        if (this.url != null) {
            stream.write(this.url, 3);
        }

        if (this.resources != null) {
            stream.write(this.resources, 4);
        }

    }

    /**
     * Rebuilds an instance by decoding the parcelled bytes with readFrom.
     */
    public static final Parcelable.Creator<TipsConfiguration> CREATOR = new Parcelable.Creator<TipsConfiguration>() {
        public TipsConfiguration createFromParcel(Parcel src) {
            byte[] bytes = src.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            TipsConfiguration _tmp = new TipsConfiguration();
            _tmp.readFrom(jceInputStream);
            return _tmp;
        }

        public TipsConfiguration[] newArray(int size) {
            return new TipsConfiguration[size];
        }
    };

    /**
     * Parcels the JCE encoding as one byte array for CREATOR to read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jce = new JceOutputStream();
        writeTo(jce);
        dest.writeByteArray(jce.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Shallow copy: both objects hold the same resources ArrayList, so adding to one changes the
     * other.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }
}
