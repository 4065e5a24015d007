/*
 * Channel state event with a single int state; the STATE_ constants name the values 0 to 3, though
 * decoding accepts any int.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;

public class PushChannelState extends Marshallable {

	public static final int STATE_INIT       = 0;
	public static final int STATE_READY      = 1;
	public static final int STATE_ERR        = 2;
	public static final int STATE_CONNECTING = 3;

	public int state;

	@Override
	public byte[] marshall() {
		marshallInit();
		pushInt(state);
		return super.marshall();
	}

	@Override
	public void unmarshall(byte[] body) {
		super.unmarshall(body);
		state = popInt();
	}
}
