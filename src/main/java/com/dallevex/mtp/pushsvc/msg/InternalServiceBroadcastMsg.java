/*
 * Decodes a broadcast pushed to the device into title, description, url, binary payload and an
 * optional string map. It reports when a notification should show, based on the map's
 * notification_ctrl value. Decoding uses little-endian order and skips a leading length int.
 */
package com.dallevex.mtp.pushsvc.msg;

import com.dallevex.mtp.pushsvc.Marshallable;
import com.dallevex.mtp.pushsvc.util.StringUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;

/**
 * 此为远程推送到本地的消息，请勿在其他地方创建此消息
 */
public class InternalServiceBroadcastMsg extends Marshallable{
	public String title;
	public String description;
	public String url;
	public byte[] payload; //二进制承载数据

	/**
	 * 额外的键值信息，消息末尾可选
	 */
	public Map<String, String> exMsgs = null;
	public static final String PUSH_NOTIFICATION_ACTIVITY = "activity";
	public static final String PUSH_NOTIFICATION_TICKER = "ticker";
	public static final String PUSH_NOTIFICATION_CTL_INFO = "notification_ctrl";//推送控制信息

	public static final String NOTIFY_WHEN_APP_NOT_RUNNING = "0";
	public static final String NOTIFY_WHEN_APP_IN_BACKGROUND = "1";
	public static final String NOTIFY_WHEN_APP_NOT_IN_FRONTGROUND = "2";

	private String getCtlMsg(){
		// Returns null when no map was decoded or the key is absent.
		if(exMsgs != null && exMsgs.containsKey(PUSH_NOTIFICATION_CTL_INFO)){
			return exMsgs.get(PUSH_NOTIFICATION_CTL_INFO);
		}
		return null;
	}

	public boolean notifyWhenAppInBackGround(){
		String ctlMsg = getCtlMsg();
		// True only when the control value equals "1"; for example, notification_ctrl=1 makes this
		// true and the other two checks false.
		return !StringUtil.isNullOrEmpty(ctlMsg) && ctlMsg.equals(NOTIFY_WHEN_APP_IN_BACKGROUND);
	}

	public boolean notifyWhenAppNotInFrontGround(){
		String ctlMsg = getCtlMsg();
		return !StringUtil.isNullOrEmpty(ctlMsg) && ctlMsg.equals(NOTIFY_WHEN_APP_NOT_IN_FRONTGROUND);
	}

	public boolean notifyWhenAppNotRunning(){
		String ctlMsg = getCtlMsg();
		return !StringUtil.isNullOrEmpty(ctlMsg) && ctlMsg.equals(NOTIFY_WHEN_APP_NOT_RUNNING);
	}

	public InternalServiceBroadcastMsg() {

	}

	@Override
	public void unmarshall(byte[] data) {
		ByteBuffer b = ByteBuffer.wrap(data);
		// The byte order must be set before super.unmarshall takes the buffer.
		b.order(ByteOrder.LITTLE_ENDIAN);
		super.unmarshall(b);
		// 跳过长度字段
		popInt();
		title = popString16("utf-8");
		description = popString16("utf-8");
		url = popString16("utf-8");
		payload = popBytes();
		// The map is optional: with no bytes left, exMsgs stays null and all three notify checks
		// see a null control value.
		if(hasRemainingBuffer()) {
			exMsgs = popMap(String.class,String.class);
		}
	}
}
