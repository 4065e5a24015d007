/*
 * Defines two message types built on Marshallable: a type 2 message with no fields and a type 8
 * message carrying one int limit.
 */
package com.dallevex.mtp.pushsvc;

public class PushMsgSender {
	public PushService mContext = null;
	
	public PushMsgSender(PushService context)
	{
		mContext = context;
	}
	
	public static class APPing extends Marshallable{
		public APPing()
		{
			super();
			setType(2);
		}

		@Override
		public byte[] marshall() {
			marshallInit();
			return super.marshall();
		}
	}
	
	public static class FetchPushMsg extends Marshallable
	{
		public int maxMsgLimit;
		public FetchPushMsg(int maxMsgLimit)
		{
			super();
			setType(8);
			this.maxMsgLimit = maxMsgLimit;
		}
		
		@Override
		public byte[] marshall() {
			marshallInit();
			pushInt(maxMsgLimit);
			return super.marshall();
		}
		
		/**
		 * Reads maxMsgLimit after the base fields, in the same order marshall writes it after
		 * marshallInit.
		 */
		@Override
		public void unmarshall(byte[] body) {
			super.unmarshall(body);
			maxMsgLimit = popInt();
		}
			
	}
}
