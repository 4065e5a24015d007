/*
 * Holds two int codes, type and pullType, and converts them to and from JCE bytes and Android
 * parcels. writeTo emits them as tags 0 and 1, and readFrom reads the same tags back as required.
 * The parcel form wraps that same encoding in a byte array. equals, hashCode and display each
 * cover exactly these two fields, so a new field must be added to all of them and to both tag
 * lists.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 获取请求
 * 
 */
public class AcquireRequest extends JceStruct implements Cloneable, Parcelable {

	/**
	 *类型
	 * 
	 */
	public int type = 0;

	/**
	 *获取类型
	 * 
	 */
	public int pullType = 0;

	/**
	 * Passes each field's initializer value back through its setter, so a fresh instance holds
	 * type 0 and pullType 0.
	 */
	public AcquireRequest() {
		setType(type);
		setPullType(pullType);
	}

	/**
	 * If the superclass clone throws CloneNotSupportedException, this returns null instead of
	 * propagating the exception.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void display(StringBuilder sb, int level) {
		com.duowan.taf.jce.JceDisplayer _os_ = new com.duowan.taf.jce.JceDisplayer(sb, level);
		_os_.display(this.type, "type");
		_os_.display(this.pullType, "pullType");
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// The exact class check means a subclass instance never equals an AcquireRequest, even
		// when its fields match.
		if (null == o || AcquireRequest.class != o.getClass()) {
			return false;
		}
		AcquireRequest t = (AcquireRequest) o;
		return (JceUtil.equals(this.type, t.type) && JceUtil.equals(this.pullType, t.pullType));
	}

	public int getPullType() {
		return pullType;
	}

	public int getType() {
		return type;
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.type), JceUtil.hashCode(this.pullType)});
	}

	public void readFrom(com.duowan.taf.jce.JceInputStream _is_) {
		// These tag numbers must stay in step with writeTo, and the true flag marks both tags as
		// required.
		this.type = _is_.read(this.type, 0, true);
		this.pullType = _is_.read(this.pullType, 1, true);
	}

	public void setPullType(int pullType) {
		this.pullType = pullType;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void writeTo(com.duowan.taf.jce.JceOutputStream _os_) {
		_os_.write(this.type, 0);
		_os_.write(this.pullType, 1);
	}

	public AcquireRequest(
			int type,
			int pullType) {
		setType(type);
		setPullType(pullType);
	}

	public String fullClassName() {
		return "com.dallevex.red.data.model.AcquireRequest";
	}

	public String className() {
		return "Red.AcquireRequest";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the JCE encoding as one byte array, which createFromParcel reads back with
		// createByteArray.
		JceOutputStream jos = new JceOutputStream();
		this.writeTo(jos);
		dest.writeByteArray(jos.toByteArray());
	}

	public static final Parcelable.Creator<AcquireRequest> CREATOR = new Creator<AcquireRequest>() {
		public AcquireRequest createFromParcel(Parcel source) {
			byte[] byteArray = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(byteArray);
			AcquireRequest result = new AcquireRequest();
			result.readFrom(jis);
			return result;
		}

		public AcquireRequest[] newArray(int size) {
			return new AcquireRequest[size];
		}
	};
}
