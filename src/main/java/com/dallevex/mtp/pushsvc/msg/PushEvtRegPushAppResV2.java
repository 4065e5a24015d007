/*
 * Registration result for code 20, decoded as app id, account string and result code, in that
 * order.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class PushEvtRegPushAppResV2 extends Marshallable {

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
