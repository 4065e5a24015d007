/*
 * Carries a request for one goods item, identified by a user id and a numeric goods id, in the Jce
 * tagged binary format, and lets it cross Android process boundaries as a Parcelable. writeTo
 * emits userId under tag 0 and goodsId under tag 1, and readFrom reads them back with the same
 * tags, so both methods must change together. The Parcelable side turns the Jce bytes into one
 * parcel byte array and back. It reuses writeTo and readFrom, so no field-by-field parcel code
 * exists.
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

public class GoodsDetailRequest extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Sent under tag 0 and required on read, so a stream without it fails to decode.
	 */
	public com.dallevex.red.data.model.UserId userId = null;

	public long goodsId = 0L;

	/**
	 * Passes the current defaults (null and 0) through the setters, so a new instance starts with
	 * no user and goods id 0.
	 */
	public GoodsDetailRequest() {
		setUserId(this.userId);
		setGoodsId(this.goodsId);
	}

	public GoodsDetailRequest(com.dallevex.red.data.model.UserId userId, long goodsId) {
		setUserId(userId);
		setGoodsId(goodsId);
	}

	public String className()
	{
		return "Red.GoodsDetailRequest";
	}

	public String fullClassName() {
		return "com.dallevex.red.data.model.GoodsDetailRequest";
	}

	@Override
	public void display(StringBuilder sb, int level) {
		JceDisplayer _os = new JceDisplayer(sb, level);
		_os.display(this.userId, "userId");
		_os.display(this.goodsId, "goodsId");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		// Requires the exact class, so a subclass instance never equals a GoodsDetailRequest.
		if (GoodsDetailRequest.class != o.getClass())
			return false;
		GoodsDetailRequest other = (GoodsDetailRequest)o;

		return (JceUtil.equals(this.userId, other.userId)) && (JceUtil.equals(this.goodsId, other.goodsId));
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.userId), JceUtil.hashCode(this.goodsId) });
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Shallow copy via Object.clone: the clone shares the same UserId instance, and null
			// comes back if cloning throws.
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public long getGoodsId() {
		return this.goodsId;
	}

	public com.dallevex.red.data.model.UserId getUserId() {
		return this.userId;
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Created once on the first read and then handed to the stream as the UserId prototype for
		// tag 0.
		if (cache_userId == null) {
			cache_userId = new com.dallevex.red.data.model.UserId();
		}
		setUserId((com.dallevex.red.data.model.UserId)_is.read(cache_userId, 0, true));
		// The current goodsId is passed in as the stream's default, and the tag is marked
		// required.
		setGoodsId(_is.read(this.goodsId, 1, true));
	}

	public void setGoodsId(long goodsId) {
		this.goodsId = goodsId;
	}

	public void setUserId(com.dallevex.red.data.model.UserId userId) {
		this.userId = userId;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.userId, 0);
		_os.write(this.goodsId, 1);
	}

	/**
	 * Static, so one prototype instance is shared by every GoodsDetailRequest.
	 */
	public static com.dallevex.red.data.model.UserId cache_userId;

	// region Parcelable

	@Override
	public int describeContents()
	{
		return 0;
	}

	public static final Creator<GoodsDetailRequest> CREATOR = new Creator<GoodsDetailRequest>() {
		@Override
		public GoodsDetailRequest createFromParcel(Parcel in) {
			// Expects exactly the byte array that writeToParcel wrote, decoded into a fresh
			// default instance.
			byte[] data = in.createByteArray();
			JceInputStream is = new JceInputStream();
			is.warp(data);

			GoodsDetailRequest goodsDetailRequest = new GoodsDetailRequest();
			goodsDetailRequest.readFrom(is);

			return goodsDetailRequest;
		}

		@Override
		public GoodsDetailRequest[] newArray(int size) {
			return new GoodsDetailRequest[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Write info to parcel here
		JceOutputStream os = new JceOutputStream();
		// Serializes to Jce bytes first, so the parcel holds one byte array rather than separate
		// fields.
		writeTo(os);

		byte[] buf = os.toByteArray();
		dest.writeByteArray(buf);
	}

	// endregion Parcelable
}
