/*
 * Keeps the user's session data, API credentials, flags, counters and cached domain objects in
 * Android SharedPreferences behind the SessionWriter interface. Three stores are used. The plain
 * "userinfo" file holds flags, counters and Gson-serialized objects. The encrypted "userapi" file
 * holds the credential fields, and the encrypted "sensitiveData" file holds identity fields,
 * tokens and the transaction id. The constructor opens both encrypted stores and moves leftover
 * identity values out of the plain file before any accessor runs; if that setup throws, all three
 * files are wiped and reopened as plain preferences. Object getters parse stored JSON and return
 * null for an empty string, setUsuario and getUsuario split one Usuario across the plain and
 * sensitive stores, and every write goes through apply, so the in-memory value changes at once
 * while the disk write is queued.
 */
package com.quadevio.data.repository.datasource;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.quadevio.data.util.IdGenerator;
import com.quadevio.domain.bean.BandejaNotificaciones;
import com.quadevio.domain.bean.BannerPreferences;
import com.quadevio.domain.bean.ChipConsulta;
import com.quadevio.domain.bean.Credentials;
import com.quadevio.domain.bean.ErrorService;
import com.quadevio.domain.bean.NotificationsScreenList;
import com.quadevio.domain.bean.OtherPreferences;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Prepago;
import com.quadevio.domain.bean.RecibosHistoria;
import com.quadevio.domain.bean.ResumenAlertaRecibo;
import com.quadevio.domain.bean.Sucursal;
import com.quadevio.domain.bean.Usuario;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.port.SessionWriter;

public class UserPreferencesDataSource implements SessionWriter {

    /**
     * Plain store for flags, counters, onboarding state and JSON snapshots; both clear methods
     * wipe it.
     */
    private SharedPreferences userInfoPrefs;
    /**
     * Encrypted store for identity fields, session tokens and the transaction id, or a plain file
     * in the fallback path; both clear methods wipe it too.
     */
    private SharedPreferences sensitivePrefs;
    private Context context;
    /**
     * Reassigned with a fresh editor by every write, so it never carries state from one method
     * call to the next.
     */
    private SharedPreferences.Editor editor;
    /**
     * Encrypted store for the nine credential fields only; neither clearPreferences nor clearAll
     * touches it, so credentials survive both.
     */
    private SharedPreferences userApiPrefs;


    /**
     * Opens the stores in a fixed order: plain userinfo first, then the master key, then the two
     * encrypted files sharing that key, then the legacy migration. Any exception along the way
     * lands in the catch, which leaves every field pointing at a plain file.
     */
    public UserPreferencesDataSource(Context context) {
        // Assigned before the try so userInfoPrefs is already usable even if the key or an
        // encrypted file fails to open.
        userInfoPrefs = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        try {

            this.context = context;

            //ENCRIPTACION
            MasterKey masterKey =
                    new MasterKey.Builder(context)
                            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                            .build();
            //FIN ENCRIPTACION

            userApiPrefs = EncryptedSharedPreferences.create(
                    context,
                    "userapi",
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );

            // Both encrypted files use the same master key. Preference names are encrypted
            // deterministically with AES256-SIV, so the same name always maps to the same stored
            // entry and contains and getString lookups still work, while values use AES256-GCM.
            sensitivePrefs = EncryptedSharedPreferences.create(
                    context,
                    "sensitiveData",
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );

            // Must run after sensitivePrefs exists, since it reads the plain userinfo file and
            // writes into the encrypted one; if it throws, the catch below discards what it
            // copied.
            migrateLegacyKeys();

        } catch (Exception e) {
            // Fallback path: the three files share names with the stores opened above, so clearing
            // them erases whatever any of them held, and every getter then returns its default
            // until new values are written.
            Log.e("Exception", "Error: ", e);
            // Fall back to plain preferences, wiping any previous data
            context.getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit().clear().apply();
            context.getSharedPreferences("userapi", Context.MODE_PRIVATE).edit().clear().apply();
            context.getSharedPreferences("sensitiveData", Context.MODE_PRIVATE).edit().clear().apply();
            // From here on, all three fields are unencrypted preferences for the life of this
            // instance; nothing retries encryption later.
            userInfoPrefs = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
            userApiPrefs = context.getSharedPreferences("userapi", Context.MODE_PRIVATE);
            sensitivePrefs = context.getSharedPreferences("sensitiveData", Context.MODE_PRIVATE);
        }

    }

    @Override
    public void setPaymentTokenEmail(String email) {
        editor = userInfoPrefs.edit();
        editor.putString("paymentTokenEmail", email);
        editor.apply();
    }

    /**
     * Defaults to true, so until setFlagErrorSucursal stores a value the flag reads as raised.
     */
    @Override
    public boolean isFlagErrorSucursal() {
        return userInfoPrefs.getBoolean("flagErrorSucursal",true);
    }

    /**
     * Missing entries come back as empty strings, so before any setCredentials call this returns a
     * Credentials whose nine fields are all "" rather than null; a null result comes only from an
     * unset userApiPrefs.
     */
    @Override
    public Credentials getCredentials() {
        if(userApiPrefs == null) return null;

        Credentials credentials = new Credentials();

        credentials.setUserApiName(userApiPrefs.getString("USER_API_NAME", ""));
        credentials.setUserApiPassword(userApiPrefs.getString("USER_API_PASSWORD", ""));
        credentials.setShoppingPortalKey(userApiPrefs.getString("PORTAL_SHOP_KEY", ""));
        credentials.setNiubizCertificateProd(userApiPrefs.getString("NIUBIZ_CERTIFICATE_PROD", ""));
        credentials.setNiubizCertificateDev(userApiPrefs.getString("NIUBIZ_CERTIFICATE_DEV", ""));
        credentials.setAuditAuth(userApiPrefs.getString("AUDIT_AUTH", ""));
        credentials.setCrtImiclaroapp(userApiPrefs.getString("CERT_IMICLAROAPP_COM_PE", ""));
        credentials.setInterCrt(userApiPrefs.getString("INTER_CERT_IMICLAROAPP_COM_PE", ""));
        credentials.setPublicReq(userApiPrefs.getString("PUBLIC_REQ", ""));
        return credentials;
    }

    /**
     * No null check: Gson writes the text "null" for a null Prepago, and getPrepago's fromJson
     * turns that back into null, so a null argument and an empty store read back the same.
     */
    @Override
    public void setPrepago(Prepago prepago) {
        editor = userInfoPrefs.edit();
        Gson prepagoGson = new Gson();
        editor.putString("prepago", prepagoGson.toJson(prepago));
        editor.apply();
    }

    /**
     * A null argument is stored as an empty string, which getNotificationsScreenList maps back to
     * null; the notification tray, receipt history, other-preferences and banner setters use the
     * same null-to-empty-string round trip.
     */
    @Override
    public void setNotificationsScreenList(NotificationsScreenList notificationsScreenList) {
        if (notificationsScreenList != null) {
            editor = userInfoPrefs.edit();
            Gson gsonScreanList = new Gson();
            editor.putString("ScreenListNotificacion",
                    gsonScreanList.toJson(notificationsScreenList));
            editor.apply();
        } else {
            userInfoPrefs.edit().putString("ScreenListNotificacion", "").apply();
        }
    }

    @Override
    public void setTokenActualizar(int tokenActualizar) {
        editor = userInfoPrefs.edit();
        editor.putInt("TokenActualizar", tokenActualizar);
        editor.apply();
    }

    /**
     * Goes to the encrypted store; migrateLegacyKeys also moves any older plain copy of this key
     * there.
     */
    @Override
    public void setFirebaseToken(String firebaseToken) {
        editor = sensitivePrefs.edit();
        editor.putString("FirebaseToken", firebaseToken);
        editor.apply();
    }

    /**
     * Gson serializes the raw list's elements by their runtime type, while getSucursales reads
     * them back as Sucursal, so only fields that Sucursal declares survive the round trip.
     */
    @Override
    public void setSucursales(List listSucursales) {
        editor = userInfoPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(listSucursales);
        editor.putString("sucursales",json);
        editor.apply();
    }

    @Override
    public String getAliasCliente() {
        return userInfoPrefs.getString("aliasCliente", "");
    }

    /**
     * An empty string means nothing was stored; a value written from a null Sucursal is the text
     * "null", which Gson also parses to null.
     */
    @Override
    public Sucursal getSucursalActual() {
        String json = userInfoPrefs.getString("sucursalActual", "");
        if(json.isEmpty())
            return null;
        else
            return new Gson().fromJson(json,Sucursal.class);
    }

    @Override
    public boolean isProtectedApps() {
        return userInfoPrefs.getBoolean("ProtectedApps", false);
    }

    @Override
    public String getClasificacionTipoServicio() {
        return userInfoPrefs.getString("clasificacionTipoServicio", "");
    }

    @Override
    public void setTokenSesionFull(int tokenSesionFull) {
        editor = userInfoPrefs.edit();
        editor.putInt("TokenSesionFull", tokenSesionFull);
        editor.apply();
    }

    @Override
    public String getOnboardingVersion() {
        return userInfoPrefs.getString("OnboardingVersion", "");
    }

    /**
     * Clears the plain and sensitive stores but not the credential store; failures are logged and
     * swallowed, so the caller gets no signal that the clear did not happen.
     */
    @Override
    public void clearPreferences() {
        try {
            editor = userInfoPrefs.edit().clear();
            editor.apply();
            editor = sensitivePrefs.edit().clear();
            editor.apply();
        } catch (Exception e) {
            Log.e("Exception", "Error: ", e);
        }
    }


    /**
     * Defaults to true, so onboarding reads as pending until setShowOnboarding(false) is stored.
     */
    @Override
    public boolean isShowOnboarding() {
        return userInfoPrefs.getBoolean("ShowOnboarding", true);
    }

    /**
     * This getter, like the other token getters and the badge count, returns 0 when the key was
     * never written.
     */
    @Override
    public int getTokenPortar() {
        return userInfoPrefs.getInt("TokenPortar", 0);
    }

    @Override
    public int getTokenMigrar() {
        return userInfoPrefs.getInt("TokenMigrar", 0);
    }

    @Override
    public int getBadgeCount() {
        return userInfoPrefs.getInt("badgeCount", 0);
    }

    @Override
    public void setFlagErrorSucursal(boolean flagErrorSucursal) {
        editor = userInfoPrefs.edit();
        editor.putBoolean("flagErrorSucursal", flagErrorSucursal);
        editor.apply();
    }

    @Override
    public void setBandejaNotificaciones(BandejaNotificaciones bandejaNotificaciones) {
        if (bandejaNotificaciones != null) {
            editor = userInfoPrefs.edit();
            Gson gsonBandejaNotificaciones = new Gson();
            editor.putString("BandejaNotificacion",
                    gsonBandejaNotificaciones.toJson(bandejaNotificaciones));
            editor.apply();
        } else {
            userInfoPrefs.edit().putString("BandejaNotificacion", "").apply();
        }
    }

    @Override
    public void setTokenMigrar(int tokenMigrar) {
        editor = userInfoPrefs.edit();
        editor.putInt("TokenMigrar", tokenMigrar);
        editor.apply();
    }

    @Override
    public void setBadgeCount(int badgeCount) {
        editor = userInfoPrefs.edit();
        editor.putInt("badgeCount", badgeCount);
        editor.apply();
    }

    /**
     * Precondition: usuario must be non-null, since its getters are called directly. Identity
     * fields and tokens go to the sensitive store, and flags and messages go to the plain store.
     * The two applies are separate, so the stores are updated one after the other rather than as a
     * unit. A null string value removes that key, and getUsuario then reads it as "".
     */
    @Override
    public void setUsuario(Usuario usuario) {
        editor = sensitivePrefs.edit();
        editor.putString("tokenId", usuario.getTokenId());
        editor.putString("msisdn", usuario.getMsisdn());
        editor.putString("email", usuario.getEmail());
        editor.putString("tipodocumento", usuario.getTipoDocumento());
        editor.putString("", usuario.getNumDocumento());
        editor.putString("apellidos", usuario.getApellidos());
        editor.putString("nombres", usuario.getNombres());
        editor.putString("telefono", usuario.getTelefono());
        editor.putString("tipoCliente", usuario.getTipoCliente());
        editor.putString("tipoUsuario", usuario.getTipoUsuario());
        editor.putString("userId", usuario.getUserId());
        editor.putString("SEGMENTO_CLIENTE", usuario.getSegmentoCliente());
        editor.putString("KEY_SSO_TOKEN", usuario.getAccessToken());
        editor.apply();

        // The userActionOrigin that getUsuario returns is not written here; only
        // setUserActionOrigin stores it.
        editor = userInfoPrefs.edit();
        editor.putBoolean("isNew", usuario.getIsNew());
        editor.putString("mensajeTitulo", usuario.getMensajeTitulo());
        editor.putString("mensajeDetalle", usuario.getMensajeDetalle());
        editor.putString("url_market", usuario.getUrl_market());
        editor.putInt("codigo", usuario.getCodigoRespuesta());
        editor.putBoolean("datosmasDetalle", usuario.getTieneDatosMasDetalle());
        editor.putBoolean("datosTacometro", usuario.getTieneDatosTacometro());
        editor.putBoolean("vozMasDetalle", usuario.getTieneVozMasDetalle());
        editor.putBoolean("vozTacometro", usuario.getTieneVozTacometro());
        editor.putBoolean("smsMasDetalle", usuario.getTieneSmsMasDetalle());
        editor.putBoolean("smsTacometro", usuario.getTieneSmsTacometro());
        editor.putBoolean("session", usuario.isSesionFull());
        editor.putBoolean("isSmsValidated", usuario.isSmsValidated());
        editor.putString("KEY_POSTPAGO_TIPO_DOCUMENTO", usuario.getPostpagoTipoDocumento());
        editor.putString("KEY_POSTPAGO_NUMERO_DOCUMENTO", usuario.getPostpagoNumeroDocumento());
        editor.putString("IDXP_PORTAL", usuario.getIdxpPortal());
        editor.putBoolean("KEY_IS_ACTIVATE_IFI", usuario.isFlagActivarIFI());
        editor.putBoolean("HAS_IFI", usuario.hasIFI());
        editor.putString("INSTALL_DATE", usuario.getInstallDate());
        editor.putString("SERVICE_DATE",usuario.getServiceDate());
        editor.putString("FECHA_SEGMENTO_CLIENTE",usuario.getFechaSegmentoCliente());

        // Stored as JSON, or as an empty string when absent, so getUsuario skips parsing and
        // leaves the field unset.
        ErrorService errorService = usuario.getErrorService();
        if(errorService != null){
            Gson gson = new Gson();
            String json = gson.toJson(usuario.getErrorService());
            editor.putString("KEY_ERROR_SERVICE", json);
        }else{
            editor.putString("KEY_ERROR_SERVICE", "");
        }

        editor.apply();
    }

    /**
     * Clears the same two stores as clearPreferences, but without the try, so an exception reaches
     * the caller; the credential store is kept.
     */
    @Override
    public void clearAll() {
        userInfoPrefs.edit().clear().apply();
        sensitivePrefs.edit().clear().apply();

    }

    /**
     * Reads the JSON written by setRecibosHistoria; an empty string, from a null argument or from
     * no write at all, yields null.
     */
    @Override
    public RecibosHistoria getRecibosHistoria() {

        String json = userInfoPrefs.getString("RecibosPendientesPagados", "");
        if (json.isEmpty()) {
            return null;
        } else {
            return new Gson().fromJson(json, RecibosHistoria.class);
        }
    }

    @Override
    public void setRecibosHistoria(RecibosHistoria recibosHistoria) {
        if (recibosHistoria != null) {
            editor = userInfoPrefs.edit();
            Gson gsonRecibosPendientesPagados = new Gson();
            editor.putString("RecibosPendientesPagados", gsonRecibosPendientesPagados.toJson(recibosHistoria));
            editor.apply();
        } else {
            userInfoPrefs.edit().putString("RecibosPendientesPagados", "").apply();
        }
    }

    /**
     * No null check: a null Sucursal is stored as the text "null", which getSucursalActual returns
     * as null, just like an empty entry.
     */
    @Override
    public void setSucursalActual(Sucursal sucursalActual) {
        editor = userInfoPrefs.edit();
        Gson gson = new Gson();
        editor.putString("sucursalActual", gson.toJson(sucursalActual));
        editor.apply();
    }

    /**
     * Uses a null default instead of "", so an absent key skips parsing and returns null; the
     * TypeToken supplies the element type that Gson cannot recover from the raw List.
     */
    @Override
    public List getSucursales() {
        String json = userInfoPrefs.getString("sucursales", null);
        List sucursalList = null;
        if (json != null) {
            Gson gson = new Gson();
            sucursalList = gson.fromJson(json, new TypeToken<List<Sucursal>>() {
            }.getType());
        }
        return sucursalList;
    }

    @Override
    public void setShowOnboarding(boolean showOnboarding) {
        editor = userInfoPrefs.edit();
        editor.putBoolean("ShowOnboarding", showOnboarding);
        editor.apply();
    }

    @Override
    public String getFirebaseToken() {
        return sensitivePrefs.getString("FirebaseToken", "");
    }

    @Override
    public void setLogueoCorreo(boolean logueoCorreo) {
        editor = userInfoPrefs.edit();
        editor.putBoolean("logueoCorreo", logueoCorreo);
        editor.apply();
    }

    /**
     * Written separately from setUsuario; getUsuario copies the stored value into the Usuario it
     * builds.
     */
    @Override
    public void setUserActionOrigin(String userActionOrigin) {
        editor = userInfoPrefs.edit();
        editor.putString("userActionOrigin", userActionOrigin);
        editor.apply();
    }

    @Override
    public ChipConsulta.BloqueoReposicion getBloqueoReposicion() {
        String json = userInfoPrefs.getString("bloqueoreposicion", "");
        if (json.isEmpty()) {
            return null;
        } else {
            return new Gson().fromJson(json, ChipConsulta.BloqueoReposicion.class);
        }
    }

    // Moves values still held in the plain preferences into the encrypted store
    void migrateLegacyKeys() {
        // Names every key that setUsuario, setFirebaseToken, setFirebaseOldToken and
        // generateTransactionId write to the sensitive store, so values saved to the plain file
        // earlier end up where the current getters look.
        String[] keys = new String[]{
                "msisdn",
                "email",
                "tipodocumento",
                "",
                "apellidos",
                "nombres",
                "telefono",
                "tipoCliente",
                "tipoUsuario",
                "tokenId",
                "userId",
                "KEY_SSO_TOKEN",
                "SEGMENTO_CLIENTE",
                "transactionId",
                "FirebaseToken",
                "FirebaseOldToken"
        };

        // One editor collects all the copies and is applied once after the loop, while each
        // removal from the plain file is applied on its own.
        editor = sensitivePrefs.edit();
        for (String key : keys) {
            // Keys already present in the encrypted store are skipped entirely, so an existing
            // encrypted value is never overwritten and any plain copy of that key stays. Example:
            // plain "telefono" = "123" with no encrypted "telefono" means the value is copied and
            // the plain entry removed, and on the next construction the key is skipped.
            if (!sensitivePrefs.contains(key)) {
                String legacyValue = userInfoPrefs.getString(key, "");
                if (!legacyValue.isEmpty()) {
                    editor.putString(key, legacyValue);
                }
                // Removed even when the plain value was empty, so a plain key is dropped whenever
                // the encrypted store lacks it, whether or not there was anything to copy.
                userInfoPrefs.edit().remove(key).apply();
            }
        }
        editor.apply();
    }

    @Override
    public OtherPreferences getOtherPreferences() {
        String json = userInfoPrefs.getString("OtherPreferences", "");

        if (json.isEmpty()) {
            return null;
        } else {
            Gson gsonOtherPreferences = new Gson();
            return gsonOtherPreferences.fromJson(json, OtherPreferences.class);
        }
    }

    @Override
    public String getClaroPuntos() {
        return userInfoPrefs.getString("ClaroPuntos", "");
    }

    @Override
    public BannerPreferences getBannerPreferences() {
        String json = userInfoPrefs.getString("BannerPreferences", "");
        if (json.isEmpty()) {
            return null;
        } else {
            Gson gsonBannerPreferences = new Gson();
            return gsonBannerPreferences.fromJson(json, BannerPreferences.class);
        }
    }

    @Override
    public int getKeyNumberAttempsSaved() {
        return userInfoPrefs.getInt("keyNumberAttempsSaved", 0);
    }

    @Override
    public String getIccid() {
        return userInfoPrefs.getString("iccid", "");
    }

    @Override
    public int getTokenActualizar() {
        return userInfoPrefs.getInt("TokenActualizar", 0);
    }

    /**
     * Returns null when nothing or an empty string is stored. setDetalle has no null check, so a
     * null detail is stored as "null" and also reads back as null.
     */
    @Override
    public ResumenAlertaRecibo.Detalle getDetalle() {
        String json = userInfoPrefs.getString("detalle", "");
        if (json.isEmpty()) {
            return null;
        } else {
            Gson gsonDetalle = new Gson();
            return gsonDetalle.fromJson(json, ResumenAlertaRecibo.Detalle.class);
        }
    }

    @Override
    public String getAliasClienteLite() {
        return userInfoPrefs.getString("aliasClienteLite", "");
    }

    @Override
    public void setMostrarPuntos(boolean mostrarPuntos) {
        editor = userInfoPrefs.edit();
        editor.putBoolean("mostrarPuntos", mostrarPuntos);
        editor.apply();
    }

    @Override
    public void setClaroPuntos(String puntos) {
        editor = userInfoPrefs.edit();
        editor.putString("ClaroPuntos", puntos);
        editor.apply();
    }

    @Override
    public BandejaNotificaciones getBandejaNotificaciones() {
        String json = userInfoPrefs.getString("BandejaNotificacion", "");

        if (json.isEmpty()) {
            return null;
        } else {
            Gson gsonBandejaNotificaciones = new Gson();
            return gsonBandejaNotificaciones.fromJson(json, BandejaNotificaciones.class);
        }
    }

    @Override
    public void setOtherPreferences(OtherPreferences otherPreferences) {
        if (otherPreferences != null) {
            editor = userInfoPrefs.edit();
            Gson gsonOtherPreferences = new Gson();
            editor.putString("OtherPreferences",
                    gsonOtherPreferences.toJson(otherPreferences));
            editor.apply();
        } else {
            userInfoPrefs.edit().putString("OtherPreferences", "").apply();
        }

    }

    @Override
    public void setKeyNumberAttempsSaved(int keyNumberAttempsSaved) {
        editor = userInfoPrefs.edit();
        editor.putInt("keyNumberAttempsSaved", keyNumberAttempsSaved);
        editor.apply();
    }

    @Override
    public void setAliasCliente(String aliasCliente) {
        editor = userInfoPrefs.edit();
        editor.putString("aliasCliente", aliasCliente);
        editor.apply();
    }

    /**
     * Stored beside the current token in the encrypted store; both keys are on the migration list.
     */
    @Override
    public void setFirebaseOldToken(String firebaseOldToken) {
        editor = sensitivePrefs.edit();
        editor.putString("FirebaseOldToken", firebaseOldToken);
        editor.apply();
    }

    @Override
    public void setCantidadSucursales(int cantidadSucursales) {
        editor = userInfoPrefs.edit();
        editor.putInt("cantidadSucursales", cantidadSucursales);
        editor.apply();
    }

    @Override
    public void setKeyVersionSaved(String keyVersionSaved) {
        editor = userInfoPrefs.edit();
        editor.putString("KEY_VERSION_SAVED", keyVersionSaved);
        editor.apply();
    }

    @Override
    public void setAliasClienteLite(String aliasClienteLite) {
        editor = userInfoPrefs.edit();
        editor.putString("aliasClienteLite", aliasClienteLite);
        editor.apply();
    }

    @Override
    public void setClasificacionTipoServicio(String clasificacionTipoServicio) {
        editor = userInfoPrefs.edit();
        editor.putString("clasificacionTipoServicio", clasificacionTipoServicio);
        editor.apply();
    }

    /**
     * Precondition: credentials must be non-null. All nine fields go out in one apply. A null
     * field value removes that key, so getCredentials later returns "" for it.
     */
    @Override
    public void setCredentials(Credentials credentials) {
        if(userApiPrefs == null) return;

        editor = userApiPrefs.edit();

        editor.putString("USER_API_NAME", credentials.getUserApiName());
        editor.putString("USER_API_PASSWORD", credentials.getUserApiPassword());
        editor.putString("PORTAL_SHOP_KEY", credentials.getShoppingPortalKey());
        editor.putString("NIUBIZ_CERTIFICATE_PROD", credentials.getNiubizCertificateProd());
        editor.putString("NIUBIZ_CERTIFICATE_DEV", credentials.getNiubizCertificateDev());
        editor.putString("AUDIT_AUTH", credentials.getAuditAuth());
        editor.putString("CERT_IMICLAROAPP_COM_PE", credentials.getCrtImiclaroapp());
        editor.putString("INTER_CERT_IMICLAROAPP_COM_PE", credentials.getInterCrt());
        editor.putString("PUBLIC_REQ", credentials.getPublicReq());
        editor.apply();
    }

    @Override
    public void setSegmentoFull(String segmentoFull) {
        editor = userInfoPrefs.edit();
        editor.putString("SegmentoFull", segmentoFull);
        editor.apply();
    }

    /**
     * No null check: Gson stores "null" for a null argument, which getBloqueoReposicion parses
     * back to null.
     */
    @Override
    public void setBloqueoReposicion(ChipConsulta.BloqueoReposicion bloqueoReposicion) {
        editor = userInfoPrefs.edit();
        Gson gsonBankUser = new Gson();
        editor.putString("bloqueoreposicion", gsonBankUser.toJson(bloqueoReposicion));
        editor.apply();

    }

    @Override
    public Prepago getPrepago() {
        String json = userInfoPrefs.getString("prepago", "");
        if (json.isEmpty()) {
            return null;
        } else {
            return new Gson().fromJson(json, Prepago.class);
        }
    }

    @Override
    public void setIccid(String iccid) {
        editor = userInfoPrefs.edit();
        editor.putString("iccid", iccid);
        editor.apply();
    }

    @Override
    public void setTokenPortar(int tokenPortar) {
        editor = userInfoPrefs.edit();
        editor.putInt("TokenPortar", tokenPortar);
        editor.apply();
    }

    @Override
    public void setOnboardingVersion(String onboardingVersion) {
        editor = userInfoPrefs.edit();
        editor.putString("OnboardingVersion", onboardingVersion);
        editor.apply();
    }

    /**
     * Stores Gson's text for the argument, which is "null" for a null PostPago; getPostPago parses
     * either case, returning null for the latter.
     */
    @Override
    public void setPostPago(PostPago postPago) {
        editor = userInfoPrefs.edit();
        Gson userGson = new Gson();
        editor.putString("postpago", userGson.toJson(postPago));
        editor.apply();
    }

    @Override
    public void setProtectedApps(boolean protectedApps) {
        editor = userInfoPrefs.edit();
        editor.putBoolean("ProtectedApps", protectedApps);
        editor.apply();
    }

    @Override
    public PostPago getPostPago() {
        String json = userInfoPrefs.getString("postpago", "");
        if (json.isEmpty()) {
            return null;
        } else {
            return new Gson().fromJson(json, PostPago.class);
        }
    }

    /**
     * Each call replaces the previous id with a new one from IdGenerator; until the first call
     * getTransactionId returns "", and both clear methods remove the id.
     */
    @Override
    public void generateTransactionId() {
        String transactionId = IdGenerator.generate();
        editor = sensitivePrefs.edit();
        editor.putString("transactionId", transactionId);
        editor.apply();
    }

    @Override
    public String getTransactionId() {
        return sensitivePrefs.getString("transactionId", "");
    }

    @Override
    public void setBannerPreferences(BannerPreferences bannerPreferences) {
        if (bannerPreferences != null) {
            editor = userInfoPrefs.edit();
            Gson gsonBandejaNotificaciones = new Gson();
            editor.putString("BannerPreferences",
                    gsonBandejaNotificaciones.toJson(bannerPreferences));
            editor.apply();
        } else {
            userInfoPrefs.edit().putString("BannerPreferences", "").apply();
        }
    }

    @Override
    public String getKeyVersionSaved() {
        return userInfoPrefs.getString("KEY_VERSION_SAVED", "");
    }

    /**
     * Rebuilds a Usuario from the same keys setUsuario writes, reading each field from the store
     * it was written to. Never-written fields get defaults, with codigo at -1 rather than 0.
     */
    @Override
    public Usuario getUsuario() {
        Usuario usuario = new Usuario();
        usuario.setCodigoRespuesta(userInfoPrefs.getInt("codigo", -1));
        usuario.setIsNew(userInfoPrefs.getBoolean("isNew", false));
        usuario.setMensajeDetalle(userInfoPrefs.getString("mensajeDetalle", ""));
        usuario.setMensajeTitulo(userInfoPrefs.getString("mensajeTitulo", ""));
        usuario.setMsisdn(sensitivePrefs.getString("msisdn", ""));
        usuario.setEmail(sensitivePrefs.getString("email", ""));
        usuario.setSesionFull(userInfoPrefs.getBoolean("session", false));
        usuario.setTipoDocumento(sensitivePrefs.getString("tipodocumento", ""));
        usuario.setNumDocumento(sensitivePrefs.getString("", ""));
        usuario.setApellidos(sensitivePrefs.getString("apellidos", ""));
        usuario.setNombres(sensitivePrefs.getString("nombres", ""));
        usuario.setTelefono(sensitivePrefs.getString("telefono", ""));
        usuario.setTipoCliente(sensitivePrefs.getString("tipoCliente", ""));
        usuario.setTipoUsuario(sensitivePrefs.getString("tipoUsuario", ""));
        usuario.setTokenId(sensitivePrefs.getString("tokenId", ""));
        usuario.setUrl_market(userInfoPrefs.getString("url_market", ""));
        usuario.setUserId(sensitivePrefs.getString("userId", ""));
        usuario.setTieneDatosTacometro(userInfoPrefs.getBoolean("datosTacometro", false));
        usuario.setTieneDatosMasDetalle(userInfoPrefs.getBoolean("datosmasDetalle", false));
        usuario.setTieneVozMasDetalle(userInfoPrefs.getBoolean("vozMasDetalle", false));
        usuario.setTieneVozTacometro(userInfoPrefs.getBoolean("vozTacometro", false));
        usuario.setTieneSmsTacometro(userInfoPrefs.getBoolean("smsTacometro", false));
        usuario.setTieneSmsMasDetalle(userInfoPrefs.getBoolean("smsMasDetalle", false));
        usuario.setSmsValidated(userInfoPrefs.getBoolean("isSmsValidated", false));
        usuario.setUserActionOrigin(userInfoPrefs.getString("userActionOrigin", ""));
        usuario.setPostpagoNumeroDocumento(userInfoPrefs.getString("KEY_POSTPAGO_NUMERO_DOCUMENTO", ""));
        usuario.setPostpagoTipoDocumento(userInfoPrefs.getString("KEY_POSTPAGO_TIPO_DOCUMENTO", ""));
        usuario.setAccessToken(sensitivePrefs.getString("KEY_SSO_TOKEN", ""));
        usuario.setIdxpPortal(userInfoPrefs.getString("IDXP_PORTAL", ""));
        usuario.setFlagActivarIFI(userInfoPrefs.getBoolean("KEY_IS_ACTIVATE_IFI", false));
        usuario.setHasIFI(userInfoPrefs.getBoolean("HAS_IFI", false));
        usuario.setInstallDate(userInfoPrefs.getString("INSTALL_DATE", ""));
        usuario.setServiceDate(userInfoPrefs.getString("SERVICE_DATE", ""));
        usuario.setSegmentoCliente(sensitivePrefs.getString("SEGMENTO_CLIENTE", ""));
        usuario.setFechaSegmentoCliente(userInfoPrefs.getString("FECHA_SEGMENTO_CLIENTE", ""));

        // An empty value means setUsuario had no ErrorService or nothing was saved, so the field
        // is left as Usuario's constructor set it.
        String json = userInfoPrefs.getString("KEY_ERROR_SERVICE", "");
        if (!json.isEmpty()) {
            usuario.setErrorService(new Gson().fromJson(json, ErrorService.class));
        }

        return usuario;

    }

    @Override
    public boolean isMostrarPuntos() {
        return userInfoPrefs.getBoolean("mostrarPuntos", false);
    }

    @Override
    public NotificationsScreenList getNotificationsScreenList() {
        String json = userInfoPrefs.getString("ScreenListNotificacion", "");

        if (json.isEmpty()) {
            return null;
        } else {
            Gson gsonScreanList = new Gson();
            return gsonScreanList.fromJson(json, NotificationsScreenList.class);
        }
    }

    @Override
    public String getSegmentoFull() {
        return userInfoPrefs.getString("SegmentoFull", "");
    }

    @Override
    public void setDetalle(ResumenAlertaRecibo.Detalle detalle) {
        editor = userInfoPrefs.edit();
        Gson gsonDetalle = new Gson();
        editor.putString("detalle",
                gsonDetalle.toJson(detalle));
        editor.apply();
    }

    @Override
    public void setTokenRegistrar(int tokenRegistrar) {
        editor = userInfoPrefs.edit();
        editor.putInt("TokenRegistrar", tokenRegistrar);
        editor.apply();
    }


}
