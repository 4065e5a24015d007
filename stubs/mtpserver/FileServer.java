// Stand-in for the download host of app packages, which can't be had: an HTTP server on loopback
// that serves the bytes put under a path, whole or from a "Range: bytes=N-" offset (206).
package mtpserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class FileServer {

    private final HttpServer server;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private FileServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    public static FileServer start(int port) throws IOException {
        FileServer fileServer = new FileServer(port);
        fileServer.server.start();
        return fileServer;
    }

    /** Serves the bytes at "/" + name and answers its URL. */
    public String put(String name, byte[] bytes) {
        files.put("/" + name, bytes);
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/" + name;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] bytes = files.get(exchange.getRequestURI().getPath());
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        int from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && range.endsWith("-")) {
            from = Math.min(bytes.length, Integer.parseInt(range.substring(6, range.length() - 1)));
        }
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, bytes.length - from);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes, from, bytes.length - from);
        out.close();
    }
}
