/*
 * Holds the outcome of an add-or-update album call as a JCE struct: a common result struct at tag
 * 0 and a numeric album id at tag 1. The struct can also travel in an Android Parcel. readFrom
 * requires the result tag but treats the id as optional, and writeTo writes both every time.
 * Parceling wraps the writeTo bytes in a single byte array, and CREATOR rebuilds an instance by
 * feeding those bytes to readFrom on a fresh object.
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

public class AddOrUpdateGoodsAlbumResponse extends JceStruct implements Cloneable, Parcelable {

  public static final Creator<AddOrUpdateGoodsAlbumResponse> CREATOR = new Creator<AddOrUpdateGoodsAlbumResponse>() {
    @Override
    public AddOrUpdateGoodsAlbumResponse createFromParcel(Parcel source) {
      byte[] bytes = source.createByteArray();
      JceInputStream jceInputStream = new JceInputStream();
      jceInputStream.warp(bytes);
      AddOrUpdateGoodsAlbumResponse response = new AddOrUpdateGoodsAlbumResponse();
      response.readFrom(jceInputStream);
      return response;
    }

    @Override
    public AddOrUpdateGoodsAlbumResponse[] newArray(int size) {
      return new AddOrUpdateGoodsAlbumResponse[size];
    }
  };
  /**
   * Shared decoding prototype for the result struct, created on the first readFrom and reused by
   * every instance afterwards.
   */
  public static CommonResponse cache_result;
  public CommonResponse result = null;
  /**
   * Defaults to 0L. It is always written, so an unset id goes out as 0.
   */
  public long albumId = 0L;

  public AddOrUpdateGoodsAlbumResponse() {
    setResult(this.result);
    setAlbumId(this.albumId);
  }

  public AddOrUpdateGoodsAlbumResponse(CommonResponse result, long albumId) {
    setResult(result);
    setAlbumId(albumId);
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
      // The copy is shallow, so the clone and the original share one CommonResponse object.
      o = super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return o;
  }

  @Override
  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.result, "result");
    displayer.display(this.albumId, "albumId");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (null == o)
      return false;
    if (AddOrUpdateGoodsAlbumResponse.class != o.getClass())
      return false;
    AddOrUpdateGoodsAlbumResponse other = (AddOrUpdateGoodsAlbumResponse) o;
    // The chained ternaries return false at the first differing field and true only when both the
    // result and albumId match.
    return !JceUtil.equals(this.result, other.result) ? false
        : (!JceUtil.equals(this.albumId, other.albumId) ? false : true);
  }

  public long getAlbumId() {
    return this.albumId;
  }

  public CommonResponse getResult() {
    return this.result;
  }

  @Override
  public int hashCode() {
    // albumId's hash is taken through JceUtil and then combined with the result hash by
    // Arrays.hashCode, using the same two fields as equals.
    int[] hashes = new int[] { JceUtil.hashCode(this.result), JceUtil.hashCode(this.albumId) };
    return Arrays.hashCode(hashes);
  }

  @Override
  public void readFrom(JceInputStream jceInputStream) {
    if (null == cache_result) {
      cache_result = new CommonResponse();
    }
    // Tag 0 is marked required (true), unlike tag 1, so the result is expected in every decoded
    // response.
    this.setResult((CommonResponse) jceInputStream.read(cache_result, 0, true));
    // The current albumId, which is 0 on the fresh object CREATOR builds, is passed as the default
    // value for tag 1.
    this.setAlbumId(jceInputStream.read(this.albumId, 1, false));
  }

  public void setAlbumId(long albumId) {
    this.albumId = albumId;
  }

  public void setResult(CommonResponse result) {
    this.result = result;
  }

  @Override
  public void writeTo(JceOutputStream jceOutputStream) {
    // Unlike the request classes, there is no null check here. result is written every time to
    // match its required read, so it should be set before writeTo or writeToParcel.
    jceOutputStream.write(this.result, 0);
    jceOutputStream.write(this.albumId, 1);
  }

  public String className() {
    return "Red.AddOrUpdateGoodsAlbumResponse";
  }

  public String fullClassName() {
    return "com.dallevex.red.data.model.AddOrUpdateGoodsAlbumResponse";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Parcels carry the JCE encoding as one byte array, which CREATOR decodes again with readFrom.
    JceOutputStream outputStream = new JceOutputStream();
    this.writeTo(outputStream);
    dest.writeByteArray(outputStream.toByteArray());
  }
}
