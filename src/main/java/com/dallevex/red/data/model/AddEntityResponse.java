/*
 * Carries a CommonResponse result and a long entity id, and converts both to and from JCE bytes
 * and Android parcels. result is tag 0 and must be present when reading, while entityId is tag 1
 * and optional. Parcelling writes the JCE encoding as a single byte array, and CREATOR rebuilds a
 * new instance from it through readFrom.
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
 * 添加实体响应
 *
 */
public class AddEntityResponse extends JceStruct implements Cloneable, Parcelable {

	/**
	 *结果
	 * 
	 */
	public CommonResponse result = null;

	/**
	 *实体id
	 * 
	 */
	public long entityId = 0L;

	/**
	 * A fresh instance has a null result and an entityId of 0.
	 */
	public AddEntityResponse() {
		setResult(result);
		setEntityId(entityId);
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
		_os_.display(this.result, "result");
		_os_.display(this.entityId, "entityId");
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (null == o || AddEntityResponse.class != o.getClass()) {
			return false;
		}
		AddEntityResponse t = (AddEntityResponse) o;
		return (JceUtil.equals(this.result, t.result)
				&& JceUtil.equals(this.entityId, t.entityId));
	}

	public long getEntityId() {
		return entityId;
	}

	public CommonResponse getResult() {
		return result;
	}

	public int hashCode() {
		// Both field hashes go into one int array, so Arrays.hashCode mixes them in order. equals
		// compares the same two fields.
		return Arrays.hashCode(new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.entityId)});
	}

	public void readFrom(com.duowan.taf.jce.JceInputStream _is_) {
		if (null == cache_result) {
			cache_result = new CommonResponse();
		}
		// The static cache_result only tells the stream which struct type to decode. It is created
		// on first use and shared by all instances.
		this.result = (CommonResponse) _is_.read(cache_result, 0, true);
		// The current entityId is the fallback, so a stream without tag 1 leaves it at 0 for an
		// instance from the no-argument constructor.
		this.entityId = _is_.read(this.entityId, 1, false);
	}

	public void setEntityId(long entityId) {
		this.entityId = entityId;
	}

	public void setResult(CommonResponse result) {
		this.result = result;
	}

	public void writeTo(com.duowan.taf.jce.JceOutputStream _os_) {
		// Both tags are always written, in the order readFrom expects them.
		_os_.write(this.result, 0);
		_os_.write(this.entityId, 1);
	}

	public AddEntityResponse(
			CommonResponse result,
			long entityId) {
		setResult(result);
		setEntityId(entityId);
	}

	public static CommonResponse cache_result;

	public String fullClassName() {
		return "com.dallevex.red.data.model.AddEntityResponse";
	}

	public String className() {
		return "Red.AddEntityResponse";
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

	public static final Parcelable.Creator<AddEntityResponse> CREATOR = new Creator<AddEntityResponse>() {
		public AddEntityResponse createFromParcel(Parcel source) {
			byte[] byteArray = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.warp(byteArray);
			AddEntityResponse result = new AddEntityResponse();
			result.readFrom(jis);
			return result;
		}

		public AddEntityResponse[] newArray(int size) {
			return new AddEntityResponse[size];
		}
	};
}
