/*
 * Holds an operator name and a topic id as a JCE struct, with operator under tag 0 and topicId
 * under tag 1. writeTo encodes and readFrom decodes by those tags, so a tag change has to be made
 * in both methods. The Parcelable code sends that same encoding through a Parcel as one byte
 * array. equals, hashCode and display all cover the same two fields.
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
 * 设置置顶topic请求
 */
public class SetTopicTopRequest extends JceStruct
		implements Cloneable, Parcelable {

	/**
	 * 操作人
	 */
	public String operator = "";

	/**
	 * 置顶topicid
	 */
	public long topicId = 0L;

	/**
	 * Passes the field defaults, an empty operator and topic id 0, through the setters, which
	 * store values as given with no checks.
	 */
	public SetTopicTopRequest() {
		setOperator(this.operator);
		setTopicId(this.topicId);
	}

	public SetTopicTopRequest(String operator, long topicId) {
		setOperator(operator);
		setTopicId(topicId);
	}

	public String className() {
		return "Red.SetTopicTopRequest";
	}

	public String fullClassName() {
		return "com.dallevex.red.data.model.SetTopicTopRequest";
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

	public static final Parcelable.Creator<SetTopicTopRequest> CREATOR = new Parcelable.Creator<SetTopicTopRequest>(){

		@Override
		public SetTopicTopRequest createFromParcel(Parcel parcel) {
			// Reads back the one byte array that writeToParcel wrote and fills a default instance
			// from it with readFrom, so both sides rely on the same JCE tag layout.
			byte[] readbyte = parcel.createByteArray();
			JceInputStream s = new JceInputStream();
			s.warp(readbyte);

			SetTopicTopRequest result = new SetTopicTopRequest();
			result.readFrom(s);
			return result;
		}

		@Override
		public SetTopicTopRequest[] newArray(int size) {
			return new SetTopicTopRequest[size];
		}
	};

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
		jd.display(this.operator, "operator");
		jd.display(this.topicId, "topicId");
	}

	/**
	 * Only the exact same class can match, so subclass instances never compare equal. After that,
	 * operator and topicId are compared through JceUtil.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o)
			return false;
		if (SetTopicTopRequest.class != o.getClass())
			return false;
		SetTopicTopRequest t = (SetTopicTopRequest) o;
		return (JceUtil.equals(this.operator, t.operator)
				&& JceUtil.equals(this.topicId, t.topicId));
	}

	public String getOperator() {
		return operator;
	}

	public long getTopicId() {
		return topicId;
	}

	/**
	 * Hashes the same two fields that equals compares, in the same order, so equal requests get
	 * equal hashes.
	 */
	public int hashCode() {
		int[] value = new int[2];
		value[0] = JceUtil.hashCode(this.operator);
		value[1] = JceUtil.hashCode(this.topicId);
		return Arrays.hashCode(value);
	}

	public void readFrom(JceInputStream jceinputstream) {
		// Tag 0 is read as not required and tag 1 as required, matching the tags that writeTo
		// uses.
		setOperator(jceinputstream.readString(0, false));
		setTopicId(jceinputstream.read(this.topicId, 1, true));
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public void setTopicId(long topicId) {
		this.topicId = topicId;
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		// A null operator is skipped, which leaves tag 0 out of the encoding. topicId is always
		// written.
		if (null != this.operator) {
			jceoutputstream.write(this.operator, 0);
		}
		jceoutputstream.write(this.topicId, 1);
	}
}
