/*
 * Holds the outcome of an audit check (result flag, check and business type codes, business id,
 * app id) plus lists of failed and succeeded ReportResource entries, and converts it to and from
 * the JCE tagged binary form. writeTo and readFrom share tags 0 to 6; the two lists are nested JCE
 * encodings of ReportResource. Parceling wraps the JCE bytes in a single byte array and decodes
 * them back through readFrom. Decoding depends on two static sample lists that are created on
 * first use and shared by every instance.
 */
package com.dallevex.red.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ReportResult extends JceStruct implements Cloneable,
		Parcelable {

	public boolean auditResult = false;

	public int checkType = 0;

	public int bizType = 0;

	public long bizId = 0L;

	public String reportAppId = "";

	public ArrayList<ReportResource> failList = null;

	public ArrayList<ReportResource> successList = null;

	/**
	 * Routes each default through its setter, which only assigns, so both lists start as null
	 * rather than empty.
	 */
	public ReportResult() {
		setAuditResult(this.auditResult);
		setCheckType(this.checkType);
		setBizType(this.bizType);
		setBizId(this.bizId);
		setReportAppId(this.reportAppId);
		setFailList(this.failList);
		setSuccessList(this.successList);
	}

	public ReportResult(boolean auditResult, int checkType, int bizType,
			long bizId, String reportAppId,
			ArrayList<ReportResource> failList,
			ArrayList<ReportResource> successList) {
		setAuditResult(auditResult);
		setCheckType(checkType);
		setBizType(bizType);
		setBizId(bizId);
		setReportAppId(reportAppId);
		setFailList(failList);
		setSuccessList(successList);
	}

	public String className() {
		return "Red.ReportResult";
	}

	public String fullClassName() {
		return "com.dallevex.red.data.model.ReportResult";
	}

	public void setAuditResult(boolean auditResult) {
		this.auditResult = auditResult;
	}

	public boolean getAuditResult() {
		return auditResult;
	}

	public void setCheckType(int checkType) {
		this.checkType = checkType;
	}

	public int getCheckType() {
		return checkType;
	}

	public void setBizType(int bizType) {
		this.bizType = bizType;
	}

	public int getBizType() {
		return bizType;
	}

	public void setBizId(long bizId) {
		this.bizId = bizId;
	}

	public long getBizId() {
		return bizId;
	}

	public void setReportAppId(String reportAppId) {
		this.reportAppId = reportAppId;
	}

	public String getReportAppId() {
		return reportAppId;
	}

	public void setFailList(ArrayList<ReportResource> failList) {
		this.failList = failList;
	}

	public ArrayList<ReportResource> getFailList() {
		return failList;
	}

	public void setSuccessList(ArrayList<ReportResource> successList) {
		this.successList = successList;
	}

	public ArrayList<ReportResource> getSuccessList() {
		return successList;
	}

	/**
	 * The four primitives are always written; the app id and each list are written only when not
	 * null, so a missing list leaves tag 5 or 6 absent.
	 */
	public void writeTo(JceOutputStream jceOutputStream) {
		jceOutputStream.write(auditResult, 0);
		jceOutputStream.write(checkType, 1);
		jceOutputStream.write(bizType, 2);
		jceOutputStream.write(bizId, 3);
		if (null != reportAppId) {
			jceOutputStream.write(reportAppId, 4);
		}
		if (null != failList) {
			jceOutputStream.write(failList, 5);
		}
		if (null != successList) {
			jceOutputStream.write(successList, 6);
		}
	}

	/**
	 * Reverses writeToParcel by wrapping the stored bytes in a JceInputStream and decoding them
	 * into a freshly defaulted instance.
	 */
	static public final Parcelable.Creator<ReportResult> CREATOR = new Parcelable.Creator<ReportResult>() {
		public ReportResult createFromParcel(Parcel source) {
			byte[] bytes = source.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(bytes);
			ReportResult result = new ReportResult();
			result.readFrom(jceInputStream);
			return result;
		}

		public ReportResult[] newArray(int size) {
			return new ReportResult[size];
		}
	};

	/**
	 * Stores the whole result, lists included, as one JCE-encoded byte array; flags are ignored.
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
	 * Sample lists passed to the stream when reading tags 5 and 6, each holding one empty
	 * ReportResource so the element type to decode is known; they are static, so every instance
	 * and every readFrom call shares them.
	 */
	public static ArrayList<ReportResource> cache_failList;
	public static ArrayList<ReportResource> cache_successList;

	/**
	 * All seven tags are read as optional; the primitive reads also take the current field value,
	 * and the list reads take the shared sample list rather than the instance's own list.
	 */
	public void readFrom(JceInputStream jceInputStream) {
		setAuditResult(jceInputStream.read(this.auditResult, 0, false));
		setCheckType(jceInputStream.read(this.checkType, 1, false));
		setBizType(jceInputStream.read(this.bizType, 2, false));
		setBizId(jceInputStream.read(this.bizId, 3, false));
		setReportAppId(jceInputStream.readString(4, false));
		// Built lazily on the first decode and kept afterwards, so later reads skip this step.
		if (null == cache_failList) {
			cache_failList = new ArrayList();
			cache_failList.add(new ReportResource());
		}
		// The raw cast turns the value returned for the sample list back into the field's list
		// type.
		setFailList((ArrayList) jceInputStream
				.read(cache_failList, 5, false));
		if (null == cache_successList) {
			cache_successList = new ArrayList();
			cache_successList.add(new ReportResource());
		}
		setSuccessList((ArrayList) jceInputStream.read(
				cache_successList, 6, false));
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer displayer = new JceDisplayer(sb,
				level);
		displayer.display(this.auditResult, "auditResult");
		displayer.display(this.checkType, "checkType");
		displayer.display(this.bizType, "bizType");
		displayer.display(this.bizId, "bizId");
		displayer.display(this.reportAppId, "reportAppId");
		displayer.display(this.failList, "failList");
		displayer.display(this.successList, "successList");
	}

	/**
	 * Exact class match is required, so subclasses never compare equal; the lists are compared
	 * through JceUtil like the other fields.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o)
			return false;
		if (ReportResult.class != o.getClass())
			return false;
		ReportResult other = (ReportResult) o;
		if (!JceUtil.equals(this.auditResult, other.auditResult))
			return false;
		if (!JceUtil.equals(this.checkType, other.checkType))
			return false;
		if (!JceUtil.equals(this.bizType, other.bizType))
			return false;
		if (!JceUtil.equals(this.bizId, other.bizId))
			return false;
		if (!JceUtil.equals(this.reportAppId, other.reportAppId))
			return false;
		if (!JceUtil.equals(this.failList, other.failList))
			return false;
		if (!JceUtil.equals(this.successList, other.successList))
			return false;
		return true;
	}

	/**
	 * Folds the seven field hashes with Arrays.hashCode (31 * result + h, starting at 1) in tag
	 * order, matching the fields equals checks.
	 */
	public int hashCode() {
		int[] hashes = new int[7];
		hashes[0] = JceUtil.hashCode(this.auditResult);
		hashes[1] = JceUtil.hashCode(this.checkType);
		hashes[2] = JceUtil.hashCode(this.bizType);
		hashes[3] = JceUtil.hashCode(this.bizId);
		hashes[4] = JceUtil.hashCode(this.reportAppId);
		hashes[5] = JceUtil.hashCode(this.failList);
		hashes[6] = JceUtil.hashCode(this.successList);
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
