/*
 * Holds one reported resource (type code, app id, entity id, failure reason) and converts it to
 * and from the JCE tagged binary form. writeTo and readFrom share tags 0 to 3, and parceling wraps
 * the same JCE bytes in one byte array, so a parcel round trip is an encode followed by a decode.
 * equals, hashCode and display cover the same four fields.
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

public class ReportResource extends JceStruct implements Cloneable,
		Parcelable {

	public int resourceType = 0;

	public String reportAppId = "";

	public long entityId = 0L;

	public String failReason = "";

	/**
	 * Routes each default through its setter; the setters only assign, so this yields type 0,
	 * entity id 0 and empty strings.
	 */
	public ReportResource() {
		setResourceType(this.resourceType);
		setReportAppId(this.reportAppId);
		setEntityId(this.entityId);
		setFailReason(this.failReason);
	}

	public ReportResource(int resourceType, String reportAppId, long entityId,
			String failReason) {
		setResourceType(resourceType);
		setReportAppId(reportAppId);
		setEntityId(entityId);
		setFailReason(failReason);
	}

	public String className() {
		return "Red.ReportResource";
	}

	public String fullClassName() {
		return "com.dallevex.red.data.model.ReportResource";
	}

	public void setResourceType(int resourceType) {
		this.resourceType = resourceType;
	}

	public int getResourceType() {
		return resourceType;
	}

	public void setReportAppId(String reportAppId) {
		this.reportAppId = reportAppId;
	}

	public String getReportAppId() {
		return reportAppId;
	}

	public void setEntityId(long entityId) {
		this.entityId = entityId;
	}

	public long getEntityId() {
		return entityId;
	}

	public void setFailReason(String failReason) {
		this.failReason = failReason;
	}

	public String getFailReason() {
		return failReason;
	}

	/**
	 * A null string is skipped, so its tag is absent from the output; tag numbers here must stay
	 * in step with readFrom.
	 */
	public void writeTo(JceOutputStream jceOutputStream) {
		jceOutputStream.write(resourceType, 0);
		if (null != reportAppId) {
			jceOutputStream.write(reportAppId, 1);
		}
		jceOutputStream.write(entityId, 2);
		if (null != failReason) {
			jceOutputStream.write(failReason, 3);
		}
	}

	/**
	 * Reverses writeToParcel: the stored byte array is wrapped in a JceInputStream and decoded by
	 * readFrom into a freshly defaulted instance.
	 */
	static public final Parcelable.Creator<ReportResource> CREATOR = new Parcelable.Creator<ReportResource>() {
		public ReportResource createFromParcel(Parcel source) {
			byte[] bytes = source.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(bytes);
			ReportResource resource = new ReportResource();
			resource.readFrom(jceInputStream);
			return resource;
		}

		public ReportResource[] newArray(int size) {
			return new ReportResource[size];
		}
	};

	/**
	 * The whole struct travels as one JCE-encoded byte array; flags are ignored.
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
	 * All four tags are read as optional (false); the numeric reads also take the current field
	 * value, while readString takes none.
	 */
	public void readFrom(JceInputStream jceInputStream) {
		setResourceType(jceInputStream.read(this.resourceType, 0, false));
		setReportAppId(jceInputStream.readString(1, false));
		setEntityId(jceInputStream.read(this.entityId, 2, false));
		setFailReason(jceInputStream.readString(3, false));
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer displayer = new JceDisplayer(sb,
				level);
		displayer.display(this.resourceType, "resourceType");
		displayer.display(this.reportAppId, "reportAppId");
		displayer.display(this.entityId, "entityId");
		displayer.display(this.failReason, "failReason");
	}

	/**
	 * Demands the exact same class, so a subclass instance never compares equal, then checks the
	 * four fields in tag order.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o)
			return false;
		if (ReportResource.class != o.getClass())
			return false;
		ReportResource other = (ReportResource) o;
		if (!JceUtil.equals(this.resourceType, other.resourceType))
			return false;
		if (!JceUtil.equals(this.reportAppId, other.reportAppId))
			return false;
		if (!JceUtil.equals(this.entityId, other.entityId))
			return false;
		if (!JceUtil.equals(this.failReason, other.failReason))
			return false;
		return true;
	}

	/**
	 * Arrays.hashCode starts at 1 and folds each entry as 31 * result + h, giving ((((31 + h0) *
	 * 31 + h1) * 31 + h2) * 31 + h3) over the same fields equals uses.
	 */
	public int hashCode() {
		int[] hashes = new int[4];
		hashes[0] = JceUtil.hashCode(this.resourceType);
		hashes[1] = JceUtil.hashCode(this.reportAppId);
		hashes[2] = JceUtil.hashCode(this.entityId);
		hashes[3] = JceUtil.hashCode(this.failReason);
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
