/*
 * Models an update-info request as a JCE struct with nine tagged fields and makes it Parcelable by
 * reusing the same JCE encoding. writeTo and readFrom map each field to a fixed tag from 1 to 9.
 * writeToParcel wraps the output of writeTo in a byte array, and the CREATOR unwraps that array
 * and feeds it to readFrom. A value therefore survives parcelling only as far as it survives JCE
 * encoding, and the tag numbers in the two methods must always agree.
 */
package com.dallevex.mtp.upgrade.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetAppUpdateInfoReq extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Reads the whole byte array that writeToParcel stored, wraps it in a JceInputStream and decodes
   * it into a fresh instance.
   */
  public static final Parcelable.Creator<GetAppUpdateInfoReq> CREATOR = new Parcelable.Creator<GetAppUpdateInfoReq>()
  {
    public GetAppUpdateInfoReq createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetAppUpdateInfoReq req = new GetAppUpdateInfoReq();
      req.readFrom(stream);
      return req;
    }

    public GetAppUpdateInfoReq[] newArray(int size)
    {
      return new GetAppUpdateInfoReq[size];
    }
  };

  public long lUid = 0L;
  public int iTokenType = 0;
  public int iLanguageId = 0;
  public String sUA = "";
  public String sGuid = "";
  public String sToken = "";
  public String sSystemInfo = "";
  public String sMd5 = "";
  public String sAppId = "";

  /**
   * Each setter is given the field's own initial value, so the object ends up with zero numbers
   * and empty strings.
   */
  public GetAppUpdateInfoReq()
  {
    setLUid(this.lUid);
    setSUA(this.sUA);
    setSGuid(this.sGuid);
    setSToken(this.sToken);
    setITokenType(this.iTokenType);
    setSSystemInfo(this.sSystemInfo);
    setSMd5(this.sMd5);
    setILanguageId(this.iLanguageId);
    setSAppId(this.sAppId);
  }

  /**
   * Arguments are stored as given, null strings included, and writeTo later skips any string that
   * is null.
   */
  public GetAppUpdateInfoReq(long lUid, String sUA, String sGuid, String sToken, int iTokenType, String sSystemInfo, String sMd5, int iLanguageId, String sAppId)
  {
    setLUid(lUid);
    setSUA(sUA);
    setSGuid(sGuid);
    setSToken(sToken);
    setITokenType(iTokenType);
    setSSystemInfo(sSystemInfo);
    setSMd5(sMd5);
    setILanguageId(iLanguageId);
    setSAppId(sAppId);
  }

  public String className()
  {
    return "HYCOMM.GetAppUpdateInfoReq";
  }

  /**
   * Object.clone copies the fields shallowly, so the clone shares its String instances with the
   * original.
   */
  public Object clone()
  {
    try
    {
      return super.clone();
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

  /**
   * Appends each field under its name to the builder at the given indent level, in tag order.
   */
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.lUid, "lUid");
    displayer.display(this.sUA, "sUA");
    displayer.display(this.sGuid, "sGuid");
    displayer.display(this.sToken, "sToken");
    displayer.display(this.iTokenType, "iTokenType");
    displayer.display(this.sSystemInfo, "sSystemInfo");
    displayer.display(this.sMd5, "sMd5");
    displayer.display(this.iLanguageId, "iLanguageId");
    displayer.display(this.sAppId, "sAppId");
  }

  /**
   * Only an object of exactly this class can match, so a subclass instance is never equal. All
   * nine fields are compared with JceUtil.equals.
   */
  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other != null) && (GetAppUpdateInfoReq.class == other.getClass()))
    {
      GetAppUpdateInfoReq req = (GetAppUpdateInfoReq)other;
      return (JceUtil.equals(this.lUid, req.lUid)) && (JceUtil.equals(this.sUA, req.sUA)) && (JceUtil.equals(this.sGuid, req.sGuid)) && (JceUtil.equals(this.sToken, req.sToken)) && (JceUtil.equals(this.iTokenType, req.iTokenType)) && (JceUtil.equals(this.sSystemInfo, req.sSystemInfo)) && (JceUtil.equals(this.sMd5, req.sMd5)) && (JceUtil.equals(this.iLanguageId, req.iLanguageId)) && (JceUtil.equals(this.sAppId, req.sAppId));
    }
    return false;
  }

  public String fullClassName()
  {
    return "com.dallevex.mtp.upgrade.data.GetAppUpdateInfoReq";
  }

  public int getILanguageId()
  {
    return this.iLanguageId;
  }

  public int getITokenType()
  {
    return this.iTokenType;
  }

  public long getLUid()
  {
    return this.lUid;
  }

  public String getSAppId()
  {
    return this.sAppId;
  }

  public String getSGuid()
  {
    return this.sGuid;
  }

  public String getSMd5()
  {
    return this.sMd5;
  }

  public String getSSystemInfo()
  {
    return this.sSystemInfo;
  }

  public String getSToken()
  {
    return this.sToken;
  }

  public String getSUA()
  {
    return this.sUA;
  }

  /**
   * Hashes the same nine fields that equals compares, so equal objects get equal hash codes.
   */
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sUA), JceUtil.hashCode(this.sGuid), JceUtil.hashCode(this.sToken), JceUtil.hashCode(this.iTokenType), JceUtil.hashCode(this.sSystemInfo), JceUtil.hashCode(this.sMd5), JceUtil.hashCode(this.iLanguageId), JceUtil.hashCode(this.sAppId) });
  }

  /**
   * Each numeric read passes the field's current value in as its default. Every tag is marked not
   * required (false), so a stream that lacks a field is still accepted.
   */
  public void readFrom(JceInputStream stream)
  {
    setLUid(stream.read(this.lUid, 1, false));
    setSUA(stream.readString(2, false));
    setSGuid(stream.readString(3, false));
    setSToken(stream.readString(4, false));
    setITokenType(stream.read(this.iTokenType, 5, false));
    setSSystemInfo(stream.readString(6, false));
    setSMd5(stream.readString(7, false));
    setILanguageId(stream.read(this.iLanguageId, 8, false));
    setSAppId(stream.readString(9, false));
  }

  public void setILanguageId(int iLanguageId)
  {
    this.iLanguageId = iLanguageId;
  }

  public void setITokenType(int iTokenType)
  {
    this.iTokenType = iTokenType;
  }

  public void setLUid(long lUid)
  {
    this.lUid = lUid;
  }

  public void setSAppId(String sAppId)
  {
    this.sAppId = sAppId;
  }

  public void setSGuid(String sGuid)
  {
    this.sGuid = sGuid;
  }

  public void setSMd5(String sMd5)
  {
    this.sMd5 = sMd5;
  }

  public void setSSystemInfo(String sSystemInfo)
  {
    this.sSystemInfo = sSystemInfo;
  }

  public void setSToken(String sToken)
  {
    this.sToken = sToken;
  }

  public void setSUA(String sUA)
  {
    this.sUA = sUA;
  }

  /**
   * Numbers are always written, but strings only when non-null, so a null string leaves its tag
   * out of the stream. The tags here must match the ones readFrom uses.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.lUid, 1);
    if (this.sUA != null)
      stream.write(this.sUA, 2);
    if (this.sGuid != null)
      stream.write(this.sGuid, 3);
    if (this.sToken != null)
      stream.write(this.sToken, 4);
    stream.write(this.iTokenType, 5);
    if (this.sSystemInfo != null)
      stream.write(this.sSystemInfo, 6);
    if (this.sMd5 != null)
      stream.write(this.sMd5, 7);
    stream.write(this.iLanguageId, 8);
    if (this.sAppId != null)
      stream.write(this.sAppId, 9);
  }

  /**
   * The struct goes into the parcel as one byte array via writeByteArray, which createFromParcel
   * reads back with createByteArray.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
