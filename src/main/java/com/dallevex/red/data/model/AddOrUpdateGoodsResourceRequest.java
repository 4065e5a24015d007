/*
 * Encodes an add-or-update request for one resource of a goods item as a JCE struct. It holds an
 * optional user id at tag 0, a goods id at tag 1, the resource struct at tag 2 and an optional
 * operator at tag 3. readFrom marks the goods id and the resource as required. writeTo writes
 * those two every time and skips a null user id or operator. Shared static prototypes steer the
 * decoding of the two struct fields, and Parcel support wraps the same JCE bytes in one byte
 * array.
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

public class AddOrUpdateGoodsResourceRequest extends JceStruct implements Cloneable, Parcelable {

  public static final Creator<AddOrUpdateGoodsResourceRequest> CREATOR = new Creator<AddOrUpdateGoodsResourceRequest>() {
    @Override
    public AddOrUpdateGoodsResourceRequest createFromParcel(Parcel source) {
      byte[] bytes = source.createByteArray();
      JceInputStream jceInputStream = new JceInputStream();
      jceInputStream.warp(bytes);
      AddOrUpdateGoodsResourceRequest request = new AddOrUpdateGoodsResourceRequest();
      request.readFrom(jceInputStream);
      return request;
    }

    @Override
    public AddOrUpdateGoodsResourceRequest[] newArray(int size) {
      return new AddOrUpdateGoodsResourceRequest[size];
    }
  };
  /**
   * Decoding prototypes for the two struct-typed fields, created on the first readFrom and shared
   * by all instances.
   */
  public static UserId cache_userId;
  public static GoodsResource cache_resource;
  public UserId userId = null;
  /**
   * Stays 0L until set. It is always written, so an unset id goes out as 0 rather than being
   * omitted.
   */
  public long goodsId = 0L;
  public GoodsResource resource = null;
  /**
   * Defaults to an empty string, which writeTo still writes; only a null operator is skipped.
   */
  public String operator = "";

  public AddOrUpdateGoodsResourceRequest() {
    setUserId(this.userId);
    setGoodsId(this.goodsId);
    setResource(this.resource);
    setOperator(this.operator);
  }

  public AddOrUpdateGoodsResourceRequest(UserId userId, long goodsId, GoodsResource resource, String operator) {
    setUserId(userId);
    setGoodsId(goodsId);
    setResource(resource);
    setOperator(operator);
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
      // Shallow copy: userId and resource are shared with the original object.
      o = super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return o;
  }

  @Override
  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.userId, "userId");
    displayer.display(this.goodsId, "goodsId");
    displayer.display(this.resource, "resource");
    displayer.display(this.operator, "operator");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (null == o)
      return false;
    if (AddOrUpdateGoodsResourceRequest.class != o.getClass())
      return false;
    AddOrUpdateGoodsResourceRequest other = (AddOrUpdateGoodsResourceRequest) o;
    // Fields are compared in declaration order and the chain stops at the first difference.
    // goodsId is compared by value.
    return !JceUtil.equals(this.userId, other.userId) ? false
        : (!JceUtil.equals(this.goodsId, other.goodsId) ? false
        : (!JceUtil.equals(this.resource, other.resource) ? false
        : (!JceUtil.equals(this.operator, other.operator) ? false : true)));
  }

  public long getGoodsId() {
    return this.goodsId;
  }

  public String getOperator() {
    return this.operator;
  }

  public GoodsResource getResource() {
    return this.resource;
  }

  public UserId getUserId() {
    return this.userId;
  }

  @Override
  public int hashCode() {
    // The long goodsId is hashed through JceUtil before Arrays.hashCode folds all four values, the
    // same fields equals compares.
    int[] hashes = new int[] { JceUtil.hashCode(this.userId), JceUtil.hashCode(this.goodsId), JceUtil.hashCode(this.resource), JceUtil.hashCode(this.operator) };
    return Arrays.hashCode(hashes);
  }

  @Override
  public void readFrom(JceInputStream jceInputStream) {
    if (null == cache_userId) {
      cache_userId = new UserId();
    }
    this.setUserId((UserId) jceInputStream.read(cache_userId, 0, false));
    // Required long at tag 1. The current goodsId is passed in as the default value argument.
    this.setGoodsId(jceInputStream.read(this.goodsId, 1, true));
    if (null == cache_resource) {
      cache_resource = new GoodsResource();
    }
    // resource is also required, so a complete stream must carry tags 1 and 2, while tags 0 and 3
    // may be missing.
    this.setResource((GoodsResource) jceInputStream.read(cache_resource, 2, true));
    this.setOperator(jceInputStream.readString(3, false));
  }

  public void setGoodsId(long goodsId) {
    this.goodsId = goodsId;
  }

  public void setOperator(String operator) {
    this.operator = operator;
  }

  public void setResource(GoodsResource resource) {
    this.resource = resource;
  }

  public void setUserId(UserId userId) {
    this.userId = userId;
  }

  @Override
  public void writeTo(JceOutputStream jceOutputStream) {
    if (this.userId != null) {
      jceOutputStream.write(this.userId, 0);
    }
    // goodsId and resource are written unconditionally to match their required reads, so resource
    // must be non-null by this point.
    jceOutputStream.write(this.goodsId, 1);
    jceOutputStream.write(this.resource, 2);
    if (this.operator != null) {
      jceOutputStream.write(this.operator, 3);
    }
  }

  public String className() {
    return "Red.AddOrUpdateGoodsResourceRequest";
  }

  public String fullClassName() {
    return "com.dallevex.red.data.model.AddOrUpdateGoodsResourceRequest";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Parceling stores the JCE bytes as a single byte array for CREATOR to decode.
    JceOutputStream outputStream = new JceOutputStream();
    this.writeTo(outputStream);
    dest.writeByteArray(outputStream.toByteArray());
  }
}
