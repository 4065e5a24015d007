// Stand-in for the crash report server, which can't be had: an HTTP server on loopback that takes
// the crash SDK's multipart uploads (crash.report.ReportUploader), keeps each stage's fields and
// file by crash id, and answers 201. Start it with CrashServer.start(0) and point the app at
// getUrl() through the system property red.crash.url; or run main(port) as the start command.
package mtpserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class CrashServer {

    /** One upload: its text fields by name and the bytes of its file part, if any. */
    public static class Upload {
        public final Map<String, String> fields = new HashMap<>();
        public byte[] file;
    }

    private final HttpServer server;
    private final List<Upload> uploads = Collections.synchronizedList(new ArrayList<>());

    private CrashServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    public static CrashServer start(int port) throws IOException {
        CrashServer crashServer = new CrashServer(port);
        crashServer.server.start();
        return crashServer;
    }

    public String getUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/upload";
    }

    public List<Upload> getUploads() {
        synchronized (uploads) {
            return new ArrayList<>(uploads);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = HttpBodies.readAll(exchange.getRequestBody());
        int status = 400;
        if ("POST".equals(exchange.getRequestMethod())) {
            Upload upload = new Upload();
            for (Map.Entry<String, byte[]> part : HttpBodies.multipart(body, exchange.getRequestHeaders().getFirst("Content-Type")).entrySet()) {
                if (part.getKey().startsWith("file:")) {
                    upload.file = part.getValue();
                } else {
                    upload.fields.put(part.getKey(), new String(part.getValue(), StandardCharsets.UTF_8));
                }
            }
            if (upload.fields.containsKey("crashId") && upload.fields.containsKey("stage")) {
                uploads.add(upload);
                status = 201;
            }
        }
        byte[] out = (status == 201 ? "ok" : "bad request").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }



    /** The start command: java mtpserver.CrashServer [port], 18081 by default. */
    public static void main(String[] args) throws IOException {
        CrashServer crashServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 18081);
        System.out.println("crash server on " + crashServer.getUrl());
    }
}
