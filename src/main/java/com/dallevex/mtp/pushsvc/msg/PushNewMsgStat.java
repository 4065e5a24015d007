/*
 * Message-state report of type 0x35: a token written with pushString16, then a count and one
 * fixed-order record per entry in mVecMsgStat, each also logged as it is written.
 */
package com.dallevex.mtp.pushsvc.msg;

import android.util.Log;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.Vector;

public class PushNewMsgStat extends Marshallable{
	public String token;

	public Vector<PushMsgStateInfo> mVecMsgStat;

	public PushNewMsgStat() {
		mVecMsgStat = new Vector<PushMsgStateInfo>();
		super.setType(0x35);
	}

	@Override
	public byte[] marshall() {
		marshallInit();
		pushString16(token);
		pushInt(mVecMsgStat.size());
		// Per record: channel as short, app id as int, message id, push id and state as 64-bit
		// values, then the extension string; PushNewMsgStatAck reads the numeric fields in this
		// same order.
		for (int i = 0; i < mVecMsgStat.size(); i++) {
			pushShort(mVecMsgStat.elementAt(i).uChannel);
			pushInt(mVecMsgStat.elementAt(i).uAppId);
			pushInt64(mVecMsgStat.elementAt(i).uMsgid);
			pushInt64(mVecMsgStat.elementAt(i).uPushid);
			pushInt64(mVecMsgStat.elementAt(i).uStat);
			pushString32(mVecMsgStat.elementAt(i).strExt);
			Log.e("PushNewMsgStat", "marshall: uchannel:" + (int)mVecMsgStat.elementAt(i).uChannel
					+ ", appid:" + mVecMsgStat.elementAt(i).uAppId + ",msgid:"
					+ mVecMsgStat.elementAt(i).uMsgid + ",pushid:"
					+ mVecMsgStat.elementAt(i).uPushid + ",stat:" + mVecMsgStat.elementAt(i).uStat);
		}
		return super.marshall();
	}
}
