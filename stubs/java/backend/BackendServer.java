// Stand-in for the app's back end, which can't be had: a plain HTTP server on 127.0.0.1 that answers
// the app's endpoints (api, gateway, notifications and feedback hosts, routed by path only) from the
// seed data in stubs/backend/seed.json, keeping its state in memory.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class BackendServer {
    // The offset without a colon (-0500): the app reads the audit date with SimpleDateFormat's Z, which a device
    // reads with or without the colon and this host's JVM only without.
    static final DateTimeFormatter FECHA = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxx");

    /** One endpoint: returns a JsonObject (auditResponse added when absent), a String (text) or byte[] (PDF, or PNG). */
    interface Route {
        Object handle(Call call);
    }

    /** A refusal of the business rules: answered with HTTP 200 and an auditResponse carrying this code. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;
        final JsonObject extra;
        int status = 200;
        /** The service's error for the app to show (title, message, icon), carried in the auditResponse. */
        JsonObject error;

        Fail(String code, String message) {
            this(code, message, null);
        }

        Fail(String code, String message, JsonObject extra) {
            super(message);
            this.code = code;
            this.extra = extra;
        }
    }

    /** The request as the handlers see it, and the reply headers they may set. */
    static final class Call {
        final HttpExchange exchange;
        final String path;
        final JsonObject body;
        final Map<String, String> replyHeaders = new HashMap<>();

        Call(HttpExchange exchange, String path, JsonObject body) {
            this.exchange = exchange;
            this.path = path;
            this.body = body;
        }

        String header(String name) {
            String value = exchange.getRequestHeaders().getFirst(name);
            return value == null ? "" : value;
        }

        String str(String key) {
            return s(body, key);
        }

        JsonObject audit(String code, String message) {
            String id = header("idTransaccion").isEmpty() ? header("request-id") : header("idTransaccion");
            return obj("codigoRespuesta", code, "descripcionRespuesta", message, "mensajeRespuesta", message,
                    "mensajeError", "0".equals(code) ? "" : message, "idTransaccion", id, "fecha", now(), "metodo", path);
        }
    }

    private final HttpServer http;
    final Store store;
    private final Map<String, Route> routes = new HashMap<>();

    private BackendServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        AccountRoutes.register(this);
        ServiceRoutes.register(this);
        GatewayRoutes.register(this);
        SurveyRoutes.register(this);
        http.createContext("/", this::serve);
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static BackendServer start(int port, Path seed) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http, new Store(seed));
        byte[] placeholder = Files.readAllBytes(seed.resolveSibling("placeholder.png"));
        // The one image: what its data and the app's config name, and the error icon the app names itself.
        for (String path : new String[] {"/placeholder.png", "/icons/error_3@3x.png", "/iconos/error_3@3x.png"}) server.on(path, call -> placeholder);
        http.start(); // no executor: one thread serves every request, so the state needs no locking

        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/backend/seed.json");
        BackendServer server = start(port, seed);
        System.out.println("backend listening on http://127.0.0.1:" + server.port());
    }

    /** Registers a route by path; "PUT /path" names a route for one method only. */
    void on(String path, Route route) {
        routes.put(path, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
        Route route = routes.get(exchange.getRequestMethod() + " " + path);
        if (route == null) route = routes.get(path);
        if (route == null && path.contains("/feedback/application/")) route = routes.get("/feedback");
        if (route == null && path.startsWith("/gateway/v1/")) route = routes.get("/gateway");
        Object reply;
        int status = 200;
        Call call = null;
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonElement parsed = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            call = new Call(exchange, path, parsed.isJsonObject() ? parsed.getAsJsonObject() : obj("value", parsed));
            if (route == null) {
                Fail fail = new Fail("99", "Servicio no encontrado: " + path);
                fail.status = 404;
                throw fail;
            }
            reply = route.handle(call);
            if (reply instanceof JsonObject && !((JsonObject) reply).has("auditResponse")) {
                ((JsonObject) reply).add("auditResponse", call.audit("0", "Operación exitosa"));
            }
        } catch (Fail fail) {
            status = fail.status;
            if (call == null) call = new Call(exchange, path, new JsonObject());
            JsonObject body = fail.extra == null ? new JsonObject() : fail.extra;
            body.add("auditResponse", call.audit(fail.code, fail.getMessage()));
            if (fail.error != null) o(body, "auditResponse").add("error", fail.error);
            reply = body;
        } catch (RuntimeException e) {
            boolean malformed = e instanceof JsonParseException;
            if (!malformed) e.printStackTrace();
            status = malformed ? 400 : 500;
            if (call == null) call = new Call(exchange, path, new JsonObject());
            reply = obj("auditResponse", call.audit(malformed ? "98" : "97", (malformed ? "Solicitud inválida: " : "Error interno: ") + e.getMessage()));
        }
        byte[] bytes;
        String type = "application/json; charset=UTF-8", code = "-";
        if (reply instanceof byte[]) {
            bytes = (byte[]) reply;
            type = path.endsWith(".png") ? "image/png" : "application/pdf";
        } else if (reply instanceof String) {
            bytes = ((String) reply).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=UTF-8";
        } else {
            bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
            code = s(o((JsonObject) reply, "auditResponse"), "codigoRespuesta");
        }
        System.out.println("[backend] " + exchange.getRequestMethod() + " " + path + " -> " + status + " " + code);
        exchange.getResponseHeaders().set("Content-Type", type);
        call.replyHeaders.forEach(exchange.getResponseHeaders()::set);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String now() {
        return OffsetDateTime.now(ZoneId.of("America/Lima")).format(FECHA);
    }

    /** Builds a JSON object from key, value pairs. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.add((String) pairs[i], json(pairs[i + 1]));
        return o;
    }

    static JsonElement json(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JsonElement) return (JsonElement) value;
        if (value instanceof String) return new JsonPrimitive((String) value);
        if (value instanceof Number) return new JsonPrimitive((Number) value);
        if (value instanceof Boolean) return new JsonPrimitive((Boolean) value);
        if (value instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object item : (Collection<?>) value) a.add(json(item));
            return a;
        }
        throw new IllegalArgumentException("not JSON: " + value);
    }

    /** The string at key, or "" when absent or null. */
    static String s(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return "";
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject o(JsonObject parent, String key) {
        return parent != null && parent.has(key) && parent.get(key).isJsonObject() ? parent.getAsJsonObject(key) : new JsonObject();
    }

    static double num(JsonObject o, String key) {
        String v = s(o, key);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }
}
