// Stand-in for the feedback servers (the feedback desk and the log upload host), which can't be
// had: an HTTP server on loopback. /addFeedBack keeps the feedback's form fields, gives it an id
// and asks for the logs of the last day; /uploadLog keeps the log zip sent for a feedback id;
// /addDeviceDetails and /isNeedUploadLog answer that all is done. Start it with
// FeedbackServer.start(0) and point the app at getUrl() through the system property
// red.feedback.url; or run main(port) as the start command.
package mtpserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class FeedbackServer {

    private final HttpServer server;
    private final AtomicInteger nextId = new AtomicInteger(1);

    /** Each feedback's form fields, by feedback id. */
    public final Map<String, Map<String, String>> feedbacks = new ConcurrentHashMap<>();
    /** Each uploaded log zip, by feedback id. */
    public final Map<String, byte[]> logs = new ConcurrentHashMap<>();

    private FeedbackServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    public static FeedbackServer start(int port) throws IOException {
        FeedbackServer feedbackServer = new FeedbackServer(port);
        feedbackServer.server.start();
        return feedbackServer;
    }

    public String getUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = HttpBodies.readAll(exchange.getRequestBody());
        String answer;
        switch (path) {
            case "/addFeedBack": {
                Map<String, String> form = form(new String(body, StandardCharsets.UTF_8));
                String fbId = "fb-" + nextId.getAndIncrement();
                feedbacks.put(fbId, form);
                long now = System.currentTimeMillis();
                answer = "{\"result\":\"1\",\"fbId\":\"" + fbId + "\",\"isRequireLog\":\"1\",\"logBeginTime\":"
                        + (now - 24 * 3600 * 1000L) + ",\"logEndTime\":" + (now + 3600 * 1000L) + ",\"maxFileSize\":10485760}";
                break;
            }
            case "/uploadLog": {
                Map<String, byte[]> parts = HttpBodies.multipart(body, exchange.getRequestHeaders().getFirst("Content-Type"));
                byte[] fbId = parts.get("fbId");
                byte[] file = parts.get("file:file");
                if (fbId == null || file == null) {
                    answer = "{\"result\":\"0\"}";
                } else {
                    logs.put(new String(fbId, StandardCharsets.UTF_8), file);
                    answer = "{\"result\":\"1\"}";
                }
                break;
            }
            case "/addDeviceDetails":
                answer = "{\"result\":\"1\"}";
                break;
            case "/isNeedUploadLog":
                answer = "{\"requireLog\":false}";
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    private static Map<String, String> form(String text) {
        Map<String, String> fields = new ConcurrentHashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }



    /** The start command: java mtpserver.FeedbackServer [port], 18083 by default. */
    public static void main(String[] args) throws IOException {
        FeedbackServer feedbackServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 18083);
        System.out.println("feedback server on " + feedbackServer.getUrl());
    }
}
