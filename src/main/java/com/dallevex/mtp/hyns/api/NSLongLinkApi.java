package com.dallevex.mtp.hyns.api;

/**
 * The long link to the server: raw requests, and the messages that the server pushes.
 */
public interface NSLongLinkApi {

    void addPushListener(PushListener listener);

    void removePushListener(PushListener listener);

    Call newCall(Request request);

    interface Call {
        void enqueue(Callback callback);
    }

    interface PushListener {
        void onPush(HySignalMessage message);

        void onLinkStateChange(int state);
    }

    /** A pushed message: its uri (what it is), the group it went to and its bytes. */
    class HySignalMessage {
        public int iUri;
        public String sGroupId;
        public byte[] sMsg;

        public HySignalMessage(int iUri, String sGroupId, byte[] sMsg) {
            this.iUri = iUri;
            this.sGroupId = sGroupId;
            this.sMsg = sMsg;
        }

        public int getIUri() {
            return iUri;
        }

        public String getSGroupId() {
            return sGroupId;
        }

        public byte[] getSMsg() {
            return sMsg;
        }
    }
}
