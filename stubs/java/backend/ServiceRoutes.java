// Stand-in for the app's back end: the service endpoints of the replacement server (lines and
// balances, plans, bills with their PDF, payments, notifications, coupons, purchase and data
// history, promotions, eSIM and scheduled requests).
package backend;

import static backend.BackendServer.now;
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
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.IsoFields;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ServiceRoutes {
    private static final Locale ES = Locale.forLanguageTag("es-PE");
    /** The month of a cycle as the app reads it (BalanceFragment.toMonthNumber): September is SET. */
    private static final String[] MONTHS = {"ENE", "FEB", "MAR", "ABR", "MAY", "JUN", "JUL", "AGO", "SET", "OCT", "NOV", "DIC"};
    /** The share left (percent) at or under which a limited quota runs low: its summary's compraPaquete.flag, the app's alert. */
    private static final int LOW_SHARE = 25;

    static void register(BackendServer server) {
        Store st = server.store;
        server.on("/app/servicios/obtenerdatosplan", c -> {
            JsonObject u = owner(st, c);
            JsonArray lines = new JsonArray();
            lines(u).forEach(l -> lines.add(sucursal(u, l)));
            String kinds = (hasLine(u, "movil", "") ? "MOVIL_" : "") + (hasLine(u, "hogar", "") ? "HOGAR" : "");
            return obj("aliasCliente", s(u, "alias").isEmpty() ? s(u, "nombres") : s(u, "alias"), "urlCompraPaquete", s(st.config, "urlCompraPaquete"),
                    "clasificacionTipoServicio", kinds.replaceAll("_$", ""), "sucursales", lines, "flagActivarIFI", false,
                    "puntosYsegmentos", obj("flag", true, "puntos", (long) num(u, "puntos"), "segmento", s(u, "segmento")));
        });
        server.on("/app/servicios/obtenerservicioscliente", c -> {
            JsonArray items = new JsonArray();
            for (JsonObject l : lines(owner(st, c))) {
                items.add(obj("coId", s(l, "coId"), "customerId", s(l, "customerId"), "idCliente", s(l, "idCliente"), "numero", s(l, "numero"),
                        "tipoCliente", s(l, "tipoCliente"), "tipoServicio", serviceType(l)));
            }
            return obj("fecha", now(), "titulo", "Elige tu servicio principal", "sucursales", items);
        });
        server.on("/app/servicios/registrarservicioprincipal", c -> {
            JsonObject u = st.userByLogin(c.str("codCliente"));
            if (u == null) throw new Fail("1", "Cliente no encontrado");
            List<JsonObject> noContract = new ArrayList<>();
            for (JsonObject l : list(u, "lines")) if (s(l, "coId").isEmpty()) noContract.add(l);
            for (JsonObject item : list(c.body, "listaServicios")) {
                // Lines with no contract (prepaid) are listed with an empty codServicio, in the order the app was given them.
                JsonObject l = s(item, "codServicio").isEmpty() && !noContract.isEmpty() ? noContract.remove(0) : Store.lineOf(u, s(item, "codServicio"));
                if (l == null) throw new Fail("2", "El servicio " + s(item, "codServicio") + " no pertenece al cliente");
                l.addProperty("orden", s(item, "orden"));
            }
            return new JsonObject();
        });
        server.on("/app/servicios/obtenerdetalleservicios", c -> {
            JsonObject l = line(st, c.str("msisdn"));
            JsonObject plan = o(l, "plan");
            JsonArray saldos = new JsonArray(), detalles = new JsonArray();
            for (JsonObject b : list(l, "bolsas")) {
                JsonArray items = features(l);
                for (JsonElement item : items) item.getAsJsonObject().add("nombre", item.getAsJsonObject().get("titulo"));
                detalles.add(obj("titulo", s(b, "servicio"), "secciones", List.of(obj("titulo", s(plan, "nombre"), "flagFechaGlobal", false, "items", items))));
                JsonObject r = summary(l, b);
                saldos.add(obj("servicio", s(b, "servicio"), "titulo", s(b, "servicio"), "subtitulo", s(plan, "nombre"), "saldos", r.get("saldos"),
                        "porcentajeDisponible", (int) num(r, "porcentajeDisponible"), "flagIlimitado", r.get("flagIlimitado"),
                        "flagErrorConfiguracion", false, "contratado", true));
            }
            JsonObject ciclo = cycle(l);
            ciclo.addProperty("descripcion", "Tu ciclo de facturación se renueva el");
            return obj("saldoSucursales", saldos, "detallePlan", List.of(obj("titulo", s(plan, "nombre"), "reinicioCiclo", ciclo, "items", features(l))),
                    "estadoServicio", serviceState(l), "listaDetalleServicio", detalles, "listaServiciosIncluidos", new JsonArray(),
                    "listaServiciosAdicionales", new JsonArray(), "fechaActualizacion", now(), "flagNetflix", "true".equals(s(plan, "netflix")));
        });
        server.on("/app/servicios/obteneresim", c -> {
            JsonObject esim = o(line(st, c.str("msisdn")), "esim");
            return obj("responseData", obj("flagCard", esim.size() > 0, "iccid", s(esim, "iccid")));
        });
        server.on("/app/servicios/obtenerqr", c -> {
            JsonObject esim = o(line(st, c.str("msisdn")), "esim");
            if (!s(esim, "iccid").equals(c.str("iccid"))) throw new Fail("1", "El ICCID no corresponde a la línea");
            String code = st.esimCodes.computeIfAbsent(c.str("iccid"), k -> st.token().substring(0, 20).toUpperCase());
            return obj("responseData", obj("cadenaQR", "LPA:1$" + s(st.config, "smdpAddress") + "$" + code, "codActivacion", code, "fechaConfirm", java.time.LocalDateTime.now(java.time.ZoneId.of("America/Lima")).format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm"))));
        });
        server.on("/app/v5/cuenta/postpago", c -> postpago(st, c));
        server.on("/app/v5/cuenta/prepago", c -> prepago(st, c));
        server.on("/app/v5/infobloqueo/consultar", c -> {
            JsonObject block = o(line(st, c.str("msisdn")), "bloqueo");
            return obj("flagBloqueoReposicion", block.size() > 0, "bloqueoReposicion", block.size() == 0 ? null
                    : obj("boton", true, "clarobot", false, "descripcion", s(block, "descripcion"), "grupo", s(block, "grupo"), "imagen", "", "titulo", s(block, "titulo")));
        });
        server.on("/app/v5/recibos/consultar", c -> {
            JsonObject u = owner(st, c);
            List<JsonObject> pending = bills(u, c, "PENDIENTE"), paid = bills(u, c, "PAGADO");
            Collections.reverse(paid);
            JsonArray pendingCards = new JsonArray(), paidCards = new JsonArray();
            double debt = 0;
            for (JsonObject b : pending) {
                pendingCards.add(card(u, b));
                debt += num(b, "monto");
            }
            paid.forEach(b -> paidCards.add(card(u, b)));
            return obj("datosPersonales", obj("nombres", s(u, "nombres"), "apellidos", s(u, "apellidos"), "ciudad", s(u, "ciudad"), "direccion", s(u, "direccion"),
                            "documentoIdentidad", obj("numero", s(u, "numeroDocumento"), "tipo", s(u, "tipoDocumento"))),
                    "deudaTotal", obj("moneda", "S/", "monto", money(debt), "titulo", "Deuda total"),
                    "pendientesPago", obj("titulo", "Pendientes de pago", "tarjetas", pendingCards),
                    "pagados", List.of(obj("titulo", "Pagados", "tarjetas", paidCards)), "urlPago", s(st.config, "urlPago"));
        });
        server.on("/app/v5/recibos/resumenalertarecibo", c -> {
            JsonObject u = owner(st, c);
            Map<String, List<JsonObject>> accounts = new LinkedHashMap<>();
            for (JsonObject b : bills(u, c, "PENDIENTE")) accounts.computeIfAbsent(s(b, "customerId"), k -> new ArrayList<>()).add(b);
            Map<String, Integer> groups = new LinkedHashMap<>();
            JsonArray detail = new JsonArray();
            accounts.forEach((account, items) -> {
                JsonObject first = items.get(0), l = Store.lineOf(u, s(first, "linea"));
                String group = l == null ? "movil" : s(l, "tipo");
                groups.merge(group, items.size(), Integer::sum);
                boolean overdue = items.stream().anyMatch(ServiceRoutes::overdue);
                detail.add(obj("alerta", overdue ? "Recibo vencido" : "Recibo por vencer", "cantidadRecibos", items.size(), "cargoFijo", num(o(l, "plan"), "cargoFijo"),
                        "descripcion", (overdue ? "Tienes recibos vencidos de " : "Tienes recibos por pagar de ") + s(first, "linea"), "grupo", overdue ? "E1" : "E2",
                        "idCuenta", account, "monto", items.stream().mapToDouble(b -> num(b, "monto")).sum(), "simboloMoneda", "S/"));
            });
            JsonArray summary = new JsonArray();
            groups.forEach((group, count) -> summary.add(obj("grupo", group, "cantidadRecibos", count)));
            return obj("tipoDocumento", s(u, "tipoDocumento"), "numeroDocumento", s(u, "numeroDocumento"), "msisdn", c.str("msisdn"),
                    "resumen", summary, "detalle", detail);
        });
        server.on("/app/v5/recibos/obtenervencidos", c -> {
            long count = bills(owner(st, c), c, "PENDIENTE").stream().filter(ServiceRoutes::overdue).count();
            return obj("cantidadRecibosVencidos", count, "recibosVencidos", count > 0);
        });
        server.on("/app/v5/recibos/descargar", c -> {
            c.replyHeaders.put("codigorespuesta", "1");
            c.replyHeaders.put("tipoerror", "TECNICO");
            for (JsonObject u : st.users()) {
                for (JsonObject b : list(u, "bills")) {
                    boolean match = s(b, "idRecibo").equals(c.str("idRecibo")) || s(b, "numero").equals(c.str("numeroRecibo"));
                    if (!match || !s(u, "numeroDocumento").equals(c.str("numeroDocumento"))) continue;
                    if ("false".equals(s(b, "disponible"))) {
                        c.replyHeaders.put("tipoerror", "NEGOCIO");
                        throw new Fail("2", "El recibo aún no está disponible");
                    }
                    c.replyHeaders.put("codigorespuesta", "0");
                    c.replyHeaders.remove("tipoerror");
                    c.replyHeaders.put("Content-Disposition", "attachment; filename=\"" + s(b, "numero") + ".pdf\"");
                    return pdf(u, b);
                }
            }
            throw new Fail("1", "Recibo no encontrado");
        });
        server.on("/app/v5/pagos/registrar", c -> {
            JsonObject pago = o(c.body, "pagosRecibos");
            List<String> numbers = new ArrayList<>();
            double total = 0;
            for (JsonObject group : list(pago, "listaDetalleDocumentos")) {
                for (JsonObject doc : list(group, "listaDocumentos")) {
                    JsonObject bill = bill(st, s(doc, "numero"));
                    if (bill == null || !"PENDIENTE".equals(s(bill, "estado"))) throw new Fail("1", "El recibo " + s(doc, "numero") + " no está pendiente de pago");
                    numbers.add(s(doc, "numero"));
                    total += num(bill, "monto");
                }
            }
            if (numbers.isEmpty()) throw new Fail("2", "No se eligieron recibos");
            if (Math.abs(total - num(pago, "montoTotal")) > 0.005) throw new Fail("3", "El monto no coincide con la deuda: S/ " + money(total));
            String order = String.valueOf(st.nextOrder++);
            st.orders.put(order, obj("bills", numbers, "monto", money(total), "estado", "REGISTRADA"));
            JsonObject placed = o(o(c.body, "inicioPago"), "ordenPago");
            System.out.println("[backend] order " + order + " registered on " + s(placed, "fecha") + " at " + s(placed, "hora"));
            String token = st.token();
            st.paymentTokens.put(token, order);
            return obj("codigoComercio", s(st.config, "codigoComercio"), "numeroOrdenMotor", Integer.parseInt(order), "tokenNiubiz", token, "vaultBlock", "");
        });
        // The RSA-encrypted verificaPago can't be read without the private key: the order number
        // and the state of the card payment decide instead.
        server.on("/app/v5/pagos/recibos", c -> {
            JsonObject pago = o(c.body, "pagosRecibos");
            JsonObject order = st.orders.get(s(pago, "numeroOrdenMotor"));
            if (order == null) throw new Fail("1", "La orden de pago no existe");
            if (!"REGISTRADA".equals(s(order, "estado"))) throw new Fail("2", "La orden de pago ya fue procesada");
            if (!"9".equals(s(pago, "estadoOrden"))) {
                order.addProperty("estado", "RECHAZADA");
                throw new Fail("3", "El pago no fue autorizado");
            }
            String card = s(pago, "numeroTarjeta");
            for (JsonElement n : order.getAsJsonArray("bills")) {
                JsonObject bill = bill(st, n.getAsString());
                bill.addProperty("estado", "PAGADO");
                bill.addProperty("fechaPago", LocalDate.now().toString());
                bill.addProperty("medioPago", card.isEmpty() ? "Tarjeta" : s(pago, "tipoTarjeta") + " " + card);
            }
            order.addProperty("estado", "PAGADA");
            System.out.println("[backend] order " + s(pago, "numeroOrdenMotor") + " paid: " + order.get("bills"));
            JsonObject audit = c.audit("0", "Pago registrado");
            audit.addProperty("msisdn", s(c.body, "msisdn"));
            return obj("auditResponse", audit);
        });
        server.on("/app/v5/promociones/obtener", c -> {
            List<JsonObject> promos = promotions(st, c.str("tipoCliente").isEmpty() ? c.str("tipo") : c.str("tipoCliente"), false);
            if (promos.isEmpty()) throw new Fail("1", "No hay promociones para tu línea");
            JsonArray cards = new JsonArray();
            for (JsonObject p : promos) {
                cards.add(obj("accion", p.get("accion"), "codigoPromocion", s(p, "codigoPromocion"), "descripcionBoton", s(p, "textoBoton"),
                        "estado", "ACTIVO", "mensaje", s(p, "mensaje"), "nombre", s(p, "nombre"), "seccion", s(p, "seccion"),
                        "titulo", s(p, "titulo"), "urlIcono", s(p, "urlImagen")));
            }
            JsonObject first = promos.get(0);
            return obj("descripcion", "Promociones para ti", "cards", cards, "banner", obj("accion", first.get("accion"),
                    "codigoPromocion", s(first, "codigoPromocion"), "mensaje", s(first, "mensaje"), "urlImagen", s(first, "urlImagen")));
        });
        server.on("/app/v5/promociones/obtener/modal", c -> {
            List<JsonObject> promos = promotions(st, c.str("tipoCliente"), true);
            if (promos.isEmpty()) throw new Fail("1", "No hay promociones para mostrar");
            JsonObject p = promos.get(0);
            return obj("promocion", obj("accion", p.get("accion"), "textoBoton", s(p, "textoBoton"), "mensaje", s(p, "mensaje"),
                    "template", p.has("template") ? p.get("template").getAsInt() : 1, "urlImagen", s(p, "urlImagen")));
        });
        server.on("/app/v5/promociones/banner/actualizarcontador", c -> {
            String who = c.str("numeroDocumento").isEmpty() ? Store.msisdn(c.str("msisdn")) : c.str("tipoDocumento") + "-" + c.str("numeroDocumento");
            String key = who + "|" + c.str("codigoPromocion");
            int max = c.header("contadorMaximo").matches("\\d+") ? Integer.parseInt(c.header("contadorMaximo")) : Integer.MAX_VALUE;
            int views = st.bannerViews.getOrDefault(key, 0);
            if (views >= max) throw new Fail("1", "El banner ya alcanzó su máximo de vistas");
            st.bannerViews.put(key, views + 1);
            return new JsonObject();
        });
        server.on("/app/v5/fullplan/obtenerplanesrequeridos", c -> {
            JsonObject u = st.user(c.str("tipoDocumento"), c.str("nroDocumento"));
            if (u == null) u = owner(st, c);
            List<String> missing = new ArrayList<>();
            if (!hasLine(u, "movil", "Postpago")) missing.add("Un plan postpago móvil");
            if (!hasLine(u, "hogar", "")) missing.add("Un servicio hogar de internet fijo");
            boolean full = missing.isEmpty();
            return obj("fullClaroResponse", obj("descripcionFullClaro", full ? "Ya disfrutas los beneficios Full" : "Junta tu móvil y tu hogar y duplica tus beneficios",
                    "msjLogin", full ? "Eres cliente Full" : "Aún no eres cliente Full", "btnFullClaro", full ? "" : "Quiero ser Full", "flagbtnFullClaro", !full,
                    "beneficios", obj("gigas", "x2", "velocidad", "x2", "descripcion", "El doble de gigas en tu móvil y de velocidad en tu hogar", "urlImgGigas", "", "urlImgVelocidad", ""),
                    "planesRequeridos", obj("titulo", "Planes requeridos", "tipo", full ? "COMPLETO" : "INCOMPLETO", "solicitud", full ? "" : "Solicitar", "detalle", missing),
                    "linkWebClaro", "Conoce más", "urlLinkWebClaro", s(st.config, "urlFull"), "urlWebViewFullClaro", s(st.config, "urlFull")));
        });
        server.on("/app/v51/cambiomegas/obtener", c -> {
            JsonObject l = line(st, c.str("msisdn"));
            boolean automatic = "Automático".equals(s(l, "modoConsumo")), limit = changedThisTrimester(l);
            return obj("flagTarifaAutomatica", String.valueOf(automatic), "textoCambiar", automatic ? "Cambiar a modo controlado" : "Cambiar a modo automático",
                    "detalleTextosAutomatica", obj("titulo", "Modo automático", "descripcion", "Al acabar tus gigas seguirás navegando con cargo a tu saldo",
                            "textosPopUp", obj("titulo", "Modo automático", "descripcion", "Sigues navegando con cargo a tu saldo", "btn1", "Entendido",
                                    "listaPopup", List.of("Puedes volver a cambiarlo cuando quieras"))),
                    "detalleTextosManual", obj("titulo", "Modo controlado", "descripcion", "Al acabar tus gigas dejarás de navegar hasta comprar un paquete",
                            "textosPopUp", obj("titulo", "Modo controlado", "descripcion", "Dejas de navegar hasta comprar un paquete", "btn1", "Entendido",
                                    "listaPopup", List.of("Puedes volver a cambiarlo cuando quieras"))),
                    "topeCambioMegas", obj("flagTope", limit, "texto", limit ? "Ya cambiaste tu modo de consumo este trimestre" : ""),
                    // With the limit, the app shows this text in its limit messages (trimonth_switch_error and _msg).
                    "textosPregunta", obj("titulo", "¿Cambiar tu modo de consumo?", "descripcion", limit ? "Tu línea sigue en modo " + s(l, "modoConsumo").toLowerCase(ES)
                            : "El cambio se aplica de inmediato", "btn1", "Cambiar", "btn2", "Cancelar"));
        });
        server.on("/app/v51/cambiomegas/modificar", c -> {
            String mode = c.str("tipoConsumoMegas");
            if (!mode.equals("Automático") && !mode.equals("Controlado")) throw new Fail("1", "Modo de consumo no válido");
            JsonObject l = line(st, c.str("msisdn"));
            if (changedThisTrimester(l)) throw new Fail("1", "Este trimestre ya no puedes cambiar el modo de consumo");
            l.addProperty("modoConsumo", mode);
            l.addProperty("trimestreCambioModo", trimester());
            return obj("resultado", "true", "textosConfirmacion", obj("titulo", "¡Listo!", "descripcion", "Tu línea está ahora en modo " + mode.toLowerCase(ES), "modoResultado", mode));
        });
        server.on("/app/comprasrecargas/obtenerhistorial", c -> {
            JsonObject l = line(st, c.str("msisdn"));
            LocalDate from = date(c.str("fechaInicial"), LocalDate.MIN), to = date(c.str("fechaFinal"), LocalDate.MAX);
            Map<String, JsonArray> purchases = new LinkedHashMap<>(), topUps = new LinkedHashMap<>();
            List<JsonObject> items = list(l, "compras");
            items.sort(Comparator.comparing((JsonObject p) -> s(p, "fecha")).reversed());
            for (JsonObject p : items) {
                LocalDate day = LocalDate.parse(s(p, "fecha"));
                if (day.isBefore(from) || day.isAfter(to)) continue;
                (("recarga".equals(s(p, "tipo"))) ? topUps : purchases).computeIfAbsent(dmy(s(p, "fecha")), k -> new JsonArray())
                        .add(obj("monto", s(p, "monto"), "nombreComercial", s(p, "nombre"), "descripcion", s(p, "descripcion"),
                                "tipoMovimiento", "recarga".equals(s(p, "tipo")) ? "RECARGA" : "PAQUETE", "tipoPago", s(p, "tipoPago"), "vigencia", s(p, "vigencia")));
            }
            // The app shows the empty-list text in place of a list, so it comes only with an empty list.
            return obj("historial", obj("historialCompras", byDay(purchases), "historialRecargas", byDay(topUps),
                    "textoListaVaciaCompras", purchases.isEmpty() ? "No tienes compras en este periodo" : "",
                    "textoListaVaciaRecarga", topUps.isEmpty() ? "No tienes recargas en este periodo" : ""));
        });
        server.on("/app/comprasrecargas/obtenerhistorialmegas", c -> {
            JsonObject l = line(st, c.str("linea"));
            double quota = 0, sum = 0;
            for (JsonObject b : list(l, "bolsas")) if ("GB".equals(s(b, "unidad"))) quota += num(b, "total");
            JsonArray usage = new JsonArray();
            List<JsonObject> days = list(l, "consumoDiario");
            for (JsonObject d : days) {
                sum += num(d, "valor");
                usage.add(obj("fecha", dmy(s(d, "fecha")), "fechaHistorial", s(d, "fecha"), "valor", s(d, "valor"), "unidad", "GB",
                        "porcentajeConsumido", quota == 0 ? "0" : String.valueOf(Math.round(num(d, "valor") * 100 / quota))));
            }
            return obj("historialMegas", obj("consumos", usage, "datosPlan", s(o(l, "plan"), "nombre"), "descripcionPlan", money(quota) + " GB al mes",
                    "mensaje", "Consumo de los últimos " + days.size() + " días", "promedio", days.isEmpty() ? "0" : money(sum / days.size()),
                    "tope", money(quota), "total", money(sum), "unidad", "GB"));
        });
        server.on("/app/landingcupones/cupones", c -> {
            JsonObject u = owner(st, c);
            String segment = c.str("segmento").isEmpty() ? s(u, "segmento") : c.str("segmento");
            JsonArray fresh = new JsonArray(), recommended = new JsonArray();
            for (JsonObject coupon : list(st.seed, "coupons")) {
                LocalDate end = LocalDate.parse(s(coupon, "fecha_fin"));
                if (end.isBefore(LocalDate.now()) || !coupon.getAsJsonArray("segmentos").toString().contains("\"" + segment + "\"")) continue;
                JsonObject out = coupon.deepCopy();
                out.remove("segmentos");
                out.addProperty("porVencer", end.isBefore(LocalDate.now().plusDays(8)));
                out.add("empresa", obj("nombre", s(coupon, "empresa"), "urlImagen", s(coupon, "urlImagen")));
                out.add("categoria", obj("nombre", s(coupon, "categoria"), "urlImagen", s(coupon, "urlImagen")));
                boolean isNew = LocalDate.parse(s(coupon, "fecha_inicio")).isAfter(LocalDate.now().minusDays(15));
                (isNew ? fresh : recommended).add(out);
            }
            return obj("cuponesNuevos", fresh, "cuponesRecomendados", recommended,
                    "puntosYsegmentos", obj("puntos", (long) num(u, "puntos"), "segmento", segment, "flag", true));
        });
        server.on("/app/solicitudes/anularcancelacionfija", c -> cancelRequest(st, s(o(c.body, "cancelarBajaFijaRequest"), "coId"), "Baja"));
        server.on("/app/solicitudes/cancelarprogramacion", c -> cancelRequest(st, c.str("coId").isEmpty() ? c.str("linea") : c.str("coId"), ""));
        server.on("/notificaciones/v2/mobile/bandeja/contador", c -> {
            int unread = 0;
            for (JsonObject n : inbox(st, c)) if (!"LEIDO".equals(s(n, "status")) && !"VISTO".equals(s(n, "status"))) unread++;
            return obj("count", unread);
        });
        server.on("POST /notificaciones/v2/mobile/bandeja", c -> {
            JsonArray messages = new JsonArray();
            inbox(st, c).forEach(n -> messages.add(message(c, n)));
            return inboxReply(c, "messages", messages);
        });
        server.on("PUT /notificaciones/v2/mobile/bandeja", c -> {
            List<JsonObject> inbox = inbox(st, c);
            JsonObject changed = new JsonObject();
            for (JsonObject update : list(c.body, "messageStatus")) {
                String status = s(update, "status");
                for (JsonObject n : inbox) {
                    if (!s(n, "uid").equals(s(update, "uid"))) continue;
                    if ("LEIDO".equals(status) || ("VISTO".equals(status) && !"LEIDO".equals(s(n, "status")))) n.addProperty("status", status);
                    if (s(n, "fechaVisto").isEmpty()) n.addProperty("fechaVisto", now());
                    if ("LEIDO".equals(status)) n.addProperty("fechaLeido", now());
                    changed.add(s(n, "uid"), message(c, n));
                }
            }
            if (changed.size() == 0) throw new Fail("1", "No se encontraron las notificaciones");
            return inboxReply(c, "messages", changed);
        });
    }

    /** The user named by document (numeroDocumento or nroDocumento), else the owner of the line. */
    private static JsonObject owner(Store st, Call c) {
        String doc = c.str("numeroDocumento").isEmpty() ? c.str("nroDocumento") : c.str("numeroDocumento");
        JsonObject u = doc.isEmpty() ? null : st.user(c.str("tipoDocumento"), doc);
        for (String key : new String[] {"msisdn", "telefono", "numero", "linea"}) {
            if (u == null && !c.str(key).isEmpty()) u = st.lineOwner(c.str(key));
        }
        if (u == null) throw new Fail("1", "No encontramos al cliente");
        return u;
    }

    /** A line may change its usage mode once a calendar trimester; a seed line has used no change. */
    private static boolean changedThisTrimester(JsonObject line) {
        return trimester().equals(s(line, "trimestreCambioModo"));
    }

    private static String trimester() {
        LocalDate today = LocalDate.now();
        return today.getYear() + "-T" + today.get(IsoFields.QUARTER_OF_YEAR);
    }

    private static JsonObject line(Store st, String number) {
        JsonObject l = st.line(number);
        if (l == null) throw new Fail("1", "La línea " + number + " no existe");
        return l;
    }

    /** The user's lines, the main service first once the user has ordered them. */
    private static List<JsonObject> lines(JsonObject u) {
        List<JsonObject> lines = list(u, "lines");
        lines.sort(Comparator.comparing(l -> s(l, "orden").isEmpty() ? "99" : String.format("%2s", s(l, "orden"))));
        return lines;
    }

    private static String serviceType(JsonObject l) {
        return "movil".equals(s(l, "tipo")) ? s(l, "tipoCliente").toUpperCase() : "HOGAR";
    }

    private static boolean hasLine(JsonObject u, String tipo, String tipoCliente) {
        return list(u, "lines").stream().anyMatch(l -> s(l, "tipo").equals(tipo) && (tipoCliente.isEmpty() || s(l, "tipoCliente").equals(tipoCliente)));
    }

    /** A line's card; a prepaid card's detail is its data-usage mode, as the app sets it after a change (modoResultado). */
    private static JsonObject sucursal(JsonObject u, JsonObject l) {
        JsonObject plan = o(l, "plan");
        return obj("tipoServicio", serviceType(l), "tecnologia", s(l, "tecnologia"), "nombre", s(l, "nombre"), "alias", s(l, "alias"),
                "codPlan", s(plan, "codigo"), "nombrePlan", s(plan, "nombre"), "cargoFijo", s(plan, "cargoFijo"), "coId", s(l, "coId"),
                "customerId", s(l, "customerId"), "numero", s(l, "numero"), "tipo", s(l, "tipo"), "cicloFacturacion", s(l, "cicloFacturacion"),
                "idCliente", s(l, "idCliente"), "flagFullClaro", hasLine(u, "movil", "Postpago") && hasLine(u, "hogar", ""),
                "tipoCliente", s(l, "tipoCliente"), "detalle", "Prepago".equals(s(l, "tipoCliente")) ? s(l, "modoConsumo") : s(l, "detalle"), "flagMigracion", 0);
    }

    /** A line whose account service is down ("falla" in the seed) answers the service's error. */
    private static void serviceDown(JsonObject l) {
        JsonObject falla = o(l, "falla");
        if (falla.size() == 0) return;
        Fail fail = new Fail("2", s(falla, "titulo"));
        fail.error = falla;
        throw fail;
    }

    private static JsonObject postpago(Store st, Call c) {
        JsonObject l = line(st, c.str("msisdn")), u = st.lineOwner(c.str("msisdn")), plan = o(l, "plan");
        serviceDown(l);
        if (!"Postpago".equals(s(l, "tipoCliente"))) throw new Fail("1", "La línea no es postpago");
        JsonArray items = new JsonArray();
        items.add(obj("titulo", "Cargo mensual", "valor", "S/ " + s(plan, "cargoFijo"), "descripcion", "", "imagenTitulo", "", "tooltip", ""));
        features(l).forEach(items::add);
        return obj("detallePlanPostpago", obj("aliasProducto", s(l, "alias"), "codigoPlan", s(plan, "codigo"), "customerId", s(l, "customerId"),
                        "flagActivarIFI", false, "flagFullClaro", hasLine(u, "hogar", ""), "flagMigracion", 0, "flagNetflix", "true".equals(s(plan, "netflix")),
                        "nombrePlan", s(plan, "nombre"), "nombreUsuario", s(u, "nombres") + " " + s(u, "apellidos"), "email", s(u, "email"),
                        "tipoCliente", s(l, "tipoCliente"), "documento", document(st, u), "reinicioCiclo", cycle(l)),
                "consumosPostpago", obj("resumenBolsaActiva", summaries(l), "listaDetalleSaldos", obj("detalleMegas", obj("secciones", sections(l))),
                        "flagSinSaldos", list(l, "bolsas").isEmpty(), "fechaActualizacion", now(), "listaServiciosAdicionales", new JsonArray(),
                        "listaServiciosIncluidos", new JsonArray(), "degradacion", o(l, "degradacion")),
                "seccionesDetallePlan", obj("titulo", "Detalle de tu plan", "items", items), "estadoServicio", serviceState(l),
                "banner", banner(st, u, "Postpago"), "claroclub", obj("puntos", (long) num(u, "puntos"), "segmento", s(u, "segmento"), "flag", true),
                "urlCompraPaquete", s(st.config, "urlCompraPaquete"), "flagPopUpWifi", false, "detallePaquetes", new JsonArray());
    }

    private static JsonObject prepago(Store st, Call c) {
        JsonObject l = line(st, c.str("msisdn")), u = st.lineOwner(c.str("msisdn")), plan = o(l, "plan");
        serviceDown(l);
        if (!"Prepago".equals(s(l, "tipoCliente"))) throw new Fail("1", "La línea no es prepago");
        JsonArray others = new JsonArray();
        for (JsonObject p : list(l, "paquetes")) {
            others.add(obj("descripcion", s(p, "nombre"), "vigencia", "Vence el " + dmy(s(p, "vence")), "saldo", money(num(p, "total") - num(p, "consumido")) + " " + s(p, "unidad")));
        }
        String expiry = s(l, "vencimientoSaldo");
        return obj("claroclub", obj("puntos", (long) num(u, "puntos"), "segmento", s(u, "segmento"), "flag", true),
                "consumosPrepago", obj("resumenPaqueteActivo", summaries(l), "listaDetalleSaldos", obj("detalleMegas", obj("secciones", sections(l))),
                        "listaOtroPaquetesActivos", obj("otroPaqueteActivo", others), "fechaActualizacion", now(),
                        "flagSinSaldos", list(l, "bolsas").isEmpty(), "listaCampanas", new JsonArray(), "listaServiciosIncluidos", new JsonArray()),
                "datosPlanPrepago", obj("customerId", s(l, "customerId"), "nombreUsuario", s(u, "nombres") + " " + s(u, "apellidos"), "tipoPlan", "Prepago",
                        "nombrePlan", s(plan, "nombre"), "nombreTarifa", s(plan, "tarifa"), "documento", document(st, u), "flagActivarIFI", false,
                        "flagCompraOportuna", false, "flagPlanActivo", true, "aliasProducto", s(l, "alias"),
                        "seccionTips", obj("titulo", "Tu plan prepago", "items", List.of(obj("titulo", "Saldo", "valor", "S/ " + s(l, "saldo"), "descripcion", ""),
                                obj("titulo", "Vence", "valor", dmy(expiry), "descripcion", "")))),
                "detalleTarifaLinea", obj("textos", new JsonArray(), "flagTarifaAutomatica", "Automático".equals(s(l, "modoConsumo")), "locked", false,
                        "offerId", s(plan, "codigo"), "subscriberStatus", "ACTIVO", "flagError", false),
                "recargaPrepago", obj("tipoMoneda", "S/", "saldoRecarga", s(l, "saldo"), "fechaVencimiento", dmy(expiry), "flagRecarga", true,
                        "flagVencimiento", !expiry.isEmpty() && LocalDate.parse(expiry).isBefore(LocalDate.now())),
                "urlCompraPaquete", s(st.config, "urlCompraPaquete"), "flagPopUpWifi", false);
    }

    private static JsonObject document(Store st, JsonObject u) {
        String name = "";
        for (JsonObject t : list(st.seed, "documentTypes")) if (s(t, "codigo").equals(s(u, "tipoDocumento"))) name = s(t, "descripcion");
        return obj("codigo", s(u, "tipoDocumento"), "descripcion", name, "numero", s(u, "numeroDocumento"));
    }

    private static JsonArray features(JsonObject l) {
        JsonArray items = new JsonArray();
        for (JsonObject f : list(o(l, "plan"), "caracteristicas")) {
            items.add(obj("titulo", s(f, "titulo"), "valor", s(f, "valor"), "descripcion", s(f, "descripcion"), "detalle", "", "imagenTitulo", "", "tooltip", ""));
        }
        return items;
    }

    /** A quota of the plan with the packages bought for the same service added. */
    private static JsonObject summary(JsonObject l, JsonObject b) {
        boolean unlimited = "true".equals(s(b, "ilimitado"));
        double total = num(b, "total"), used = num(b, "consumido");
        for (JsonObject p : list(l, "paquetes")) {
            if (s(p, "servicio").equals(s(b, "servicio"))) {
                total += num(p, "total");
                used += num(p, "consumido");
            }
        }
        String unit = s(b, "unidad");
        // The app matches the summaries by its service codes: DATOS, VOZ and SMS.
        String code = Map.of("Internet", "DATOS", "Minutos", "VOZ").getOrDefault(s(b, "servicio"), s(b, "servicio").toUpperCase(ES));
        long left = unlimited || total == 0 ? 100 : Math.round((total - used) * 100 / total);
        return obj("servicio", code, "flagIlimitado", unlimited, "flagErrorConfiguracion", false, "porcentajeDisponible", left,
                "compraPaquete", obj("flag", left <= LOW_SHARE, "mensaje", unlimited ? "" : "Compra más " + s(b, "servicio").toLowerCase(ES)),
                "saldos", obj("total", amount(unlimited ? "Ilimitado" : money(total), unit), "consumido", amount(money(used), unit),
                        "disponible", amount(unlimited ? "Ilimitado" : money(total - used), unit)));
    }

    private static JsonArray summaries(JsonObject l) {
        JsonArray out = new JsonArray();
        list(l, "bolsas").forEach(b -> out.add(summary(l, b)));
        return out;
    }

    /** Data balance detail: the plan's quota and each data package, with and without cards, for both DTO shapes. */
    private static JsonArray sections(JsonObject l) {
        JsonArray planItems = new JsonArray(), packItems = new JsonArray();
        String cycleEnd = cycleEnd(l).toString();
        for (JsonObject b : list(l, "bolsas")) {
            if (!"GB".equals(s(b, "unidad"))) continue;
            planItems.add(obj("nombre", s(b, "servicio") + " del plan", "total", money(num(b, "total")) + " " + s(b, "unidad"),
                    "valor", money(num(b, "total") - num(b, "consumido")) + " " + s(b, "unidad"), "vence", dmy(cycleEnd), "imagenTitulo", ""));
        }
        for (JsonObject p : list(l, "paquetes")) {
            if (!"GB".equals(s(p, "unidad"))) continue;
            packItems.add(obj("nombre", s(p, "nombre"), "codigoPaquete", s(p, "codigo"), "total", money(num(p, "total")) + " " + s(p, "unidad"),
                    "valor", money(num(p, "total") - num(p, "consumido")) + " " + s(p, "unidad"), "vence", dmy(s(p, "vence")), "imagenTitulo", ""));
        }
        JsonArray out = new JsonArray();
        for (Object[] section : new Object[][] {{"Tu plan", planItems}, {"Paquetes", packItems}}) {
            JsonArray items = (JsonArray) section[1];
            if (items.size() == 0) continue;
            out.add(obj("titulo", section[0], "items", items, "flagFechaGlobal", false, "fechaGlobal", "",
                    "tarjetas", List.of(obj("items", items, "flagFechaGlobal", false, "fechaGlobal", ""))));
        }
        return out;
    }

    private static JsonObject amount(String value, String unit) {
        return obj("valor", value, "unidad", unit);
    }

    private static LocalDate cycleEnd(JsonObject l) {
        String day = s(l, "cicloFacturacion");
        LocalDate today = LocalDate.now();
        if (day.isEmpty()) return today.withDayOfMonth(today.lengthOfMonth());
        LocalDate next = today.withDayOfMonth(Math.min(Integer.parseInt(day), today.lengthOfMonth()));
        return next.isAfter(today) ? next : next.plusMonths(1);
    }

    private static JsonObject cycle(JsonObject l) {
        LocalDate end = cycleEnd(l);
        long left = ChronoUnit.DAYS.between(LocalDate.now(), end);
        return obj("dia", String.valueOf(end.getDayOfMonth()), "mes", MONTHS[end.getMonthValue() - 1],
                "diasRestantes", String.valueOf(left), "porcentajeDiasRestantes", Math.min(100, left * 100.0 / 30));
    }

    private static JsonObject serviceState(JsonObject l) {
        JsonObject block = o(l, "bloqueo"), request = o(l, "solicitudProgramada");
        if (block.size() > 0) return obj("estado", "BL", "titulo", s(block, "titulo"), "detalle", s(block, "descripcion"),
                "mensaje", "<b>" + s(block, "titulo") + "</b><br>" + s(block, "descripcion"), "flagPagos", "Ir a pagos");
        if (request.size() > 0) {
            return obj("estado", "PR", "titulo", "Tienes una solicitud programada", "detalle", s(request, "tipo") + " programada para el " + dmy(s(request, "fecha")),
                    "mensaje", "Puedes anularla antes del " + dmy(s(request, "fecha")), "flagPagos", "Ir a pagos");
        }
        return obj("estado", "EN", "titulo", "", "detalle", "Servicio activo", "mensaje", "", "flagPagos", "Ir a pagos");
    }

    private static JsonObject banner(Store st, JsonObject u, String tipo) {
        for (JsonObject p : promotions(st, tipo, false)) {
            int views = st.bannerViews.getOrDefault(Store.id(u) + "|" + s(p, "codigoPromocion"), 0), max = (int) num(p, "contadorMaximo");
            return obj("mensaje", s(p, "mensaje"), "urlImagen", s(p, "urlImagen"), "flagMostrar", views < max, "contador", views, "contadorMaximo", max);
        }
        return null;
    }

    private static List<JsonObject> promotions(Store st, String tipo, boolean modal) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : list(st.seed, "promotions")) {
            if (modal == "true".equals(s(p, "modal")) && (tipo.isEmpty() || s(p, "tipo").isEmpty() || s(p, "tipo").equalsIgnoreCase(tipo))) out.add(p);
        }
        return out;
    }

    private static JsonObject cancelRequest(Store st, String key, String kind) {
        for (JsonObject u : st.users()) {
            JsonObject l = Store.lineOf(u, key);
            JsonObject request = o(l, "solicitudProgramada");
            if (l == null || request.size() == 0 || (!kind.isEmpty() && !kind.equals(s(request, "tipo")))) continue;
            l.remove("solicitudProgramada");
            System.out.println("[backend] scheduled " + s(request, "tipo") + " of " + key + " cancelled");
            return new JsonObject();
        }
        throw new Fail("1", "No tienes una solicitud programada" + (kind.isEmpty() ? "" : " de " + kind.toLowerCase(ES)) + " para este servicio");
    }

    /** The user's bills in a state, only those of the line asked for when no document is given. */
    private static List<JsonObject> bills(JsonObject u, Call c, String estado) {
        String line = c.str("numeroDocumento").isEmpty() ? Store.msisdn(c.str("msisdn")) : "";
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : list(u, "bills")) {
            if (estado.equals(s(b, "estado")) && (line.isEmpty() || s(b, "linea").equals(line))) out.add(b);
        }
        out.sort(Comparator.comparing(b -> s(b, "fechaVencimiento")));
        return out;
    }

    private static JsonObject bill(Store st, String number) {
        for (JsonObject u : st.users()) for (JsonObject b : list(u, "bills")) if (s(b, "numero").equals(number)) return b;
        return null;
    }

    private static boolean overdue(JsonObject b) {
        return LocalDate.parse(s(b, "fechaVencimiento")).isBefore(LocalDate.now());
    }

    private static JsonObject card(JsonObject u, JsonObject b) {
        boolean pending = "PENDIENTE".equals(s(b, "estado")), late = pending && overdue(b);
        JsonObject l = Store.lineOf(u, s(b, "linea"));
        String state = pending ? (late ? "Vencido" : "Vence el " + dmy(s(b, "fechaVencimiento"))) : "Pagado el " + dmy(s(b, "fechaPago"));
        JsonArray texts = new JsonArray();
        texts.add(obj("valor", state, "propiedades", obj("color", late ? "#DA291C" : "#333333", "tamano", 12, "tipo", "bold")));
        texts.add(obj("valor", "S/ " + s(b, "monto"), "propiedades", obj("color", "#333333", "tamano", 14, "tipo", "regular")));
        boolean mobile = l != null && "movil".equals(s(l, "tipo"));
        return obj("campos", obj("textos", texts), "customerId", s(b, "customerId"), "descripcion", "Recibo de " + month(b),
                "fecha", dmy(pending ? s(b, "fechaVencimiento") : s(b, "fechaPago")), "fechaEmision", dmy(s(b, "fechaEmision")), "flagColumnas", false,
                "flagDebitoAutomatico", false, "flagEstadoPendiente", false, "flagObligatorio", late, "flagPagarObligatorio", late,
                "flagReciboDisponible", !"false".equals(s(b, "disponible")), "idRecibo", s(b, "idRecibo"), "mes", month(b), "moneda", "S/",
                "monto", s(b, "monto"), "nombre", "Recibo", "nroGrupo", "1", "numeroDocumento", s(b, "numero"),
                "servicios", List.of(obj("tipo", s(b, "servicio"), "productos", List.of(mobile ? "51" + s(b, "linea") : s(b, "linea")))),
                "subtitulo", l == null ? s(b, "linea") : (s(l, "alias").isEmpty() ? s(b, "linea") : s(l, "alias")),
                "tecnologia", s(l, "tecnologia"), "tipo", l == null ? "" : s(l, "tipo"));
    }

    private static List<JsonObject> inbox(Store st, Call c) {
        boolean phone = "PHONE_NUMBER".equals(c.str("type"));
        String id = c.str("identifier");
        JsonObject u = phone ? st.lineOwner(id) : st.userByLogin(id);
        List<JsonObject> out = new ArrayList<>();
        if (u == null) return out;
        for (JsonObject n : list(u, "notifications")) if (!phone || s(n, "msisdn").isEmpty() || s(n, "msisdn").equals(Store.msisdn(id))) out.add(n);
        out.sort(Comparator.comparing((JsonObject n) -> s(n, "createdOn")).reversed());
        return out;
    }

    private static JsonObject message(Call c, JsonObject n) {
        String channel = s(o(c.body, "canal"), "id");
        return obj("uid", s(n, "uid"), "status", s(n, "status"), "source", "CAMPANIA", "identifier", c.str("identifier"), "identifierType", c.str("type"),
                "parameters", obj("msisdn", s(n, "msisdn"), "customer_id", s(n, "customerId"), "identifier", c.str("identifier"), "idxp", ""),
                "category", obj("id", s(n, "categoria"), "descripcion", s(n, "categoria"), "imagen", s(n, "imagen"), "createdOn", s(n, "createdOn")),
                "messageTray", obj("ttl", 0, "title", s(n, "titulo"), "body", s(n, "cuerpo"), "image", s(n, "imagen"),
                        "action", s(n, "seccion").isEmpty() ? null : obj("type", "SECTION", "value", s(n, "seccion"))),
                "createdOn", s(n, "createdOn"), "fechaVisto", s(n, "fechaVisto"), "fechaLeido", s(n, "fechaLeido"),
                "canal", obj("id", channel, "status", "ACTIVO", "nombreCanal", "App"), "typeNotification", "PUSH", "idCampania", s(n, "campania"));
    }

    private static JsonObject inboxReply(Call c, String key, JsonElement messages) {
        return obj("identifier", c.str("identifier"), "id", c.str("identifier"), "tipo", c.str("type"), "canal", s(o(c.body, "canal"), "id"),
                "createdOn", now(), "modifiedOn", now(), key, messages);
    }

    private static JsonArray byDay(Map<String, JsonArray> days) {
        JsonArray out = new JsonArray();
        days.forEach((day, operations) -> out.add(obj("fecha", day, "operaciones", operations)));
        return out;
    }

    /** Reads "yyyy-MM-dd" or "dd/MM/yyyy"; anything else gives the fallback. */
    private static LocalDate date(String text, LocalDate fallback) {
        try {
            return text.contains("/") ? LocalDate.parse(text, DateTimeFormatter.ofPattern("dd/MM/yyyy")) : LocalDate.parse(text);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String dmy(String iso) {
        return iso.length() < 10 ? iso : iso.substring(8, 10) + "/" + iso.substring(5, 7) + "/" + iso.substring(0, 4);
    }

    /** The billing period, from the issue date: "diciembre 2026". */
    private static String month(JsonObject b) {
        LocalDate issued = LocalDate.parse(s(b, "fechaEmision"));
        return issued.getMonth().getDisplayName(TextStyle.FULL, ES) + " " + issued.getYear();
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** The bill as a one-page PDF, written by hand: catalog, pages, page, font and one text stream. */
    private static byte[] pdf(JsonObject u, JsonObject b) {
        boolean pending = "PENDIENTE".equals(s(b, "estado"));
        String[] lines = {"Recibo " + s(b, "numero"), "", "Cliente: " + s(u, "nombres") + " " + s(u, "apellidos"),
                "Documento: " + s(u, "tipoDocumento") + " " + s(u, "numeroDocumento"), "Servicio: " + s(b, "linea") + " (" + s(b, "servicio") + ")",
                "Periodo: " + month(b), "Emisión: " + dmy(s(b, "fechaEmision")), "Vencimiento: " + dmy(s(b, "fechaVencimiento")),
                "Importe: S/ " + s(b, "monto"), "Estado: " + (pending ? "Pendiente de pago" : "Pagado el " + dmy(s(b, "fechaPago")))};
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 16 TL 72 780 Td");
        for (String line : lines) text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
