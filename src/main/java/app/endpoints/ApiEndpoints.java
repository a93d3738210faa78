/*
 * Maps each named backend operation to a short service code and a path string. The path may be a
 * full URL, a relative path or a plain label. Callers resolve a code back to its operation through
 * Endpoint.fromCode, which defaults to LOGIN, and read or replace the path with getPath and
 * setPath. Beside the enum sits a shared, raw-typed static list.
 */
package app.endpoints;

import app.config.ServiceUrls;

import java.util.ArrayList;

/**
 * Catalog of service codes and their paths.
 */
public abstract class ApiEndpoints {
    /**
     * One list for the whole process, created at class load. Being raw, it accepts any object
     * type, and nothing here synchronizes access to it.
     */
    public static final ArrayList entries = new ArrayList();

    public enum Endpoint {
        /**
         * LOGIN is declared first and is also fromCode's fallback, so both an unknown code and
         * T0108 come back as LOGIN.
         */
        LOGIN("T0108", "https://api.example/app/v51/usuario/autenticar"),
        /**
         * T0002 is shared with RECUPERAR_OBTENER_IDENTIFICADOR, which also has the same path.
         * Since fromCode returns the first match, looking up T0002 gives this constant.
         */
        REGISTRO_VALIDAR_USUARIO("T0002", "https://api.example/app/v51/usuario/obteneridentificadores"),
        /**
         * T0126 also belongs to RECUPERAR_VALIDA_CODIGO and SMS_VALIDA; fromCode("t0126") resolves
         * here because this constant is declared earliest.
         */
        REGISTRO_VALIDA_CODIGO("T0126", "https://api.example/app/v51/usuario/validarcodigo"),
        /**
         * PAGAR_TODO and PAGO_PARCIAL point at the same URL and differ only by code, so the code,
         * not the path, tells them apart.
         */
        PAGAR_TODO("T0058",
                "https://payments.example/api/v1.0/iniciopagomoviles/v1.0/postventa/customer_Domain/collection/productoPago/generarPago"),
        PAGO_PARCIAL("T0062",
                "https://payments.example/api/v1.0/iniciopagomoviles/v1.0/postventa/customer_Domain/collection/productoPago/generarPago"),
        CREAR_PRE_USUARIO("T0070", "https://api.example/app/v51/usuario/crearpreusuario"),
        REGISTRO_CONFIRMA_USUARIO("T0080", "https://api.example/app/v51/usuario/confirmarusuario"),
        RECUPERAR_OBTENER_IDENTIFICADOR("T0002", "https://api.example/app/v51/usuario/obteneridentificadores"),
        RECUPERAR_ENVIAR_CODIGO("T0070", "https://api.example/app/v51/usuario/enviarcodigo"),
        RECUPERAR_VALIDA_CODIGO("T0126", "https://api.example/app/v51/usuario/validarcodigo"),
        RECUPERAR_CAMBIO_CLAVE("T0110", "https://api.example/app/v51/usuario/cambiarclave"),
        /**
         * T0001 is shared with SERVICIOS_DETALLES_HOME, ORG_PREPAGO and ORQ_POSTPAGO. fromCode
         * maps it here, so those three are reachable only by name.
         */
        SERVICIOS_DETALLES_PLAN("T0001", "https://api.example/app/servicios/obtenerdatosplan"),
        SERVICIOS_DETALLES_HOME("T0001", "https://api.example/app/servicios/obtenerdetalleservicios"),
        REGISTRA_MOVIL("T0127", "https://api.example/notificaciones/v2/mobile/registro"),
        OBTENER_CONTADOR("T0128", "https://api.example/notificaciones/v2/mobile/bandeja/contador"),
        /**
         * Several paths from here on are relative. They are stored as given, and nothing in this
         * class joins them to a host.
         */
        OBTENER_BANDEJA("T0129", "/notificaciones/v2/mobile/bandeja"),
        ACTUALIZAR_BANDEJA("T0130", "/notificaciones/v2/mobile/bandeja"),
        OBTENER_ENCUESTA("T0131", "/app/v5/encuesta/obtener"),
        REGISTRAR_ENCUESTA("T0123", "/app/v5/encuesta/registrar"),
        VALIDAR_ENCUESTA("T0124", "/app/v5/encuesta/validar"),
        CONSULTAR_RECIBOS("T0057", "https://api.example/app/v5/recibos/consultar"),
        PAGO_GENERA_TOKEN("T0142", "https://payments.example/generatoken"),
        PAGO_INICIA_PAGO("T0143", "app/v5/pagos/registrar"),
        PAGO_NIUBIZ("T0144", "https://apiprod-nlb.vnforapps.com/"),
        PAGO_GESTOR_PAGO("T0145", "https://api.example/app/v5/pagos/recibos"),
        PAGO_VERIFICA_PAGO("T0146", "https://payments.example/api/v1.0/verificapagomoviles"),
        PAGO_TOKENIZACION_NIUBIZ("T0147", "https://apiprod-nlb.vnforapps.com/api.security/v1/security"),
        DESCARGA_RECIBOS("T0060", "https://api.example/app/v5/recibos/descargar"),
        CUPONES_CLUB("T0132", "https://api.example/app/landingcupones/cupones"),
        ACTUALIZAR_ALIAS_USUARIO("T0091", "/app/v5/datospersonales/actualizar"),
        ACTUALIZAR_ALIAS_SERVICIO("T0097", "/app/alias/actualizar"),
        CAMBIO_MEGAS_CONSULTAR("T0135", "https://api.example/app/v51/cambiomegas/obtener"),
        CAMBIO_MEGAS_ACTUALIZAR("T0136", "/app/v51/cambiomegas/modificar"),
        ORDENAR_TARJETA("T0133", "/app/servicios/registrarservicioprincipal"),
        /**
         * Some entries, this one included, hold a marker or descriptive label rather than an
         * address. getPath returns these unchanged, so a path cannot be assumed to be a URL.
         */
        CERRAR_SESION("T0134", "*"),
        /**
         * ServiceUrls.tipoClienteUrl is read once, when the enum initializes. Later changes to
         * that field do not reach this constant unless setPath is called.
         */
        OBTENER_TIPO_CLIENTE("T0125", ServiceUrls.tipoClienteUrl),
        HISTORIAL_COMPRAS("T0137", "https://api.example/app/comprasrecargas/obtenerhistorial"),
        SMS_GENERA("T0073", "https://api.example/app/v5/sms/genera"),
        SMS_VALIDA("T0126", "https://api.example/app/v5/sms/valida"),
        ORG_PREPAGO("T0001", "https://api.example/app/v5/cuenta/prepago"),
        ORQ_POSTPAGO("T0001", "https://api.example/app/v5/cuenta/postpago"),
        /**
         * T0150 is shared with the later JSON_WEB_TOKEN, so fromCode("T0150") returns this
         * constant.
         */
        OBTENER_DATOS_USUARIO("T0150", "/app/usuario/obtenerDatosUsuario"),
        UPDATE_CONTADOR_BANNER("T0139", "/app/v5/promociones/banner/actualizarcontador"),
        VALIDAR_CAMBIO_PLAN("T0138", "https://api.example/app/v5/promociones/obtener"),
        CONSULTAR_CAMBIO_PLAN("T0140", "/app/cambioplan/consultar"),
        ENVIAR_CAMBIO_PLAN("T0141", "/app/cambioplan/registrar"),
        VALIDAR_FULL_CLARO("T0148", "/app/v5/full/obtenerplanesrequeridos"),
        REGISTRO_FULL_CLARO("T0149", "url"),
        JSON_WEB_TOKEN("T0150", "/app/v51/usuario/obtenerjwt"),
        DEBITO_AUTOMATICO("T0151",
                "https://portal.example/wps/portal/fraccionamiento/afiliaciondebito/afiliaciondebito.html"),
        CONSUMO_GIGAS("T0152", "https://api.example/app/comprasrecargas/obtenerhistorialmegas"),
        CANCELAR_PROGRAMACION("T0153", "/app/solicitudes/cancelarprogramacion"),
        MI_CLARO_COM_PE("T0154", "https://portal.example"),
        URLS_EXTERNAS("T0155", "urls_externas"),
        USERDATA_CONSULTA("T0156", "https://api.example/app/v51/usuario/userdata/consultar"),
        USERDATA_REGISTRA("T0157", "/app/v51/usuario/userdata/registrar"),
        BANNER_PROMOCIONAL("T0158", "https://api.example/app/v5/promociones/obtener/modal"),
        NPS_CALIFICANOS("T0160", "nps_calificanos"),
        PORTAL_RECARGAS("T0161", "portal de recargas"),
        PERMISO_NOTIFICACIONES("T0162", ""),
        IR_A_PAGOS("T0163", "Sección pagos"),
        TOKEN_BIOMETRIA("T0164", "https://identity.example/generatoken"),
        DACTILARES_CONSULTAS("T0165", "https://identity.example/api/v1/dactilares/consultas"),
        CAPTURA_HUELLA("T0166", "Captura de huella SDK"),
        VALIDACION_IDENTIDAD("T0167", "https://identity.example/api/v1.0/validacionesidentidad"),
        ELIMINAR_CUENTA("T0159", "https://api.example/app/v51/usuario/eliminarcuenta"),
        LINEAS_CONTRATADAS("T0168", "https://api.example/app/servicios/obtenerservicioscliente"),
        ANULAR_CANCELACION_BAJA_FIJA("T0169", "https://api.example/app/solicitudes/anularcancelacionfija"),
        ESIM_CONSULTAR("T0169", "https://api.example/app/servicios/obteneresim"),
        ESIM_OBTENER_QR("T0170", "https://api.example/app/servicios/obtenerqr"),
        POPUP_COBERTURA("T0171", "Pop Up Cobertura"),
        ERROR_BUTTONS("T0172", "DEFAULT");

        /**
         * The code is assigned only in the constructor and stays fixed, while the path can be
         * replaced through setPath.
         */
        private String code;
        private String path;

        Endpoint(String code, String path) {
            this.code = code;
            this.path = path;
        }

        /**
         * Looks up an endpoint by its code, ignoring case; falls back to LOGIN.
         */
        public static Endpoint fromCode(String code) {
            // values() returns a new array copy on each call, and the scan walks it in declaration
            // order, so the first constant with a matching code wins.
            Endpoint[] endpoints = values();
            int count = endpoints.length;

            for (int i = 0; i < count; ++i) {
                Endpoint type = endpoints[i];
                // equalsIgnoreCase treats t0108 and T0108 alike and returns false for null, so a
                // null code matches nothing and ends at LOGIN.
                if (type.code.equalsIgnoreCase(code)) {
                    return type;
                }
            }

            return LOGIN;
        }

        public String getCode() {
            return code;
        }

        public String getPath() {
            return path;
        }

        /**
         * Each enum constant is a single instance, so a path set here is seen by every later
         * getPath call on this constant anywhere in the process. The write is not synchronized.
         */
        public void setPath(String path) {
            this.path = path;
        }
    }
}
