// Replacement for the app's backend (not to be had): an okhttp MockWebServer on a loopback port
// whose Dispatcher routes each request by method + path to the handler an Area registered. It
// answers from ServerState (the data file stubs/server/data/replacement-server.json plus in-memory
// users and orders), never from canned responses.
package com.talvonix.server;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class ReplacementServer {
    /** One line per area: each area registers its endpoints in register(ReplacementServer). */
    private static final Area[] AREAS = {
            new ConfigArea(),
            new LoginArea(),
            new CityArea(),
            new ExtrasArea(),
            new PromoArea(),
            new CatalogArea(),
            new CartArea(),
            new MainArea(),
            new OrdersArea(),
            new PaymentArea(),
            new AddressArea(),
    };

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final List<String> log = new ArrayList<>();
    private final ServerState state;
    private MockWebServer server;
    private int port;

    public ReplacementServer() {
        this(ServerState.load());
    }

    public ReplacementServer(ServerState state) {
        this.state = state;
        for (Area area : AREAS) {
            area.register(this);
        }
    }

    /** Registers a handler; path segments written as {name} match any segment (see Call.pathParam). */
    public void register(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    public ServerState state() {
        return state;
    }

    /** Requests received so far, as "METHOD /path?query". */
    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    /** Writes a line of the server's own to its log (e.g. the SMS text it would send). */
    public synchronized void note(String line) {
        log.add(line);
    }

    /** Starts on a free loopback port, or on the port of an earlier start (a restart after stop()). */
    public synchronized void start() throws IOException {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start(InetAddress.getLoopbackAddress(), port);
        port = server.getPort();
    }

    /**
     * Shuts down outside the lock: a request still being answered takes the lock (answer()), and
     * shutdown waits for it.
     */
    public void stop() throws IOException {
        MockWebServer running;
        synchronized (this) {
            running = server;
            server = null;
        }
        if (running != null) {
            running.shutdown();
        }
    }

    /** The base URL (scheme, host and port, no trailing slash) the app's setting is pointed at. */
    public String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port;
    }

    private MockResponse answer(RecordedRequest request) {
        Call call = new Call(request);
        synchronized (this) {
            log.add(request.getMethod() + " " + request.getPath());
        }
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            String[] key = route.getKey().split(" ", 2);
            if (key[0].equals(request.getMethod()) && call.matches(key[1])) {
                try {
                    synchronized (state) {
                        return json(200, route.getValue().handle(call, state));
                    }
                } catch (RuntimeException e) {
                    return json(500, java.util.Collections.singletonMap("error", String.valueOf(e)));
                }
            }
        }
        return json(404, java.util.Collections.singletonMap("error", "no such endpoint: " + call.path()));
    }

    private static MockResponse json(int code, Object body) {
        if (body instanceof MockResponse) {
            return (MockResponse) body;
        }
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(body));
    }

    /** A group of endpoints (config, catalog, user, orders ...). */
    public interface Area {
        void register(ReplacementServer server);
    }

    /** Answers one request: the result is written as JSON (or sent as is when a MockResponse). */
    public interface Handler {
        Object handle(Call call, ServerState state);
    }
}
