/*
 * Carries a delete-token request made of a user (tId, tag 0), an app id (iAppId, tag 1) and a list
 * of push tokens (vToken, tag 2), encoded as a JCE tagged struct. writeTo emits the fields in tag
 * order, and readFrom reads them back in the same order. readFrom uses two static prototype
 * objects, shared by every instance, to tell the stream which struct types to build. The Parcel
 * path encodes the struct to bytes and rebuilds a new instance from them through readFrom. equals
 * and hashCode cover all three fields.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class DelPushTokenReq
    extends JceStruct
    implements Cloneable, Parcelable
{
  public int iAppId;
  public UserId tId;
  public ArrayList<PushToken> vToken;

  /**
   * Fields start as null, 0 and null, and the setters then store those same values, so a default
   * request has no user and no token list.
   */
  public DelPushTokenReq()
  {
    this.tId = null;
    this.iAppId = 0;
    this.vToken = null;
    setTId(this.tId);
    setIAppId(this.iAppId);
    setVToken(this.vToken);
  }

  public DelPushTokenReq(UserId userId, int appId, ArrayList<PushToken> tokens)
  {
    this.tId = null;
    this.iAppId = 0;
    this.vToken = null;
    setTId(userId);
    setIAppId(appId);
    setVToken(tokens);
  }

  public String className()
  {
    return "HYMP.DelPushTokenReq";
  }

  public Object clone()
  {
    try
    {
      Object copy = super.clone();
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
    }
    return null;
  }

  public int describeContents()
  {
    return 0;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.tId, "tId");
    displayer.display(this.iAppId, "iAppId");
    displayer.display(this.vToken, "vToken");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (other == null)
      return false;
    if (DelPushTokenReq.class != other.getClass())
      return false;
    DelPushTokenReq req = (DelPushTokenReq)other;
    // Needs the exact class and equal values in all three fields. JceUtil.equals is used for the
    // int as well as for the two object fields.
    return (JceUtil.equals(this.tId, req.tId)) && (JceUtil.equals(this.iAppId, req.iAppId)) && (JceUtil.equals(this.vToken, req.vToken));
  }

  public String fullClassName()
  {
    return "com.duowan.HYMP.DelPushTokenReq";
  }

  public int getIAppId()
  {
    return this.iAppId;
  }

  public UserId getTId()
  {
    return this.tId;
  }

  public ArrayList<PushToken> getVToken()
  {
    return this.vToken;
  }

  public int hashCode()
  {
    int[] hashes = new int[3];
    hashes[0] = JceUtil.hashCode(this.tId);
    hashes[1] = JceUtil.hashCode(this.iAppId);
    hashes[2] = JceUtil.hashCode(this.vToken);
    // With three entries the result is ((31 + h0) * 31 + h1) * 31 + h2, so swapping the order of
    // the fields would change the hash.
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream)
  {
    // The prototype is created once, on the first read, and is then reused from the static field
    // by every later instance.
    if (cache_tId == null)
      cache_tId = new UserId();
    setTId((UserId)stream.read(cache_tId, 0, false));
    // The current iAppId is passed in alongside tag 1, which is read as optional.
    setIAppId(stream.read(this.iAppId, 1, false));
    if (cache_vToken == null)
    {
      // the stream reads list elements using the type of this prototype entry
      cache_vToken = new ArrayList<PushToken>();
      PushToken token = new PushToken();
      cache_vToken.add(token);
    }
    setVToken((ArrayList)stream.read(cache_vToken, 2, false));
  }

  public void setIAppId(int iAppId)
  {
    this.iAppId = iAppId;
  }

  public void setTId(UserId tId)
  {
    this.tId = tId;
  }

  public void setVToken(ArrayList<PushToken> vToken)
  {
    this.vToken = vToken;
  }

  public void writeTo(JceOutputStream stream)
  {
    if (this.tId != null)
      stream.write(this.tId, 0);
    // The int is written every time, while tags 0 and 2 are skipped when their field is null.
    stream.write(this.iAppId, 1);
    if (this.vToken != null)
      stream.write(this.vToken, 2);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }

  public static final Parcelable.Creator<DelPushTokenReq> CREATOR = new Parcelable.Creator<DelPushTokenReq>()
  {
    public DelPushTokenReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      DelPushTokenReq req = new DelPushTokenReq();
      req.readFrom(stream);
      return req;
    }

    public DelPushTokenReq[] newArray(int size)
    {
      return new DelPushTokenReq[size];
    }
  };
  /**
   * Static prototypes used only by readFrom. They start null and are filled in on the first read.
   */
  public static UserId cache_tId;
  public static ArrayList<PushToken> cache_vToken;
}
