/*
 * Holds one advertisement record as a JCE struct: id, title, type, location, resource URL,
 * duration and modified time, tagged 0 through 6 in that order. writeTo encodes the fields by tag
 * and readFrom decodes them by the same tags, so a tag change has to be made in both methods. The
 * Parcelable code sends that encoding through a Parcel as one byte array. equals, hashCode and
 * display each walk the same seven fields in tag order.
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

/**
 * 广告
 */
public class SimpleAdvertisement extends JceStruct
		implements Cloneable, Parcelable {

	/**
	 * 广告id
	 */
	public long id = 0L;

	/**
	 * 广告标题
	 */
	public String title = "";

	/**
	 * 广告类型
	 */
	public int type = 0;

	/**
	 * 广告位
	 */
	public String location = "";

	/**
	 * 广告资源地址
	 */
	public String resourceURL = "";

	/**
	 * 播放时长
	 */
	public double duration = 0.0;

	/**
	 * 广告更新时间
	 */
	public long modifiedTime = 0L;

	/**
	 * Routes each field default through its setter. The setters store values unchanged.
	 */
	public SimpleAdvertisement() {
		setId(this.id);
		setTitle(this.title);
		setType(this.type);
		setLocation(this.location);
		setResourceURL(this.resourceURL);
		setDuration(this.duration);
		setModifiedTime(this.modifiedTime);
	}

	/**
	 * Takes all seven fields in tag order. Null strings are accepted here and are later left out
	 * by writeTo.
	 */
	public SimpleAdvertisement(long id, String title, int type, String location, String resourceURL, double duration, long modifiedTime) {
		setId(id);
		setTitle(title);
		setType(type);
		setLocation(location);
		setResourceURL(resourceURL);
		setDuration(duration);
		setModifiedTime(modifiedTime);
	}

	public String className() {
		return "Red.SimpleAdvertisement";
	}

	public String fullClassName() {
		return "com.dallevex.red.data.model.SimpleAdvertisement";
	}

	/**
	 * Makes a shallow copy through super.clone(). If that throws CloneNotSupportedException, null
	 * is returned.
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public static final Parcelable.Creator<SimpleAdvertisement> CREATOR = new Parcelable.Creator<SimpleAdvertisement>(){

		@Override
		public SimpleAdvertisement createFromParcel(Parcel parcel) {
			// Unwraps the single byte array from writeToParcel and fills a default-constructed
			// instance from it with readFrom.
			byte[] readbyte = parcel.createByteArray();
			JceInputStream s = new JceInputStream();
			s.warp(readbyte);

			SimpleAdvertisement result = new SimpleAdvertisement();
			result.readFrom(s);
			return result;
		}

		@Override
		public SimpleAdvertisement[] newArray(int size) {
			return new SimpleAdvertisement[size];
		}
	};

	/**
	 * Returns 0, meaning the parcel holds no special objects such as file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream s = new JceOutputStream();
		writeTo(s);

		parcel.writeByteArray(s.toByteArray());
	}

	public void display(StringBuilder sb, int l) {
		JceDisplayer jd = new JceDisplayer(sb, l);
		jd.display(this.id, "id");
		jd.display(this.title, "title");
		jd.display(this.type, "type");
		jd.display(this.location, "location");
		jd.display(this.resourceURL, "resourceURL");
		jd.display(this.duration, "duration");
		jd.display(this.modifiedTime, "modifiedTime");
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o)
			return false;
		// Only an exact class match passes. The seven fields are then compared in tag order, and
		// the first mismatch ends the check.
		if (SimpleAdvertisement.class != o.getClass())
			return false;
		SimpleAdvertisement t = (SimpleAdvertisement) o;
		return (JceUtil.equals(this.id, t.id)
				&& JceUtil.equals(this.title, t.title)
				&& JceUtil.equals(this.type, t.type)
				&& JceUtil.equals(this.location, t.location)
				&& JceUtil.equals(this.resourceURL, t.resourceURL)
				&& JceUtil.equals(this.duration, t.duration)
				&& JceUtil.equals(this.modifiedTime, t.modifiedTime));
	}

	public double getDuration() {
		return duration;
	}

	public long getId() {
		return id;
	}

	public String getLocation() {
		return location;
	}

	public long getModifiedTime() {
		return modifiedTime;
	}

	public String getResourceURL() {
		return resourceURL;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public int hashCode() {
		// Uses seven slots, one per field, in the order equals checks them. Arrays.hashCode folds
		// the slots by position, so the order of these assignments affects the result.
		int[] value = new int[7];
		value[0] = JceUtil.hashCode(this.id);
		value[1] = JceUtil.hashCode(this.title);
		value[2] = JceUtil.hashCode(this.type);
		value[3] = JceUtil.hashCode(this.location);
		value[4] = JceUtil.hashCode(this.resourceURL);
		value[5] = JceUtil.hashCode(this.duration);
		value[6] = JceUtil.hashCode(this.modifiedTime);
		return Arrays.hashCode(value);
	}

	public void readFrom(JceInputStream jceinputstream) {
		// Only id (tag 0) is read as required. Tags 1 to 6 are read as optional.
		setId(jceinputstream.read(this.id, 0, true));
		setTitle(jceinputstream.readString(1, false));
		setType(jceinputstream.read(this.type, 2, false));
		setLocation(jceinputstream.readString(3, false));
		setResourceURL(jceinputstream.readString(4, false));
		setDuration(jceinputstream.read(this.duration, 5, false));
		setModifiedTime(jceinputstream.read(this.modifiedTime, 6, false));
	}

	public void setDuration(double duration) {
		this.duration = duration;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setModifiedTime(long modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	public void setResourceURL(String resourceURL) {
		this.resourceURL = resourceURL;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * id, type, duration and modifiedTime are always written. Each string is written only when it
	 * is non-null; for example, a null title leaves tag 1 out of the bytes.
	 */
	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(this.id, 0);
		if (null != this.title) {
			jceoutputstream.write(this.title, 1);
		}
		jceoutputstream.write(this.type, 2);
		if (null != this.location) {
			jceoutputstream.write(this.location, 3);
		}
		if (null != this.resourceURL) {
			jceoutputstream.write(this.resourceURL, 4);
		}
		jceoutputstream.write(this.duration, 5);
		jceoutputstream.write(this.modifiedTime, 6);
	}
}
