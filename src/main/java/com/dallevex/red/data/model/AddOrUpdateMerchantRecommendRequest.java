/*
 * Describes an add-or-update of a merchant recommendation as a JCE struct with tags 0 to 3: a user
 * id, a numeric id, a title and a list of merchant ids. Every tag is optional on read. On write,
 * only the numeric id is emitted unconditionally; the other three are skipped when null. The list
 * prototype holds one boxed long so the decoder knows the element type. Like the user id
 * prototype, it is static and built on the first readFrom. Parcel support reuses the JCE bytes.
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

public class AddOrUpdateMerchantRecommendRequest extends JceStruct implements Cloneable, Parcelable {

  public static final Creator<AddOrUpdateMerchantRecommendRequest> CREATOR = new Creator<AddOrUpdateMerchantRecommendRequest>() {
    @Override
    public AddOrUpdateMerchantRecommendRequest createFromParcel(Parcel source) {
      byte[] bytes = source.createByteArray();
      JceInputStream jceInputStream = new JceInputStream();
      jceInputStream.warp(bytes);
      AddOrUpdateMerchantRecommendRequest request = new AddOrUpdateMerchantRecommendRequest();
      request.readFrom(jceInputStream);
      return request;
    }

    @Override
    public AddOrUpdateMerchantRecommendRequest[] newArray(int size) {
      return new AddOrUpdateMerchantRecommendRequest[size];
    }
  };
  public static UserId cache_userId;
  /**
   * Static decoding templates shared by all instances. The list one gets a single sample element
   * on first use.
   */
  public static ArrayList<Long> cache_merchantIds;
  public UserId userId = null;
  /**
   * Written every time, so the default 0L is sent when no id has been set.
   */
  public long id = 0L;
  /**
   * Defaults to an empty string, which is written; only a null title is left out.
   */
  public String title = "";
  /**
   * Null by default and then omitted by writeTo. An empty list, by contrast, is still written.
   */
  public ArrayList<Long> merchantIds = null;

  public AddOrUpdateMerchantRecommendRequest() {
    setUserId(this.userId);
    setId(this.id);
    setTitle(this.title);
    setMerchantIds(this.merchantIds);
  }

  public AddOrUpdateMerchantRecommendRequest(UserId userId, long id, String title, ArrayList<Long> merchantIds) {
    setUserId(userId);
    setId(id);
    setTitle(title);
    setMerchantIds(merchantIds);
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
      // The clone is shallow, so the merchantIds list and userId are shared with the original.
      o = super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return o;
  }

  @Override
  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.userId, "userId");
    displayer.display(this.id, "id");
    displayer.display(this.title, "title");
    displayer.display(this.merchantIds, "merchantIds");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (null == o)
      return false;
    if (AddOrUpdateMerchantRecommendRequest.class != o.getClass())
      return false;
    AddOrUpdateMerchantRecommendRequest other = (AddOrUpdateMerchantRecommendRequest) o;
    // Stops at the first differing field. title and the merchantIds list are compared through
    // JceUtil.equals.
    return !JceUtil.equals(this.userId, other.userId) ? false
        : (!JceUtil.equals(this.id, other.id) ? false
        : (!JceUtil.equals(this.title, other.title) ? false
        : (!JceUtil.equals(this.merchantIds, other.merchantIds) ? false : true)));
  }

  public long getId() {
    return this.id;
  }

  public ArrayList<Long> getMerchantIds() {
    return this.merchantIds;
  }

  public String getTitle() {
    return this.title;
  }

  public UserId getUserId() {
    return this.userId;
  }

  @Override
  public int hashCode() {
    // Four field hashes are folded by Arrays.hashCode. With every field hash 0, the result is 31^4
    // = 923521.
    int[] hashes = new int[] { JceUtil.hashCode(this.userId), JceUtil.hashCode(this.id), JceUtil.hashCode(this.title), JceUtil.hashCode(this.merchantIds) };
    return Arrays.hashCode(hashes);
  }

  @Override
  public void readFrom(JceInputStream jceInputStream) {
    if (null == cache_userId) {
      cache_userId = new UserId();
    }
    this.setUserId((UserId) jceInputStream.read(cache_userId, 0, false));
    // Optional here, unlike the goods id of the resource request. The current id is passed in as
    // the default value.
    this.setId(jceInputStream.read(this.id, 1, false));
    this.setTitle(jceInputStream.readString(2, false));
    if (null == cache_merchantIds) {
      cache_merchantIds = new ArrayList<Long>();
      // The 0L sample element only gives the prototype list its element type of long.
      long element = 0L;
      cache_merchantIds.add(element);
    }
    // Unchecked cast of the list the stream builds from the Long-typed prototype.
    this.setMerchantIds((ArrayList<Long>) jceInputStream.read(cache_merchantIds, 3, false));
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setMerchantIds(ArrayList<Long> merchantIds) {
    this.merchantIds = merchantIds;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUserId(UserId userId) {
    this.userId = userId;
  }

  @Override
  public void writeTo(JceOutputStream jceOutputStream) {
    if (this.userId != null) {
      jceOutputStream.write(this.userId, 0);
    }
    // id has no null check because it is a primitive, so tag 1 appears in every encoding.
    jceOutputStream.write(this.id, 1);
    if (this.title != null) {
      jceOutputStream.write(this.title, 2);
    }
    if (this.merchantIds != null) {
      jceOutputStream.write(this.merchantIds, 3);
    }
  }

  public String className() {
    return "Red.AddOrUpdateMerchantRecommendRequest";
  }

  public String fullClassName() {
    return "com.dallevex.red.data.model.AddOrUpdateMerchantRecommendRequest";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The parcel carries this JCE encoding as one byte array, which CREATOR decodes with readFrom.
    JceOutputStream outputStream = new JceOutputStream();
    this.writeTo(outputStream);
    dest.writeByteArray(outputStream.toByteArray());
  }
}
