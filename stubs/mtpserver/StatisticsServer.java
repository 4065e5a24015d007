// Stand-in for the statistics server, which can't be had: an HTTP server on loopback that takes
// the events that com.dallevex.statistics.LiveStaticsicsSdk POSTs (one JSON object each), keeps
// them in arrival order and answers 200. Start it with StatisticsServer.start(0) and point the app
// at getUrl() through the system property red.statistics.url; or run main(port) as the start
// command.
package mtpserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

public class StatisticsServer {

    private final HttpServer server;
    private final List<JSONObject> events = Collections.synchronizedList(new ArrayList<>());

    private StatisticsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    public static StatisticsServer start(int port) throws IOException {
        StatisticsServer statisticsServer = new StatisticsServer(port);
        statisticsServer.server.start();
        return statisticsServer;
    }

    public String getUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/report";
    }

    public List<JSONObject> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 400;
        try {
            JSONObject event = new JSONObject(new String(HttpBodies.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            if (event.has("eventId")) {
                events.add(event);
                status = 200;
            }
        } catch (JSONException e) {
            status = 400;
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }


    /** The start command: java statserver.StatisticsServer [port], 18082 by default. */
    public static void main(String[] args) throws IOException {
        StatisticsServer statisticsServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 18082);
        System.out.println("statistics server on " + statisticsServer.getUrl());
    }
}
