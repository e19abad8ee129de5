package standin.cloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's cloud server (sign-in, device list, settings, packages...), which is a
 * service that commands cameras and cannot be had here. One small HTTP server on 127.0.0.1 with
 * in-memory state seeded from cloud.json; each answer is computed from the request and the state
 * (passwords are checked, tokens issued and checked, what is stored is read back) with the result
 * codes the app branches on: 2000 ok, 3000 token expired, 5000-range errors.
 * {@link #start()} sets the system property {@code cloud.host} that the app's ServerApi reads.
 */
public class CloudServer {
    /** Answers one request; returns the JSON reply. */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    private static HttpServer server;
    private static String host;
    static final Map<String, Route> routes = new ConcurrentHashMap<>();
    static JSONObject state;
    /** While true the server is being upgraded: every path but the status answers HTTP 503. */
    public static volatile boolean upgrading;
    /** access_token -> user_id */
    static final Map<String, String> tokens = new ConcurrentHashMap<>();

    public static synchronized String start() {
        if (server == null) {
            try {
                reset();
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext("/", CloudServer::serve);
                server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "cloud-stand-in");
                    t.setDaemon(true);
                    return t;
                }));
                server.start();
                host = "http://127.0.0.1:" + server.getAddress().getPort();
                AccountRoutes.register();
                DeviceRoutes.register();
                PersonalRoutes.register();
                AiRoutes.register();
                LiveRoutes.register();
                DevsetRoutes.register();
                ViewsRoutes.register();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("cloud.host", host);
        return host;
    }

    /** Back to the seeded state of cloud.json. */
    public static synchronized void reset() {
        try (InputStream in = CloudServer.class.getResourceAsStream("cloud.json")) {
            state = new JSONObject(read(in));
            tokens.clear();
            AccountRoutes.smsOutbox.clear();
            AccountRoutes.refreshCodes.clear();
            upgrading = false;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("standin/cloud/cloud.json unreadable", e);
        }
    }

    public static void route(String path, Route route) {
        routes.put(path, route);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Object reply;
        int status = 200;
        try {
            Route route = routes.get(exchange.getRequestURI().getPath());
            if (upgrading && !exchange.getRequestURI().getPath().endsWith("/server/status")) {
                status = 503;
                reply = reply(503, "upgrading");
            } else if (route == null) {
                status = 404;
                reply = new JSONObject().put("code", 404).put("msg", "no such path");
            } else {
                synchronized (CloudServer.class) {
                    reply = route.handle(new Request(exchange));
                }
            }
        } catch (Exception e) {
            status = 500;
            reply = "{\"code\":5000,\"msg\":\"" + e + "\"}";
        }
        // a route answers JSON, or the bytes of a file
        byte[] body = reply instanceof byte[] ? (byte[]) reply : String.valueOf(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- helpers for routes

    static JSONObject reply(int code, String msg) throws JSONException {
        return new JSONObject().put("code", code).put("msg", msg);
    }

    static JSONObject ok() throws JSONException {
        return reply(2000, "success");
    }

    /** The last SMS code the stand-in "sent" to a phone or e-mail (what the user would read). */
    public static String lastSms(String phoneOrEmail) {
        return AccountRoutes.smsOutbox.get(phoneOrEmail);
    }

    /** The token stored for an account by the push-register path. */
    public static String pushToken(String userId) {
        JSONObject account = account(userId);
        return account == null ? null : account.optString("push_token", null);
    }

    static String newToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    static JSONObject account(String userId) {
        JSONArray accounts = state.optJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject a = accounts.optJSONObject(i);
            if (userId.equals(a.optString("user_id"))) return a;
        }
        return null;
    }

    /** The account whose phone, e-mail or user name is {@code name}. */
    static JSONObject accountByName(String name) {
        JSONArray accounts = state.optJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject a = accounts.optJSONObject(i);
            if (name != null && (name.equals(a.optString("username")) || name.equals(a.optString("phone")) || name.equals(a.optString("email")))) {
                return a;
            }
        }
        return null;
    }

    /** One request: its query, form or JSON body and headers. */
    public static class Request {
        final HttpExchange exchange;
        final JSONObject body;
        final Map<String, String> query = new ConcurrentHashMap<>();

        Request(HttpExchange exchange) throws IOException, JSONException {
            this.exchange = exchange;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            String text;
            try (InputStream in = exchange.getRequestBody()) {
                text = read(in).trim();
            }
            body = text.startsWith("{") ? new JSONObject(text) : new JSONObject();
        }

        /** A value from the JSON body, the query or the headers, in that order; "" when absent. */
        public String param(String name) {
            if (body.has(name)) return body.optString(name);
            if (query.containsKey(name)) return query.get(name);
            String header = exchange.getRequestHeaders().getFirst(name);
            return header == null ? "" : header;
        }

        public JSONObject body() {
            return body;
        }

        /** The signed-in user of the request's access_token, or null when it is unknown or expired. */
        public String user() {
            return tokens.get(param("access_token"));
        }
    }
}
