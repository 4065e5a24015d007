/*
 * Holds a record with an id, a timestamp, text content, a layout code, a liked flag and three
 * nested structs (UserBase, Resource, PostCounter), and converts it between JCE binary form and
 * Android Parcels. readFrom and writeTo encode the fields under tags 0 to 7 in declaration order.
 * The nested structs are decoded against static prototype instances that readFrom creates on first
 * use and every SimplePost then shares. writeToParcel sends the JCE bytes as one array and CREATOR
 * decodes them through readFrom, while equals, hashCode and display cover the same eight fields.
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

public class SimplePost extends JceStruct implements Cloneable, Parcelable {

    /**
     * Prototypes handed to the JCE reader to choose the struct type for tags 5, 1 and 6. They are
     * static, so every SimplePost shares them, and readFrom creates each one the first time it is
     * needed.
     */
    public static Resource cache_firstImg;
    public static UserBase cache_userBase;
    public static PostCounter cache_postCounter;
    /**
     * Decodes the single byte array written by writeToParcel. Because readFrom marks content as
     * required, an array without tag 3 cannot be decoded.
     */
    public static final Creator<SimplePost> CREATOR = new Creator<SimplePost>() {
        @Override
        public SimplePost createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            SimplePost rsp = new SimplePost();
            rsp.readFrom(inputStream);
            return rsp;
        }

        @Override
        public SimplePost[] newArray(int size) {
            return new SimplePost[size];
        }
    };

    public long id = 0L;
    /**
     * Starts null, and writeTo skips it while null, so a default instance writes no tag 1; the
     * same holds for firstImg and postCounter.
     */
    public UserBase userBase = null;
    public long postTimestamp = 0L;
    public String content = "";
    public int layoutType = 0;
    public Resource firstImg = null;
    public PostCounter postCounter = null;
    public boolean isLiked = false;

    public SimplePost() {
        setId(id);
        setUserBase(userBase);
        setPostTimestamp(postTimestamp);
        setContent(content);
        setLayoutType(layoutType);
        setFirstImg(firstImg);
        setPostCounter(postCounter);
        setIsLiked(isLiked);
    }

    public SimplePost(long id, UserBase userBase, long postTimestamp, java.lang.String content, int layoutType, Resource firstImg, PostCounter postCounter, boolean isLiked) {
        setId(id);
        setUserBase(userBase);
        setPostTimestamp(postTimestamp);
        setContent(content);
        setLayoutType(layoutType);
        setFirstImg(firstImg);
        setPostCounter(postCounter);
        setIsLiked(isLiked);
    }

    /**
     * The copy comes from super.clone(), and this method does not clone the nested UserBase,
     * Resource and PostCounter references itself. A CloneNotSupportedException yields null.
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        // Exact class match, so a subclass instance is never equal to a SimplePost.
        Class<?> clazz = o.getClass();
        if (SimplePost.class != clazz) {
            return false;
        }

        SimplePost pojo = (SimplePost) o;
        // The nested structs are compared through JceUtil.equals, so the result also depends on
        // how UserBase, Resource and PostCounter define equality.
        return JceUtil.equals(this.id, pojo.id)
                && JceUtil.equals(this.userBase, pojo.userBase)
                && JceUtil.equals(this.postTimestamp, pojo.postTimestamp)
                && JceUtil.equals(this.content, pojo.content)
                && JceUtil.equals(this.layoutType, pojo.layoutType)
                && JceUtil.equals(this.firstImg, pojo.firstImg)
                && JceUtil.equals(this.postCounter, pojo.postCounter)
                && JceUtil.equals(this.isLiked, pojo.isLiked);
    }


    @Override
    public int hashCode() {
        // Covers the same eight fields as equals, including the nested structs' own hashes, so
        // equal posts hash alike.
        int ret = Arrays.hashCode(new int[] {
                JceUtil.hashCode(id),
                JceUtil.hashCode(userBase),
                JceUtil.hashCode(postTimestamp),
                JceUtil.hashCode(content),
                JceUtil.hashCode(layoutType),
                JceUtil.hashCode(firstImg),
                JceUtil.hashCode(postCounter),
                JceUtil.hashCode(isLiked)
        });
        return ret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole struct is stored in the Parcel as one JCE byte array; flags are not consulted.
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.userBase, "userBase");
        _ds.display(this.postTimestamp, "postTimestamp");
        _ds.display(this.content, "content");
        _ds.display(this.layoutType, "layoutType");
        _ds.display(this.firstImg, "firstImg");
        _ds.display(this.postCounter, "postCounter");
        _ds.display(this.isLiked, "isLiked");
    }

    public long getId() {
        return id;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public UserBase getUserBase() {
        return userBase;
    }

    public void setUserBase(final UserBase userBase) {
        this.userBase = userBase;
    }

    public long getPostTimestamp() {
        return postTimestamp;
    }

    public void setPostTimestamp(final long postTimestamp) {
        this.postTimestamp = postTimestamp;
    }

    public String getContent() {
        return content;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(final int layoutType) {
        this.layoutType = layoutType;
    }

    public Resource getFirstImg() {
        return firstImg;
    }

    public void setFirstImg(final Resource firstImg) {
        this.firstImg = firstImg;
    }

    public PostCounter getPostCounter() {
        return postCounter;
    }

    public void setPostCounter(final PostCounter postCounter) {
        this.postCounter = postCounter;
    }

    public boolean getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(final boolean isLiked) {
        this.isLiked = isLiked;
    }

    /**
     * Reads run in tag order 0 to 7. Only tag 3 (content) is required. Each optional primitive
     * passes its current value as the fallback, so an absent tag keeps that value.
     */
    public void readFrom(JceInputStream _is) {
        this.setId(_is.read(this.id, 0, false));
        // The prototype is created once and kept in the static field; later reads by any
        // SimplePost reuse it.
        if (null == cache_userBase) {
            cache_userBase = new UserBase();
        }
        this.setUserBase((UserBase) _is.read(cache_userBase, 1, false));
        this.setPostTimestamp(_is.read(this.postTimestamp, 2, false));
        this.setContent(_is.readString(3, true));
        this.setLayoutType(_is.read(this.layoutType, 4, false));
        if (null == cache_firstImg) {
            cache_firstImg = new Resource();
        }
        this.setFirstImg((Resource) _is.read(cache_firstImg, 5, false));
        if (null == cache_postCounter) {
            cache_postCounter = new PostCounter();
        }
        this.setPostCounter((PostCounter) _is.read(cache_postCounter, 6, false));
        this.setIsLiked(_is.read(this.isLiked, 7, false));
    }

    /**
     * content and the primitives are written unconditionally, while the three nested structs are
     * written only when non-null, which matches their optional reads.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        if(null != this.userBase) {
            _os.write(this.userBase, 1);
        }
        _os.write(this.postTimestamp, 2);
        _os.write(this.content, 3);
        _os.write(this.layoutType, 4);
        if(null != this.firstImg) {
            _os.write(this.firstImg, 5);
        }
        if(null != this.postCounter) {
            _os.write(this.postCounter, 6);
        }
        _os.write(this.isLiked, 7);
    }

    /**
     * Returns the struct name in the Red namespace, as opposed to the Java class name from
     * fullClassName.
     */
    public String className() {
        return "Red.SimplePost";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.SimplePost";
    }

}
