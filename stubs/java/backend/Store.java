// Stand-in for the app's back end: the in-memory state of the replacement server, loaded from the
// seed file (users, their lines, bills and notifications, coupons, promotions) and the codes,
// tokens and payment orders it makes while it runs.
package backend;

import static backend.BackendServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Store {
    /** A code sent by SMS or e-mail: valid ten minutes, three tries; verified once matched. */
    static final class Code {
        final String value;
        final long expires = System.currentTimeMillis() + 10 * 60_000;
        int tries;
        boolean verified;
        /** The token of the e-mail's verification link, if the code went out by e-mail. */
        String link;

        Code(String value) {
            this.value = value;
        }
    }

    final JsonObject seed;
    final JsonObject config;
    final SecureRandom random = new SecureRandom();
    final byte[] jwtKey = new byte[32];
    final Map<String, Code> codes = new HashMap<>();
    /** E-mail verification links: token to the key of the code they were sent with. */
    final Map<String, String> links = new HashMap<>();
    final Map<String, JsonObject> ssoTokens = new HashMap<>();
    final Map<String, Long> gatewayTokens = new HashMap<>();
    final Map<String, JsonObject> orders = new HashMap<>();
    /** The card gateway's access tokens (tokenNiubiz) issued with payment orders: token to order number. */
    final Map<String, String> paymentTokens = new HashMap<>();
    final Map<String, JsonObject> devices = new HashMap<>();
    final Map<String, JsonObject> pushTokens = new HashMap<>();
    final Map<String, Integer> bannerViews = new HashMap<>();
    final Map<String, String> esimCodes = new HashMap<>();
    final List<JsonObject> audits = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    int nextOrder = 700001;

    Store(Path seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        config = BackendServer.o(seed, "config");
        random.nextBytes(jwtKey);
        resolveDates(seed);
    }

    /** Seed dates may be relative to today: "+5d" and "-20d" become ISO dates, so the data stays current. */
    private static void resolveDates(JsonObject node) {
        for (Map.Entry<String, JsonElement> e : node.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonObject()) resolveDates(v.getAsJsonObject());
            if (v.isJsonArray()) for (JsonElement item : v.getAsJsonArray()) if (item.isJsonObject()) resolveDates(item.getAsJsonObject());
            if (v.isJsonPrimitive() && v.getAsString().matches("[+-]\\d+d")) {
                String days = v.getAsString();
                e.setValue(new JsonPrimitive(LocalDate.now().plusDays(Long.parseLong(days.substring(0, days.length() - 1))).toString()));
            }
        }
    }

    /** The objects of the array at key, which is created when absent. */
    static List<JsonObject> list(JsonObject parent, String key) {
        if (!parent.has(key) || !parent.get(key).isJsonArray()) parent.add(key, new JsonArray());
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : parent.getAsJsonArray(key)) items.add(e.getAsJsonObject());
        return items;
    }

    List<JsonObject> users() {
        return list(seed, "users");
    }

    static String id(JsonObject user) {
        return s(user, "tipoDocumento") + "-" + s(user, "numeroDocumento");
    }

    static boolean registered(JsonObject user) {
        return user != null && !s(user, "password").isEmpty();
    }

    JsonObject user(String tipoDocumento, String numeroDocumento) {
        for (JsonObject u : users()) {
            if (s(u, "numeroDocumento").equals(numeroDocumento)
                    && (tipoDocumento.isEmpty() || s(u, "tipoDocumento").equals(tipoDocumento))) return u;
        }
        return null;
    }

    JsonObject userByEmail(String email) {
        for (JsonObject u : users()) if (!email.isEmpty() && s(u, "email").equalsIgnoreCase(email)) return u;
        return null;
    }

    /** The log-in name: "code|number", "code-number", a bare document number or an e-mail. */
    JsonObject userByLogin(String login) {
        if (login.contains("@")) return userByEmail(login);
        String[] parts = login.split("[|-]", 2);
        return parts.length == 2 ? user(parts[0], parts[1]) : user("", login);
    }

    /** Country prefix and non-digits dropped: "51987654321" and "987654321" name one line. */
    static String msisdn(String raw) {
        String digits = raw.replaceAll("\\D", "");
        return digits.length() == 11 && digits.startsWith("51") ? digits.substring(2) : digits;
    }

    JsonObject lineOwner(String number) {
        for (JsonObject u : users()) {
            for (JsonObject l : list(u, "lines")) if (msisdn(s(l, "numero")).equals(msisdn(number))) return u;
        }
        return null;
    }

    JsonObject line(String number) {
        JsonObject owner = lineOwner(number);
        if (owner == null) return null;
        for (JsonObject l : list(owner, "lines")) if (msisdn(s(l, "numero")).equals(msisdn(number))) return l;
        return null;
    }

    /** A line of the user by number, customer id or contract id. */
    static JsonObject lineOf(JsonObject user, String key) {
        if (key.isEmpty()) return null;
        for (JsonObject l : list(user, "lines")) {
            if (s(l, "numero").equals(msisdn(key)) || s(l, "customerId").equals(key) || s(l, "coId").equals(key)) return l;
        }
        return null;
    }

    static List<String> phones(JsonObject user) {
        List<String> phones = new ArrayList<>();
        for (JsonObject l : list(user, "lines")) if ("movil".equals(s(l, "tipo"))) phones.add(s(l, "numero"));
        return phones;
    }

    String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    /** Makes a code of the given digits for key and "sends" it: the code goes to stdout. */
    void sendCode(String key, String destination, int digits) {
        String value = String.format("%0" + digits + "d", random.nextInt((int) Math.pow(10, digits)));
        codes.put(key, new Code(value));
        String channel = destination.contains("@") ? "e-mail" : "SMS";
        System.out.println("[backend] " + channel + " to " + destination + " for " + key + ": code " + value);
    }

    /** Checks a code sent for key; a match marks it verified for the rest of its ten minutes. */
    boolean checkCode(String key, String value) {
        Code code = codes.get(key);
        if (code == null || code.expires < System.currentTimeMillis() || code.tries >= 3) return false;
        if (!code.verified) code.tries++;
        code.verified |= code.value.equals(value);
        return code.verified && code.value.equals(value);
    }

    /**
     * Checks an e-mail link's token: it must belong to the user's current code, within its ten
     * minutes; a match marks the code verified. Returns the code's key, or null.
     */
    String checkLink(String token) {
        String key = links.get(token);
        Code code = key == null ? null : codes.get(key);
        if (code == null || !token.equals(code.link) || code.expires < System.currentTimeMillis()) return null;
        code.verified = true;
        return key;
    }

    boolean verified(String key) {
        Code code = codes.get(key);
        return code != null && code.verified && code.expires >= System.currentTimeMillis();
    }
}
