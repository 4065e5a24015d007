// Stand-in for the push server, which can't be had: a TCP server on loopback that takes the push
// service's link (com.dallevex.mtp.pushsvc.jni.PushLink) as it speaks it: packets framed by their
// length (int32, little endian), each a marshalled message with its type first. It answers a
// PushLogin (0) with a PushLoginRes (1) of code 200 and a new token, takes the other requests
// (RegCaredApp, ...) as they come, and delivers each message that push() is given, as a
// PushMsgDirect (14), to the links logged in then, or, with none, to the next link that logs in. Start it with
// PushServer.start(port) from a test, or run `java -cp <classes> mtpserver.PushServer [port
// [title text action]]` (18084 by default; the optional message opens the app on its action);
// the app finds it through ConfigLoader (system property red.push.ip) and red.push.port.
package mtpserver;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PushServer {

    private static final int LOGIN = 0;
    private static final int LOGIN_RES = 1;
    private static final int MSG_DIRECT = 14;

    private final ServerSocket server;
    private final List<byte[]> pending = new ArrayList<>();
    private final List<Socket> sessions = new ArrayList<>();
    private final List<Integer> requests = new ArrayList<>();
    private long nextMsgId = System.currentTimeMillis();
    private int nextToken = 1;

    private PushServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::accept, "PushServer");
        accept.setDaemon(true);
        accept.start();
    }

    public static PushServer start(int port) throws IOException {
        return new PushServer(port);
    }

    public String getHost() {
        return server.getInetAddress().getHostAddress();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** The types of the requests that the links have sent, in order. */
    public synchronized List<Integer> getRequests() {
        return new ArrayList<>(requests);
    }

    /**
     * Queues one message for appKey, of msgType (100 notification only, 101 open url, 102 open app,
     * 103 open activity, or an app message), and sends it to the links that have logged in, or
     * keeps it for the next login. Returns its message id.
     */
    public synchronized long push(int appKey, int msgType, String title, String text, String url,
                                  byte[] payload, Map<String, String> exMsgs) {
        long msgId = nextMsgId++;
        ByteBuffer body = buffer();
        body.putInt(0);
        putString(body, title);
        putString(body, text);
        putString(body, url);
        putBytes(body, payload);
        body.putInt(exMsgs.size());
        for (Map.Entry<String, String> entry : exMsgs.entrySet()) {
            putString(body, entry.getKey());
            putString(body, entry.getValue());
        }
        ByteBuffer msg = buffer();
        msg.putInt(appKey).putLong(0).putLong(msgId).putInt(msgType);
        putBytes(msg, bytes(body));
        pending.add(bytes(msg));
        for (Socket session : sessions) {
            deliver(session);
        }
        if (!sessions.isEmpty()) {
            pending.clear();
        }
        return msgId;
    }

    public void stop() throws IOException {
        server.close();
        synchronized (this) {
            for (Socket socket : sessions) {
                socket.close();
            }
        }
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread link = new Thread(() -> serve(socket), "PushServer-link");
                link.setDaemon(true);
                link.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                byte[] head = new byte[4];
                in.readFully(head);
                byte[] packet = new byte[ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN).getInt()];
                in.readFully(packet);
                int type = ByteBuffer.wrap(packet).order(ByteOrder.LITTLE_ENDIAN).getInt();
                synchronized (this) {
                    requests.add(type);
                    if (type == LOGIN) {
                        ByteBuffer res = buffer();
                        res.putInt(LOGIN_RES);
                        putBytes(res, null);
                        putBytes(res, ("token-" + nextToken++).getBytes(StandardCharsets.UTF_8));
                        putBytes(res, null);
                        putBytes(res, null);
                        res.putInt(200).putInt(0);
                        putBytes(res, null);
                        send(socket, bytes(res));
                        deliver(socket);
                        pending.clear();
                        sessions.add(socket);
                    }
                }
            }
        } catch (IOException e) {
            synchronized (this) {
                sessions.remove(socket);
            }
        }
    }

    private void deliver(Socket socket) {
        if (pending.isEmpty()) {
            return;
        }
        ByteBuffer direct = buffer();
        direct.putInt(MSG_DIRECT).putInt(pending.size());
        for (byte[] msg : pending) {
            direct.put(msg);
        }
        direct.putLong(0);
        send(socket, bytes(direct));
    }

    private static void send(Socket socket, byte[] packet) {
        try {
            OutputStream out = socket.getOutputStream();
            out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(packet.length).array());
            out.write(packet);
            out.flush();
        } catch (IOException ignored) {
            // the link is gone; its reader ends the session
        }
    }

    private static ByteBuffer buffer() {
        return ByteBuffer.allocate(32 * 1024).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static byte[] bytes(ByteBuffer buffer) {
        byte[] out = new byte[buffer.position()];
        buffer.flip();
        buffer.get(out);
        return out;
    }

    private static void putString(ByteBuffer buffer, String s) {
        putBytes(buffer, s == null ? null : s.getBytes(StandardCharsets.UTF_8));
    }

    private static void putBytes(ByteBuffer buffer, byte[] b) {
        buffer.putShort((short) (b == null ? 0 : b.length));
        if (b != null) {
            buffer.put(b);
        }
    }

    private static String json(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public static void main(String[] args) throws Exception {
        PushServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18084);
        if (args.length > 3) {
            String payload = "{\"title\":" + json(args[1]) + ",\"alert\":" + json(args[2])
                    + ",\"action\":" + json(args[3]) + "}";
            Map<String, String> exMsgs = new LinkedHashMap<>();
            exMsgs.put("ticker", args[1]);
            server.push(0, 102, args[1], args[2], "", payload.getBytes(StandardCharsets.UTF_8), exMsgs);
        }
        System.out.println("push server on " + server.getHost() + ":" + server.getPort());
        Thread.currentThread().join();
    }
}
