/*
 * Wraps a single post id as a JCE struct under tag 0. writeTo and readFrom form the encode and
 * decode pair, and a Parcelable path moves that encoding through a Parcel as one byte array.
 * equals and hashCode both rest on postId alone.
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

public class SimpleBasePostRequest extends JceStruct
		implements Cloneable, Parcelable {

	public long postId = 0L;

	public SimpleBasePostRequest() {
		setPostId(this.postId);
	}

	public SimpleBasePostRequest(long postId) {
		setPostId(postId);
	}

	public String className() {
		return "Red.SimpleBasePostRequest";
	}

	public String fullClassName() {
		return "com.dallevex.red.data.model.SimpleBasePostRequest";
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

	public static final Parcelable.Creator<SimpleBasePostRequest> CREATOR = new Parcelable.Creator<SimpleBasePostRequest>(){

		@Override
		public SimpleBasePostRequest createFromParcel(Parcel parcel) {
			// Reverses writeToParcel by decoding the byte array into a fresh default instance.
			byte[] readbyte = parcel.createByteArray();
			JceInputStream s = new JceInputStream();
			s.warp(readbyte);

			SimpleBasePostRequest result = new SimpleBasePostRequest();
			result.readFrom(s);
			return result;
		}

		@Override
		public SimpleBasePostRequest[] newArray(int size) {
			return new SimpleBasePostRequest[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Puts the JCE bytes into the parcel as one array, which createFromParcel reads back.
		JceOutputStream s = new JceOutputStream();
		writeTo(s);

		parcel.writeByteArray(s.toByteArray());
	}

	public void display(StringBuilder sb, int l) {
		JceDisplayer jd = new JceDisplayer(sb, l);
		jd.display(this.postId, "postId");
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o)
			return false;
		// Only the exact class matches. After that, equality depends on postId alone.
		if (SimpleBasePostRequest.class != o.getClass())
			return false;
		SimpleBasePostRequest t = (SimpleBasePostRequest) o;
		return (JceUtil.equals(this.postId, t.postId));
	}

	public long getPostId() {
		return postId;
	}

	/**
	 * Uses a single-slot array, so the hash rests only on postId, matching equals.
	 */
	public int hashCode() {
		int[] value = new int[1];
		value[0] = JceUtil.hashCode(this.postId);
		return Arrays.hashCode(value);
	}

	public void readFrom(JceInputStream jceinputstream) {
		// Tag 0 is read as required, matching the tag that writeTo uses.
		setPostId(jceinputstream.read(this.postId, 0, true));
	}

	public void setPostId(long postId) {
		this.postId = postId;
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		jceoutputstream.write(this.postId, 0);
	}
}
