// Stand-in for the app's backend, which can't be had: a small WUP server on loopback. It decodes
// each call's packet (servant, function, values by key), answers from the state that it keeps and
// that earlier calls changed (RedUiServant for red_ui, WupUiServant for wupui), and puts the
// reply's code under the key "" (0 success; -1 for a function that this server does not serve or a
// request that it cannot read). The long link's account calls (JSON at /udb/<function>) go to
// AccountServant, the JSON API's calls (/api/...) to JsonApi. Start it from a test with RedServer.start(0) and point the app at
// getUrl() through the system property red.ns.url; or run main(port) as the start command. Its OSS bucket is served over TLS
// too, at getOssUrl(), with the key and certificate for 127.0.0.1 in loopback.p12 (made once with keytool, password
// "redserver"), which the build's JVM trusts as its trust store.
// The app's long link (a GET of /link with the device's X-Guid and X-Uid) stays open: the server
// keeps each linked device and streams down it the messages that push() gives for its user, and to
// every device a config change notice when the config center's values change (ConfigUiServant.set).
// Each message is its uri (int), group (UTF) and bytes (int length, then the bytes); an idle link
// gets a beat (uri 0) each second.
package redserver;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.protocol.PullDynamicConfigNotify;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class RedServer {

    public static final int CODE_OK = 0;
    public static final int CODE_UNSERVED = -1;
    /** The bucket that getUploadResource hands out; its files are served at /oss/, over http and over TLS. */
    public static final String OSS_BUCKET = "oss";

    /** One servant's functions: each takes the request packet and fills the reply packet. */
    public interface Servant {
        /** Returns false when the servant has no such function. */
        boolean call(String funcName, UniPacket request, UniPacket reply);
    }

    private final HttpServer server;
    private final HttpsServer ossServer;
    private final Map<String, Servant> servants = new HashMap<>();
    public final ServerState state;
    private final AccountServant account;
    private final JsonApi jsonApi;
    private final List<Link> links = new CopyOnWriteArrayList<>();
    /** What goes down an idle link each second: uri 0, no group, no bytes. */
    private static final byte[] BEAT = new byte[10];
    private volatile boolean stopped;

    /** A linked device: its user and the messages waiting to go down its link. */
    private static final class Link {
        final long uid;
        final BlockingQueue<byte[]> messages = new LinkedBlockingQueue<>();

        Link(long uid) {
            this.uid = uid;
        }
    }

    private RedServer(int port, ServerState state) throws IOException {
        this.state = state;
        servants.put("red_ui", new RedUiServant(state));
        servants.put("wupui", new WupUiServant(state));
        mtpserver.ConfigUiServant config = new mtpserver.ConfigUiServant();
        config.onChange = () -> pushAll(DynamicConfigManager.kSecPackPullDynamicConfigNotice, new PullDynamicConfigNotify());
        servants.put(mtpserver.ConfigUiServant.NAME, config);
        servants.put(mtpserver.AppUpdateUiServant.NAME, new mtpserver.AppUpdateUiServant());
        account = new AccountServant(state);
        jsonApi = new JsonApi(state);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.createContext("/udb/", this::handleAccount);
        server.createContext("/api/", this::handleJson);
        server.createContext("/" + OSS_BUCKET + "/", this::handleOss);
        server.createContext("/link", this::handleLink);
        server.setExecutor(Executors.newCachedThreadPool());
        ossServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ossServer.setHttpsConfigurator(new HttpsConfigurator(tls()));
        ossServer.createContext("/" + OSS_BUCKET + "/", this::handleOss);
        ossServer.setExecutor(Executors.newCachedThreadPool());
    }

    /** TLS with the key and certificate for 127.0.0.1 in loopback.p12. */
    private static SSLContext tls() throws IOException {
        char[] password = "redserver".toCharArray();
        try (InputStream in = RedServer.class.getResourceAsStream("loopback.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Starts a server with empty state on the given port of loopback (0: any free port). */
    public static RedServer start(int port) throws IOException {
        RedServer redServer = new RedServer(port, new ServerState());
        redServer.server.start();
        redServer.ossServer.start();
        redServer.state.url = redServer.getUrl();
        redServer.state.ossUrl = redServer.getOssUrl();
        return redServer;
    }

    public String getUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    /** The TLS side, where the OSS bucket's files are read (https://127.0.0.1:port/). */
    public String getOssUrl() {
        return "https://" + ossServer.getAddress().getAddress().getHostAddress() + ":" + ossServer.getAddress().getPort() + "/";
    }

    public void stop() {
        stopped = true;
        server.stop(0);
        ossServer.stop(0);
    }

    /** Whether a device of the user holds a link. */
    public boolean linked(long uid) {
        for (Link link : links) {
            if (link.uid == uid) {
                return true;
            }
        }
        return false;
    }

    /** Pushes the message to each device linked for the user. */
    public void push(long uid, int uri, JceStruct message) {
        push(uid, uri, "user:" + uid, message);
    }

    /** Pushes the message to every linked device. */
    public void pushAll(int uri, JceStruct message) {
        push(null, uri, "all", message);
    }

    private void push(Long uid, int uri, String group, JceStruct message) {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(frame)) {
            byte[] bytes = message.toByteArray();
            out.writeInt(uri);
            out.writeUTF(group);
            out.writeInt(bytes.length);
            out.write(bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Link link : links) {
            if (uid == null || uid == link.uid) {
                link.messages.add(frame.toByteArray());
            }
        }
    }

    /** The long link: kept open, each pushed message streamed down it, until the device or the server goes. */
    private void handleLink(HttpExchange exchange) throws IOException {
        long uid;
        try {
            uid = Long.parseLong(exchange.getRequestHeaders().getFirst("X-Uid"));
        } catch (NumberFormatException e) {
            uid = 0;
        }
        Link link = new Link(uid);
        links.add(link);
        try (OutputStream out = exchange.getResponseBody()) {
            exchange.sendResponseHeaders(200, 0);
            out.flush();
            while (!stopped) {
                byte[] message = link.messages.poll(1, TimeUnit.SECONDS);
                out.write(message != null ? message : BEAT);
                out.flush();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            links.remove(link);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        UniPacket reply = new UniPacket();
        int status = 200;
        try {
            UniPacket request = new UniPacket();
            request.decode(body);
            reply.setServantName(request.getServantName());
            reply.setFuncName(request.getFuncName());
            reply.setRequestId(request.getRequestId());
            Servant servant = servants.get(request.getServantName());
            boolean served;
            try {
                served = servant != null && servant.call(request.getFuncName(), request, reply);
            } catch (RuntimeException e) {
                served = false;
            }
            reply.put("", served ? CODE_OK : CODE_UNSERVED);
        } catch (RuntimeException e) {
            status = 400;
        }
        byte[] out = status == 200 ? reply.encode() : new byte[0];
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    private void handleAccount(HttpExchange exchange) throws IOException {
        String function = exchange.getRequestURI().getPath().substring("/udb/".length());
        String answer = account.call(function, new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        byte[] out = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    private void handleJson(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        Long uid = null;
        try {
            long claimed = Long.parseLong(exchange.getRequestHeaders().getFirst("X-Uid"));
            String token = exchange.getRequestHeaders().getFirst("X-Token");
            synchronized (state) {
                uid = token != null && !token.isEmpty() && token.equals(state.sessions.get(claimed)) ? claimed : null;
            }
        } catch (NumberFormatException e) {
            // no signed-in user
        }
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        byte[] out = jsonApi.call(exchange.getRequestMethod(), path, params, uid).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    /**
     * The OSS bucket (path style, as the OSS client addresses a bucket on a plain IP host): a PUT
     * keeps the file under its object key, a GET hands it back, else 404.
     */
    private void handleOss(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring(OSS_BUCKET.length() + 2);
        byte[] out = new byte[0];
        int status = 200;
        synchronized (state) {
            if ("PUT".equals(exchange.getRequestMethod())) {
                state.ossObjects.put(key, readAll(exchange.getRequestBody()));
                exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(key.hashCode()) + "\"");
            } else if (state.ossObjects.containsKey(key)) {
                out = state.ossObjects.get(key);
            } else {
                status = 404;
            }
        }
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    /** The start command: java redserver.RedServer [port], 18080 by default, as ns_server_url says. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        RedServer redServer = start(port);
        redServer.account.printCodes = true;
        System.out.println("red server on " + redServer.getUrl() + ", its OSS bucket also on " + redServer.getOssUrl());
    }
}
