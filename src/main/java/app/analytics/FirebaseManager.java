/*
 * Wraps Firebase Analytics and Remote Config behind one object. Construction takes both SDK
 * singletons, applies a one-hour minimum fetch interval, registers defaults and starts a
 * fetch-and-activate. Values read right after construction may therefore still be defaults or
 * earlier activated values. Reads go through RemoteConfigKey, which maps each constant to a
 * parameter name, and return strings, booleans or Gson-parsed objects. Logging turns an
 * EventParams into a Bundle, or a UserSessionData into user properties, dropping each field that
 * ViewUtils.isNotEmpty rejects.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;

public class FirebaseManager {
    /**
     * Each constant holds the exact Remote Config parameter name that the getters look up; the
     * constant name is only a Java handle. A parameter missing from every source makes getString
     * yield an empty string and getBoolean yield false.
     */
    public enum RemoteConfigKey {
        LLAVEENCRIPTARCOMPRAS("miclaro_var_llave_portal_compras"),
        URLCOMPRAS("miclaro_url_portal_compras"),
        USERAPINAME("miclaro_var_userapi_name"),
        USERAPIPASSWORD("miclaro_var_userapi_password"),
        URLFRACCIONARDEUDAEMERGENCIA("miclaro_url_fracionar_deuda_emergencia"),
        URLMASINFORMACIONEMERGENCIA("miclaro_url_mas_informacion_emergencia"),
        URLFRACCIONARDEUDALITEEMERGENCIA("miclaro_url_fracionar_deuda_lite_emergencia"),
        ISETADOEMERGENCIAPAGO("miclaro_var_activar_emergencia"),
        URLPLANPREPAGADO("miclaro_url_plan_prepagado"),
        MENSAJEPAGOEXITOSO("miclaro_var_mensaje_pago_exitoso"),
        TITULOFULLCLARODIALOG("miclaro_var_titulo_fullclaro_dialog"),
        MENSAJEFULLCLARODIALOG("miclaro_var_mensaje_fullclaro_dialog"),
        ICONOFULLCLARODIALOG("miclaro_url_icono_fullclaro_dialog"),
        ICONOFULLCLAROHOME("miclaro_url_icono_fullclaro_home"),
        ISONBOARDINGACTIVO("miclaro_var_activar_onboarding"),
        TEXTOSPLASH("miclaro_var_texto_splash"),
        DEBITOAUTOMATICOTITULO("miclaro_var_debito_automatico_titulo"),
        DEBITOAUTOMATICOMENSAJE("miclaro_var_debito_automatico_mensaje"),
        LOGINBUTTONTITLE("miclaro_var_login_button_title"),
        LOGINBUTTONTEXT("miclaro_var_login_button_text"),
        URLTIENDACLARO("miclaro_url_tienda_claro"),
        TIENDACLAROTEXT("miclaro_var_text_tienda_claro"),
        URLATENCION("miclaro_atencion_url"),
        URLCOMUNIDAD("miclaro_comunidad_url"),
        URLDEBITOAUTOMATICO("miclaro_url_debito_automatico"),
        CODIGOSERRORPAGO("miclaro_var_codigos_error_pago"),
        URLATENCIONRECLAMOS("miclaro_url_atencion_reclamos"),
        ICONOINICIASESION("miclaro_url_icono_inicia_sesion"),
        LLAVEENCRIPTARMICLAROWEB("miclaro_var_llave_miclaro_web"),
        MICLAROOPSITELWEBOPTIONS("miclaro_osiptel_web_options"),
        MICLAROOPSITELWEBOPTIONS_NEGOCIOS("miclaro_osiptel_web_options_negocios"),
        MICLAROOPSITELWEBOPTIONS_MAYORES("miclaro_osiptel_web_options_mayores"),
        MICLAROOPSITELWEBOPTIONS_EMPRESAS("miclaro_osiptel_web_options_empresas"),
        MICLAROWEBSECRETKEY("miclaro_web_portal_secret_key"),
        MICLAROWEBSECRETSALT("miclaro_web_portal_secret_salt"),
        MICLAROFLAGACTIVARMANTENIMIENTO("miclaro_var_activar_mantenimiento"),
        MICLAROFLAGACTIVARUPDATEFORZOSO("miclaro_var_activar_update_forzoso"),
        MICLAROFLAGDEBITOAUTOMATICOACTIVADO("miclaro_debito_automatico_activado"),
        MICLAROFLAGWEBVIEWDINAMICOACTIVADO("miclaro_webview_dinamico_activado"),
        MICLAROFLAGMOSTRATTIENDACLAROACTIVADO("miclaro_var_mostrar_tienda_claro"),
        NIUBIZCERTIFICATEPINNINGPRODUCCION("miclaro_niubiz_certificate_pinning_produccion"),
        NIUBIZCERTIFICATEPINNINGDESARROLLO("miclaro_niubiz_certificate_pinning_desarrollo"),
        AUDIT_AUTH("miclaro_audit_auth"),
        CRT_IMICLAROAPP_COM_PE("miclaro_crt_imiclaroapp_com_pe"),
        INTER_CRT_IMICLAROAPP_COM_PE("miclaro_inter_imiclaroapp_com_pe"),
        PUBLICKEY_REQUEST("miclaro_publickeyRequest"),
        QUALTRIX_INTERCEPTOR_ID("miclaro_var_qualtrix_interceptor_id"),
        QUALTRIX_PROJECT_ID("miclaro_var_qualtrix_project_id"),
        QUALTRIX_BRAND_ID("miclaro_var_qualtrix_brand_id"),
        MICLAROCHATBOTCARD("miclaro_var_whatsapp"),
        MICLAROPAGOPENDIENTEMENSAJE("miclaro_var_pago_pendiente_mensaje"),
        MICLARONETFLIXBANNER("miclaro_netflix_banner"),
        INTERNATIONALMINUTESDIALOG("miclaro_ldi_popup"),
        VARIABLEEXITOCANCELACION("miclaro_var_cancelation"),
        MICLAROFIJASERVICIOSADICIONALESTITULO("miclaro_fija_servicios_adicionales_title"),
        MICLAROIFIBANNER("miclaro_ifi_banner"),
        MICLAROLINKACTIVATECHIP("miclaro_link_button_activate_chip"),
        MICLAROPAYMENTTIPSBANNER("miclaro_payment_tips_banner"),
        MICLAROFULLCLAROBANNER("miclaro_fullclaro_banner"),
        MICLAROFULLCLAROBANNERV2("miclaro_fullclaro_banner_v2"),
        MICLAROLINKWHATSAPPADVISOR("miclaro_link_whatsapp_advisor"),
        MICLAROUSERDATAGOOGLEMODAL("miclaro_userdata_google_modal"),
        MICLAROMARATONPREPAGOBANNER("miclaro_maratonprepago_banner"),
        MICLAROSCREENMENUMASLITE("miclaro_screen_menu_mas_lite"),
        MICLAROSCREENMENUMASFULL("miclaro_screen_menu_mas_full"),
        MICLAROSCREENMENUMASLITENEGOCIO("miclaro_screen_menu_mas_lite_negocio"),
        MICLAROSCREENMENUMASFULLNEGOCIO("miclaro_screen_menu_mas_full_negocio"),
        MICLAROSCREENMENUMASLITEEMPRESAS("miclaro_screen_menu_mas_lite_empresas"),
        MICLAROSCREENMENUMASFULLEMPRESAS("miclaro_screen_menu_mas_full_empresas"),
        MICLAROSCREENMENUMASLITEMAYORES("miclaro_screen_menu_mas_lite_mayores"),
        MICLAROSCREENMENUMASFULLMAYORES("miclaro_screen_menu_mas_full_mayores"),
        MICLARONPSQUALTRIXPREFERENCES("miclaro_nps_qualtrix_preferences"),
        MICLAROPROMOTIONALBANNERCONFIG("miclaro_promotional_banner_config"),
        MICLAROSCHEDULEDISCLAIMER("miclaro_var_schedule_disclaimer"),
        MICLARORECIBODIGITAL("miclaro_var_recibo_digital"),
        MICLAROCARDRECHARGEPREPAGOPORTAL("miclaro_card_portal_recarga_prepago"),
        MICLARONOTIFICATIONPERMISSION("miclaro_notification_permission"),
        REGISTRATE_TXT("registrate_txt"),
        MICLARO_PRIVACY_NOTICE("miclaro_var_privacy_notice"),
        MICLARO_PERSONAL_DATA("miclaro_var_personal_data"),
        VAR_CODIGOS_DOCUMENTOS_ACTIVOS("miclaro_var_codigos_documentos_activos"),
        VAR_CARDS_REGISTRO_RECUPERO("miclaro_screen_consideraciones"),
        MICLARO_URL_ICONO_ALERTA("miclaro_url_icono_alerta"),
        MICLARO_COACHMARKS("miclaro_coachmark"),
        MICLARO_SCREEN_PERFIL("miclaro_screen_perfil"),
        MICLARO_WHATSAPP_ELIMINAR("miclaro_var_whatsapp_eliminar"),
        MICLARO_SCREEN_MESSAGE_RESPONSE_ELIMINAR("miclaro_screen_message_response_eliminar"),
        MICLARO_SCREEN_ELIMINAR_CUENTA("miclaro_screen_eliminar_cuenta"),
        MICLARO_VAR_SERVICE_BLOCK("miclaro_var_service_block"),
        MICLARO_VAR_SERVICE_LINES("miclaro_var_service_lines"),
        MICLARO_VAR_LOGIN_POPUP("miclaro_var_login_popup"),
        MICLARO_MODOCONSUMO_PREPAGO("miclaro_modoconsumo_prepago"),
        MICLARO_VAR_ESIM_CARD("miclaro_var_esim_data"),
        MICLARO_VAR_ERROR_SCREEN("miclaro_var_error_screen");

        /**
         * Set only in the constructor and never reassigned, though not declared final.
         */
        private String remoteConfigParameter;

        RemoteConfigKey(String remoteConfigParameter) {
            this.remoteConfigParameter = remoteConfigParameter;
        }

        public String getRemoteConfigParameter() {
            return this.remoteConfigParameter;
        }
    }


    /**
     * Both come from the SDK's getInstance, so every FirebaseManager shares the same analytics
     * state and active config.
     */
    private FirebaseAnalytics firebaseAnalytics;
    private FirebaseRemoteConfig firebaseRemoteConfig;

    /**
     * Each construction re-applies settings and defaults and starts another fetch. Within the
     * one-hour interval, that fetch is served from the SDK cache rather than the network.
     */
    public FirebaseManager(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        setupRemoteConfig();
    }

    private void setupRemoteConfig() {
        FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
        // 3600 seconds is one hour: fetchAndActivate reuses values fetched within the last hour
        // instead of contacting the server. refreshRemoteConfig bypasses this with fetch(0).
        configSettings.setMinimumFetchIntervalInSeconds(3600);
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings.build());
        // Registered before the first fetch, so the getters return these values, not the library's
        // empty string or false, until fetched values are activated.
        firebaseRemoteConfig.setDefaultsAsync(2132148226); // resource with the default parameter values
        fetchRemoteConfig();
    }

    /**
     * The point where a prepared Bundle reaches FirebaseAnalytics.logEvent; logScreenView calls
     * logEvent directly instead.
     */
    private void sendEvent(String eventName, Bundle params) {
        firebaseAnalytics.logEvent(eventName, params);
    }

    /**
     * Copies each EventParams field under a fixed key, for example element as elemento and state
     * as estado, but only when ViewUtils.isNotEmpty accepts it. Example: if only state passes the
     * check, the bundle holds one entry, estado.
     */
    private void sendEventWithParams(String eventName, EventParams eventParams) {
        Bundle params = new Bundle();
        if (ViewUtils.isNotEmpty(eventParams.getElement())) {
            params.putString("elemento", eventParams.getElement());
        }
        if (ViewUtils.isNotEmpty(eventParams.getBenefitName())) {
            params.putString("nombre_beneficio", eventParams.getBenefitName());
        }
        if (ViewUtils.isNotEmpty(eventParams.getState())) {
            params.putString("estado", eventParams.getState());
        }
        if (ViewUtils.isNotEmpty(eventParams.getErrorName())) {
            params.putString("nombre_error", eventParams.getErrorName());
        }
        if (ViewUtils.isNotEmpty(eventParams.getProfileNumber())) {
            params.putString("numero_perfil", eventParams.getProfileNumber());
        }
        if (ViewUtils.isNotEmpty(eventParams.getProfileLineType())) {
            params.putString("tipolinea_perfil", eventParams.getProfileLineType());
        }
        if (ViewUtils.isNotEmpty(eventParams.getDashboardNumbers())) {
            params.putString("numeros_dashboard", eventParams.getDashboardNumbers());
        }
        if (ViewUtils.isNotEmpty(eventParams.getDashboardLines())) {
            params.putString("lineas_dashboard", eventParams.getDashboardLines());
        }
        if (ViewUtils.isNotEmpty(eventParams.getErrorDetail())) {
            params.putString("nombre_error", eventParams.getErrorDetail());
        }
        // These two fields default to null in the builder rather than an empty string; they go
        // through the same check.
        if (ViewUtils.isNotEmpty(eventParams.getNotificationType())) {
            params.putString("tipo_notificacion", eventParams.getNotificationType());
        }
        if (ViewUtils.isNotEmpty(eventParams.getNotificationValue())) {
            params.putString("valor_notificacion", eventParams.getNotificationValue());
        }
        sendEvent(eventName, params);
    }

    /**
     * Fetches, subject to the one-hour interval, and activates in one step; the listener only
     * logs. getResult() is true when newly fetched values were activated and false when the active
     * config was already current. A failure is not retried here, so the getters keep returning the
     * previously active values or the defaults.
     */
    public void fetchRemoteConfig() {
        firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        boolean updated = task.getResult();
                        Log.d("FirebaseManager", "Config params updated: " + updated);
                    } else {
                        Log.d("FirebaseManager", "Fetch failed");
                    }
                });
    }

    /**
     * fetch(0) forces a network fetch that ignores the interval but does not activate anything,
     * and its task is not awaited. The immediate fetchAndActivate may run before it completes. The
     * second call, posted to the main looper, runs 4000 ms later and activates whatever has been
     * fetched by then.
     */
    public void refreshRemoteConfig() {
        firebaseRemoteConfig.fetch(0);
        fetchRemoteConfig();
        new Handler(Looper.getMainLooper()).postDelayed(this::fetchRemoteConfig, 4000);
    }

    /**
     * Remote Config converts the active string to a boolean; a missing key or an unrecognised
     * string gives false.
     */
    public boolean getBoolean(RemoteConfigKey key) {
        return firebaseRemoteConfig.getBoolean(key.getRemoteConfigParameter());
    }

    /**
     * Exposes the shared instance for parameters not listed in RemoteConfigKey or for typed
     * getters this class lacks.
     */
    public FirebaseRemoteConfig getRemoteConfig(){
        return firebaseRemoteConfig;
    }

    /**
     * Maps the parameter's JSON string onto clazz with Gson, and the caller casts the Object
     * result. It returns null when the string is empty, which is what Remote Config gives for a
     * key with no value, or when Gson throws on malformed JSON or a type mismatch. Gson also
     * returns null for a JSON null literal, so callers must null-check the result.
     */
    public Object getObject(RemoteConfigKey key, Class clazz) {
        Gson gson = new Gson();
        String json = firebaseRemoteConfig.getString(key.getRemoteConfigParameter());

        if (json.isEmpty()) {
            return null;
        }

        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Raw active string; an empty string when no source holds the key.
     */
    public String getString(RemoteConfigKey key) {
        return firebaseRemoteConfig.getString(key.getRemoteConfigParameter());
    }

    /**
     * The event name comes from the same EventParams that supplies the bundle, so its builder must
     * have had eventName set.
     */
    public void logEvent(EventParams eventParams) {
        sendEventWithParams(eventParams.getEventName(), eventParams);
    }

    /**
     * Sends one screen_name entry without the ViewUtils.isNotEmpty check that sendEventWithParams
     * applies.
     */
    public void logScreenView(String screenName) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        firebaseAnalytics.logEvent("screen_view", params);
    }

    /**
     * Same path and result as logEvent.
     */
    public void logEventDetails(EventParams eventParams) {
        sendEventWithParams(eventParams.getEventName(), eventParams);
    }

    /**
     * userId goes to setUserId, and every other accepted field goes to setUserProperty under a
     * fixed key. Fields that ViewUtils.isNotEmpty rejects are skipped, not cleared. Example:
     * calling first with currentPlan set and then without it leaves plan_actual at the first
     * value.
     */
    public void setUserProperties(UserSessionData userData) {
        if (ViewUtils.isNotEmpty(userData.getUserId())) {
            firebaseAnalytics.setUserId(userData.getUserId());
        }
        if (ViewUtils.isNotEmpty(userData.getSessionType())) {
            firebaseAnalytics.setUserProperty("tipo_sesion", userData.getSessionType());
        }
        if (ViewUtils.isNotEmpty(userData.getDocumentType())) {
            firebaseAnalytics.setUserProperty("tipo_documento", userData.getDocumentType());
        }
        if (ViewUtils.isNotEmpty(userData.getLineType())) {
            firebaseAnalytics.setUserProperty("tipolinea", userData.getLineType());
        }
        if (ViewUtils.isNotEmpty(userData.getDocumentId())) {
            firebaseAnalytics.setUserProperty("id_documento", userData.getDocumentId());
        }
        if (ViewUtils.isNotEmpty(userData.getPhoneNumber())) {
            firebaseAnalytics.setUserProperty("numerocelular", userData.getPhoneNumber());
        }
        if (ViewUtils.isNotEmpty(userData.getDataBalance())) {
            firebaseAnalytics.setUserProperty("saldo_gigas", userData.getDataBalance());
        }
        if (ViewUtils.isNotEmpty(userData.getMinutesBalance())) {
            firebaseAnalytics.setUserProperty("saldo_minutos", userData.getMinutesBalance());
        }
        if (ViewUtils.isNotEmpty(userData.getSmsBalance())) {
            firebaseAnalytics.setUserProperty("saldo_sms", userData.getSmsBalance());
        }
        if (ViewUtils.isNotEmpty(userData.getCurrentPlan())) {
            firebaseAnalytics.setUserProperty("plan_actual", userData.getCurrentPlan());
        }
        if (ViewUtils.isNotEmpty(userData.getRenewalDate())) {
            firebaseAnalytics.setUserProperty("fecha_renovacion", userData.getRenewalDate());
        }
        if (ViewUtils.isNotEmpty(userData.getRenewalDays())) {
            firebaseAnalytics.setUserProperty("dias_renovacion", userData.getRenewalDays());
        }
        if (ViewUtils.isNotEmpty(userData.getTvPlan())) {
            firebaseAnalytics.setUserProperty("plan_television", userData.getTvPlan());
        }
        if (ViewUtils.isNotEmpty(userData.getPhonePlan())) {
            firebaseAnalytics.setUserProperty("plan_telefono", userData.getPhonePlan());
        }
        if (ViewUtils.isNotEmpty(userData.getInternetPlan())) {
            firebaseAnalytics.setUserProperty("plan_internet", userData.getInternetPlan());
        }
    }
}
