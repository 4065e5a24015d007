/*
 * Carries a user identifier and an album object as a JCE struct for an add-or-update album call,
 * encoded under tags 0 and 1. writeTo and readFrom mirror each other. writeTo skips null fields
 * and readFrom treats both tags as optional, so either field may be absent on the wire. Android
 * parceling reuses the same encoding: the JCE bytes go into the parcel as one byte array, and
 * CREATOR rebuilds an instance through readFrom. The static cache_ fields are prototypes shared by
 * every instance and created lazily on the first read.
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

public class AddOrUpdateGoodsAlbumRequest extends JceStruct implements Cloneable, Parcelable {

  public static final Creator<AddOrUpdateGoodsAlbumRequest> CREATOR = new Creator<AddOrUpdateGoodsAlbumRequest>() {
    @Override
    public AddOrUpdateGoodsAlbumRequest createFromParcel(Parcel source) {
      // Reads back the single byte array that writeToParcel stored, so the parcel layout must
      // match what writeToParcel wrote.
      byte[] bytes = source.createByteArray();
      JceInputStream jceInputStream = new JceInputStream();
      jceInputStream.warp(bytes);
      AddOrUpdateGoodsAlbumRequest request = new AddOrUpdateGoodsAlbumRequest();
      request.readFrom(jceInputStream);
      return request;
    }

    @Override
    public AddOrUpdateGoodsAlbumRequest[] newArray(int size) {
      return new AddOrUpdateGoodsAlbumRequest[size];
    }
  };
  /**
   * Prototype objects handed to the stream in readFrom so it knows which struct type to decode at
   * each tag. Because they are static, one instance of each serves every request object.
   */
  public static UserId cache_userId;
  public static GoodsAlbumAdmin cache_album;
  public UserId userId = null;
  public GoodsAlbumAdmin album = null;

  public AddOrUpdateGoodsAlbumRequest() {
    setUserId(this.userId);
    setAlbum(this.album);
  }

  public AddOrUpdateGoodsAlbumRequest(UserId userId, GoodsAlbumAdmin album) {
    setUserId(userId);
    setAlbum(album);
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
      // Object.clone gives a shallow copy, so userId and album are shared with the original.
      // Cloneable is implemented, so the catch is not expected to run.
      o = super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return o;
  }

  @Override
  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.userId, "userId");
    displayer.display(this.album, "album");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (null == o)
      return false;
    // Requires an exact class match, so a subclass instance never equals this one even when its
    // fields are the same.
    if (AddOrUpdateGoodsAlbumRequest.class != o.getClass())
      return false;
    AddOrUpdateGoodsAlbumRequest other = (AddOrUpdateGoodsAlbumRequest) o;
    return !JceUtil.equals(this.userId, other.userId) ? false
        : (!JceUtil.equals(this.album, other.album) ? false : true);
  }

  public GoodsAlbumAdmin getAlbum() {
    return this.album;
  }

  public UserId getUserId() {
    return this.userId;
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode folds the two field hashes as 31*(31+a)+b. For example, a=2 and b=5 give
    // 31*33+5 = 1028. It uses the same fields as equals, which keeps the two consistent.
    int[] hashes = new int[] { JceUtil.hashCode(this.userId), JceUtil.hashCode(this.album) };
    return Arrays.hashCode(hashes);
  }

  @Override
  public void readFrom(JceInputStream jceInputStream) {
    if (null == cache_userId) {
      cache_userId = new UserId();
    }
    // Tag 0 is read as optional (false), so a stream without it is still accepted. Tag numbers
    // here must stay in step with writeTo and with whoever produced the bytes.
    this.setUserId((UserId) jceInputStream.read(cache_userId, 0, false));
    if (null == cache_album) {
      cache_album = new GoodsAlbumAdmin();
    }
    this.setAlbum((GoodsAlbumAdmin) jceInputStream.read(cache_album, 1, false));
  }

  public void setAlbum(GoodsAlbumAdmin album) {
    this.album = album;
  }

  public void setUserId(UserId userId) {
    this.userId = userId;
  }

  @Override
  public void writeTo(JceOutputStream jceOutputStream) {
    // Null fields are left out of the output rather than written, which the optional reads in
    // readFrom tolerate.
    if (this.userId != null) {
      jceOutputStream.write(this.userId, 0);
    }
    if (this.album != null) {
      jceOutputStream.write(this.album, 1);
    }
  }

  public String className() {
    return "Red.AddOrUpdateGoodsAlbumRequest";
  }

  public String fullClassName() {
    return "com.dallevex.red.data.model.AddOrUpdateGoodsAlbumRequest";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Parceling goes through the JCE encoding, so the parcel carries one byte array holding the
    // same tagged bytes writeTo produces.
    JceOutputStream outputStream = new JceOutputStream();
    this.writeTo(outputStream);
    dest.writeByteArray(outputStream.toByteArray());
  }
}
