/*
 * Tag-removal result decoded as app id, then result code; newMessage builds it for code 28.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class PushEvtDelTagRes extends Marshallable {

	public int mAppID;
	public int mResCode;

	@Override
	public void unmarshall(byte[] body) {
		super.unmarshall(body);

		this.mAppID = popInt();
		this.mResCode = popInt();

	}

}
