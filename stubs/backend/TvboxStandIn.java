/*
 * TV-box stand-in: replaces the TV box on the local network that the remote screen
 * (TvboxRemoteControlActivity) controls, a device that can't be had here. An HTTP server on
 * 127.0.0.1 (the JDK's com.sun.net.httpserver) answering the box's calls: /connect pairs the phone,
 * /remove/local/device forgets it, and every other path is a key command (volumeup, volumedown,
 * power, up, ..., and search?keyword=... from voice input), taken only while paired. Answers are
 * JSON objects worked out from the box's state (paired, power, volume) and what it was sent; every
 * call is kept in `received`, for tests.
 *
 * Use: TvboxStandIn box = TvboxStandIn.start(0); (a free port, or a given one), point the remote's
 * scan at it (system properties tvbox.scan.prefix=127.0.0. and tvbox.port=box.port(), read by
 * TvboxRemoteControlActivityViewModel), box.stop().
 */
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TvboxStandIn {

    public static final int MAX_VOLUME = 15;

    /** Each call the box answered: its path without the leading slash, the query decoded. */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());

    private final HttpServer server;
    private boolean paired;
    private boolean on = true;
    private int volume = 8;
    private String lastSearch;

    private TvboxStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static TvboxStandIn start(int port) throws IOException {
        return new TvboxStandIn(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String query = exchange.getRequestURI().getQuery();
        received.add(query == null ? path : path + "?" + query);
        int status = 200;
        JsonObject answer;
        synchronized (this) {
            answer = state();
            if (path.equals("connect")) {
                paired = true;
                answer = state();
                answer.addProperty("status", "connected");
            } else if (!paired) {
                status = 403;
                answer.addProperty("status", "not paired");
            } else if (path.equals("remove/local/device")) {
                paired = false;
                answer = state();
                answer.addProperty("status", "removed");
            } else {
                command(path, query);
                answer = state();
                answer.addProperty("status", "ok");
                answer.addProperty("key", path);
            }
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void command(String key, String query) {
        switch (key) {
            case "power":
                on = !on;
                break;
            case "volumeup":
                volume = Math.min(MAX_VOLUME, volume + 1);
                break;
            case "volumedown":
                volume = Math.max(0, volume - 1);
                break;
            case "search":
                lastSearch = query != null && query.startsWith("keyword=") ? query.substring(8) : "";
                break;
            default:
                break;
        }
    }

    private JsonObject state() {
        JsonObject state = new JsonObject();
        state.addProperty("paired", paired);
        state.addProperty("power", on ? "on" : "off");
        state.addProperty("volume", volume);
        if (lastSearch != null) state.addProperty("search", lastSearch);
        return state;
    }
}
