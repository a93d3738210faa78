// Stand-in for the card-payment gateway that the payment SDK calls (NiubizAPI, paths gateway/v1/...),
// which can't be had: session tokens, merchant configuration, BIN query, currency conversion,
// transactions with the MPI check (never a challenge), authorization of the seeded test cards,
// PagoEfectivo CIPs, the card vault and card validation, from the "gateway" section of
// stubs/backend/seed.json, keeping its state in memory. Its access tokens are the tokenNiubiz that
// the app's back end issued with a payment order, valid while that order waits for payment.
package backend;

import static backend.BackendServer.num;
import static backend.BackendServer.o;
import static backend.BackendServer.obj;
import static backend.BackendServer.s;
import static backend.Store.list;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class GatewayRoutes {
    private static final long SESSION_MILLIS = 15 * 60_000;
    private static final DateTimeFormatter TRANSACTION_DATE = DateTimeFormatter.ofPattern("yyMMddHHmmss");

    private final Store st;
    private final JsonObject config;
    /** Session key: merchant, order, amount and user token of one payment. */
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /** Transaction token: the card (kept here only), its session and its state. */
    private final Map<String, JsonObject> transactions = new HashMap<>();
    /** User token: the cards stored for that payer. */
    private final Map<String, List<JsonObject>> vault = new HashMap<>();
    private final Map<String, JsonObject> cips = new HashMap<>();
    /** Orders already paid by card: a purchase number is authorized once. */
    private final Set<String> authorized = new HashSet<>();
    private int nextTrace = 1;

    private GatewayRoutes(Store st) {
        this.st = st;
        this.config = o(st.seed, "gateway");
    }

    static void register(BackendServer server) {
        server.on("/gateway", new GatewayRoutes(server.store)::route);
    }

    private Object route(Call c) {
        String[] p = c.path.replaceFirst("^/gateway/v1/?", "").split("/");
        String arg = p.length > 1 ? p[1] : "";
        switch (p[0]) {
            case "session": return session(c, arg);
            case "configuration": return configuration(c, arg);
            case "bin": return bin(c, arg);
            case "currency-conversion": return conversion(c, arg);
            case "transaction": return transaction(c);
            case "mpi": return "check".equals(arg) ? mpiCheck(c) : mpiValidate(c);
            case "authorization": return authorization(c, arg);
            case "cip": return cip(c);
            case "token": return "list".equals(arg) ? tokenList(c, p.length > 3 ? p[3] : "") : removeToken(c);
            case "validate": return validate(c, arg);
            default: throw fail(404, "Recurso no encontrado: " + c.path);
        }
    }

    private Object session(Call c, String merchantId) {
        String order = access(c);
        merchant(merchantId);
        double amount = num(c.body, "amount");
        if (!same(amount, num(st.orders.get(order), "monto"))) throw fail(400, "El monto no coincide con la orden " + order);
        String key = st.token();
        long expires = System.currentTimeMillis() + SESSION_MILLIS;
        sessions.put(key, obj("merchantId", merchantId, "order", order, "amount", amount, "userToken", c.str("userToken"), "expires", expires));
        return obj("sessionKey", key, "expirationTime", expires);
    }

    private Object configuration(Call c, String merchantId) {
        JsonObject session = session(c);
        if (!s(session, "merchantId").equals(merchantId)) throw fail(403, "La sesión es de otro comercio");
        return merchant(merchantId).deepCopy();
    }

    private Object bin(Call c, String bin) {
        access(c);
        if (brand(bin).isEmpty()) throw fail(400, "BIN no reconocido: " + bin);
        JsonObject card = testCard(bin, "");
        if (card != null && !s(card, "country").isEmpty() && !"PE".equals(s(card, "country"))) {
            throw fail(404, "BIN de un emisor extranjero: " + bin);
        }
        String type = card == null ? "C" : s(card, "type");
        JsonArray installments = "C".equals(type) ? config.getAsJsonArray("installments") : new JsonArray();
        return obj("binType", type, "hasInstallments", installments.size() > 0, "installments", installments, "mccList", List.of("*"));
    }

    /** Offers the payment in the card's home currency at the seed's fixed rate plus markup. */
    private Object conversion(Call c, String merchantId) {
        access(c);
        merchant(merchantId);
        JsonObject card = testCard(c.str("bin"), c.str("lastDigits"));
        JsonObject rate = o(config, "conversion");
        if (card == null || s(card, "country").isEmpty() || "PE".equals(s(card, "country")) || s(rate, "currency").equals(c.str("currency"))) {
            throw fail(404, "La tarjeta no admite conversión de moneda");
        }
        double amount = Math.round(num(c.body, "amount") * num(rate, "rate") * (1 + num(rate, "markup") / 100) * 100) / 100d;
        return obj("currencyConversion", obj("currencyCodeAlpha", s(rate, "currency"), "amount", amount,
                "exchangeRate", num(rate, "rate"), "markup", num(rate, "markup"), "accepted", false));
    }

    private Object transaction(Call c) {
        String sessionKey = c.header("Authorization");
        JsonObject session = session(c);
        JsonObject merchant = merchant(c.str("merchantId"));
        JsonObject order = o(c.body, "order"), card = o(c.body, "card");
        if (!s(session, "merchantId").equals(c.str("merchantId")) || !s(session, "order").equals(s(order, "purchaseNumber"))
                || !same(num(session, "amount"), num(order, "amount"))) {
            throw fail(400, "La transacción no corresponde a la sesión");
        }
        // Yape: the payer's phone and the approval code from the Yape app stand for the card.
        boolean yape = !c.str("yapePhone").isEmpty();
        if (yape && !"1".equals(s(o(merchant, "additionalParams"), "yapeEnabled"))) throw fail(400, "El comercio no acepta Yape");
        String number = yape ? c.str("yapePhone") : s(card, "cardNumber"), month = s(card, "expirationMonth"), year = s(card, "expirationYear");
        if (!s(card, "tokenId").isEmpty()) {
            JsonObject stored = null;
            for (JsonObject v : vault.getOrDefault(s(session, "userToken"), List.of())) if (s(v, "tokenId").equals(s(card, "tokenId"))) stored = v;
            if (stored == null) throw fail(404, "Tarjeta guardada no encontrada");
            number = s(stored, "number");
            month = s(stored, "month");
            year = s(stored, "year");
        }
        String token = st.token();
        transactions.put(token, obj("session", sessionKey, "number", number, "month", month, "year", year, "cvv", s(card, "cvv2"),
                "brand", yape ? "yape" : brand(number), "yapeCode", c.str("yapeCode"), "installment", (int) num(order, "installment"),
                "eci", "07", "state", "CREADA"));
        return obj("tokenId", token, "mpi", flag(merchant, "mpi") && !yape,
                "dataMap", obj("orderId", s(order, "purchaseNumber"), "cardType", yape ? "yape" : brand(number), "jwt", st.token()));
    }

    /** 3-D Secure enrollment check: the card is authenticated at once, reason 100, no challenge. */
    private Object mpiCheck(Call c) {
        JsonObject tx = transactions.get(c.str("externalReferenceCode"));
        if (tx == null || !s(tx, "number").equals(c.str("cardNumber"))) throw fail(400, "Transacción no encontrada");
        tx.addProperty("eci", "05");
        return obj("reasonCode", 100, "data", obj("payerAuthEnrollReplyPaReq", "", "payerAuthEnrollReplyAuthenticationTransactionID", st.token()));
    }

    private Object mpiValidate(Call c) {
        JsonObject tx = transactions.get(c.str("externalReferenceCode"));
        if (tx == null) throw fail(400, "Transacción no encontrada");
        tx.addProperty("eci", "05");
        return obj();
    }

    private Object authorization(Call c, String merchantId) {
        String order = access(c);
        JsonObject merchant = merchant(merchantId);
        JsonObject tx = transactions.get(c.str("tokenId"));
        JsonObject session = tx == null ? null : sessions.get(s(tx, "session"));
        if (session == null || !s(session, "merchantId").equals(merchantId) || !s(session, "order").equals(order)
                || !order.equals(c.str("purchaseNumber")) || !same(num(session, "amount"), num(c.body, "amount"))) {
            throw fail(400, "La autorización no corresponde a la transacción");
        }
        if (!"CREADA".equals(s(tx, "state")) || authorized.contains(order)) throw fail(400, "La transacción ya fue procesada");
        String number = s(tx, "number");
        boolean yape = "yape".equals(s(tx, "brand"));
        String code = yape ? (number.matches("9\\d{8}") && s(tx, "yapeCode").matches("\\d{6}") ? "000" : "180")
                : cardCheck(number, s(tx, "month"), s(tx, "year"), s(tx, "cvv"));
        JsonObject card = code.isEmpty() ? testCard(number, number.substring(Math.max(0, number.length() - 4))) : null;
        if (code.isEmpty()) code = card == null || !number.equals(s(card, "number")) ? "180" : s(card, "actionCode");
        boolean approved = "000".equals(code);
        tx.addProperty("state", approved ? "AUTORIZADA" : "DENEGADA");
        if (approved) authorized.add(order);
        String trace = String.format("%06d", nextTrace++), date = LocalDateTime.now(ZoneId.of("America/Lima")).format(TRANSACTION_DATE);
        String authorizationCode = approved ? String.format("%06d", st.random.nextInt(1_000_000)) : "";
        String userToken = approved && !yape ? store(merchant, session, tx) : "";
        String amount = String.format(Locale.US, "%.2f", num(session, "amount"));
        JsonObject data = obj("ACTION_CODE", code, "ACTION_DESCRIPTION", card != null ? s(card, "description") : description(code),
                "STATUS", approved ? "Authorized" : "Not Authorized", "AMOUNT", amount, "CURRENCY", s(merchant, "currency"),
                "BRAND", s(tx, "brand"), "CARD", mask(number), "AUTHORIZATION_CODE", authorizationCode, "TRACE_NUMBER", trace,
                "TRANSACTION_DATE", date, "TRANSACTION_ID", c.str("tokenId"), "ID_UNICO", trace + date, "MERCHANT", merchantId,
                "TERMINAL", "00000001", "ECI", s(tx, "eci"), "ECI_DESCRIPTION", "05".equals(s(tx, "eci")) ? "Transacción autenticada" : "Transacción no autenticada",
                "PROCESS_CODE", "000000", "ADQUIRENTE", "570002", "SIGNATURE", st.token(), "VAULT_BLOCK", userToken);
        JsonObject header = obj("ecoreTransactionUUID", UUID.randomUUID().toString(), "ecoreTransactionDate", System.currentTimeMillis(), "millis", 1);
        if (!approved) {
            Fail denied = new Fail("400", "NOT AUTHORIZED", obj("errorCode", 400, "errorMessage", "NOT AUTHORIZED", "header", header, "data", data));
            denied.status = 400;
            throw denied;
        }
        return obj("header", header, "dataMap", data, "order", obj("tokenId", c.str("tokenId"), "purchaseNumber", order,
                "amount", num(session, "amount"), "installment", (int) num(tx, "installment"), "currency", s(merchant, "currency"),
                "authorizedAmount", num(session, "amount"), "authorizationCode", authorizationCode, "actionCode", code,
                "traceNumber", trace, "transactionDate", date, "transactionId", c.str("tokenId")));
    }

    /** After an approval, with tokenization on: the card goes to the payer's vault (a new one when the payer has none). */
    private String store(JsonObject merchant, JsonObject session, JsonObject tx) {
        if (!flag(merchant, "tokenizationEnabled")) return "";
        String userToken = s(session, "userToken").isEmpty() ? st.token() : s(session, "userToken");
        List<JsonObject> cards = vault.computeIfAbsent(userToken, k -> new ArrayList<>());
        String number = s(tx, "number");
        if (cards.stream().noneMatch(v -> s(v, "number").equals(number))) {
            cards.add(obj("tokenId", st.token(), "cardNumber", mask(number), "brand", s(tx, "brand"), "bin", number.substring(0, 6),
                    "hasInstallments", true, "number", number, "month", s(tx, "month"), "year", s(tx, "year")));
        }
        return userToken;
    }

    private Object cip(Call c) {
        String order = access(c);
        JsonObject merchant = merchant(c.str("merchantId"));
        if (!flag(merchant, "cashPayment")) throw fail(400, "El comercio no acepta pagos en efectivo");
        if (!order.equals(c.str("purchaseNumber")) || !same(num(c.body, "amount"), num(st.orders.get(order), "monto"))) {
            throw fail(400, "El CIP no corresponde a la orden");
        }
        if (!c.str("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail(400, "Correo electrónico inválido");
        String cip = String.valueOf(9_100_000 + cips.size() + 1);
        String expires = LocalDateTime.now(ZoneId.of("America/Lima")).plusHours((long) num(merchant, "cashPaymentExpirationHours")).toString();
        JsonObject reply = obj("cip", cip, "purchaseNumber", order, "amount", num(c.body, "amount"), "currency", c.str("currency"), "expirationDate", expires);
        cips.put(cip, reply);
        return reply;
    }

    private Object tokenList(Call c, String userToken) {
        access(c);
        JsonArray cards = new JsonArray();
        for (JsonObject v : vault.getOrDefault(userToken, List.of())) {
            cards.add(obj("tokenId", s(v, "tokenId"), "cardNumber", s(v, "cardNumber"), "brand", s(v, "brand"), "bin", s(v, "bin"),
                    "hasInstallments", v.get("hasInstallments")));
        }
        return obj("responseCode", 0, "cards", cards);
    }

    private Object removeToken(Call c) {
        access(c);
        List<JsonObject> cards = vault.getOrDefault(c.str("userToken"), new ArrayList<>());
        if (!cards.removeIf(v -> s(v, "tokenId").equals(c.str("tokenId")))) throw fail(404, "Tarjeta guardada no encontrada");
        return "\"" + c.str("tokenId") + "\"";
    }

    /**
     * Checks a card without charging it. The body is encrypted with a key the caller holds, which
     * travels with its access token as {accessToken, keys: [{baseKey, iv, token}]}.
     */
    private Object validate(Call c, String merchantId) {
        if (!c.header("Authorization").startsWith("{")) throw fail(401, "El token de acceso no trae claves de cifrado");
        JsonObject keys = JsonParser.parseString(c.header("Authorization")).getAsJsonObject();
        access(c);
        merchant(merchantId);
        JsonObject request = null;
        for (JsonElement k : keys.getAsJsonArray("keys")) {
            JsonObject key = k.getAsJsonObject();
            if (s(key, "token").equals(c.str("key"))) request = decrypt(s(key, "baseKey"), s(key, "iv"), c.str("payload"));
        }
        if (request == null) throw fail(400, "Clave de cifrado desconocida");
        JsonObject card = o(request, "card");
        String code = cardCheck(s(card, "cardNumber"), s(card, "expirationMonth"), s(card, "expirationYear"), s(card, "cvv2"));
        if (!code.isEmpty()) throw fail(400, description(code));
        String number = s(card, "cardNumber");
        return obj("dataMap", obj("ACTION_CODE", "000", "ACTION_DESCRIPTION", "Tarjeta validada", "BRAND", brand(number), "CARD", mask(number)));
    }

    private static JsonObject decrypt(String baseKey, String iv, String payload) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(baseKey), "AES"),
                    new IvParameterSpec(Base64.getDecoder().decode(iv)));
            return JsonParser.parseString(new String(cipher.doFinal(Base64.getDecoder().decode(payload)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            throw fail(400, "Carga cifrada ilegible");
        }
    }

    /** The order that the access token was issued for, while it waits for payment. */
    private String access(Call c) {
        return access(c.header("Authorization"));
    }

    private String access(String token) {
        // A caller that validates cards holds its access token with its keys, as JSON.
        if (token.startsWith("{")) token = s(JsonParser.parseString(token).getAsJsonObject(), "accessToken");
        String order = st.paymentTokens.get(token);
        if (order == null || !"REGISTRADA".equals(s(st.orders.get(order), "estado"))) throw fail(401, "Token de acceso inválido o vencido");
        return order;
    }

    private JsonObject session(Call c) {
        JsonObject session = sessions.get(c.header("Authorization"));
        if (session == null || num(session, "expires") < System.currentTimeMillis()) throw fail(401, "Token de sesión inválido o vencido");
        return session;
    }

    private JsonObject merchant(String id) {
        for (JsonObject m : list(config, "merchants")) if (s(m, "merchantId").equals(id)) return m;
        throw fail(404, "Comercio no encontrado: " + id);
    }

    /** The seeded test card with this prefix and, when given, these last digits. */
    private JsonObject testCard(String prefix, String lastDigits) {
        for (JsonObject card : list(config, "testCards")) {
            String number = s(card, "number");
            if (!prefix.isEmpty() && number.startsWith(prefix) && number.endsWith(lastDigits)) return card;
        }
        return null;
    }

    /** An action code when the card fails its own checks (number, expiry, CVV), else "". */
    static String cardCheck(String number, String month, String year, String cvv) {
        if (!number.matches("\\d{13,19}") || !luhn(number) || brand(number).isEmpty()) return "180";
        int m = month.matches("\\d{1,2}") ? Integer.parseInt(month) : 0, y = year.matches("\\d{2,4}") ? Integer.parseInt(year) : -1;
        if (m < 1 || m > 12 || y < 0 || YearMonth.of(y < 100 ? 2000 + y : y, m).isBefore(YearMonth.now())) return "101";
        if (!cvv.matches("amex".equals(brand(number)) ? "\\d{4}" : "\\d{3}")) return "129";
        return "";
    }

    static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** The brand from the first digits, in the merchant configuration's names; "" when unknown. */
    static String brand(String digits) {
        if (digits.startsWith("4")) return "visa";
        if (digits.matches("3[47].*")) return "amex";
        if (digits.matches("(3[68]|30[0-5]).*")) return "dinersclub";
        if (digits.matches("5[1-5].*")) return "mastercard";
        if (digits.length() >= 4 && digits.startsWith("2") && Integer.parseInt(digits.substring(0, 4)) >= 2221
                && Integer.parseInt(digits.substring(0, 4)) <= 2720) return "mastercard";
        if (digits.startsWith("62")) return "unionpay";
        return "";
    }

    private static String description(String code) {
        switch (code) {
            case "000": return "Aprobado y completado con exito";
            case "101": return "Operacion denegada. Tarjeta vencida";
            case "129": return "Operacion denegada. Codigo de seguridad invalido";
            default: return "Operacion denegada. Tarjeta invalida";
        }
    }

    private static String mask(String number) {
        return number.length() < 10 ? number : number.substring(0, 6) + "******" + number.substring(number.length() - 4);
    }

    private static boolean flag(JsonObject o, String key) {
        return "true".equals(s(o, key));
    }

    private static boolean same(double a, double b) {
        return Math.abs(a - b) < 0.005;
    }

    private static Fail fail(int status, String message) {
        Fail fail = new Fail(String.valueOf(status), message, obj("errorCode", status, "errorMessage", message));
        fail.status = status;
        return fail;
    }
}
