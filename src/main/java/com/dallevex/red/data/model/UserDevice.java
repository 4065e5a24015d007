/*
 * Carries one device record (an id, an OS type byte, a device name, an app version, and the longs
 * gmtCreate and gmtModified) and encodes it under JCE tags 0 to 5 in that order. readFrom and
 * writeTo share these tag numbers, so changing or reusing a tag breaks agreement with data already
 * encoded. For parcels, the JCE bytes are packed into one byte array and decoded back with
 * readFrom. equals and hashCode both cover all six fields.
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

public class UserDevice extends JceStruct implements Cloneable, Parcelable {

	public long id = 0L;
	public byte osType = 0;
	public String deviceName = "";
	public String appVersion = "";
	public long gmtCreate = 0L;
	public long gmtModified = 0L;

	/**
	 * Passes each declared default through its setter, so a blank instance starts with zero
	 * numbers and empty, not null, strings.
	 */
	public UserDevice() {
		setId(id);
		setOsType(osType);
		setDeviceName(deviceName);
		setAppVersion(appVersion);
		setGmtCreate(gmtCreate);
		setGmtModified(gmtModified);
	}

	public UserDevice(long id, byte osType, String deviceName, String appVersion, long gmtCreate, long gmtModified) {
		setId(id);
		setOsType(osType);
		setDeviceName(deviceName);
		setAppVersion(appVersion);
		setGmtCreate(gmtCreate);
		setGmtModified(gmtModified);
	}

	public String className() {
		return "Red.UserDevice";
	}

	public String fullClassName() {
		return "com.dallevex.red.data.model.UserDevice";
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(id, "id");
		_ds.display(osType, "osType");
		_ds.display(deviceName, "deviceName");
		_ds.display(appVersion, "appVersion");
		_ds.display(gmtCreate, "gmtCreate");
		_ds.display(gmtModified, "gmtModified");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Requires an exact class match, so subclasses are never equal.
		if (null == o || UserDevice.class != o.getClass()) {
			return false;
		}

		UserDevice t = (UserDevice) o;
		return (JceUtil.equals(id, t.id)
				&& JceUtil.equals(osType, t.osType)
				&& JceUtil.equals(deviceName, t.deviceName)
				&& JceUtil.equals(appVersion, t.appVersion)
				&& JceUtil.equals(gmtCreate, t.gmtCreate)
				&& JceUtil.equals(gmtModified, t.gmtModified));
	}

	public String getAppVersion() {
		return appVersion;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public long getGmtCreate() {
		return gmtCreate;
	}

	public long getGmtModified() {
		return gmtModified;
	}

	public long getId() {
		return id;
	}

	public byte getOsType() {
		return osType;
	}

	@Override
	public int hashCode() {
		// Hashes the same six fields as equals, in tag order, so equal devices hash alike.
		int[] _seed = new int[] {JceUtil.hashCode(id), JceUtil.hashCode(osType), JceUtil.hashCode(deviceName), JceUtil.hashCode(appVersion), JceUtil.hashCode(gmtCreate), JceUtil.hashCode(gmtModified)};
		return Arrays.hashCode(_seed);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Only id (tag 0) is read as required. Every other numeric read is optional and passes in
		// the field's current value, which for a fresh instance is its declared default.
		setId(_is.read(id, 0, true));
		setOsType(_is.read(osType, 1, false));
		// Strings are read by tag alone, with no current value passed in.
		setDeviceName(_is.readString(2, false));
		setAppVersion(_is.readString(3, false));
		setGmtCreate(_is.read(gmtCreate, 4, false));
		setGmtModified(_is.read(gmtModified, 5, false));
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public void setGmtCreate(long gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public void setGmtModified(long gmtModified) {
		this.gmtModified = gmtModified;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setOsType(byte osType) {
		this.osType = osType;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.id, 0);
		_os.write(this.osType, 1);
		// Null strings are left out of the stream rather than written, so a decoder finds tags 2
		// or 3 absent. The primitives at tags 0, 1, 4 and 5 are always written.
		if (null != this.deviceName) {
			_os.write(this.deviceName, 2);
		}
		if (null != this.appVersion) {
			_os.write(this.appVersion, 3);
		}
		_os.write(this.gmtCreate, 4);
		_os.write(this.gmtModified, 5);
	}

	public static final Parcelable.Creator<UserDevice> CREATOR = new Parcelable.Creator<UserDevice>() {
		@Override
		public UserDevice[] newArray(int size) {
			return new UserDevice[size];
		}

		@Override
		public UserDevice createFromParcel(Parcel source) {
			// Reverses writeToParcel: one byte array holding the JCE encoding is decoded into a
			// fresh default instance.
			byte[] data = source.createByteArray();
			JceInputStream os = new JceInputStream();
			os.warp(data);
			UserDevice t = new UserDevice();
			t.readFrom(os);
			return t;
		}
	};

	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		dest.writeByteArray(os.toByteArray());
	}

	@Override
	public int describeContents() {
		// Zero, because no file descriptors or other special contents are written.
		return 0;
	}
}
