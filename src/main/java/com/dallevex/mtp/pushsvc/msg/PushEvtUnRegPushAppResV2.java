/*
 * Unregistration result for code 22, decoded like the V2 registration result: app id, account
 * string, result code.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class PushEvtUnRegPushAppResV2 extends Marshallable {

	public int mAppID;
	public String mAccount;
	public int mResCode;

	@Override
	public void unmarshall(byte[] body) {
		super.unmarshall(body);

		this.mAppID = popInt();
		this.mAccount = popString16UTF8();
		this.mResCode = popInt();

	}

}
