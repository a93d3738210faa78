// Stand-in for the app's back end: the account endpoints of the replacement server (log-in, SMS and
// e-mail codes, registration, passwords, user data, aliases, tokens, the gateway's biometric
// calls, audit, push registration and feedback).
package backend;

import static backend.BackendServer.now;
import static backend.BackendServer.o;
import static backend.BackendServer.obj;
import static backend.BackendServer.s;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class AccountRoutes {
    // Finger codes are hand ("01" right, "02" left) then finger, "01" little to "05" thumb.
    private static final String[] FINGERS = {"", "Meñique", "Anular", "Medio", "Índice", "Pulgar"};

    static void register(BackendServer server) {
        Store st = server.store;
        server.on("/app/v3/authenticate", c -> {
            if (c.str("username").isEmpty() || c.str("password").isEmpty()) throw new Fail("1", "Credenciales de aplicación inválidas");
            // The seed's app status: code 0 goes on, 2 is maintenance, 3 a forced update with its title and detail.
            JsonObject status = o(st.config, "appStatus");
            JsonObject audit = c.audit(s(status, "codigo").isEmpty() ? "0" : s(status, "codigo"), "Operación exitosa");
            audit.addProperty("mesajeRespuesta", "Operación exitosa");
            return obj("auditResponse", audit,
                    "body", obj("isNew", false, "tokenId", st.token(), "userId", "USR" + st.token().substring(0, 12)),
                    "datosAdicionales", obj("cantidadIntentos", 3, "mensajeDetalle", s(status, "mensajeDetalle"), "mensajeTitulo", s(status, "mensajeTitulo"), "urlMarket", s(st.config, "urlMarket")),
                    "maintanceMode", obj("flagMaintance", false, "tipoCliente", c.str("tipoCliente"), "sistemaOperativo", c.str("plataforma")));
        });
        server.on("/app/v51/usuario/autenticar", c -> {
            JsonObject u = st.userByLogin(c.str("usuario"));
            if (!Store.registered(u)) throw new Fail("5", "El usuario no se encuentra registrado");
            if (!s(u, "password").equals(c.str("clave"))) throw new Fail("6", "La contraseña no es válida");
            String token = st.token();
            st.ssoTokens.put(token, u);
            return obj("datoUsuario", obj("tipoDocumento", s(u, "tipoDocumento"), "numDocumento", s(u, "numeroDocumento"),
                    "nombres", s(u, "nombres"), "apellidos", s(u, "apellidos"), "email", s(u, "email"),
                    "telefono", String.join(",", Store.phones(u)), "tipoCliente", s(u, "tipoCliente"), "accessToken", token));
        });
        server.on("/app/v51/usuario/obtenercodigosdocumentos", c -> obj("listaDocumentos", st.seed.get("documentTypes")));
        server.on("/app/v51/usuario/obteneridentificadores", c -> {
            JsonObject u = st.user(c.str("tipoDocumento"), c.str("numeroDocumento"));
            boolean recovery = c.str("operacion").contains("Recuperar");
            if (u == null) throw new Fail("5", "El documento ingresado no pertenece a un cliente");
            if (recovery && !Store.registered(u)) throw new Fail("5", "El documento no se encuentra registrado");
            if (!recovery && Store.registered(u)) throw new Fail("4", "El documento ya se encuentra registrado. Ingresa o recupera tu contraseña");
            List<String> phones = new ArrayList<>(), mails = new ArrayList<>();
            Store.phones(u).forEach(p -> phones.add(mask(p)));
            if (!s(u, "email").isEmpty()) mails.add(mask(s(u, "email")));
            return obj("listaIdentificadores", phones.isEmpty() ? mails : phones, "listaCorreos", mails,
                    "usuarioMovil", !phones.isEmpty(), "mensajeUsuario", "Elige dónde te enviamos el código");
        });
        server.on("/app/v51/usuario/crearpreusuario", c -> sendCode(st, c, c.str("destinatario"), false));
        server.on("/app/v51/usuario/enviarcodigo", c -> sendCode(st, c, c.str("mailCelEnvio"), true));
        server.on("/app/v51/usuario/validarcodigo", c -> {
            JsonObject u = st.user(c.str("tipoDocumento"), c.str("numeroDocumento"));
            // An e-mail link sends no document: its token names the user.
            String linked = c.str("tipoDocumento").isEmpty() && c.str("numeroDocumento").isEmpty() ? st.checkLink(c.str("codigoSecreto")) : null;
            if (linked != null) u = st.user(linked.split("-", 2)[0], linked.split("-", 2)[1]);
            else if (u == null || !st.checkCode(Store.id(u), c.str("codigoSecreto"))) {
                throw new Fail("1", "El código ingresado no es válido o ha vencido", obj("valido", false));
            }
            return obj("valido", true, "email", s(u, "email"), "tipoDocumento", s(u, "tipoDocumento"),
                    "numeroDocumento", s(u, "numeroDocumento"), "flagBiometrico", "true".equals(s(u, "flagBiometrico")));
        });
        server.on("/app/v51/usuario/confirmarusuario", c -> {
            JsonObject u = verifiedUser(st, c.str("tipoDocumento"), c.str("numeroDocumento"), "");
            String email = c.str("email");
            JsonObject other = st.userByEmail(email);
            if (other != null && other != u) throw new Fail("3", "El correo ya está registrado en otra cuenta", obj("resultado", false));
            if (!email.isEmpty()) u.addProperty("email", email);
            if (!c.str("contrasena").isEmpty()) u.addProperty("password", c.str("contrasena"));
            u.addProperty("envioPromociones", "true".equals(c.str("envioPromociones")));
            return obj("resultado", true);
        });
        server.on("/app/v51/usuario/cambiarclave", c -> {
            // In the app ("CambiarClave") the user has just logged in with the current password; recovery needs the code.
            JsonObject signedIn = "CambiarClave".equals(c.str("operacion")) ? st.userByEmail(c.str("email")) : null;
            JsonObject u = signedIn != null && st.ssoTokens.containsValue(signedIn) ? signedIn
                    : verifiedUser(st, c.str("tipoDocumento"), c.str("numeroDocumento"), c.str("email"));
            if (c.str("nuevaContrasena").isEmpty()) throw new Fail("3", "Ingresa una contraseña");
            u.addProperty("password", c.str("nuevaContrasena"));
            st.codes.remove(Store.id(u));
            st.ssoTokens.values().removeIf(x -> x == u);
            return obj("resultado", true);
        });
        server.on("/app/v51/usuario/obtenerdatosusuario", c -> {
            JsonObject u = st.user(c.str("tipoDocumento"), c.str("numeroDocumento"));
            if (u == null) u = st.userByEmail(c.str("email"));
            if (u == null) throw new Fail("1", "Usuario no encontrado");
            return obj("identificadorUsuario", obj("tipoCliente", s(u, "tipoCliente"), "tipoDocumento", s(u, "tipoDocumento"),
                    "numeroDocumento", s(u, "numeroDocumento"), "email", s(u, "email"), "telefono", String.join(",", Store.phones(u)),
                    "razonSocial", s(u, "razonSocial"), "nombres", s(u, "nombres"), "apellidos", s(u, "apellidos"), "foto", "",
                    "primeraVez", !Store.registered(u), "flagAlertMixto", "4".equals(s(u, "tipoCliente"))));
        });
        server.on("/app/v51/usuario/eliminarcuenta", c -> {
            JsonObject u = st.user(c.str("tipoDocumento"), c.str("numeroDocumento"));
            if (u == null) u = st.userByEmail(c.str("email"));
            if (!Store.registered(u)) throw new Fail("1", "La cuenta no existe");
            JsonObject gone = u;
            u.remove("password");
            st.ssoTokens.values().removeIf(x -> x == gone);
            st.devices.keySet().removeIf(k -> k.startsWith(Store.id(gone) + "|"));
            return obj("auditResponse", c.audit("16", "Cuenta eliminada"));
        });
        server.on("/app/v51/usuario/obtenerjwt", c -> {
            String sso = c.str("tokenSSO");
            JsonObject u = st.ssoTokens.get(sso);
            if (!sso.isEmpty() && u == null) throw new Fail("1", "Tu sesión ha vencido, vuelve a ingresar");
            String seccion = c.str("seccion");
            long iat = System.currentTimeMillis() / 1000;
            String jwt = jwt(st, obj("sub", u == null ? "invitado" : Store.id(u), "seccion", seccion,
                    "params", c.body.get("params"), "iat", iat, "exp", iat + 900));
            String url = s(o(st.config, "webSections"), seccion);
            if (url.isEmpty()) url = s(st.config, "webDefault") + seccion;
            return obj("jwtToken", jwt, "urlSeccion", url + "?token=" + jwt);
        });
        server.on("/app/v51/usuario/userdata/registrar", c -> obj("flagRegistrado", device(st, c, true)));
        server.on("/app/v51/usuario/userdata/consultar", c -> obj("flagRegistrado", device(st, c, false)));
        server.on("/app/v5/sms/genera", c -> {
            String number = Store.msisdn(c.str("msisdn"));
            if (st.line(number) == null) throw new Fail("1", "El número ingresado no es de un cliente", obj("isValid", false));
            // The log-in screen takes a four-digit code.
            st.sendCode("sms:" + number, number, 4);
            return obj("isValid", true);
        });
        server.on("/app/v5/sms/valida", c -> {
            if (!st.checkCode("sms:" + Store.msisdn(c.str("msisdn")), c.str("codeSms"))) {
                throw new Fail("1", "El código ingresado no es válido o ha vencido", obj("isValid", false));
            }
            return obj("isValid", true);
        });
        // With "encrypt" the fields are 3DES-encrypted; the app reads the number before the "N" and the type after it.
        server.on("/app/identificausuario/obtenertipocliente", c -> {
            JsonObject line = c.str("msisdn").isEmpty() ? null : st.line(c.str("msisdn"));
            JsonObject u = line != null ? st.lineOwner(c.str("msisdn")) : st.user(c.str("tipoDocumento"), c.str("numeroDocumento"));
            // A number that is no customer's line answers 2, which the phone log-in tells apart from a failure.
            if (u == null) throw new Fail(c.str("msisdn").isEmpty() ? "1" : "2", "No encontramos al cliente");
            String number = line == null ? "" : s(line, "numero"), type = line == null ? "" : s(line, "tipoCliente").toUpperCase();
            if ("true".equals(c.str("encrypt"))) {
                String both = encrypt(number + "N" + type);
                return obj("responseObtenerTipoCliente", obj("msisdn", both, "tipoCliente", both, "segmentoCliente", encrypt(s(u, "segmento"))));
            }
            return obj("responseObtenerTipoCliente", obj("msisdn", number, "tipoCliente", type, "segmentoCliente", s(u, "segmento")));
        });
        server.on("/app/v5/datospersonales/actualizar", c -> {
            String key = c.str("msisdn");
            JsonObject u = st.userByLogin(key);
            if (u == null) u = st.lineOwner(key.replaceAll("C$", ""));
            if (u == null) throw new Fail("1", "Usuario no encontrado");
            if (c.str("nombre").isBlank()) throw new Fail("2", "Ingresa un nombre");
            u.addProperty("alias", c.str("nombre").trim());
            return new JsonObject();
        });
        server.on("/app/alias/actualizar", c -> {
            String key = c.str("customerId");
            JsonObject line = null;
            for (JsonObject u : st.users()) {
                boolean owner = c.str("numeroDocumento").isEmpty() || s(u, "numeroDocumento").equals(c.str("numeroDocumento"));
                if (owner && line == null) line = Store.lineOf(u, key);
            }
            if (line == null) throw new Fail("1", "El servicio no pertenece al cliente");
            line.addProperty("alias", c.str("descripcionAlias").trim());
            return new JsonObject();
        });
        server.on("/app/auditoriacuentas/registrarauditoria", c -> {
            st.audits.add(c.body);
            JsonObject b = o(o(c.body, "MessageRequest"), "Body");
            System.out.println("[backend] audit " + s(b, "operationCode") + " " + s(b, "estado") + " " + s(b, "descripcionOperacion"));
            JsonObject status = obj("type", "0", "code", "0", "message", "Auditoría registrada", "msgid", c.header("msgid"));
            return obj("MessageResponse", obj(
                    "Header", obj("HeaderResponse", obj("consumer", "", "pid", c.header("msgid"), "timestamp", now(), "varArg", "", "status", status)),
                    "Body", obj("transactionId", s(b, "transactionId"), "idRespuesta", String.valueOf(st.audits.size()), "mensaje", "Registrado")));
        });
        server.on("/generatoken", c -> {
            boolean known = false;
            for (JsonObject client : Store.list(st.config, "gatewayClients")) {
                known |= s(client, "id").equals(c.str("client_id")) && s(client, "secret").equals(c.str("client_secret"));
            }
            if (!known) throw new Fail("1", "Cliente no autorizado", obj("error", "invalid_client"));
            String token = st.token();
            st.gatewayTokens.put(token, System.currentTimeMillis() + 3_600_000);
            return obj("access_token", token, "token_type", "Bearer", "expires_in", 3600, "scope", "biometria");
        });
        server.on("/api/v1/dactilares/consultas", c -> {
            gatewayToken(st, c);
            String doc = s(o(o(o(o(c.body, "MessageRequest"), "Body"), "body"), "datosMejorHuellaRequest"), "numeroDocumentoPersona");
            JsonObject best = o(st.user("", doc), "mejoresHuellas");
            boolean found = best.size() > 0;
            String code = found ? "0" : "1", message = found ? "Consulta exitosa" : "No hay huellas registradas para el documento";
            JsonObject data = obj("datosMejorHuellaResponse", obj("codigoHuellaDerecha", s(best, "derecha"), "codigoHuellaIzquierda", s(best, "izquierda"),
                    "descripcionHuellaDerecha", finger(s(best, "derecha")), "descripcionHuellaIzquierda", finger(s(best, "izquierda"))),
                    "headerReniecResponse", obj("codigoRespuesta", found ? "00000" : "11001", "mensajeRespuesta", message, "numeroIdentificadorCliente", doc));
            return gatewayReply(c, obj("header", obj("codigoRespuesta", code, "idTransaccion", c.header("idTransaccion"), "mensajeRespuesta", message),
                    "body", obj("responseData", data, "responseStatus", status(code, message))));
        });
        // Fingerprints can't be matched against the identity registry here, so every check is refused.
        server.on("/api/v1.0/validacionesidentidad", c -> {
            gatewayToken(st, c);
            String message = "La validación biométrica no está disponible";
            return gatewayReply(c, obj("validarIdentidadResponse", obj(
                    "headerResponse", obj("fechaInicio", now(), "fechaFin", now(), "idTransaccionESB", c.header("idTransaccion"),
                            "idTransaccionNegocio", c.header("idTransaccion"), "nodoAdicional", ""),
                    "responseData", obj("listaResponseOpcional", new ArrayList<>()), "responseStatus", status("1", message))));
        });
        server.on("/notificaciones/v2/mobile/registro", c -> {
            String token = s(o(c.body, "token"), "token");
            if (token.isEmpty() || c.str("identificador").isEmpty()) throw new Fail("1", "Falta el token o el identificador");
            st.pushTokens.put(token, c.body);
            return obj("identificador", c.str("identificador"), "id", token, "tipo", c.str("tipo"),
                    "canal", s(o(c.body, "canal"), "id"), "message", "Dispositivo registrado");
        });
        server.on("/remuevetoken", c -> {
            boolean removed = st.pushTokens.remove(c.str("token")) != null
                    | st.pushTokens.values().removeIf(t -> !c.str("identificador").isEmpty() && s(t, "identificador").equals(c.str("identificador")));
            if (!removed) throw new Fail("1", "Token no registrado");
            return new JsonObject();
        });
        server.on("/feedback", c -> {
            c.body.addProperty("tipo", c.path.contains("/failure/") ? "falla" : "sugerencia");
            if (c.str("message").isBlank()) throw new Fail("1", "El mensaje está vacío", obj("code", 1, "responseCode", "1"));
            st.feedback.add(c.body);
            System.out.println("[backend] feedback " + c.str("tipo") + ": " + c.str("message"));
            return obj("code", 0, "responseCode", "0", "responseDescription", "Gracias, registramos tu mensaje", "id", st.feedback.size());
        });
        // The card-payment gateway's security token, asked for with Basic credentials.
        server.on("/api.security/v1/security", c -> {
            if (c.header("Authorization").isEmpty()) throw new Fail("1", "No autorizado");
            return st.token();
        });
    }

    private static JsonObject sendCode(Store st, Call c, String destination, boolean recovery) {
        JsonObject u = st.user(c.str("tipoDocumento"), c.str("numeroDocumento"));
        if (u == null) throw new Fail("1", "El documento ingresado no pertenece a un cliente", obj("resultado", false));
        if (recovery != Store.registered(u)) {
            throw new Fail("2", recovery ? "El documento no se encuentra registrado" : "El documento ya se encuentra registrado", obj("resultado", false));
        }
        String contact = null;
        List<String> contacts = new ArrayList<>(Store.phones(u));
        contacts.add(s(u, "email"));
        for (String known : contacts) if (!known.isEmpty() && (known.equalsIgnoreCase(destination) || mask(known).equals(destination))) contact = known;
        if (contact == null && !recovery && destination.contains("@")) contact = destination;
        if (contact == null) throw new Fail("3", "El destino elegido no pertenece al cliente", obj("resultado", false));
        st.sendCode(Store.id(u), contact, 6);
        if (contact.contains("@")) {
            // The e-mail also carries a link that VerificarEmailActivity opens: its path tells
            // registration from recovery and its token names the user.
            String token = st.token();
            st.codes.get(Store.id(u)).link = token;
            st.links.put(token, Store.id(u));
            System.out.println("[backend] e-mail to " + contact + " for " + Store.id(u) + ": link "
                    + s(st.config, "webDefault") + (recovery ? "cambio-de-correo" : "verifica-tu-correo") + "?token=" + token);
        }
        return obj("resultado", true);
    }

    /** The user whose code was verified in this flow, by e-mail or else by document. */
    private static JsonObject verifiedUser(Store st, String tipoDocumento, String numeroDocumento, String email) {
        JsonObject u = email.isEmpty() ? st.user(tipoDocumento, numeroDocumento) : st.userByEmail(email);
        if (u == null) throw new Fail("1", "Usuario no encontrado", obj("resultado", false));
        if (!st.verified(Store.id(u))) throw new Fail("2", "Primero valida el código que te enviamos", obj("resultado", false));
        return u;
    }

    /** "987654321" gives "987***321"; "ana.torres@mail.example" gives "an********@mail.example". */
    static String mask(String contact) {
        int at = contact.indexOf('@');
        if (at > 2) return contact.substring(0, 2) + "*".repeat(at - 2) + contact.substring(at);
        return contact.length() > 6 ? contact.substring(0, 3) + "*".repeat(contact.length() - 6) + contact.substring(contact.length() - 3) : contact;
    }

    private static boolean device(Store st, Call c, boolean register) {
        String owner = c.str("telefono").isEmpty() ? c.str("tipoDocumento") + "-" + c.str("numeroDocumento") : Store.msisdn(c.str("telefono"));
        String key = owner + "|" + c.str("equipo");
        if (register) st.devices.put(key, c.body);
        return st.devices.containsKey(key);
    }

    /** 3DES with the key the app decrypts with (its passphrase's MD5), as Base64 text. */
    private static String encrypt(String text) {
        try {
            byte[] key = Arrays.copyOf(MessageDigest.getInstance("MD5").digest("NzEwMnBwQW9yYWxDaU0r".getBytes(StandardCharsets.UTF_8)), 24);
            Cipher cipher = Cipher.getInstance("DESede");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String jwt(Store st, JsonObject claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String unsigned = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(st.jwtKey, "HmacSHA256"));
            return unsigned + "." + b64.encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void gatewayToken(Store st, Call c) {
        Long expires = st.gatewayTokens.get(c.header("access_token"));
        if (expires == null || expires < System.currentTimeMillis()) {
            Fail fail = new Fail("1", "Token de acceso inválido o vencido");
            fail.status = 401;
            throw fail;
        }
    }

    private static JsonObject gatewayReply(Call c, JsonObject body) {
        JsonObject status = obj("type", "0", "code", "0", "message", "OK", "msgid", c.header("msgid"));
        return obj("MessageResponse", obj("Header", obj("HeaderResponse", obj("consumer", "", "pid", c.header("idTransaccion"),
                "timestamp", now(), "VarArg", "", "status", status)), "Body", body));
    }

    private static JsonObject status(String code, String message) {
        return obj("codigoRespuesta", code, "descripcionRespuesta", message, "estado", "0".equals(code) ? "1" : "0",
                "fecha", now(), "origen", "BIOMETRIA", "ubicacionError", "");
    }

    private static String finger(String code) {
        if (!code.matches("0[12]0[1-5]")) return "";
        return FINGERS[code.charAt(3) - '0'] + (code.startsWith("01") ? " derecho" : " izquierdo");
    }
}
