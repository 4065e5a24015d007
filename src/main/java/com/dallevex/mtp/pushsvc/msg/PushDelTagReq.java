/*
 * Tag-removal request: marshall writes the app id, the tag collection and the ticket bytes in that
 * order, and the constructor sets EVENT_PUSH_DEL_TAG.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

import java.util.Collection;

public class PushDelTagReq extends Marshallable {

	public PushDelTagReq() {
		super.setType(EventType.EVENT_PUSH_DEL_TAG);
	}

	public int mAppID;
	public Collection<String> mTags;

	// 票据
	public byte[] mTicket;

	@Override
	public byte[] marshall() {
		marshallInit();

		pushInt(mAppID);
		pushCollection(mTags, String.class);
		pushBytes(mTicket);

		return super.marshall();
	}
}
