/*
 * Carries the outcome of a goods filter search, a required CommonResponse under tag 0 and an
 * optional list of GoodsSearchResult under tag 1, in the same JCE tagged format as the request.
 * readFrom decodes through static prototypes created on first use and shared by all instances, and
 * writeTo skips the list when it is null. Parcel transport wraps the encoded bytes, so CREATOR
 * rebuilds an instance by decoding them with readFrom.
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

public class GoodsFilterSearchResponse extends JceStruct implements Cloneable, Parcelable {
	public static CommonResponse cache_result;

	public CommonResponse getResult()
	{
		return result;
	}

	public void setResult(CommonResponse result)
	{
		this.result = result;
	}

	public CommonResponse result = null;
	public static ArrayList<GoodsSearchResult> cache_results;

	public ArrayList<GoodsSearchResult> getResults()
	{
		return results;
	}

	public void setResults(ArrayList<GoodsSearchResult> results)
	{
		this.results = results;
	}

	public ArrayList<GoodsSearchResult> results = null;
	/**
	 * Both fields are already null from their initializers, so these calls only reassign null.
	 */
	public GoodsFilterSearchResponse()
	{
		setResult(result);
		setResults(results);
	}

	public GoodsFilterSearchResponse(CommonResponse result, ArrayList<GoodsSearchResult> results)
	{
		setResult(result);
		setResults(results);
	}

	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		// Exact class match, so a subclass instance is never equal.
		if (o == null || GoodsFilterSearchResponse.class != o.getClass()) {
			return false;
		}
		GoodsFilterSearchResponse that = (GoodsFilterSearchResponse) o;
		// Compares the same two fields that hashCode combines.
		return JceUtil.equals(result, that.result) &&
				JceUtil.equals(results, that.results);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.result, "result");
		_ds.display(this.results, "results");
	}

	public int hashCode()
	{
		return Arrays.hashCode(new int[] {
				JceUtil.hashCode(result),
				JceUtil.hashCode(results)
		});
	}

	public Object clone()
	{
		// Null is returned if super.clone throws CloneNotSupportedException.
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException ex)
		{
		}
		return o;
	}

	@Override
	public void readFrom(JceInputStream jceInputStream) {
		if (cache_result == null) {
			cache_result = new CommonResponse();
		}
		// Required read: decoding fails when tag 0 is missing.
		setResult((CommonResponse) jceInputStream.read(cache_result, 0, true));

		// One-element list whose GoodsSearchResult tells the stream the element type of the tag 1
		// list.
		if (cache_results == null) {
			cache_results = new ArrayList<>();
			GoodsSearchResult searchResult = new GoodsSearchResult();
			cache_results.add(searchResult);
		}
		setResults((ArrayList) jceInputStream.read(cache_results, 1, false));
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Written with no null check, matching the required read of tag 0.
		_os.write(this.result, 0);
		if (this.results != null) {
			_os.write(this.results, 1);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		parcel.writeByteArray(jceOutputStream.toByteArray());
	}

	public static final Creator<GoodsFilterSearchResponse> CREATOR = new Creator<GoodsFilterSearchResponse>() {
		@Override
		public GoodsFilterSearchResponse createFromParcel(Parcel source) {
			// Mirrors writeToParcel: the byte array is decoded into a new instance, and it must
			// contain tag 0.
			byte[] bytes = source.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(bytes);
			GoodsFilterSearchResponse response = new GoodsFilterSearchResponse();
			response.readFrom(jceInputStream);
			return response;
		}

		@Override
		public GoodsFilterSearchResponse[] newArray(int size) {
			return new GoodsFilterSearchResponse[size];
		}
	};

	public String fullClassName() {
		return "com.dallevex.red.data.model.GoodsFilterSearchResponse";
	}

	public String className() {
		return "Red.GoodsFilterSearchResponse";
	}
}
