/*
 * Holds the settings and data for one app upgrade and carries them across Android Parcel
 * boundaries. Two flags, a name and a path sit alongside the update request and response objects,
 * and the chained setters fill them in. getUrl reads the first download address out of the
 * response. writeToParcel and the Parcel constructor must keep the same field order, because the
 * parcel stores no field names and values come back purely by position.
 */
package com.dallevex.mtp.upgrade.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoReq;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoRsp;

import org.jetbrains.annotations.NotNull;

public class AppUpgradeInfo implements Parcelable
{
  public static final int ALLOW_SILENCE_DOWN = 1;
  public static final int NEED_UPDATE = 1;
  public static final int TIP_TYPE_NORMAL = 1;
  public static final int TIP_TYPE_URGENT = 0;
  public static final int TIP_TYPE_WEAK = 2;
  public static final int UPDATE_TYPE_FORCE = 2;
  public static final Parcelable.Creator<AppUpgradeInfo> CREATOR = new Parcelable.Creator<AppUpgradeInfo>()
  {
    public AppUpgradeInfo createFromParcel(Parcel parcel)
    {
      return new AppUpgradeInfo(parcel);
    }

    public AppUpgradeInfo[] newArray(int size)
    {
      return new AppUpgradeInfo[size];
    }
  };
  public boolean mAutoInstall = true;
  public boolean mNotiveficationShow = true;
  public String mName = "";
  public String mPath;
  public GetAppUpdateInfoReq mUpdateInfoReq;
  public GetAppUpdateInfoRsp mUpdateInfoRsp;

  public AppUpgradeInfo()
  {
  }

  /**
   * Reads back in exactly the order writeToParcel writes: two flag bytes, the name and path
   * strings, then the request and the response. Any byte other than 0 counts as true. Each nested
   * object is read with its own class's loader so its CREATOR can be found.
   */
  public AppUpgradeInfo(Parcel parcel)
  {
    this.mAutoInstall = parcel.readByte() != 0;
    this.mNotiveficationShow = parcel.readByte() != 0;
    this.mName = parcel.readString();
    this.mPath = parcel.readString();
    this.mUpdateInfoReq = ((GetAppUpdateInfoReq)parcel.readParcelable(GetAppUpdateInfoReq.class.getClassLoader()));
    this.mUpdateInfoRsp = ((GetAppUpdateInfoRsp)parcel.readParcelable(GetAppUpdateInfoRsp.class.getClassLoader()));
  }

  public int describeContents()
  {
    return 0;
  }

  public String getName()
  {
    return this.mName;
  }

  public String getPath()
  {
    return this.mPath;
  }

  public GetAppUpdateInfoReq getRequestInfo()
  {
    return this.mUpdateInfoReq;
  }

  public GetAppUpdateInfoRsp getResponseInfo()
  {
    return this.mUpdateInfoRsp;
  }

  public String getUrl()
  {
    // Returns the first entry of vDownloadUrl. It returns an empty string when the response is
    // missing, its list is null or the list is empty, and a fresh response starts with that list
    // null.
    if ((this.mUpdateInfoRsp != null) && (this.mUpdateInfoRsp.vDownloadUrl != null) && (!this.mUpdateInfoRsp.vDownloadUrl.isEmpty()))
      return this.mUpdateInfoRsp.vDownloadUrl.get(0);
    return "";
  }

  public boolean isAutoInstall()
  {
    return this.mAutoInstall;
  }

  public boolean isNotiveficationShow()
  {
    return this.mNotiveficationShow;
  }

  public AppUpgradeInfo setAutoInstall(boolean autoInstall)
  {
    this.mAutoInstall = autoInstall;
    return this;
  }

  public AppUpgradeInfo setName(String name)
  {
    this.mName = name;
    return this;
  }

  public AppUpgradeInfo setNotiveficationShow(boolean notiveficationShow)
  {
    this.mNotiveficationShow = notiveficationShow;
    return this;
  }

  @Deprecated
  public AppUpgradeInfo setPath(String path)
  {
    this.mPath = path;
    return this;
  }

  public AppUpgradeInfo setRequestInfo(GetAppUpdateInfoReq requestInfo)
  {
    this.mUpdateInfoReq = requestInfo;
    return this;
  }

  public AppUpgradeInfo setResponseInfo(GetAppUpdateInfoRsp responseInfo)
  {
    this.mUpdateInfoRsp = responseInfo;
    return this;
  }

  @NotNull
  public String toString()
  {
    // Request and response are left out, so two instances with different update data can print the
    // same.
    return "AppUpgradeInfo{mAutoInstall=" + this.mAutoInstall + ", mNotiveficationShow=" + this.mNotiveficationShow + ", mName='" + this.mName + '\'' + ", mPath='" + this.mPath + '\'' + '}';
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    // Each boolean goes out as one byte, 1 or 0, which the constructor's != 0 test turns back into
    // the flag.
    parcel.writeByte(this.mAutoInstall ? (byte)1 : (byte)0);
    parcel.writeByte(this.mNotiveficationShow ? (byte)1 : (byte)0);
    parcel.writeString(this.mName);
    parcel.writeString(this.mPath);
    // A null request or response can be written here, and readParcelable then gives null back on
    // the other side.
    parcel.writeParcelable(this.mUpdateInfoReq, flags);
    parcel.writeParcelable(this.mUpdateInfoRsp, flags);
  }
}
