// Stand-in for the job-portal app's backend, written for the app's tests; not the real server.
// StandInServer: HTTP on 127.0.0.1, routing, sessions and roles, the reply envelope, served files, payment pages
// and the test-only routes (test/otp, test/markPaid, test/clock).
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public final class StandInServer {
    enum Mode { NONE, OPTIONAL, REQUIRED }

    static final int[] ALL = {1, 2, 3}, ORG = {1, 2}, COMPANY = {1}, AGENCY = {2}, SEEKER = {3};

    interface Handler {
        Object handle(Ctx c);
    }

    private record Route(Mode mode, int[] roles, Handler handler) {
    }

    /** A reply other than success: "1000" (with a field), "-1" or "1001". */
    static final class ApiError extends RuntimeException {
        final String code, field;

        ApiError(String code, String message, String field) {
            super(message);
            this.code = code;
            this.field = field;
        }
    }

    static ApiError invalid(String field, String message) {
        return new ApiError("1000", message, field);
    }

    static ApiError fail(String message) {
        return new ApiError("-1", message, null);
    }

    /** One API call: the body, the caller (null for a guest) and the reply message. */
    static final class Ctx {
        JsonObject in;
        Store.Customer user;
        String sessionId = "", msg = "Success";
    }

    /** Base of the handler classes: each registers its routes and reads the current store. */
    abstract static class Api {
        final StandInServer srv;

        Api(StandInServer srv) {
            this.srv = srv;
        }

        abstract void register();

        Store s() {
            return srv.store();
        }

        Views v() {
            return srv.store().views;
        }

        static <T> T find(List<T> list, Predicate<T> test, String notFound) {
            return list.stream().filter(test).findFirst().orElseThrow(() -> fail(notFound));
        }

        /** Replaces old by value in the list, or adds value when old is null. */
        static <T> void upsert(List<T> list, T old, T value) {
            if (old == null) list.add(value);
            else list.set(list.indexOf(old), value);
        }
    }

    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Map<String, Route> routes = new HashMap<>();
    private final Store store = new Store();
    private final PayApi pay = new PayApi(this);

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        new AccountApi(this).register();
        new JobApi(this).register();
        pay.register();
        new SocialApi(this).register();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port). */
    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer(port);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in server listening on " + s.baseUrl() + " (port " + s.port() + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
    }

    Store store() {
        return store;
    }

    void route(String path, Mode mode, int[] roles, Handler handler) {
        routes.put(path, new Route(mode, roles, handler));
    }

    // ---- HTTP -----------------------------------------------------------------------------

    private void exchange(HttpExchange x) throws IOException {
        try (x) {
            String path = x.getRequestURI().getPath().replaceFirst("^/+", "");
            String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String host = x.getRequestHeaders().getFirst("Host");
            Object[] reply; // status, content type, bytes
            synchronized (this) {
                store.base = "http://" + (host == null || host.isBlank() ? "127.0.0.1:" + port() : host) + "/";
                try {
                    reply = dispatch(x, path, body);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply = json(200, envelope("-1", "Server error: " + e, List.of(), null));
                }
            }
            byte[] bytes = (byte[]) reply[2];
            x.getResponseHeaders().set("Content-Type", (String) reply[1]);
            x.sendResponseHeaders((int) reply[0], bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) x.getResponseBody().write(bytes);
        }
    }

    private Object[] dispatch(HttpExchange x, String path, String body) {
        String method = x.getRequestMethod();
        Route route = routes.get(path);
        if (route != null) {
            if (!method.equals("POST")) return json(405, envelope("-1", "Method not allowed", List.of(), null));
            return json(200, call(route, x, body));
        }
        if (path.startsWith("test/")) return test(path.substring(5), body);
        if (method.equals("GET")) {
            Store.Blob f = store.files.get(path);
            if (f != null) return new Object[]{200, f.type(), f.bytes()};
            if (path.startsWith("qr/")) return new Object[]{200, "image/png", PNG};
            Store.Sub order = path.startsWith("pay/") ? store.byTranId(path.substring(4)) : null;
            if (order != null) return new Object[]{200, "text/html; charset=utf-8", pay.html(order, false).getBytes(StandardCharsets.UTF_8)};
            if (path.startsWith("info/") || path.startsWith("share/"))
                return new Object[]{200, "text/html; charset=utf-8",
                        ("<html><body><p>Stand-in page: " + path + "</p></body></html>").getBytes(StandardCharsets.UTF_8)};
        }
        return json(404, envelope("-1", "Not found", List.of(), null));
    }

    private Map<String, Object> call(Route route, HttpExchange x, String body) {
        Ctx c = new Ctx();
        try {
            c.in = Json.parse(body);
        } catch (RuntimeException e) {
            return envelope("-1", "Invalid JSON body", List.of(), null);
        }
        String sid = header(x, "sessionId"), cid = header(x, "customerId");
        boolean invalid = false;
        if (!sid.isEmpty()) {
            Integer id = store.sessions.get(sid);
            invalid = id == null || (cid.matches("\\d+") && !cid.equals(id.toString()));
            if (!invalid) {
                c.user = store.customers.get(id);
                c.sessionId = sid;
            }
        }
        if ((route.mode == Mode.OPTIONAL && invalid) || (route.mode == Mode.REQUIRED && c.user == null))
            return envelope("1001", "Your session has expired. Please log in again.", List.of(), null);
        try {
            if (c.user != null && route.roles != null && Arrays.stream(route.roles).noneMatch(r -> r == c.user.regType))
                throw fail("This is not available for a " + Store.regTypeDesc(c.user.regType).toLowerCase() + " account");
            Object data = route.handler.handle(c);
            return envelope("1", c.msg, List.of(), data);
        } catch (ApiError e) {
            List<Object> errors = e.field == null ? List.of()
                    : List.of(Json.m("errorMessage", e.getMessage(), "fieldCode", e.field));
            return envelope(e.code, e.getMessage(), errors, null);
        }
    }

    private static String header(HttpExchange x, String name) {
        String v = x.getRequestHeaders().getFirst(name);
        return v == null || v.isBlank() || v.equals("null") ? "" : v.trim();
    }

    private static Map<String, Object> envelope(String code, String message, List<Object> errors, Object data) {
        Map<String, Object> m = Json.m("responseCode", code, "responseMessage", message, "errorList", errors);
        if (data != null) m.put("data", data);
        return m;
    }

    private static Object[] json(int status, Object body) {
        return new Object[]{status, "application/json; charset=utf-8", Json.GSON.toJson(body).getBytes(StandardCharsets.UTF_8)};
    }

    // ---- test-only routes (never called by the app) ---------------------------------------

    private Object[] test(String name, String body) {
        JsonObject in = Json.parse(body);
        switch (name) {
            case "otp": {
                String phone = Json.str(in, "phone");
                Store.Otp otp = store.otps.get(Store.phoneKey(phone, ""));
                if (otp == null) return json(404, envelope("-1", "No OTP for " + phone, List.of(), null));
                return json(200, Json.m("otp", otp.code()));
            }
            case "markPaid": {
                Store.Sub s = store.byTranId(Json.str(in, "tranId"));
                if (s == null) return json(404, envelope("-1", "Transaction not found", List.of(), null));
                pay.settle(s);
                return json(200, Json.m("tranId", s.tranId, "paymentStatus", PayApi.statusText(s),
                        "expiry", Store.date(s.expiry)));
            }
            case "clock": {
                store.clockOffset += Json.num(in, "days", 0) * Store.DAY;
                return json(200, Json.m("now", Store.dateTime(store.now())));
            }
            default:
                return json(404, envelope("-1", "Not found", List.of(), null));
        }
    }
}
