/*
 * Holds a delete-token response made of a single string, sMessage, stored under JCE tag 0. writeTo
 * and readFrom carry it through the JCE stream. The Parcel methods wrap that same encoding in a
 * byte array, so parcelling and stream decoding always agree. Equality and hashing depend on the
 * message alone.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DelPushTokenRsp
    extends JceStruct
    implements Cloneable, Parcelable
{
  public String sMessage;

  public DelPushTokenRsp()
  {
    // An empty string is the default, and the one-argument constructor below may still store null
    // if it is given null.
    this.sMessage = "";
    setSMessage(this.sMessage);
  }

  public DelPushTokenRsp(String message)
  {
    this.sMessage = "";
    setSMessage(message);
  }

  public String className()
  {
    return "HYMP.DelPushTokenRsp";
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
    new JceDisplayer(builder, level).display(this.sMessage, "sMessage");
  }

  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (other == null)
      return false;
    // Only the exact class passes, so subclasses never compare equal.
    if (DelPushTokenRsp.class != other.getClass())
      return false;
    DelPushTokenRsp rsp = (DelPushTokenRsp)other;
    return JceUtil.equals(this.sMessage, rsp.sMessage);
  }

  public String fullClassName()
  {
    return "com.duowan.HYMP.DelPushTokenRsp";
  }

  public String getSMessage()
  {
    return this.sMessage;
  }

  public int hashCode()
  {
    int[] hashes = new int[1];
    hashes[0] = JceUtil.hashCode(this.sMessage);
    // One element, so the hash works out to 31 plus the message's hash.
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream)
  {
    // Reads tag 0 as optional, matching the single tag that writeTo emits.
    setSMessage(stream.readString(0, false));
  }

  public void setSMessage(String sMessage)
  {
    this.sMessage = sMessage;
  }

  public void writeTo(JceOutputStream stream)
  {
    // When the message is null, no tag is written at all.
    if (this.sMessage != null)
      stream.write(this.sMessage, 0);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }

  public static final Parcelable.Creator<DelPushTokenRsp> CREATOR = new Parcelable.Creator<DelPushTokenRsp>()
  {
    public DelPushTokenRsp createFromParcel(Parcel parcel)
    {
      // Decodes the byte array written by writeToParcel into a newly constructed response.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      DelPushTokenRsp rsp = new DelPushTokenRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    public DelPushTokenRsp[] newArray(int size)
    {
      return new DelPushTokenRsp[size];
    }
  };
}
