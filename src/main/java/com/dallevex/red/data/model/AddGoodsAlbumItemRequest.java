/*
 * Pairs a user id with a GoodsAlbumItemAdmin entry and converts them to and from JCE bytes and
 * Android parcels. Unlike the other request types here, both tags are optional: writeTo omits a
 * null field, and readFrom requires neither tag. The parcel form is the JCE encoding stored as a
 * byte array, which CREATOR decodes back into a new instance. The static cache fields are shared
 * by all instances and only supply the struct types readFrom decodes.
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
 * 添加商品专辑条目请求
 * 
 */
public class AddGoodsAlbumItemRequest extends JceStruct implements Cloneable, Parcelable {

	/**
	 *用户id
	 * 
	 */
	public UserId userId = null;

	/**
	 *商品专辑条目
	 * 
	 */
	public GoodsAlbumItemAdmin goodsAlbumItem = null;

	/**
	 * Both fields start null, and the setters only reassign that value.
	 */
	public AddGoodsAlbumItemRequest() {
		setUserId(userId);
		setGoodsAlbumItem(goodsAlbumItem);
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
		_os_.display(this.goodsAlbumItem, "goodsAlbumItem");
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || AddGoodsAlbumItemRequest.class != o.getClass()) {
			return false;
		}
		AddGoodsAlbumItemRequest t = (AddGoodsAlbumItemRequest) o;
		return (JceUtil.equals(this.userId, t.userId)
				&& JceUtil.equals(this.goodsAlbumItem, t.goodsAlbumItem));
	}

	public GoodsAlbumItemAdmin getGoodsAlbumItem() {
		return goodsAlbumItem;
	}

	public UserId getUserId() {
		return userId;
	}

	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.goodsAlbumItem)});
	}

	public void readFrom(com.duowan.taf.jce.JceInputStream _is_) {
		if (null == cache_userId) {
			cache_userId = new UserId();
		}
		// Tag 0 is read as optional, matching writeTo, which leaves it out when userId is null.
		this.userId = (UserId) _is_.read(cache_userId, 0, false);
		if (null == cache_goodsAlbumItem) {
			cache_goodsAlbumItem = new GoodsAlbumItemAdmin();
		}
		this.goodsAlbumItem = (GoodsAlbumItemAdmin) _is_.read(cache_goodsAlbumItem, 1, false);
	}

	public void setGoodsAlbumItem(GoodsAlbumItemAdmin goodsAlbumItem) {
		this.goodsAlbumItem = goodsAlbumItem;
	}

	public void setUserId(UserId userId) {
		this.userId = userId;
	}

	public void writeTo(com.duowan.taf.jce.JceOutputStream _os_) {
		// Skipping null fields lets a request with only one of the two set still encode; for
		// example, userId alone produces just tag 0.
		if (null != this.userId) {
			_os_.write(this.userId, 0);
		}
		if (null != this.goodsAlbumItem) {
			_os_.write(this.goodsAlbumItem, 1);
		}
	}

	public AddGoodsAlbumItemRequest(
			UserId userId,
			GoodsAlbumItemAdmin goodsAlbumItem) {
		setUserId(userId);
		setGoodsAlbumItem(goodsAlbumItem);
	}

	public static UserId cache_userId;
	public static GoodsAlbumItemAdmin cache_goodsAlbumItem;

	public String fullClassName() {
		return "com.dallevex.red.data.model.AddGoodsAlbumItemRequest";
	}

	public String className() {
		return "Red.AddGoodsAlbumItemRequest";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Builds the JCE bytes first, so null fields are already dropped before the array reaches
		// the parcel.
		JceOutputStream jos = new JceOutputStream();
		this.writeTo(jos);
		dest.writeByteArray(jos.toByteArray());
	}

	public static final Parcelable.Creator<AddGoodsAlbumItemRequest> CREATOR = new Creator<AddGoodsAlbumItemRequest>() {
		public AddGoodsAlbumItemRequest createFromParcel(Parcel source) {
			byte[] byteArray = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(byteArray);
			AddGoodsAlbumItemRequest result = new AddGoodsAlbumItemRequest();
			// readFrom runs on a no-argument instance, so both fields start null before the stream
			// is decoded.
			result.readFrom(jis);
			return result;
		}

		public AddGoodsAlbumItemRequest[] newArray(int size) {
			return new AddGoodsAlbumItemRequest[size];
		}
	};
}
