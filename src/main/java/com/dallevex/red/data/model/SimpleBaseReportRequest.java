/*
 * Carries one nested ReportResult struct under tag 0 and converts it to and from JCE bytes. A
 * Parcelable path moves those bytes through a Parcel as one array. readFrom decodes the nested
 * struct using a static ReportResult instance that is created on first use and then shared by
 * every instance of this class. equals, hashCode and display all go through the single
 * reportResult field.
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
 * 举报请求
 */
public class SimpleBaseReportRequest extends JceStruct
		implements Cloneable, Parcelable {

	/**
	 * Shared by all instances and created lazily in readFrom. It is passed to the stream's read
	 * call, and the value that call returns is stored in reportResult.
	 */
	public static ReportResult cache_reportResult;

	public ReportResult reportResult = null;

	/**
	 * reportResult starts as null, so a default-constructed request has no nested struct until a
	 * setter or readFrom supplies one.
	 */
	public SimpleBaseReportRequest() {
		setReportResult(this.reportResult);
	}

	public SimpleBaseReportRequest(ReportResult reportResult) {
		setReportResult(reportResult);
	}

	public String className() {
		return "Red.SimpleBaseReportRequest";
	}

	public String fullClassName() {
		return "com.dallevex.red.data.model.SimpleBaseReportRequest";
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

	public static final Parcelable.Creator<SimpleBaseReportRequest> CREATOR = new Parcelable.Creator<SimpleBaseReportRequest>(){

		@Override
		public SimpleBaseReportRequest createFromParcel(Parcel parcel) {
			// Decodes the single byte array from writeToParcel into a fresh default instance.
			byte[] readbyte = parcel.createByteArray();
			JceInputStream s = new JceInputStream();
			s.warp(readbyte);

			SimpleBaseReportRequest result = new SimpleBaseReportRequest();
			result.readFrom(s);
			return result;
		}

		@Override
		public SimpleBaseReportRequest[] newArray(int size) {
			return new SimpleBaseReportRequest[size];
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
		jd.display(this.reportResult, "reportResult");
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o)
			return false;
		if (SimpleBaseReportRequest.class != o.getClass())
			return false;
		SimpleBaseReportRequest t = (SimpleBaseReportRequest) o;
		return (JceUtil.equals(this.reportResult, t.reportResult));
	}

	public ReportResult getReportResult() {
		return reportResult;
	}

	public int hashCode() {
		int[] value = new int[1];
		value[0] = JceUtil.hashCode(this.reportResult);
		return Arrays.hashCode(value);
	}

	public void readFrom(JceInputStream jceinputstream) {
		// Created only while still null, so later decodes reuse the same instance.
		if (null == SimpleBaseReportRequest.cache_reportResult)
			SimpleBaseReportRequest.cache_reportResult = new ReportResult();
		// Tag 0 is read as required, and the return value is cast back to ReportResult.
		setReportResult((ReportResult) jceinputstream.read(SimpleBaseReportRequest.cache_reportResult, 0, true));
	}

	public void setReportResult(ReportResult reportResult) {
		this.reportResult = reportResult;
	}

	public void writeTo(JceOutputStream jceoutputstream) {
		// Writes reportResult under tag 0, the same tag that readFrom reads.
		jceoutputstream.write(this.reportResult, 0);
	}
}
