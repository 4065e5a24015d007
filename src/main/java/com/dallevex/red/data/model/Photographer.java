/*
 * Holds a photographer's user profile together with a list of their posts, and converts it to and
 * from tagged JCE binary: writeTo emits userBase at tag 0 and posts at tag 1, and readFrom decodes
 * the same tags back through the setters. The Parcelable methods reuse that encoding and pack the
 * whole struct into one byte array. Static cache fields are shared by every instance and are
 * created on the first readFrom call.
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

/**
 * 摄影师信息
 */
public class Photographer extends JceStruct implements Cloneable, Parcelable {
    //摄影师信息
    public UserBase userBase = null;

    //作品
    public ArrayList<SimplePost> posts = null;

    public Photographer() {
        setUserBase(this.userBase);
        setPosts(this.posts);
    }

    public Photographer(UserBase userBase, ArrayList<SimplePost> posts) {
        setUserBase(userBase);
        setPosts(posts);
    }

    public String className() {
        return "Red.Photographer";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.Photographer";
    }

    /**
     * Delegates to super.clone(); if that throws CloneNotSupportedException, the exception is
     * swallowed and null is returned, so callers should check the result.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer disPlayer = new JceDisplayer(sb, level);
        disPlayer.display(this.userBase, "userBase");
        disPlayer.display(this.posts, "posts");
    }

    /**
     * Requires the exact Photographer class, so a subclass instance never compares equal, even
     * with identical fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (Photographer.class != o.getClass()) return false;
        Photographer other = (Photographer) o;
        return (true
                && JceUtil.equals(this.userBase, other.userBase)
                && JceUtil.equals(this.posts, other.posts));
    }

    public ArrayList<SimplePost> getPosts() {
        return this.posts;
    }

    public UserBase getUserBase() {
        return this.userBase;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(userBase),
                JceUtil.hashCode(posts)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_userBase)
            cache_userBase = new UserBase();
        setUserBase((UserBase) _is.read(cache_userBase, 0x0, false));

        // The reader takes the element type for the list at tag 1 from this prototype, which is
        // why it is given one SimplePost before the first read.
        if (null == cache_posts) {
            cache_posts = new ArrayList<>();
            SimplePost tmp = new SimplePost();
            cache_posts.add(tmp);
        }
        setPosts((ArrayList<SimplePost>) _is.read(cache_posts, 0x1, false));
    }

    public void setPosts(ArrayList<SimplePost> posts) {
        this.posts = posts;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }

    @Override
    public void writeTo(JceOutputStream ops) {

        // Null fields are skipped rather than written, so the matching tag is simply absent from
        // the encoded bytes.
        if (null != this.userBase) {
            ops.write(this.userBase, 0x0);
        }

        if (null != this.posts) {
            ops.write(this.posts, 0x1);
        }
    }

    /**
     * Static, shared by all Photographer instances and filled only by readFrom; it is never reset.
     */
    public static UserBase cache_userBase;

    public static ArrayList<SimplePost> cache_posts;


    //Parcelable实现
    public static final Creator<Photographer> CREATOR = new Creator<Photographer>() {
        // Reads back the single byte array that writeToParcel wrote and decodes it into a fresh
        // instance, so the two methods must keep the same framing.
        @Override
        public Photographer createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            Photographer create = new Photographer();
            create.readFrom(inputStream);
            return create;
        }

        @Override
        public Photographer[] newArray(int size) {
            return new Photographer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        dest.writeByteArray(stream.toByteArray());
    }
}
