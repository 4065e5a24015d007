/*
 * Device-info request under EVENT_PUSH_DEVICE_INFO: marshall writes the app version string, then
 * the string map; only encoding is defined.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.Map;

public class PushDeviceInfoReq extends Marshallable {

	public PushDeviceInfoReq() {
		super.setType(EventType.EVENT_PUSH_DEVICE_INFO);
	}

	public Map<String,String> mMapInfos;

	public String mappVer;

	@Override
	public byte[] marshall() {
		marshallInit();

		pushString16(mappVer);
		pushMap(mMapInfos, String.class);

		return super.marshall();
	}
}
