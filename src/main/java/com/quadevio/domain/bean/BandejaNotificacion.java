/*
 * Models a notification list response: an AuditResponse, a list of Notificacion entries and a
 * separately set total count. The nested Notificacion entries carry text, an Action, and enum
 * values for identifier type, section and state. The SECTION_ string constants supply the names
 * that NotificationSection carries, and the two lookup methods turn incoming strings into enum
 * constants by case-insensitive matching, falling back to NO_SECTION or NO_ACTION. All classes are
 * mutable beans with no validation.
 */
package com.quadevio.domain.bean;

import java.util.ArrayList;

public class BandejaNotificacion {
    /**
     * These strings are the names NotificationSection matches against, so changing one changes
     * which input getNotificationSectionEnum accepts; most contain spaces or capitals and matching
     * compares whole strings.
     */
    public static final String SECTION_BANDEJA = "Bandeja";
    public static final String SECTION_SALDOS = "Saldos";
    public static final String SECTION_HISTORIAL_GIGAS = "Historial Gigas";
    public static final String SECTION_FULLCLARO = "FullClaro";
    public static final String SECTION_RECIBOS = "Recibos";
    public static final String SECTION_DETALLE_PLAN = "Detalle de plan";
    public static final String SECTION_PERFIL = "Perfil";
    public static final String SECTION_CUPONES = "Cupones";
    /**
     * Unlike most constants this one is camelCase with no space; lookup ignores only case, so
     * "migracion plan" would not match it.
     */
    public static final String SECTION_MIGRACION_PLAN = "migracionPlan";
    public static final String SECTION_COMPRAS = "Compras";
    public static final String SECTION_RECARGAS = "Recargas";
    public static final String SECTION_HISTORIAL_COMPRAS = "Historial Compras";
    public static final String SECTION_MODO_CONSUMO = "Modo Consumo";
    public static final String SECTION_LLAMADAS_POSTPAGO = "Llamadas Postpago";
    public static final String SECTION_LLAMADAS_PREFIJA = "Llamadas Prefija";
    public static final String SECTION_CAMBIO_PLAN = "CambioPlan";
    public static final String SECTION_CONTRATAR_SERVICIOS = "Contratar Servicios";
    public static final String SECTION_PARA_TI = "Para Ti";
    public static final String SECTION_MIS_OPERACIONES = "Mis Operaciones";

    private AuditResponse auditResponse;

    /**
     * Holds the exact list passed to setNotificacion, not a copy, so later changes the caller
     * makes to that list show here.
     */
    private ArrayList<Notificacion> listaNotificaciones;

    /**
     * Set on its own and never derived from listaNotificaciones, so nothing here keeps it equal to
     * the list size; it may differ from getNotificacion().size().
     */
    private int totalNotificaciones;

    public AuditResponse getAuditResponse() {
        return auditResponse;
    }

    /**
     * Getter and setter use the singular name notificacion while the field is listaNotificaciones,
     * so under JavaBeans naming the property is notificacion.
     */
    public ArrayList<Notificacion> getNotificacion() {
        return listaNotificaciones;
    }

    public int getTotalNotificaciones() {
        return totalNotificaciones;
    }

    public void setAuditResponse(AuditResponse auditResponse) {
        this.auditResponse = auditResponse;
    }

    public void setNotificacion(ArrayList<Notificacion> listaBandeja) {
        this.listaNotificaciones = listaBandeja;
    }

    public void setTotalNotificaciones(int totalNotificaciones) {
        this.totalNotificaciones = totalNotificaciones;
    }

    /**
     * One notification entry; every reference field starts null and flagUpdated starts false,
     * whichever constructor is used.
     */
    public static class Notificacion {

        private String fechaEnvio;

        private String cuerpo;

        private String titulo;

        private String urlImagen;

        private String uid;

        /**
         * Optional type and value pair; null unless setAction is called.
         */
        private Action action;

        /**
         * Starts false under both constructors; only setFlagUpdated changes it.
         */
        private boolean flagUpdated = false;

        private String idxp;

        private String identifier;

        /**
         * Tells which kind of value identifier holds, MSISDN or CUSTOMER_ID; the two-argument
         * constructor sets both together.
         */
        private NotificationSucursalIdType notificationSucursalIdType;

        private NotificationSection notificationSection;

        /**
         * Null until set; no default state such as CREATED is assigned by either constructor.
         */
        private NotificationState notificationState;

        /**
         * Leaves every field at its default, so identifier and its id type must be set separately
         * if needed.
         */
        public Notificacion() {
        }

        public Action getAction() {
            return action;
        }

        public String getCuerpo() {
            return cuerpo;
        }

        public String getFechaEnvio() {
            return fechaEnvio;
        }

        public String getIdentifier() {
            return identifier;
        }

        public String getIdxp() {
            return idxp;
        }

        public NotificationSection getNotificationSection() {
            return notificationSection;
        }

        public NotificationState getNotificationState() {
            return notificationState;
        }

        public NotificationSucursalIdType getNotificationSucursalIdType() {
            return notificationSucursalIdType;
        }

        public String getTitulo() {
            return titulo;
        }

        public String getUid() {
            return uid;
        }

        public String getUrlImagen() {
            return urlImagen;
        }

        public boolean isFlagUpdated() {
            return flagUpdated;
        }

        public void setAction(Action action) {
            this.action = action;
        }

        public void setCuerpo(String cuerpo) {
            this.cuerpo = cuerpo;
        }

        public void setFechaEnvio(String fechaEnvio) {
            this.fechaEnvio = fechaEnvio;
        }

        public void setFlagUpdated(boolean flagUpdated) {
            this.flagUpdated = flagUpdated;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public void setIdxp(String idxp) {
            this.idxp = idxp;
        }

        public void setNotificationSection(NotificationSection notificationSection) {
            this.notificationSection = notificationSection;
        }

        public void setNotificationState(NotificationState notificationState) {
            this.notificationState = notificationState;
        }

        public void setNotificationSucursalIdType(NotificationSucursalIdType notificationSucursalIdType) {
            this.notificationSucursalIdType = notificationSucursalIdType;
        }

        public void setTitulo(String titulo) {
            this.titulo = titulo;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUrlImagen(String urlImagen) {
            this.urlImagen = urlImagen;
        }

        /**
         * Sets only identifier and its id type; section, state, action and text fields stay null
         * until their setters are called.
         */
        public Notificacion(String identifier, NotificationSucursalIdType notificationSucursalIdType) {
            this.identifier = identifier;
            this.notificationSucursalIdType = notificationSucursalIdType;
        }
    }

    /**
     * Two free-form strings; nothing here limits type or value to the SilentNotificationAction
     * strings or any other set.
     */
    public static class Action {

        private String type;

        private String value;

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Each constant carries a name taken from the SECTION_ constants, except NO_SECTION, which
     * carries an empty string. Some constant names differ from their section name, for example
     * PAGOS carries SECTION_RECIBOS and PORTAL_COMPRAS carries SECTION_COMPRAS.
     */
    public enum NotificationSection {
        NO_SECTION(""),
        SALDOS(SECTION_SALDOS),
        DETALLE_PLAN(SECTION_DETALLE_PLAN),
        PAGOS(SECTION_RECIBOS),
        PORTAL_COMPRAS(SECTION_COMPRAS),
        PORTAL_RECARGAS(SECTION_RECARGAS),
        BANDEJA(SECTION_BANDEJA),
        CLARO_CLUB(SECTION_CUPONES),
        FULL_CLARO(SECTION_FULLCLARO),
        CAMBIO_PLAN(SECTION_CAMBIO_PLAN),
        PERFIL(SECTION_PERFIL),
        MIGRACION_PLAN(SECTION_MIGRACION_PLAN),
        HISTORIAL_GIGAS(SECTION_HISTORIAL_GIGAS),
        HISTORIAL_COMPRAS(SECTION_HISTORIAL_COMPRAS),
        MODO_CONSUMO(SECTION_MODO_CONSUMO),
        REGISTRO_LLAMADAS_POSTPAGO(SECTION_LLAMADAS_POSTPAGO),
        REGISTRO_LLAMADAS_PREFIJA(SECTION_LLAMADAS_PREFIJA),
        CONTRATAR_SERVICIOS_TV_FIJA(SECTION_CONTRATAR_SERVICIOS),
        PARA_TI(SECTION_PARA_TI),
        MIS_OPERACIONES(SECTION_MIS_OPERACIONES);

        private String notificationSectionName;

        NotificationSection(String notificationSectionName) {
            this.notificationSectionName = notificationSectionName;
        }

        /**
         * Scans values() in declaration order and returns the first constant whose name equals the
         * input ignoring case. For example "saldos" returns SALDOS, while "Saldo" or null returns
         * NO_SECTION, since equalsIgnoreCase is false for a null argument.
         */
        public static NotificationSection getNotificationSectionEnum(String notificationSectionString){
            for(NotificationSection notificationSection : values()){
                if(notificationSection.getNotificationSectionName().equalsIgnoreCase(notificationSectionString)){
                    return notificationSection;
                }
            }
            return NO_SECTION;
        }

        public String getNotificationSectionName() {
            return notificationSectionName;
        }
    }

    /**
     * Kinds of value that Notificacion.identifier may hold; set together with it by the
     * two-argument constructor.
     */
    public enum NotificationSucursalIdType {
        MSISDN, CUSTOMER_ID
    }

    /**
     * Maps the strings fetch and event to constants, with NO_ACTION carrying an empty string.
     */
    public enum SilentNotificationAction {
        NO_ACTION(""),
        FETCH("fetch"),
        EVENT("event");

        private String silentNotificationAction;

        SilentNotificationAction(String silentNotificationAction) {
            this.silentNotificationAction = silentNotificationAction;
        }

        /**
         * Same pattern as getNotificationSectionEnum: a case-insensitive match in declaration
         * order, so "FETCH" returns FETCH, while null or an unknown string returns NO_ACTION.
         */
        public static SilentNotificationAction getSilentNotificationActionEnum(String silentNotificationActionString){
            for(SilentNotificationAction actionEnum : values()){
                if(actionEnum.getSilentNotificationAction().equalsIgnoreCase(silentNotificationActionString)){
                    return actionEnum;
                }
            }
            return NO_ACTION;
        }

        public String getSilentNotificationAction() {
            return silentNotificationAction;
        }
    }

    /**
     * Ordinals follow declaration order: SEEN is 0, CREATED is 1, READ is 2.
     */
    public enum NotificationState{
        SEEN, CREATED, READ
    }
}
