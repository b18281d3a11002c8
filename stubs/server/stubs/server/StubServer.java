package stubs.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * A stand-in for the app's server, for the README's start and for the tests: not the product's server.
 *
 * HTTP JSON on one port (-Dstub.port, default 8080; 0 takes a free port), the socket.io server of the PIN
 * login on another (-Dstub.socketPort, default the HTTP port + 1). A request's first path segment names
 * the ApiService method; the segments after it are the caller's own (opaque) path, read from the end; the
 * arguments come from the query string and from form-urlencoded bodies. The app's token travels in the
 * header "Authorization: Bearer <token>". The data (Store) is read from data.json and changed in memory.
 * Endpoints live in Api; each is one {@link #route} call.
 *
 * Start: main(); in-process: {@code StubServer s = StubServer.start(0); ... s.stop();}
 */
public final class StubServer {

    /** An endpoint: returns the object written as JSON (or a byte[] as a file). */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** Thrown by a handler to answer with an HTTP error code. */
    public static final class HttpError extends RuntimeException {
        final int code;

        public HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: the method name, the path segments after it, the arguments, the signed-in user. */
    public static final class Call {
        public final String name;
        /** The data, as the server holds it now. */
        public final Store store;
        public final List<String> segments;
        public final Map<String, String> params;
        public final String token;
        /** The signed-in user of a route that needs one, else null. */
        public Store.User user;
        public final String baseUrl;
        public final String remoteAddress;

        Call(String name, Store store, List<String> segments, Map<String, String> params, String token, String baseUrl,
             String remoteAddress) {
            this.name = name;
            this.store = store;
            this.segments = segments;
            this.params = params;
            this.token = token;
            this.baseUrl = baseUrl;
            this.remoteAddress = remoteAddress;
        }

        /** The path segment at this position from the end: tail(1) is the last one. */
        public String tail(int fromEnd) {
            int i = segments.size() - fromEnd;
            if (i < 0) throw new HttpError(400, "path too short");
            return segments.get(i);
        }

        public int tailInt(int fromEnd) {
            return toInt(tail(fromEnd));
        }

        public String param(String key) {
            String v = params.get(key);
            if (v == null) throw new HttpError(400, "missing argument " + key);
            return v;
        }

        public int intParam(String key) {
            return toInt(param(key));
        }

        /** A path on this server made absolute (full URLs pass unchanged). */
        public String url(String path) {
            if (path == null || path.startsWith("http")) return path;
            return baseUrl + (path.startsWith("/") ? path.substring(1) : path);
        }

        private static int toInt(String s) {
            try {
                return Integer.parseInt(s);
            } catch (NumberFormatException e) {
                throw new HttpError(400, "not a number: " + s);
            }
        }
    }

    private static final class Route {
        final boolean signedIn;
        final Handler handler;

        Route(boolean signedIn, Handler handler) {
            this.signedIn = signedIn;
            this.handler = handler;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Integer> failures = new HashMap<>();
    private final Gson gson = new Gson();
    /** The data, changed by the endpoints; tests may read and change it (holding the server's lock). */
    public volatile Store store;
    private HttpServer http;
    private ExecutorService executor;
    private SocketIOServer socket;

    public StubServer(Store store) {
        this.store = store;
        Api.register(this);
        PlayerApi.register(this);
    }

    /**
     * Adds an endpoint under its ApiService method name. signedIn: the caller's token must name a user
     * (call.user), else the reply is status 410, the app's "session expired".
     */
    public void route(String name, boolean signedIn, Handler handler) {
        routes.put(name, new Route(signedIn, handler));
    }

    /** The next request to this endpoint fails with this HTTP code (tests of the app's error paths). */
    public synchronized void failNext(String name, int httpCode) {
        failures.put(name, httpCode);
    }

    /** Back to the data file's data, no failures pending. */
    public synchronized void reset() {
        store = Store.load();
        failures.clear();
    }

    /** Starts a server on the data file's data. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(Store.load());
        server.listen(port, Integer.getInteger("stub.socketPort", port == 0 ? 0 : port + 1));
        return server;
    }

    public void listen(int port, int socketPort) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(socketPort != 0 ? socketPort : freePort());
        socket = new SocketIOServer(config);
        Api.socket(this);
        socket.start();
    }

    public void stop() {
        if (socket != null) socket.stop();
        if (http != null) http.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app is pointed at, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The socket.io server (the PIN login's events are added on it). */
    public SocketIOServer socket() {
        return socket;
    }

    public String socketUrl() {
        return "http://127.0.0.1:" + socket.getConfiguration().getPort();
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(Integer.getInteger("stub.port", 8080));
        System.out.println("Stand-in server at " + server.url() + ", socket.io at " + server.socketUrl());
        Thread.currentThread().join();
    }

    private void serve(HttpExchange exchange) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            String path = exchange.getRequestURI().getRawPath();
            List<String> segments = new ArrayList<>();
            for (String s : path.substring(1).split("/", -1)) segments.add(decode(s.replace("+", "%2B")));
            String name = segments.remove(0);
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
            String remote = exchange.getRemoteAddress().getAddress().getHostAddress();
            Object reply;
            synchronized (this) {
                reply = dispatch(new Call(name, store, segments, params, token, base, remote));
            }
            if (reply instanceof byte[]) {
                body = (byte[]) reply;
                type = name.equals("images") ? "image/png" : "application/octet-stream";
            } else {
                body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            }
        } catch (HttpError e) {
            code = e.code;
            body = gson.toJson(Api.obj("status", 0, "msg", e.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            code = 500;
            body = gson.toJson(Api.obj("status", 0, "msg", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object dispatch(Call call) throws Exception {
        Integer failure = failures.remove(call.name);
        if (failure != null) throw new HttpError(failure, "failure asked for by the test");
        Route route = routes.get(call.name);
        if (route == null) throw new HttpError(404, "no endpoint " + call.name);
        if (route.signedIn) {
            call.user = call.store.userByToken(call.token);
            if (call.user == null) return Api.obj("status", 410, "msg", "Your session has expired. Please sign in again.");
        }
        return route.handler.handle(call);
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) into.put(decode(pair), "");
            else into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    private static final int[] COLOURS = {0xC0392B, 0x2980B9, 0x27AE60, 0x8E44AD, 0xD35400, 0x16A085, 0xF1C40F,
            0x2C3E50, 0xE84393, 0x7F8C8D};

    /** A plain PNG of one colour (picked from the name), w x h pixels. */
    public static byte[] png(String name, int w, int h) throws IOException {
        int rgb = COLOURS[Math.floorMod(name.hashCode(), COLOURS.length)];
        byte[] row = new byte[1 + 3 * w];
        for (int x = 0; x < w; x++) {
            row[1 + 3 * x] = (byte) (rgb >> 16);
            row[2 + 3 * x] = (byte) (rgb >> 8);
            row[3 + 3 * x] = (byte) rgb;
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) raw.write(row);
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) idat.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(out);
        data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream header = new DataOutputStream(ihdr);
        header.writeInt(w);
        header.writeInt(h);
        header.write(new byte[]{8, 2, 0, 0, 0});
        chunk(data, "IHDR", ihdr.toByteArray());
        chunk(data, "IDAT", idat.toByteArray());
        chunk(data, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] bytes) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(bytes);
        out.writeInt(bytes.length);
        out.write(typeBytes);
        out.write(bytes);
        out.writeInt((int) crc.getValue());
    }
}
