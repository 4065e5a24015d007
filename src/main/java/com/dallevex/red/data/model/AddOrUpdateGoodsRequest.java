/*
 * Packages the data for an add-or-update goods call as a JCE struct with tags 0 to 4: a user id, a
 * goods record, sale info, a list of shape price details and an operator string. Only the goods
 * record at tag 1 is required. readFrom demands it and writeTo writes it without a null check,
 * while the other four fields are skipped on write when null and optional on read. The static
 * cache_ prototypes are built lazily on the first readFrom and shared by all instances; they
 * include a one-element list that tells the decoder the element type. Android parceling reuses the
 * same encoding through a byte array.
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

public class AddOrUpdateGoodsRequest extends JceStruct implements Cloneable, Parcelable {

  public static final Creator<AddOrUpdateGoodsRequest> CREATOR = new Creator<AddOrUpdateGoodsRequest>() {
    @Override
    public AddOrUpdateGoodsRequest createFromParcel(Parcel source) {
      byte[] bytes = source.createByteArray();
      JceInputStream jceInputStream = new JceInputStream();
      jceInputStream.warp(bytes);
      AddOrUpdateGoodsRequest request = new AddOrUpdateGoodsRequest();
      request.readFrom(jceInputStream);
      return request;
    }

    @Override
    public AddOrUpdateGoodsRequest[] newArray(int size) {
      return new AddOrUpdateGoodsRequest[size];
    }
  };
  /**
   * Decoding templates shared across all instances. readFrom fills cache_shapePriceDetails with
   * one sample element so that list entries decode as GoodsShapePriceDetail.
   */
  public static UserId cache_userId;
  public static Goods cache_goods;
  public static GoodsSaleInfo cache_saleInfo;
  public static ArrayList<GoodsShapePriceDetail> cache_shapePriceDetails;

  public UserId userId = null;
  public Goods goods = null;
  public GoodsSaleInfo saleInfo = null;
  public ArrayList<GoodsShapePriceDetail> shapePriceDetails = null;
  /**
   * Defaults to an empty string rather than null, so a freshly built request still writes tag 4
   * unless operator is set to null.
   */
  public String operator = "";

  /**
   * Routes the field initializers back through the setters, so the values stay exactly as
   * declared.
   */
  public AddOrUpdateGoodsRequest() {
    setUserId(this.userId);
    setGoods(this.goods);
    setSaleInfo(this.saleInfo);
    setShapePriceDetails(this.shapePriceDetails);
    setOperator(this.operator);
  }

  public AddOrUpdateGoodsRequest(UserId userId, Goods goods, GoodsSaleInfo saleInfo, ArrayList<GoodsShapePriceDetail> shapePriceDetails, String operator) {
    setUserId(userId);
    setGoods(goods);
    setSaleInfo(saleInfo);
    setShapePriceDetails(shapePriceDetails);
    setOperator(operator);
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
      // The clone is shallow. The shapePriceDetails list and the struct fields are shared, so
      // changing the clone's list also changes the original's.
      o = super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return o;
  }

  @Override
  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.userId, "userId");
    displayer.display(this.goods, "goods");
    displayer.display(this.saleInfo, "saleInfo");
    displayer.display(this.shapePriceDetails, "shapePriceDetails");
    displayer.display(this.operator, "operator");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (null == o)
      return false;
    if (AddOrUpdateGoodsRequest.class != o.getClass())
      return false;
    AddOrUpdateGoodsRequest other = (AddOrUpdateGoodsRequest) o;
    // Fields are compared in declaration order and the chain stops at the first mismatch. The list
    // is compared as a whole through JceUtil.equals.
    return !JceUtil.equals(this.userId, other.userId) ? false
        : (!JceUtil.equals(this.goods, other.goods) ? false
        : (!JceUtil.equals(this.saleInfo, other.saleInfo) ? false
        : (!JceUtil.equals(this.shapePriceDetails, other.shapePriceDetails) ? false
        : (!JceUtil.equals(this.operator, other.operator) ? false : true))));
  }

  public Goods getGoods() {
    return this.goods;
  }

  public String getOperator() {
    return this.operator;
  }

  public GoodsSaleInfo getSaleInfo() {
    return this.saleInfo;
  }

  public ArrayList<GoodsShapePriceDetail> getShapePriceDetails() {
    return this.shapePriceDetails;
  }

  public UserId getUserId() {
    return this.userId;
  }

  @Override
  public int hashCode() {
    // Five field hashes are folded by Arrays.hashCode. If every field hash were 0, the result
    // would be 31^5 = 28629151.
    int[] hashes = new int[] { JceUtil.hashCode(this.userId), JceUtil.hashCode(this.goods), JceUtil.hashCode(this.saleInfo), JceUtil.hashCode(this.shapePriceDetails), JceUtil.hashCode(this.operator) };
    return Arrays.hashCode(hashes);
  }

  @Override
  public void readFrom(JceInputStream jceInputStream) {
    if (null == cache_userId) {
      cache_userId = new UserId();
    }
    this.setUserId((UserId) jceInputStream.read(cache_userId, 0, false));
    if (null == cache_goods) {
      cache_goods = new Goods();
    }
    // Tag 1 is the one field of this request read with required set to true; the other tags use
    // false.
    this.setGoods((Goods) jceInputStream.read(cache_goods, 1, true));
    if (null == cache_saleInfo) {
      cache_saleInfo = new GoodsSaleInfo();
    }
    this.setSaleInfo((GoodsSaleInfo) jceInputStream.read(cache_saleInfo, 2, false));
    // The list prototype is created with a single element only on first use, and that element's
    // type is what the stream decodes each entry as.
    if (null == cache_shapePriceDetails) {
      cache_shapePriceDetails = new ArrayList<GoodsShapePriceDetail>();
      GoodsShapePriceDetail element = new GoodsShapePriceDetail();
      cache_shapePriceDetails.add(element);
    }
    // Unchecked cast: the stream returns a list shaped by the prototype, which is typed as
    // GoodsShapePriceDetail.
    this.setShapePriceDetails((ArrayList<GoodsShapePriceDetail>) jceInputStream.read(cache_shapePriceDetails, 3, false));
    // operator is read last, at tag 4, matching the order and tag used in writeTo.
    this.setOperator(jceInputStream.readString(4, false));
  }

  public void setGoods(Goods goods) {
    this.goods = goods;
  }

  public void setOperator(String operator) {
    this.operator = operator;
  }

  public void setSaleInfo(GoodsSaleInfo saleInfo) {
    this.saleInfo = saleInfo;
  }

  public void setShapePriceDetails(ArrayList<GoodsShapePriceDetail> shapePriceDetails) {
    this.shapePriceDetails = shapePriceDetails;
  }

  public void setUserId(UserId userId) {
    this.userId = userId;
  }

  @Override
  public void writeTo(JceOutputStream jceOutputStream) {
    if (this.userId != null) {
      jceOutputStream.write(this.userId, 0);
    }
    // goods is written with no null guard as the counterpart of its required read, so it must be
    // set before encoding.
    jceOutputStream.write(this.goods, 1);
    if (this.saleInfo != null) {
      jceOutputStream.write(this.saleInfo, 2);
    }
    // A null list is omitted entirely, while an empty list is non-null and is still written.
    if (this.shapePriceDetails != null) {
      jceOutputStream.write(this.shapePriceDetails, 3);
    }
    if (this.operator != null) {
      jceOutputStream.write(this.operator, 4);
    }
  }

  public String className() {
    return "Red.AddOrUpdateGoodsRequest";
  }

  public String fullClassName() {
    return "com.dallevex.red.data.model.AddOrUpdateGoodsRequest";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Parcels hold this JCE encoding as one byte array, which CREATOR turns back into an object
    // through readFrom.
    JceOutputStream outputStream = new JceOutputStream();
    this.writeTo(outputStream);
    dest.writeByteArray(outputStream.toByteArray());
  }
}
