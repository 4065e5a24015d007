/*
 * Tag-setting result for code 26, decoded as app id, then result code.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class PushEvtSetTagRes extends Marshallable {

	public int mAppID;
	public int mResCode;

	@Override
	public void unmarshall(byte[] body) {
		super.unmarshall(body);

		this.mAppID = popInt();
		this.mResCode = popInt();

	}
}
