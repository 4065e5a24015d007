/*
 * Carries one user's relation entry (a numeric account id, a nickname, an avatar and two follow
 * flags) as a JCE struct that also implements Parcelable. writeTo and readFrom map the five fields
 * to tags 0 to 4 in the same order, and equals and hashCode both cover all five. Parcel transport
 * wraps the JCE bytes: writeToParcel encodes them and writes one byte array, and CREATOR decodes
 * that array into a new instance through readFrom. UserRelationPageResponse decodes lists of this
 * type into its data field.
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

public class UserRelation  extends JceStruct implements Cloneable,
                                          Parcelable{
    
    
    public long udbId = 0;

    
    public String nickName = "";

    
    public String avatar = "";

    
    public boolean followed = false;

    
    public boolean beenFollowed = false;

    /**
     * Passes each initializer value through its setter, leaving 0, two empty strings and two false
     * flags.
     */
    public UserRelation() {
        this.setUdbId(udbId);
        this.setNickName(nickName);
        this.setAvatar(avatar);
        this.setFollowed(followed);
        this.setBeenFollowed(beenFollowed);
    }
    
    /**
     * Unlike the no-argument form, every field comes from the arguments, so null strings are
     * stored as given.
     */
    public UserRelation(long udbId, String nickName, String avatar, boolean followed, boolean beenFollowed) {
        this.setUdbId(udbId);
        this.setNickName(nickName);
        this.setAvatar(avatar);
        this.setFollowed(followed);
        this.setBeenFollowed(beenFollowed);
    }

    /**
     * Returns a dotted struct name that differs from the Java class name returned by
     * fullClassName.
     */
    public String className() {
        return "Red.UserRelation";
    }

    public String fullClassName() {
        return "com.dallevex.red.data.model.UserRelation";
    }
    
    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public long getUdbId() {
        return this.udbId;
    }
    
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return this.nickName;
    }
    
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return this.avatar;
    }
    
    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean getFollowed() {
        return this.followed;
    }
    
    public void setBeenFollowed(boolean beenFollowed) {
        this.beenFollowed = beenFollowed;
    }

    public boolean getBeenFollowed() {
        return this.beenFollowed;
    }

    public void writeTo(JceOutputStream _os) {
        // Tag numbers here have to line up with readFrom; moving one would stop older bytes from
        // decoding into the right field.
        _os.write(this.udbId, 0);
        // nickName and avatar are skipped when null, so their tags are absent from the output;
        // udbId and both flags are always written.
        if (null != this.nickName) {
            _os.write(this.nickName, 1);
        } 
        if (null != this.avatar) {
            _os.write(this.avatar, 2);
        } 
        _os.write(this.followed, 3);
        _os.write(this.beenFollowed, 4);
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.udbId, "udbId");
        _ds.display(this.nickName, "nickName");
        _ds.display(this.avatar, "avatar");
        _ds.display(this.followed, "followed");
        _ds.display(this.beenFollowed, "beenFollowed");
    }


    public void readFrom(JceInputStream _is) {
        // All five reads pass false for the required flag; the string reads take only a tag, while
        // the others also pass the field's present value.
        this.setUdbId(_is.read(this.udbId, 0, false));
        this.setNickName(_is.readString(1, false));
        this.setAvatar(_is.readString(2, false));
        this.setFollowed(_is.read(this.followed, 3, false));
        this.setBeenFollowed(_is.read(this.beenFollowed, 4, false));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        // The exact-class check means a subclass instance never compares equal to a plain
        // UserRelation.
        if (UserRelation.class != o.getClass()) return false;
        UserRelation other = (UserRelation) o;
        return ( JceUtil.equals(this.udbId, other.udbId)
                && JceUtil.equals(this.nickName, other.nickName)
                && JceUtil.equals(this.avatar, other.avatar)
                && JceUtil.equals(this.followed, other.followed)
                && JceUtil.equals(this.beenFollowed, other.beenFollowed));
    }


    public int hashCode() {
        int[] array = new int[]{
                JceUtil.hashCode(this.udbId),
                JceUtil.hashCode(this.nickName),
                JceUtil.hashCode(this.avatar),
                JceUtil.hashCode(this.followed),
                JceUtil.hashCode(this.beenFollowed)};
        // Arrays.hashCode starts from 1 and multiplies by 31 before adding each of the five
        // hashes, so if every field hash were 0 the result would be 31 to the fifth power,
        // 28629151.
        return Arrays.hashCode(array);
    }

    /**
     * Shallow copy through Object.clone that shares the String references; returns null if
     * CloneNotSupportedException is thrown.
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
     * Reads back the one byte array that writeToParcel writes and decodes it into a new default
     * instance through readFrom.
     */
    public static final Creator<UserRelation> CREATOR = new Creator<UserRelation>() {
        @Override
        public UserRelation createFromParcel(Parcel in) {
            byte[] rsp = in.createByteArray();
            final JceInputStream _is = new JceInputStream();
            _is.warp(rsp);
            UserRelation item = new UserRelation();
            item.readFrom(_is);
            return item;
        }

        @Override
        public UserRelation[] newArray(int size) {
            return new UserRelation[size];
        }
    };
    
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and stores the result as a single byte array; flags is ignored.
        final JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
    
}
