/*
 * Maps the SessionStorage contract onto the data object returned by SessionManager.getData(),
 * fetching that object again on every call instead of keeping a reference to it. Each method is a
 * single getter or setter call, but many contract names differ from the field they use, and
 * several contract methods read or write the same field. No value is checked or converted on the
 * way in or out. The gateway holds no state of its own beyond the SessionManager.
 */
package app.gateway;

import app.session.SessionManager;

import com.quadevio.domain.bean.BandejaNotificaciones;
import com.quadevio.domain.bean.BannerPreferences;
import com.quadevio.domain.bean.ChipConsulta;
import com.quadevio.domain.bean.Credentials;
import com.quadevio.domain.bean.NotificationsScreenList;
import com.quadevio.domain.bean.OtherPreferences;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Prepago;
import com.quadevio.domain.bean.RecibosHistoria;
import com.quadevio.domain.bean.ResumenAlertaRecibo;
import com.quadevio.domain.bean.Sucursal;
import com.quadevio.domain.bean.Usuario;

import app.presenter.contract.SessionStorage;

/**
 * PreferencesGateway - Capa Data (Gateway)
 *
 * Implementa SessionStorage delegando cada operación en las
 * preferencias obtenidas de SessionManager.
 */
public class PreferencesGateway implements SessionStorage {

    /**
     * Assigned once by the constructor; each method dereferences it, so a null SessionManager
     * makes every call throw NullPointerException.
     */
    private SessionManager preferences;

    public PreferencesGateway(SessionManager preferences) {
        this.preferences = preferences;
    }

    /**
     * The token goes into the same field that getTokenValue reads back.
     */
    @Override
    public void setAccessToken(String token) {
        preferences.getData().setClaroPuntos(token);
    }

    @Override
    public String getTokenValue() {
        return preferences.getData().getClaroPuntos();
    }

    @Override
    public Credentials getCredentials() {
        return preferences.getData().getCredentials();
    }

    @Override
    public void setNotificationsScreen(NotificationsScreenList screenList) {
        preferences.getData().setNotificationsScreenList(screenList);
    }

    /**
     * setUsername and setEmail both write AliasCliente, and getUsername and getEmail both read it,
     * so the stored username and email are one field.
     */
    @Override
    public void setUsername(String username) {
        preferences.getData().setAliasCliente(username);
    }

    @Override
    public String getUsername() {
        return preferences.getData().getAliasCliente();
    }

    @Override
    public Sucursal getBranch() {
        return preferences.getData().getSucursalActual();
    }

    /**
     * Reads the ProtectedApps flag, the same one setRememberMe writes.
     */
    @Override
    public boolean isRememberMe() {
        return preferences.getData().isProtectedApps();
    }

    /**
     * The device id lives in the OnboardingVersion field, which setDeviceId writes.
     */
    @Override
    public String getDeviceId() {
        return preferences.getData().getOnboardingVersion();
    }

    /**
     * The unread count is stored in TokenPortar, which getUnreadCount reads; the int passes
     * through with no range check, so negatives are stored too.
     */
    @Override
    public void setUnreadCount(int unreadCount) {
        preferences.getData().setTokenPortar(unreadCount);
    }

    @Override
    public String getEmail() {
        return preferences.getData().getAliasCliente();
    }

    /**
     * clearSession and clearPreferences both call the data object's clearPreferences, so they do
     * the same thing.
     */
    @Override
    public void clearSession() {
        preferences.getData().clearPreferences();
    }

    /**
     * Reads the ShowOnboarding flag, the same field setLoggedIn writes through setShowOnboarding.
     */
    @Override
    public boolean isNotificationsEnabled() {
        return preferences.getData().isShowOnboarding();
    }

    @Override
    public int getUnreadCount() {
        return preferences.getData().getTokenPortar();
    }

    /**
     * getAlertCount and setAlertCount use TokenMigrar; getPendingCount and setPendingCount use
     * BadgeCount.
     */
    @Override
    public int getAlertCount() {
        return preferences.getData().getTokenMigrar();
    }

    @Override
    public int getPendingCount() {
        return preferences.getData().getBadgeCount();
    }

    /**
     * Writes FlagErrorSucursal, the flag isOnboardingDone reads.
     */
    @Override
    public void setBiometricEnabled(boolean biometricEnabled) {
        preferences.getData().setFlagErrorSucursal(biometricEnabled);
    }

    @Override
    public void setInbox(BandejaNotificaciones bandeja) {
        preferences.getData().setBandejaNotificaciones(bandeja);
    }

    @Override
    public void setAlertCount(int alertCount) {
        preferences.getData().setTokenMigrar(alertCount);
    }

    @Override
    public void setPendingCount(int pendingCount) {
        preferences.getData().setBadgeCount(pendingCount);
    }

    @Override
    public void setUser(Usuario usuario) {
        preferences.getData().setUsuario(usuario);
    }

    @Override
    public void clearCache() {
        // The store keeps no cache apart from the session: its two clears (clearPreferences,
        // clearAll) wipe the signed-in user, which every caller reads right after to copy a new
        // token onto it. So nothing is wiped here.
    }

    @Override
    public RecibosHistoria getReceiptHistory() {
        return preferences.getData().getRecibosHistoria();
    }

    @Override
    public void setReceiptHistory(RecibosHistoria recibosHistoria) {
        preferences.getData().setRecibosHistoria(recibosHistoria);
    }

    @Override
    public void setBranch(Sucursal sucursal) {
        preferences.getData().setSucursalActual(sucursal);
    }

    /**
     * Write-only here: this gateway has no getter for CantidadSucursales.
     */
    @Override
    public void setSucursalCount(int count) {
        preferences.getData().setCantidadSucursales(count);
    }

    @Override
    public void setLoggedIn(boolean loggedIn) {
        preferences.getData().setShowOnboarding(loggedIn);
    }

    @Override
    public void setTermsAccepted(boolean accepted) {
        preferences.getData().setLogueoCorreo(accepted);
    }

    /**
     * getSessionId and getCardNumber both read Iccid, and setSessionId and setCardNumber both
     * write it, so the session id and the card number are the same stored field.
     */
    @Override
    public String getSessionId() {
        return preferences.getData().getIccid();
    }

    /**
     * Writes MostrarPuntos, the flag isLocked reads.
     */
    @Override
    public void setPinEnabled(boolean pinEnabled) {
        preferences.getData().setMostrarPuntos(pinEnabled);
    }

    @Override
    public void setEmail(String email) {
        preferences.getData().setAliasCliente(email);
    }

    /**
     * The nested BloqueoReposicion object is stored whole; setReplacementBlock writes the same
     * field.
     */
    @Override
    public ChipConsulta.BloqueoReposicion getReplacementBlock() {
        return preferences.getData().getBloqueoReposicion();
    }

    @Override
    public void setPostPago(PostPago postPago) {
        preferences.getData().setPostPago(postPago);
    }

    @Override
    public OtherPreferences getOtherPreferences() {
        return preferences.getData().getOtherPreferences();
    }

    /**
     * Unlike the other getters, this goes through the stored Usuario, so if getUsuario returns
     * null the call throws NullPointerException. setLastLogin writes through the data object's own
     * setUserActionOrigin instead of through the Usuario.
     */
    @Override
    public String getLastLogin() {
        return preferences.getData().getUsuario().getUserActionOrigin();
    }

    @Override
    public BannerPreferences getBannerPreferences() {
        return preferences.getData().getBannerPreferences();
    }

    /**
     * The attempt count is the int in KeyNumberAttempsSaved; nothing here increments or caps it,
     * so callers do the counting.
     */
    @Override
    public int getLoginAttempts() {
        return preferences.getData().getKeyNumberAttempsSaved();
    }

    @Override
    public String getCardNumber() {
        return preferences.getData().getIccid();
    }

    /**
     * setPrepago and setPostPago store the whole object, and getPrepago and getPostPago return the
     * stored object.
     */
    @Override
    public void setPrepago(Prepago prepago) {
        preferences.getData().setPrepago(prepago);
    }

    /**
     * The selected index is kept in TokenActualizar, which setSelectedIndex writes.
     */
    @Override
    public int getSelectedIndex() {
        return preferences.getData().getTokenActualizar();
    }

    @Override
    public PostPago getPostPago() {
        return preferences.getData().getPostPago();
    }

    @Override
    public ResumenAlertaRecibo.Detalle getReceiptAlert() {
        return preferences.getData().getDetalle();
    }

    /**
     * getPhoneNumber and getCustomerName both read AliasClienteLite, which setNickname and
     * setCustomerName both write, so all four methods share one field.
     */
    @Override
    public String getPhoneNumber() {
        return preferences.getData().getAliasClienteLite();
    }

    @Override
    public void setNickname(String nickname) {
        preferences.getData().setAliasClienteLite(nickname);
    }

    @Override
    public boolean isLocked() {
        return preferences.getData().isMostrarPuntos();
    }

    @Override
    public BandejaNotificaciones getInbox() {
        return preferences.getData().getBandejaNotificaciones();
    }

    @Override
    public void setLastLogin(String lastLogin) {
        preferences.getData().setUserActionOrigin(lastLogin);
    }

    @Override
    public void setOtherPreferences(OtherPreferences otherPreferences) {
        preferences.getData().setOtherPreferences(otherPreferences);
    }

    @Override
    public void setLoginAttempts(int loginAttempts) {
        preferences.getData().setKeyNumberAttempsSaved(loginAttempts);
    }

    @Override
    public void setCardNumber(String cardNumber) {
        preferences.getData().setIccid(cardNumber);
    }

    @Override
    public String getCustomerName() {
        return preferences.getData().getAliasClienteLite();
    }

    @Override
    public void setSelectedIndex(int selectedIndex) {
        preferences.getData().setTokenActualizar(selectedIndex);
    }

    @Override
    public boolean isOnboardingDone() {
        return preferences.getData().isFlagErrorSucursal();
    }

    @Override
    public void setCustomerName(String customerName) {
        preferences.getData().setAliasClienteLite(customerName);
    }

    @Override
    public Prepago getPrepago() {
        return preferences.getData().getPrepago();
    }

    @Override
    public void setCredentials(Credentials credentials) {
        preferences.getData().setCredentials(credentials);
    }

    @Override
    public void setReplacementBlock(ChipConsulta.BloqueoReposicion replacementBlock) {
        preferences.getData().setBloqueoReposicion(replacementBlock);
    }


    @Override
    public void setSessionId(String sessionId) {
        preferences.getData().setIccid(sessionId);
    }

    @Override
    public void setDeviceId(String deviceId) {
        preferences.getData().setOnboardingVersion(deviceId);
    }

    @Override
    public void setRememberMe(boolean rememberMe) {
        preferences.getData().setProtectedApps(rememberMe);
    }

    @Override
    public void clearPreferences() {
        preferences.getData().clearPreferences();
    }

    @Override
    public void setBannerPreferences(BannerPreferences bannerPreferences) {
        preferences.getData().setBannerPreferences(bannerPreferences);
    }

    @Override
    public Usuario getUser() {
        return preferences.getData().getUsuario();
    }

    @Override
    public NotificationsScreenList getNotificationsScreen() {
        return preferences.getData().getNotificationsScreenList();
    }

    @Override
    public void setReceiptAlert(ResumenAlertaRecibo.Detalle receiptAlert) {
        preferences.getData().setDetalle(receiptAlert);
    }

    @Override
    public void setKeyVersionSaved(String version) {
        preferences.getData().setKeyVersionSaved(version);
    }

    @Override
    public String getKeyVersionSaved() {
        return preferences.getData().getKeyVersionSaved();
    }
}
