/*
 * Describes the content of a pushed message as a JCE struct with seven optional tags. Tags 0 to 2
 * hold the title, content and image strings, tags 3 to 5 hold width, height and jumpType, and tag
 * 6 holds jumpContent. readFrom and writeTo share this numbering. The Parcelable methods pass the
 * same encoding as one parcel byte array. Because every tag is optional, a stream missing any of
 * them still decodes without error.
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

public class OperatePushContent extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes into a new instance from the no-arg constructor, so numeric tags absent from the
     * bytes come out as 0.
     */
    public static final Parcelable.Creator<OperatePushContent> CREATOR = new Parcelable.Creator<OperatePushContent>() {
        @Override
        public OperatePushContent createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();

            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);

            OperatePushContent _roundValue = new OperatePushContent();
            _roundValue.readFrom(jceInputStream);

            return _roundValue;
        }

        @Override
        public OperatePushContent[] newArray(int size) {
            return new OperatePushContent[size];
        }
    };
    public String title;
    public String content;
    public String image;
    public int width;
    public int height;
    public int jumpType;
    public String jumpContent;

    /**
     * Strings default to the empty string and numbers to 0, so a fresh instance has no null fields
     * and writeTo emits all seven tags.
     */
    public OperatePushContent() {
        setTitle("");
        setContent("");
        setImage("");
        setWidth(0);
        setHeight(0);
        setJumpType(0);
        setJumpContent("");
    }

    /**
     * Null strings are stored as given; writeTo then omits their tags.
     */
    public OperatePushContent(String title, String content, String image, int width, int height, int jumpType, String jumpContent) {
        setTitle(title);
        setContent(content);
        setImage(image);
        setWidth(width);
        setHeight(height);
        setJumpType(jumpType);
        setJumpContent(jumpContent);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.title, "title");
        _ds.display(this.content, "content");
        _ds.display(this.image, "image");
        _ds.display(this.width, "width");
        _ds.display(this.height, "height");
        _ds.display(this.jumpType, "jumpType");
        _ds.display(this.jumpContent, "jumpContent");
    }

    /**
     * Requires the exact class and all seven fields to match; hashCode covers the same fields,
     * keeping the two consistent.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o || _o.getClass() != OperatePushContent.class) {
            return false;
        }

        OperatePushContent _t = (OperatePushContent) _o;
        return JceUtil.equals(this.title, _t.title) && JceUtil.equals(this.content, _t.content) && JceUtil.equals(this.image, _t.image) && JceUtil.equals(this.width, _t.width) && JceUtil.equals(this.height, _t.height) && JceUtil.equals(this.jumpType, _t.jumpType) && JceUtil.equals(this.jumpContent, _t.jumpContent);
    }

    public String getContent() {
        return this.content;
    }

    public int getHeight() {
        return this.height;
    }

    public String getImage() {
        return this.image;
    }

    public String getJumpContent() {
        return this.jumpContent;
    }

    public int getJumpType() {
        return this.jumpType;
    }

    public String getTitle() {
        return this.title;
    }

    public int getWidth() {
        return this.width;
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes with Arrays.hashCode in declaration order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.title), JceUtil.hashCode(this.content), JceUtil.hashCode(this.image), JceUtil.hashCode(this.width), JceUtil.hashCode(this.height), JceUtil.hashCode(this.jumpType), JceUtil.hashCode(this.jumpContent)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The string reads take no fallback value, while the int reads pass the field's current
        // value. For example, a width of 300 survives a stream that lacks tag 3.
        setTitle(_is.readString(0, false));
        setContent(_is.readString(1, false));
        setImage(_is.readString(2, false));
        setWidth(_is.read(this.width, 3, false));
        setHeight(_is.read(this.height, 4, false));
        setJumpType(_is.read(this.jumpType, 5, false));
        setJumpContent(_is.readString(6, false));
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setJumpContent(String jumpContent) {
        this.jumpContent = jumpContent;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each String is copied to a local, tested for null and written only when present, so a
        // null title produces no tag 0.
        String title = this.title;
        if (title != null) {
            _os.write(title, 0);
        }
        String content = this.content;
        if (content != null) {
            _os.write(content, 1);
        }
        String image = this.image;
        if (image != null) {
            _os.write(image, 2);
        }
        // The int tags 3 to 5 are always written, even when their value is zero.
        _os.write(this.width, 3);
        _os.write(this.height, 4);
        _os.write(this.jumpType, 5);
        String jumpContent = this.jumpContent;
        if (jumpContent != null) {
            _os.write(jumpContent, 6);
        }
    }

    /**
     * Shallow copy; every field is an int or an immutable String, so the copy's fields can be
     * reassigned without touching the original.
     */
    @Override
    public Object clone() {
        try {
            return (OperatePushContent) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "Red.OperatePushContent";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.OperatePushContent";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored; writeTo's bytes go into the parcel as one array, which CREATOR unwraps
     * with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

}
