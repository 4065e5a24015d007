/*
 * Holds one resource record (an id, an image URL, a count, a status and a title) as a JCE struct
 * that can also cross process boundaries as a Parcelable. writeTo and readFrom encode and decode
 * the five fields under tags 0 to 4, display renders them as indented text, and equals and
 * hashCode compare the same five values. The Parcelable side reuses the JCE encoding:
 * writeToParcel packs the struct into one byte array, and CREATOR rebuilds a fresh instance from
 * that array through readFrom.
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

public class UserRelatedResource  extends JceStruct implements Cloneable,
                                          Parcelable{
    
    /// 资源id 
    public long id = 0;

    
    public String imgUrl = "";

    
    public long count = 0;

    
    public int status = 0;

    /// 标题（问题的标题）
    public String title = "";

    /**
     * Routes each field's initializer value back through its setter, so a new instance holds 0 for
     * the numbers and empty strings for the two texts.
     */
    public UserRelatedResource() {
        this.setId(id);
        this.setImgUrl(imgUrl);
        this.setCount(count);
        this.setStatus(status);
        this.setTitle(title);
    }
    
    /**
     * Sets four of the five fields; title is not a parameter, so it keeps its empty-string
     * initializer.
     */
    public UserRelatedResource(long id, String imgUrl, long count, int status) {
        this.setId(id);
        this.setImgUrl(imgUrl);
        this.setCount(count);
        this.setStatus(status);
    }

    /**
     * Returns a dotted struct name that differs from the Java class name given by fullClassName.
     */
    public String className() {
        return "Red.UserRelatedResource";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.UserRelatedResource";
    }
    
    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return this.id;
    }
    
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }
    
    public void setCount(long count) {
        this.count = count;
    }

    public long getCount() {
        return this.count;
    }
    
    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Tags 0 to 4 must match readFrom. Renumbering a field breaks decoding of bytes written with
     * the old numbers.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        // The two strings are written only when non-null, so a null imgUrl or title leaves its tag
        // out of the output, while the three numbers are always written.
        if (null != this.imgUrl) {
            _os.write(this.imgUrl, 1);
        } 
        _os.write(this.count, 2);
        _os.write(this.status, 3);
        if (null != this.title) {
            _os.write(this.title, 4);
        }
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.imgUrl, "imgUrl");
        _ds.display(this.count, "count");
        _ds.display(this.status, "status");
        _ds.display(this.title, "title");
    }


    public void readFrom(JceInputStream _is) {
        // Every read passes false for the required flag, so all five tags are treated as optional;
        // the numeric reads also pass the field's present value along with the tag.
        this.setId(_is.read(this.id, 0, false));
        this.setImgUrl(_is.readString(1, false));
        this.setCount(_is.read(this.count, 2, false));
        this.setStatus(_is.read(this.status, 3, false));
        this.setTitle(_is.readString(4, false));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        // Comparing exact classes rather than using instanceof means an instance of a subclass
        // never equals a plain UserRelatedResource.
        if (UserRelatedResource.class != o.getClass()) return false;
        UserRelatedResource other = (UserRelatedResource) o;
        return ( JceUtil.equals(this.id, other.id)
                && JceUtil.equals(this.imgUrl, other.imgUrl)
                && JceUtil.equals(this.count, other.count)
                && JceUtil.equals(this.status, other.status)
                && JceUtil.equals(this.title, other.title));
    }


    /**
     * Hashes the same five fields that equals compares. Keep the two lists in step.
     */
    public int hashCode() {
        int[] array = new int[]{
                JceUtil.hashCode(this.id),
                JceUtil.hashCode(this.imgUrl),
                JceUtil.hashCode(this.count),
                JceUtil.hashCode(this.status),
                JceUtil.hashCode(this.title)};
        // Arrays.hashCode folds the five hashes as 31 times the running value plus the next,
        // starting from 1; for field hashes 1, 2, 3, 4 and 5 the steps give 32, 994, 30817, 955331
        // and finally 29615266.
        return Arrays.hashCode(array);
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same String references; if
     * CloneNotSupportedException is thrown, the method returns null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }
    
    /**
     * Rebuilds an instance from the single byte array written by writeToParcel, so both sides must
     * keep moving exactly one byte array.
     */
    public static final Creator<UserRelatedResource> CREATOR = new Creator<UserRelatedResource>() {
        @Override
        public UserRelatedResource createFromParcel(Parcel in) {
            byte[] rsp = in.createByteArray();
            final JceInputStream _is = new JceInputStream();
            _is.warp(rsp);
            // Starts from a default-constructed instance, then readFrom overwrites each field from
            // the decoded bytes.
            UserRelatedResource item = new UserRelatedResource();
            item.readFrom(_is);
            return item;
        }

        @Override
        public UserRelatedResource[] newArray(int size) {
            return new UserRelatedResource[size];
        }
    };
    
    @Override
    public int describeContents() {
        // No file descriptors are placed in the parcel, so no content flags are reported.
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the whole struct with writeTo into a fresh JCE buffer and stores it as one byte
        // array; the flags argument is not consulted.
        final JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
    
}
