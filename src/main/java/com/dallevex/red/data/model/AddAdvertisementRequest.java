/*
 * Carries a user id, an advertisement, an operation type code and an operation description, and
 * converts them to and from JCE bytes and Android parcels. writeTo emits them as tags 0 to 3, and
 * readFrom reads them back in the same order. Tags 0 and 1 are marked required and tags 2 and 3
 * optional. The static cache fields are shared by every instance and only serve as the type
 * templates readFrom hands to the stream for the two struct fields. The parcel form is the JCE
 * encoding wrapped in a byte array.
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
 * 添加广告请求
 * 
 */
public class AddAdvertisementRequest extends JceStruct implements Cloneable, Parcelable {

	/**
	 *用户id
	 * 
	 */
	public UserId userId = null;

	/**
	 *广告
	 * 
	 */
	public Advertisement advertisement = null;

	/**
	 *操作类型
	 * 
	 */
	public int operateType = 0;

	/**
	 *操作原因
	 * 
	 */
	public String operateDesc = "";

	/**
	 * Re-applies the field initializers through the setters, so a fresh instance has a null userId
	 * and advertisement, operateType 0 and an empty operateDesc.
	 */
	public AddAdvertisementRequest() {
		setUserId(userId);
		setAdvertisement(advertisement);
		setOperateType(operateType);
		setOperateDesc(operateDesc);
	}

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
		_os_.display(this.userId, "userId");
		_os_.display(this.advertisement, "advertisement");
		_os_.display(this.operateType, "operateType");
		_os_.display(this.operateDesc, "operateDesc");
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || AddAdvertisementRequest.class != o.getClass()) {
			return false;
		}
		AddAdvertisementRequest t = (AddAdvertisementRequest) o;
		// Compares all four fields with JceUtil.equals, and hashCode below combines the same four,
		// so the two stay consistent.
		return (JceUtil.equals(this.userId, t.userId)
				&& JceUtil.equals(this.advertisement, t.advertisement)
				&& JceUtil.equals(this.operateType, t.operateType)
				&& JceUtil.equals(this.operateDesc, t.operateDesc));
	}

	public Advertisement getAdvertisement() {
		return advertisement;
	}

	public String getOperateDesc() {
		return operateDesc;
	}

	public int getOperateType() {
		return operateType;
	}

	public UserId getUserId() {
		return userId;
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.advertisement),
				JceUtil.hashCode(this.operateType), JceUtil.hashCode(this.operateDesc)});
	}

	public void readFrom(com.duowan.taf.jce.JceInputStream _is_) {
		// Creates the static template lazily on the first read, and later reads by any instance
		// reuse it.
		if (null == cache_userId) {
			cache_userId = new UserId();
		}
		this.userId = (UserId) _is_.read(cache_userId, 0, true);
		if (null == cache_advertisement) {
			cache_advertisement = new Advertisement();
		}
		this.advertisement = (Advertisement) _is_.read(cache_advertisement, 1, true);
		// Passes the current value as the default, so when tag 2 is absent operateType keeps what
		// it held, which is 0 on an instance from the no-argument constructor.
		this.operateType = _is_.read(this.operateType, 2, false);
		this.operateDesc = _is_.readString(3, false);
	}

	public void setAdvertisement(Advertisement advertisement) {
		this.advertisement = advertisement;
	}

	public void setOperateDesc(String operateDesc) {
		this.operateDesc = operateDesc;
	}

	public void setOperateType(int operateType) {
		this.operateType = operateType;
	}

	public void setUserId(UserId userId) {
		this.userId = userId;
	}

	public void writeTo(com.duowan.taf.jce.JceOutputStream _os_) {
		_os_.write(this.userId, 0);
		// Tags 0 and 1 are written without a null check, matching the required reads in readFrom.
		_os_.write(this.advertisement, 1);
		_os_.write(this.operateType, 2);
		// A null operateDesc leaves tag 3 out entirely, which readFrom accepts because it reads
		// that tag as optional.
		if (null != this.operateDesc) {
			_os_.write(this.operateDesc, 3);
		}
	}

	public AddAdvertisementRequest(
			UserId userId,
			Advertisement advertisement,
			int operateType,
			String operateDesc) {
		setUserId(userId);
		setAdvertisement(advertisement);
		setOperateType(operateType);
		setOperateDesc(operateDesc);
	}

	public static UserId cache_userId;
	public static Advertisement cache_advertisement;

	public String fullClassName() {
		return "com.dallevex.red.data.model.AddAdvertisementRequest";
	}

	public String className() {
		return "Red.AddAdvertisementRequest";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream jos = new JceOutputStream();
		this.writeTo(jos);
		dest.writeByteArray(jos.toByteArray());
	}

	public static final Parcelable.Creator<AddAdvertisementRequest> CREATOR = new Creator<AddAdvertisementRequest>() {
		public AddAdvertisementRequest createFromParcel(Parcel source) {
			byte[] byteArray = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(byteArray);
			AddAdvertisementRequest result = new AddAdvertisementRequest();
			result.readFrom(jis);
			return result;
		}

		public AddAdvertisementRequest[] newArray(int size) {
			return new AddAdvertisementRequest[size];
		}
	};
}
