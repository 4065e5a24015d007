// Stand-in for the push service's native library, the JNI side of NativeHelper, which can't be had:
// it keeps the service's TCP link to the push server. On startService it connects to the address
// that setAPIP gave (port: system property red.push.port), logs in with a PushLogin, hands the
// server's packets (PushLoginRes, PushMsgDirect, ...) to NativeHelper.onEvent and reports the
// channel ready after a successful login; sendRequest writes a packet to the server. A packet is
// a marshalled Marshallable (its type first), framed by its length (int32, little endian).
package com.dallevex.mtp.pushsvc.jni;

import com.dallevex.mtp.pushsvc.msg.EventType;
import com.dallevex.mtp.pushsvc.msg.PushChannelState;
import com.dallevex.mtp.pushsvc.msg.PushLogin;
import com.dallevex.mtp.pushsvc.msg.PushLoginRes;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PushLink {

    public static final String PORT_PROPERTY = "red.push.port";

    private static NativeHelper sHelper;
    private static String sApIp;
    private static Socket sSocket;

    static void init(NativeHelper helper) {
        sHelper = helper;
    }

    static void setAPIP(byte[] ip) {
        sApIp = new String(ip);
    }

    static synchronized void startService() {
        if (sSocket != null || sApIp == null || System.getProperty(PORT_PROPERTY) == null) {
            return;
        }
        try {
            sSocket = new Socket(sApIp, Integer.parseInt(System.getProperty(PORT_PROPERTY)));
        } catch (IOException e) {
            channelState(PushChannelState.STATE_ERR);
            return;
        }
        final Socket socket = sSocket;
        PushLogin login = new PushLogin();
        login.deviceID = "";
        login.tokenID = "";
        login.verify = "";
        login.context = "";
        sendRequest(login.getType(), login.marshall());
        Thread reader = new Thread(() -> read(socket), "YY_Push_Link");
        reader.setDaemon(true);
        reader.start();
    }

    static synchronized void stopService() {
        try {
            if (sSocket != null) {
                sSocket.close();
            }
        } catch (IOException ignored) {
        }
        sSocket = null;
    }

    static synchronized void sendRequest(int type, byte[] data) {
        if (sSocket == null) {
            return;
        }
        try {
            OutputStream out = sSocket.getOutputStream();
            out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(data.length).array());
            out.write(data);
            out.flush();
        } catch (IOException e) {
            stopService();
            channelState(PushChannelState.STATE_ERR);
        }
    }

    private static void read(Socket socket) {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                byte[] head = new byte[4];
                in.readFully(head);
                byte[] packet = new byte[ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN).getInt()];
                in.readFully(packet);
                int type = ByteBuffer.wrap(packet).order(ByteOrder.LITTLE_ENDIAN).getInt();
                sHelper.onEvent(type, packet);
                if (type == EventType.EVENT_LOGIN_RES) {
                    PushLoginRes res = new PushLoginRes();
                    res.unmarshall(packet);
                    if (res.resCode == 200) {
                        channelState(PushChannelState.STATE_READY);
                    }
                }
            }
        } catch (IOException e) {
            if (socket == sSocket) {
                stopService();
                channelState(PushChannelState.STATE_ERR);
            }
        }
    }

    private static void channelState(int state) {
        PushChannelState msg = new PushChannelState();
        msg.setType(EventType.EVENT_CHANNEL_STATE);
        msg.state = state;
        sHelper.onEvent(EventType.EVENT_CHANNEL_STATE, msg.marshall());
    }
}
