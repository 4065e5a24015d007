/*
 * Models an update-info response as a JCE struct of fourteen tagged fields, including two lists of
 * download addresses, and makes it Parcelable through the same encoding. writeTo and readFrom pair
 * each field with a fixed tag, 0 to 7 and then 10 to 15. The Parcel path stores the bytes from
 * writeTo and replays them through readFrom. readFrom relies on two static template lists that are
 * built on first use and then shared by every instance.
 */
package com.dallevex.mtp.upgrade.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetAppUpdateInfoRsp extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * Decodes a byte array produced by writeToParcel into a new instance by way of a JceInputStream
   * and readFrom.
   */
  public static final Parcelable.Creator<GetAppUpdateInfoRsp> CREATOR = new Parcelable.Creator<GetAppUpdateInfoRsp>()
  {
    public GetAppUpdateInfoRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetAppUpdateInfoRsp rsp = new GetAppUpdateInfoRsp();
      rsp.readFrom(stream);
      return rsp;
    }

    public GetAppUpdateInfoRsp[] newArray(int size)
    {
      return new GetAppUpdateInfoRsp[size];
    }
  };
  /**
   * Static template lists for decoding the list fields, created lazily in readFrom and kept for
   * every later read. readFrom only ever puts one empty string into each.
   */
  public static ArrayList<String> cache_vDownloadUrl = null;
  public static ArrayList<String> cache_vIncrementDownloadUrl = null;

  public int iIsUpdate = 0;
  public int iUpdateType = 0;
  public int iTipType = 0;
  public int iRuleId = 0;
  public int iBuildNo = 0;
  public int iLanguageId = 0;
  public int iIsSilenceDown = 0;
  public String sDesc = "";
  public String sNewVersion = "";
  public String sMd5 = "";
  public String sIncrementFileMd5 = "";
  public String sFileMd5 = "";
  /**
   * Starts as null, unlike the string fields. Readers such as a first-URL lookup must therefore
   * check it both for null and for emptiness.
   */
  public ArrayList<String> vDownloadUrl = null;
  public ArrayList<String> vIncrementDownloadUrl = null;

  /**
   * Each setter gets the field's own initial value, so numbers are zero, strings are empty and
   * both lists are null.
   */
  public GetAppUpdateInfoRsp()
  {
    setIIsUpdate(this.iIsUpdate);
    setIUpdateType(this.iUpdateType);
    setSDesc(this.sDesc);
    setSNewVersion(this.sNewVersion);
    setITipType(this.iTipType);
    setSMd5(this.sMd5);
    setIRuleId(this.iRuleId);
    setIBuildNo(this.iBuildNo);
    setVDownloadUrl(this.vDownloadUrl);
    setVIncrementDownloadUrl(this.vIncrementDownloadUrl);
    setSIncrementFileMd5(this.sIncrementFileMd5);
    setILanguageId(this.iLanguageId);
    setSFileMd5(this.sFileMd5);
    setIIsSilenceDown(this.iIsSilenceDown);
  }

  /**
   * Every argument is stored as given. The lists are kept by reference, not copied, so later
   * changes made to them by the caller show up in this object.
   */
  public GetAppUpdateInfoRsp(int iIsUpdate, int iUpdateType, String sDesc, String sNewVersion, int iTipType, String sMd5, int iRuleId, int iBuildNo, ArrayList<String> vDownloadUrl, ArrayList<String> vIncrementDownloadUrl, String sIncrementFileMd5, int iLanguageId, String sFileMd5, int iIsSilenceDown)
  {
    setIIsUpdate(iIsUpdate);
    setIUpdateType(iUpdateType);
    setSDesc(sDesc);
    setSNewVersion(sNewVersion);
    setITipType(iTipType);
    setSMd5(sMd5);
    setIRuleId(iRuleId);
    setIBuildNo(iBuildNo);
    setVDownloadUrl(vDownloadUrl);
    setVIncrementDownloadUrl(vIncrementDownloadUrl);
    setSIncrementFileMd5(sIncrementFileMd5);
    setILanguageId(iLanguageId);
    setSFileMd5(sFileMd5);
    setIIsSilenceDown(iIsSilenceDown);
  }

  public String className()
  {
    return "HYCOMM.GetAppUpdateInfoRsp";
  }

  /**
   * Object.clone is shallow, so the clone shares both ArrayList instances with the original, and a
   * change made to a list through one object shows in the other.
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

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iIsUpdate, "iIsUpdate");
    displayer.display(this.iUpdateType, "iUpdateType");
    displayer.display(this.sDesc, "sDesc");
    displayer.display(this.sNewVersion, "sNewVersion");
    displayer.display(this.iTipType, "iTipType");
    displayer.display(this.sMd5, "sMd5");
    displayer.display(this.iRuleId, "iRuleId");
    displayer.display(this.iBuildNo, "iBuildNo");
    displayer.display(this.vDownloadUrl, "vDownloadUrl");
    displayer.display(this.vIncrementDownloadUrl, "vIncrementDownloadUrl");
    displayer.display(this.sIncrementFileMd5, "sIncrementFileMd5");
    displayer.display(this.iLanguageId, "iLanguageId");
    displayer.display(this.sFileMd5, "sFileMd5");
    displayer.display(this.iIsSilenceDown, "iIsSilenceDown");
  }

  /**
   * Only an object of exactly this class can match. All fourteen fields, the two lists included,
   * are compared with JceUtil.equals.
   */
  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other != null) && (GetAppUpdateInfoRsp.class == other.getClass()))
    {
      GetAppUpdateInfoRsp rsp = (GetAppUpdateInfoRsp)other;
      return (JceUtil.equals(this.iIsUpdate, rsp.iIsUpdate)) && (JceUtil.equals(this.iUpdateType, rsp.iUpdateType)) && (JceUtil.equals(this.sDesc, rsp.sDesc)) && (JceUtil.equals(this.sNewVersion, rsp.sNewVersion)) && (JceUtil.equals(this.iTipType, rsp.iTipType)) && (JceUtil.equals(this.sMd5, rsp.sMd5)) && (JceUtil.equals(this.iRuleId, rsp.iRuleId)) && (JceUtil.equals(this.iBuildNo, rsp.iBuildNo)) && (JceUtil.equals(this.vDownloadUrl, rsp.vDownloadUrl)) && (JceUtil.equals(this.vIncrementDownloadUrl, rsp.vIncrementDownloadUrl)) && (JceUtil.equals(this.sIncrementFileMd5, rsp.sIncrementFileMd5)) && (JceUtil.equals(this.iLanguageId, rsp.iLanguageId)) && (JceUtil.equals(this.sFileMd5, rsp.sFileMd5)) && (JceUtil.equals(this.iIsSilenceDown, rsp.iIsSilenceDown));
    }
    return false;
  }

  public String fullClassName()
  {
    return "com.dallevex.mtp.upgrade.data.GetAppUpdateInfoRsp";
  }

  public int getIBuildNo()
  {
    return this.iBuildNo;
  }

  public int getIIsSilenceDown()
  {
    return this.iIsSilenceDown;
  }

  public int getIIsUpdate()
  {
    return this.iIsUpdate;
  }

  public int getILanguageId()
  {
    return this.iLanguageId;
  }

  public int getIRuleId()
  {
    return this.iRuleId;
  }

  public int getITipType()
  {
    return this.iTipType;
  }

  public int getIUpdateType()
  {
    return this.iUpdateType;
  }

  public String getSDesc()
  {
    return this.sDesc;
  }

  public String getSFileMd5()
  {
    return this.sFileMd5;
  }

  public String getSIncrementFileMd5()
  {
    return this.sIncrementFileMd5;
  }

  public String getSMd5()
  {
    return this.sMd5;
  }

  public String getSNewVersion()
  {
    return this.sNewVersion;
  }

  public ArrayList<String> getVDownloadUrl()
  {
    return this.vDownloadUrl;
  }

  public ArrayList<String> getVIncrementDownloadUrl()
  {
    return this.vIncrementDownloadUrl;
  }

  /**
   * Each field's hash is boxed into an Integer, and because Integer.hashCode is the int value
   * itself, Arrays.hashCode gives the same result it would give over an int array. For example, a
   * two-element array [1, 2] gives (31*1+1)*31+2 = 994.
   */
  public int hashCode()
  {
    return Arrays.hashCode(new Object[] { Integer.valueOf(JceUtil.hashCode(this.iIsUpdate)), Integer.valueOf(JceUtil.hashCode(this.iUpdateType)), Integer.valueOf(JceUtil.hashCode(this.sDesc)), Integer.valueOf(JceUtil.hashCode(this.sNewVersion)), Integer.valueOf(JceUtil.hashCode(this.iTipType)), Integer.valueOf(JceUtil.hashCode(this.sMd5)), Integer.valueOf(JceUtil.hashCode(this.iRuleId)), Integer.valueOf(JceUtil.hashCode(this.iBuildNo)), Integer.valueOf(JceUtil.hashCode(this.vDownloadUrl)), Integer.valueOf(JceUtil.hashCode(this.vIncrementDownloadUrl)), Integer.valueOf(JceUtil.hashCode(this.sIncrementFileMd5)), Integer.valueOf(JceUtil.hashCode(this.iLanguageId)), Integer.valueOf(JceUtil.hashCode(this.sFileMd5)), Integer.valueOf(JceUtil.hashCode(this.iIsSilenceDown)) });
  }

  /**
   * Reads tags 0 to 7, then 10 and 11 for the lists, then 12 to 15. Tags 8 and 9 are never read,
   * just as writeTo never writes them.
   */
  public void readFrom(JceInputStream stream)
  {
    setIIsUpdate(stream.read(this.iIsUpdate, 0, false));
    setIUpdateType(stream.read(this.iUpdateType, 1, false));
    setSDesc(stream.readString(2, false));
    setSNewVersion(stream.readString(3, false));
    setITipType(stream.read(this.iTipType, 4, false));
    setSMd5(stream.readString(5, false));
    setIRuleId(stream.read(this.iRuleId, 6, false));
    setIBuildNo(stream.read(this.iBuildNo, 7, false));
    // the cached list with one empty string tells the stream the element type
    if (cache_vDownloadUrl == null)
    {
      // This branch runs only on the first decode, because the static stays set afterwards and
      // later calls reuse the same template.
      cache_vDownloadUrl = new ArrayList();
      cache_vDownloadUrl.add("");
    }
    // The decoded list replaces vDownloadUrl outright, and the stream's result is cast to a raw
    // ArrayList before it is stored.
    setVDownloadUrl((ArrayList)stream.read(cache_vDownloadUrl, 10, false));
    if (cache_vIncrementDownloadUrl == null)
    {
      cache_vIncrementDownloadUrl = new ArrayList();
      cache_vIncrementDownloadUrl.add("");
    }
    // The incremental-download list on tag 11 uses the same template scheme with its own static
    // list.
    setVIncrementDownloadUrl((ArrayList)stream.read(cache_vIncrementDownloadUrl, 11, false));
    setSIncrementFileMd5(stream.readString(12, false));
    setILanguageId(stream.read(this.iLanguageId, 13, false));
    setSFileMd5(stream.readString(14, false));
    setIIsSilenceDown(stream.read(this.iIsSilenceDown, 15, false));
  }

  public void setIBuildNo(int iBuildNo)
  {
    this.iBuildNo = iBuildNo;
  }

  public void setIIsSilenceDown(int iIsSilenceDown)
  {
    this.iIsSilenceDown = iIsSilenceDown;
  }

  public void setIIsUpdate(int iIsUpdate)
  {
    this.iIsUpdate = iIsUpdate;
  }

  public void setILanguageId(int iLanguageId)
  {
    this.iLanguageId = iLanguageId;
  }

  public void setIRuleId(int iRuleId)
  {
    this.iRuleId = iRuleId;
  }

  public void setITipType(int iTipType)
  {
    this.iTipType = iTipType;
  }

  public void setIUpdateType(int iUpdateType)
  {
    this.iUpdateType = iUpdateType;
  }

  public void setSDesc(String sDesc)
  {
    this.sDesc = sDesc;
  }

  public void setSFileMd5(String sFileMd5)
  {
    this.sFileMd5 = sFileMd5;
  }

  public void setSIncrementFileMd5(String sIncrementFileMd5)
  {
    this.sIncrementFileMd5 = sIncrementFileMd5;
  }

  public void setSMd5(String sMd5)
  {
    this.sMd5 = sMd5;
  }

  public void setSNewVersion(String sNewVersion)
  {
    this.sNewVersion = sNewVersion;
  }

  public void setVDownloadUrl(ArrayList<String> vDownloadUrl)
  {
    this.vDownloadUrl = vDownloadUrl;
  }

  public void setVIncrementDownloadUrl(ArrayList<String> vIncrementDownloadUrl)
  {
    this.vIncrementDownloadUrl = vIncrementDownloadUrl;
  }

  /**
   * The tag, not a field's position, identifies each value in the stream, so these numbers must
   * stay in step with readFrom. Numbers are always written, while strings and lists are written
   * only when non-null.
   */
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.iIsUpdate, 0);
    stream.write(this.iUpdateType, 1);
    if (this.sDesc != null)
      stream.write(this.sDesc, 2);
    if (this.sNewVersion != null)
      stream.write(this.sNewVersion, 3);
    stream.write(this.iTipType, 4);
    if (this.sMd5 != null)
      stream.write(this.sMd5, 5);
    stream.write(this.iRuleId, 6);
    stream.write(this.iBuildNo, 7);
    // A null list is left out of the stream entirely rather than written as an empty list.
    if (this.vDownloadUrl != null)
      stream.write(this.vDownloadUrl, 10);
    if (this.vIncrementDownloadUrl != null)
      stream.write(this.vIncrementDownloadUrl, 11);
    if (this.sIncrementFileMd5 != null)
      stream.write(this.sIncrementFileMd5, 12);
    stream.write(this.iLanguageId, 13);
    if (this.sFileMd5 != null)
      stream.write(this.sFileMd5, 14);
    stream.write(this.iIsSilenceDown, 15);
  }

  /**
   * Stores the whole JCE encoding as one byte array in the parcel, which createFromParcel turns
   * back into an object.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
