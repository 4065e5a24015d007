/*
 * Device and client description of type 0x17, marshalled as one fixed sequence: platform byte, ids
 * and model bytes, version, mac, local broadcast id, app keys, four strings, then channel type and
 * token fields.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.TreeSet;

public class PushSvcInfo extends Marshallable {

	public byte mPlatformID;

	public byte[] mTokenID;

	public byte[] mDeviceID;

	public byte[] mDeviceModel;

	public int mCliVer;

	public byte[] mMac;

	public long mLocalmaxbroadid;

	public TreeSet<Integer> mAppKeys;

	public String mBrand;
	public String mModel;

	public String mAndroidSDKVersion;
	public String mSystemVersion;

	public int mPushChannelType;
	public byte[] mThirdPartyToken = null;
	public int mTokenTypeMask;
	public byte[] mTokenNonSys = null;

	public byte[] mHdid = null;

	public PushSvcInfo() {
		// The TreeSet keeps app keys sorted and unique, so their encoded order does not depend on
		// insertion order.
		mAppKeys = new TreeSet<>();
		super.setType(0x17);
	}

	@Override
	public byte[] marshall() {
		marshallInit();

		pushByte(mPlatformID);
		pushBytes(mTokenID);
		pushBytes(mDeviceID);
		pushBytes(mDeviceModel);
		pushInt(mCliVer);
		pushBytes(mMac);
		pushInt64(mLocalmaxbroadid);

		pushCollection(mAppKeys, Integer.class);

		pushString16(mBrand);
		pushString16(mModel);
		pushString16(mAndroidSDKVersion);
		pushString16(mSystemVersion);

		// These trailing fields follow the strings; their byte arrays start as null until set.
		pushInt(mPushChannelType);
		pushBytes(mThirdPartyToken);
		pushInt(mTokenTypeMask);
		pushBytes(mTokenNonSys);
		pushBytes(mHdid);

		return super.marshall();
	}
}
