/*
 * Holds a response with one string, sMessage, and moves it between three forms: the JCE tagged
 * binary stream under tag 0 (writeTo and readFrom), an Android Parcel, and text through display.
 * The Parcel path reuses the JCE path. writeToParcel encodes the struct to a byte array, and
 * CREATOR decodes that array into a fresh instance with readFrom, so both sides rely on the same
 * tag. equals and hashCode look only at sMessage.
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

public class DelPushTokenBindingRsp
    extends JceStruct
    implements Cloneable, Parcelable
{
  public String sMessage;

  /**
   * Starts sMessage as an empty string, so a default instance is not equal to one built with a
   * null message.
   */
  public DelPushTokenBindingRsp()
  {
    this.sMessage = "";
    setSMessage(this.sMessage);
  }

  public DelPushTokenBindingRsp(String message)
  {
    this.sMessage = "";
    setSMessage(message);
  }

  public String className()
  {
    return "HYMP.DelPushTokenBindingRsp";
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
    // Requires the exact same class, so an instance of a subclass never equals this one.
    if (DelPushTokenBindingRsp.class != other.getClass())
      return false;
    DelPushTokenBindingRsp rsp = (DelPushTokenBindingRsp)other;
    return JceUtil.equals(this.sMessage, rsp.sMessage);
  }

  public String fullClassName()
  {
    return "com.duowan.HYMP.DelPushTokenBindingRsp";
  }

  public String getSMessage()
  {
    return this.sMessage;
  }

  public int hashCode()
  {
    int[] hashes = new int[1];
    hashes[0] = JceUtil.hashCode(this.sMessage);
    // For a one-element array Arrays.hashCode gives 31 + h, where h is the hash of sMessage.
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream)
  {
    // Tag 0 is read as an optional field, as the false argument marks it.
    setSMessage(stream.readString(0, false));
  }

  public void setSMessage(String sMessage)
  {
    this.sMessage = sMessage;
  }

  public void writeTo(JceOutputStream stream)
  {
    // A null message writes nothing, which leaves tag 0 out of the encoded bytes.
    if (this.sMessage != null)
      stream.write(this.sMessage, 0);
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }

  public static final Parcelable.Creator<DelPushTokenBindingRsp> CREATOR = new Parcelable.Creator<DelPushTokenBindingRsp>()
  {
    public DelPushTokenBindingRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      // Wraps the bytes that writeToParcel produced, so readFrom below can decode tag 0 from them.
      stream.warp(bytes);
      DelPushTokenBindingRsp rsp = new DelPushTokenBindingRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    public DelPushTokenBindingRsp[] newArray(int size)
    {
      return new DelPushTokenBindingRsp[size];
    }
  };
}
