/*
 * Holds a request header (version, app id, current time, request id, signature) and converts it to
 * and from the JCE tagged binary form under tags 0 to 4. Version and app id are the strict part of
 * the format: writeTo writes them unconditionally and readFrom reads them as required, while the
 * other three fields are optional on read. Parceling wraps the JCE bytes in one byte array and
 * decodes them back through readFrom. equals, hashCode and display use all five fields in tag
 * order.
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

public class RequestHeaderCheck extends JceStruct implements Cloneable,
		Parcelable {

	public String version = "";

	public String appId = "";

	public long currentTime = 0L;

	public long requestId = 0L;

	public String signature = "";

	/**
	 * Routes each default through its setter, which only assigns, so both ids and the time start
	 * at 0 and the strings empty.
	 */
	public RequestHeaderCheck() {
		setVersion(this.version);
		setAppId(this.appId);
		setCurrentTime(this.currentTime);
		setRequestId(this.requestId);
		setSignature(this.signature);
	}

	public RequestHeaderCheck(String version, String appId, long currentTime,
			long requestId, String signature) {
		setVersion(version);
		setAppId(appId);
		setCurrentTime(currentTime);
		setRequestId(requestId);
		setSignature(signature);
	}

	public String className() {
		return "Red.RequestHeaderCheck";
	}

	public String fullClassName() {
		return "com.dallevex.red.data.model.RequestHeaderCheck";
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getVersion() {
		return version;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppId() {
		return appId;
	}

	public void setCurrentTime(long currentTime) {
		this.currentTime = currentTime;
	}

	public long getCurrentTime() {
		return currentTime;
	}

	public void setRequestId(long requestId) {
		this.requestId = requestId;
	}

	public long getRequestId() {
		return requestId;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getSignature() {
		return signature;
	}

	/**
	 * Unlike the signature, version and app id have no null check, so every encoding carries tags
	 * 0 and 1, which readFrom requires.
	 */
	public void writeTo(JceOutputStream jceOutputStream) {
		jceOutputStream.write(version, 0);
		jceOutputStream.write(appId, 1);
		jceOutputStream.write(currentTime, 2);
		jceOutputStream.write(requestId, 3);
		if (null != signature) {
			jceOutputStream.write(signature, 4);
		}
	}

	/**
	 * Reverses writeToParcel: wraps the stored bytes in a JceInputStream and decodes them into a
	 * freshly defaulted header.
	 */
	static public final Parcelable.Creator<RequestHeaderCheck> CREATOR = new Parcelable.Creator<RequestHeaderCheck>() {
		public RequestHeaderCheck createFromParcel(Parcel source) {
			byte[] bytes = source.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(bytes);
			RequestHeaderCheck header = new RequestHeaderCheck();
			header.readFrom(jceInputStream);
			return header;
		}

		public RequestHeaderCheck[] newArray(int size) {
			return new RequestHeaderCheck[size];
		}
	};

	/**
	 * The header travels as one JCE-encoded byte array; flags are ignored.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		parcel.writeByteArray(jceOutputStream.toByteArray());
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Tags 0 and 1 are read with true, marking them required; tags 2 to 4 use false, and the two
	 * long reads also take the current field value.
	 */
	public void readFrom(JceInputStream jceInputStream) {
		setVersion(jceInputStream.readString(0, true));
		setAppId(jceInputStream.readString(1, true));
		setCurrentTime(jceInputStream.read(this.currentTime, 2, false));
		setRequestId(jceInputStream.read(this.requestId, 3, false));
		setSignature(jceInputStream.readString(4, false));
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer displayer = new JceDisplayer(sb,
				level);
		displayer.display(this.version, "version");
		displayer.display(this.appId, "appId");
		displayer.display(this.currentTime, "currentTime");
		displayer.display(this.requestId, "requestId");
		displayer.display(this.signature, "signature");
	}

	/**
	 * Demands the exact same class, so a subclass instance never compares equal, then compares all
	 * five fields through JceUtil.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o)
			return false;
		if (RequestHeaderCheck.class != o.getClass())
			return false;
		RequestHeaderCheck other = (RequestHeaderCheck) o;
		if (!JceUtil.equals(this.version, other.version))
			return false;
		if (!JceUtil.equals(this.appId, other.appId))
			return false;
		if (!JceUtil.equals(this.currentTime, other.currentTime))
			return false;
		if (!JceUtil.equals(this.requestId, other.requestId))
			return false;
		if (!JceUtil.equals(this.signature, other.signature))
			return false;
		return true;
	}

	/**
	 * Arrays.hashCode starts at 1 and folds each entry as 31 * result + h, so five field hashes
	 * h0..h4 give (((((31 + h0) * 31 + h1) * 31 + h2) * 31 + h3) * 31 + h4), matching the fields
	 * equals checks.
	 */
	public int hashCode() {
		int[] hashes = new int[5];
		hashes[0] = JceUtil.hashCode(this.version);
		hashes[1] = JceUtil.hashCode(this.appId);
		hashes[2] = JceUtil.hashCode(this.currentTime);
		hashes[3] = JceUtil.hashCode(this.requestId);
		hashes[4] = JceUtil.hashCode(this.signature);
		return Arrays.hashCode(hashes);
	}

	/**
	 * Returns null if super.clone throws CloneNotSupportedException.
	 */
	public Object clone() {
		Object copy = null;
		try {
			copy = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return copy;
	}
}
