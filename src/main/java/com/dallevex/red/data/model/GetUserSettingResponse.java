/*
 * Carries a settings reply made of a CommonResponse result plus two int values, isAutomatically
 * and isTurnOnPush. It is exchanged through the JCE tagged binary format on tags 0, 1 and 2, and
 * through Android Parcels as one JCE byte array. writeTo writes all three fields on every call,
 * but readFrom requires only tag 0. A stream that lacks the int tags therefore still decodes. The
 * result template is static and is created on the first decode.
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

public class GetUserSettingResponse extends JceStruct implements Cloneable, Parcelable
{
	/**
	 * Every instance shares this as the struct template for tag 0. readFrom creates it when it is
	 * first needed.
	 */
	public static CommonResponse cache_result;
	public CommonResponse result = null;
	public int isAutomatically = 0;
	public int isTurnOnPush = 0;

	/**
	 * Leaves result null and both ints 0. The setter calls reassign those same defaults.
	 */
	public GetUserSettingResponse()
	{
		this.setResult(this.result);
		this.setIsAutomatically(this.isAutomatically);
		this.setIsTurnOnPush(this.isTurnOnPush);
	}

	/**
	 * Returns the copy made by super.clone(), or null if that call throws
	 * CloneNotSupportedException.
	 */
	@Override
	public Object clone()
	{
		Object o = null;

		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			;
		}

		return o;
	}

	@Override
	public void display(StringBuilder builder, int level)
	{
		JceDisplayer displayer = new JceDisplayer(builder, level);
		displayer.display(this.result, "result");
		displayer.display(this.isAutomatically, "isAutomatically");
		displayer.display(this.isTurnOnPush, "isTurnOnPush");
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		else if (null == o)
		{
			return false;
		}
		else if (GetUserSettingResponse.class != o.getClass())
		{
			// An exact class match is required, so a subclass instance never compares equal.
			return false;
		}
		else
		{
			GetUserSettingResponse other = (GetUserSettingResponse) o;
			return JceUtil.equals(this.result, other.result) && JceUtil.equals(this.isAutomatically, other.isAutomatically) && JceUtil.equals(this.isTurnOnPush, other.isTurnOnPush);
		}
	}

	public int getIsAutomatically()
	{
		return this.isAutomatically;
	}

	public int getIsTurnOnPush()
	{
		return this.isTurnOnPush;
	}

	public CommonResponse getResult()
	{
		return this.result;
	}

	@Override
	public int hashCode()
	{
		// Hashes the same three fields that equals compares, so equal objects get equal hash
		// codes.
		int[] hashes = new int[] { JceUtil.hashCode(this.result), JceUtil.hashCode(this.isAutomatically), JceUtil.hashCode(this.isTurnOnPush) };
		return Arrays.hashCode(hashes);
	}

	@Override
	public void readFrom(JceInputStream stream)
	{
		if (cache_result == null)
		{
			cache_result = new CommonResponse();
		}

		// Tag 0 is required, so a stream without a result fails to decode.
		this.setResult((CommonResponse) stream.read(cache_result, 0, true));
		// The int tags are optional. Passing the current values as defaults keeps 0 on a fresh
		// instance when a tag is absent.
		this.setIsAutomatically(stream.read(this.isAutomatically, 1, false));
		this.setIsTurnOnPush(stream.read(this.isTurnOnPush, 2, false));
	}

	public void setIsAutomatically(int isAutomatically)
	{
		this.isAutomatically = isAutomatically;
	}

	public void setIsTurnOnPush(int isTurnOnPush)
	{
		this.isTurnOnPush = isTurnOnPush;
	}

	public void setResult(CommonResponse result)
	{
		this.result = result;
	}

	@Override
	public void writeTo(JceOutputStream stream)
	{
		// Every field is written with no null check, and readFrom needs tag 0 to be present to
		// decode these bytes again.
		stream.write(this.result, 0);
		stream.write(this.isAutomatically, 1);
		stream.write(this.isTurnOnPush, 2);
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		// Encodes the struct with writeTo and stores the result as a single byte array in the
		// Parcel.
		JceOutputStream stream = new JceOutputStream();
		this.writeTo(stream);
		parcel.writeByteArray(stream.toByteArray());
	}

	public static final Creator<GetUserSettingResponse> CREATOR = new Creator<GetUserSettingResponse>()
	{
		@Override
		public GetUserSettingResponse[] newArray(int size)
		{
			return new GetUserSettingResponse[size];
		}

		@Override
		public GetUserSettingResponse createFromParcel(Parcel parcel)
		{
			// Reverses writeToParcel: the bytes are wrapped into a JceInputStream and decoded into
			// a fresh instance through readFrom.
			byte[] bytes = parcel.createByteArray();
			JceInputStream stream = new JceInputStream();
			stream.warp(bytes);
			GetUserSettingResponse response = new GetUserSettingResponse();
			response.readFrom(stream);
			return response;
		}
	};

	public GetUserSettingResponse(CommonResponse result, int isAutomatically, int isTurnOnPush)
	{
		this.setResult(result);
		this.setIsAutomatically(isAutomatically);
		this.setIsTurnOnPush(isTurnOnPush);
	}

	/**
	 * Returns the JCE-side struct name, which differs from the Java class name that fullClassName
	 * returns.
	 */
	public String className()
	{
		return "Red.GetUserSettingResponse";
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public String fullClassName()
	{
		return "com.dallevex.red.data.model.GetUserSettingResponse";
	}
}
