// Stand-in for the app's backend servers (all API hosts): HTTPS and HTTP server on this machine.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the app's backend (the ERP API under /v3/ and /v4/, and the other hosts the app
 * calls): an in-process HTTPS server on 127.0.0.1:443 and HTTP server on 127.0.0.1:80 that routes
 * on the path alone, whatever host name was used, and answers from the data set in Store.
 *
 * Settings (system properties): stub.data (data set file, default stubs/backend/data/school.json),
 * stub.keystore and stub.keystore.password (default: backend.p12 beside javax.net.ssl.trustStore,
 * with the trust store's password), stub.https.port / stub.http.port (443 / 80), stub.backend.log,
 * stub.address (the address served, 127.0.0.1; another 127.0.0.x with a hosts file mapping to it).
 */
public final class Backend implements HttpHandler {

    /** System property holding the servers' shared handler slot; one pair of servers per JVM. */
    private static final String SHARED_HANDLER = "stub.backend.handler";
    private static Backend current;

    enum Auth { NONE, ERP, FMS, CK }

    interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static final class Route {
        final String methods;
        final Auth auth;
        final Handler handler;

        Route(String methods, Auth auth, Handler handler) {
            this.methods = methods;
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** An answer with an HTTP status other than 200. */
    static final class Reply {
        final int code;
        final JsonElement body;

        Reply(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    /** One request: query, form and multipart text fields merged into params. */
    static final class Request {
        String method;
        String path;
        Headers headers;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonElement json;
        /** The signed-in role account (a record of "users"), set for routes that check a token. */
        JsonObject user;

        String p(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();
    private final boolean log = Boolean.getBoolean("stub.backend.log");

    private Backend(Store store) {
        this.store = store;
        AuthRoutes.register(this);
        DashboardRoutes.register(this);
        ParentTeacherRoutes.register(this);
        OtherRoutes.register(this);
        TeacherTileRoutes.register(this);
        ParentTileRoutes.register(this);
        SchoolTileRoutes.register(this);
        OtherRoleRoutes.register(this);
        TeacherJobRoutes.register(this);
        VisitorRoutes.register(this);
        LessonRoutes.register(this);
        LeaveEditRoutes.register(this);
        CurriculumWorkRoutes.register(this);
        ParentServiceRoutes.register(this);
        SchoolEditRoutes.register(this);
        AdminDirectorRoutes.register(this);
    }

    /**
     * Starts the servers once per JVM and plugs in this class loader's handler: each Robolectric
     * sandbox has its own, with its own copy of the data set (loaded on its first call) and its
     * own SMS stand-in, so lastOtp reads what the serving handler sent.
     */
    @SuppressWarnings("unchecked")
    public static synchronized void start() {
        try {
            if (current == null) current = new Backend(Store.load(Paths.get(System.getProperty("stub.data", "stubs/backend/data/school.json"))));
            Map<Object, Object> properties = System.getProperties();
            synchronized (properties) {
                AtomicReference<HttpHandler> slot = (AtomicReference<HttpHandler>) properties.get(SHARED_HANDLER);
                if (slot == null) {
                    slot = new AtomicReference<>(current);
                    openServers(slot);
                    properties.put(SHARED_HANDLER, slot);
                }
                slot.set(current);
            }
        } catch (Exception e) {
            throw new IllegalStateException("stand-in backend did not start", e);
        }
    }

    /** Unplugs this class loader's handler and its data set: later calls are answered 503 until the next start. */
    @SuppressWarnings("unchecked")
    public static synchronized void stop() {
        AtomicReference<HttpHandler> slot = (AtomicReference<HttpHandler>) System.getProperties().get(SHARED_HANDLER);
        if (slot != null) slot.compareAndSet(current, null);
        current = null;
    }

    /** Reloads the data set, dropping every change made since the start. */
    public static synchronized void reset() {
        current = null;
        start();
    }

    /** The last OTP the SMS stand-in sent to this phone number, or null. */
    public static String lastOtp(String phone) {
        return Sms.lastOtp(phone);
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        String address = System.getProperty("stub.address", "127.0.0.1");
        System.out.println("stand-in backend serving https://" + address + ":" + port("stub.https.port", 443) + " and http://" + address + ":" + port("stub.http.port", 80));
        Thread.currentThread().join();
    }

    private static int port(String property, int fallback) {
        return Integer.getInteger(property, fallback);
    }

    private static void openServers(AtomicReference<HttpHandler> slot) throws Exception {
        InetAddress loopback = InetAddress.getByName(System.getProperty("stub.address", "127.0.0.1"));
        HttpHandler shared = exchange -> {
            HttpHandler handler = slot.get();
            if (handler != null) {
                handler.handle(exchange);
            } else {
                exchange.sendResponseHeaders(503, -1);
                exchange.close();
            }
        };
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, port("stub.https.port", 443)), 64);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, port("stub.http.port", 80)), 64);
        for (HttpServer server : new HttpServer[]{https, http}) {
            server.createContext("/", shared);
            server.setExecutor(Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "stand-in-backend");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
        }
    }

    /**
     * TLS from the Conscrypt provider: under Robolectric the JDK's own TLS server fails its first
     * handshake, so the provider Robolectric installs (or a new one) is used when present.
     */
    private static SSLContext sslContext() throws Exception {
        String trustStore = System.getProperty("javax.net.ssl.trustStore", "target/backend-cert/truststore.p12");
        String keystore = System.getProperty("stub.keystore", new File(new File(trustStore).getAbsoluteFile().getParentFile(), "backend.p12").getPath());
        char[] password = System.getProperty("stub.keystore.password", System.getProperty("javax.net.ssl.trustStorePassword", "changeit")).toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        Provider provider = Security.getProvider("Conscrypt");
        if (provider == null) {
            try {
                provider = (Provider) Class.forName("org.conscrypt.Conscrypt").getMethod("newProvider").invoke(null);
            } catch (ClassNotFoundException e) {
                provider = null;
            }
        }
        SSLContext context = provider == null ? SSLContext.getInstance("TLS") : SSLContext.getInstance("TLS", provider);
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }

    void route(String methods, String path, Auth auth, Handler handler) {
        routes.put(path, new Route(methods, auth, handler));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        Request request = null;
        try {
            request = parse(exchange);
            Route route = routes.get(request.path);
            // a path with a number in it (app/v1/session/{id}/update/byDate) is routed by its pattern
            if (route == null) route = routes.get(request.path.replaceAll("/\\d+(?=/)", "/{id}"));
            if (route == null) {
                reply = new Reply(404, fail("No such endpoint: " + request.path));
            } else if (!route.methods.contains(request.method)) {
                reply = new Reply(405, fail("Method not allowed"));
            } else if (route.auth != Auth.NONE && (request.user = signedIn(request, route.auth)) == null) {
                reply = new Reply(401, fail("Invalid or missing token"));
            } else {
                Object result = route.handler.handle(request);
                reply = result instanceof Reply ? (Reply) result : new Reply(200, (JsonElement) result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, fail("Server error: " + e));
        }
        if (log || reply.code >= 500) {
            System.out.println("[stand-in backend] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.code);
        }
        byte[] body = gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The role account whose token the Authorization header carries: ERP calls send
     * "Token token=X" (sometimes twice over, sometimes bare X), the transport hosts the FMS token
     * bare or as "token X", the curriculum host "Bearer X" with the curriculum token.
     */
    private JsonObject signedIn(Request request, Auth auth) {
        String token = request.headers.getFirst("Authorization");
        if (token == null) return null;
        token = token.trim();
        String field;
        if (auth == Auth.ERP) {
            while (token.startsWith("Token token=")) token = token.substring("Token token=".length()).trim();
            field = "token";
        } else if (auth == Auth.FMS) {
            if (token.startsWith("token ")) token = token.substring("token ".length()).trim();
            field = "fms_token";
        } else {
            if (!token.startsWith("Bearer ")) return null;
            token = token.substring("Bearer ".length()).trim();
            field = "ck_token";
        }
        JsonObject user = token.isEmpty() ? null : store.first("users", field, token);
        return user != null && Store.text(user, "is_active").equalsIgnoreCase("true") ? user : null;
    }

    private static Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod().toUpperCase();
        request.headers = exchange.getRequestHeaders();
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        request.path = path.replaceFirst("^v[34]/", "");
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(request.headers.getFirst("Content-Type")).toLowerCase();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        } else if (type.startsWith("multipart/")) {
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(request.headers.getFirst("Content-Type"));
            if (boundary.find()) parseMultipart(body, boundary.group(1), request);
        } else if (type.contains("json") && body.length > 0) {
            request.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }
        return request;
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern PART_NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern PART_FILE = Pattern.compile("filename=\"([^\"]*)\"");

    /** Text parts go to params, file parts to files (their file name to params). */
    private static void parseMultipart(byte[] body, String boundary, Request request) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blankLine = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, partStart);
            int headerEnd = indexOf(body, blankLine, partStart);
            if (next < 0 || headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + blankLine.length, next - 2);
            Matcher name = PART_NAME.matcher(headers);
            Matcher file = PART_FILE.matcher(headers);
            if (name.find()) {
                if (file.find()) {
                    request.files.put(name.group(1), content);
                    request.params.put(name.group(1), file.group(1));
                } else {
                    request.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** A JSON object from name, value pairs; values are text, numbers, booleans, JSON or record lists. */
    @SuppressWarnings("unchecked")
    static JsonObject obj(Object... namesAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            String name = (String) namesAndValues[i];
            Object value = namesAndValues[i + 1];
            if (value instanceof JsonElement) object.add(name, (JsonElement) value);
            else if (value instanceof Number) object.addProperty(name, (Number) value);
            else if (value instanceof Boolean) object.addProperty(name, (Boolean) value);
            else if (value instanceof List) object.add(name, Store.array((List<JsonObject>) value));
            else object.addProperty(name, value == null ? null : String.valueOf(value));
        }
        return object;
    }

    static JsonObject ok(String message, Object... namesAndValues) {
        JsonObject object = obj(namesAndValues);
        object.addProperty("status", "true");
        object.addProperty("message", message);
        return object;
    }

    static JsonObject fail(String message) {
        return obj("status", "false", "message", message);
    }

    static JsonArray strings(List<String> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }
}
