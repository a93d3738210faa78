package app.gateway;

import core.SessionManager;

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
     * Every method calls getPreferences again instead of keeping its result. Each access therefore
     * uses whatever SessionManager returns at that moment.
     */
    private SessionManager preferences;

    public PreferencesGateway(SessionManager preferences) {
        this.preferences = preferences;
    }

    @Override
    public void setAccessToken(String token) {
        // The access token is written on its own. setCredentials is a separate entry, and neither
        // updates the other in this class.
        preferences.getPreferences().setAccessToken(token);
    }

    @Override
    public Credentials getCredentials() {
        return preferences.getPreferences().getCredentials();
    }

    @Override
    public void setNotificationsScreen(NotificationsScreenList screenList) {
        preferences.getPreferences().setNotificationsScreen(screenList);
    }

    @Override
    public void setUsername(String username) {
        preferences.getPreferences().setUsername(username);
    }

    @Override
    public String getUsername() {
        return preferences.getPreferences().getUsername();
    }

    @Override
    public Sucursal getBranch() {
        return preferences.getPreferences().getBranch();
    }

    @Override
    public boolean isRememberMe() {
        return preferences.getPreferences().isRememberMe();
    }

    @Override
    public String getDeviceId() {
        return preferences.getPreferences().getDeviceId();
    }

    @Override
    public void setUnreadCount(int unreadCount) {
        // Counts pass through unchecked. Negative or out-of-range values reach the preferences as
        // given, as do alert and pending counts.
        preferences.getPreferences().setUnreadCount(unreadCount);
    }

    @Override
    public String getEmail() {
        return preferences.getPreferences().getEmail();
    }

    @Override
    public void clearSession() {
        // clearSession, clearCache and clearPreferences are three distinct calls that this class
        // never chains. A caller needing more than one must call each.
        preferences.getPreferences().clearSession();
    }

    @Override
    public boolean isNotificationsEnabled() {
        return preferences.getPreferences().isNotificationsEnabled();
    }

    @Override
    public int getUnreadCount() {
        return preferences.getPreferences().getUnreadCount();
    }

    @Override
    public int getAlertCount() {
        return preferences.getPreferences().getAlertCount();
    }

    @Override
    public int getPendingCount() {
        return preferences.getPreferences().getPendingCount();
    }

    @Override
    public void setBiometricEnabled(boolean biometricEnabled) {
        preferences.getPreferences().setBiometricEnabled(biometricEnabled);
    }

    @Override
    public void setInbox(BandejaNotificaciones bandeja) {
        preferences.getPreferences().setInbox(bandeja);
    }

    @Override
    public void setAlertCount(int alertCount) {
        preferences.getPreferences().setAlertCount(alertCount);
    }

    @Override
    public void setPendingCount(int pendingCount) {
        preferences.getPreferences().setPendingCount(pendingCount);
    }

    @Override
    public void setUser(Usuario usuario) {
        preferences.getPreferences().setUser(usuario);
    }

    @Override
    public void clearCache() {
        preferences.getPreferences().clearCache();
    }

    @Override
    public RecibosHistoria getReceiptHistory() {
        return preferences.getPreferences().getReceiptHistory();
    }

    @Override
    public void setReceiptHistory(RecibosHistoria recibosHistoria) {
        preferences.getPreferences().setReceiptHistory(recibosHistoria);
    }

    @Override
    public void setBranch(Sucursal sucursal) {
        preferences.getPreferences().setBranch(sucursal);
    }

    /**
     * The logged-in, terms, PIN, biometric and remember-me flags have separate setters. None sets
     * another here.
     */
    @Override
    public void setLoggedIn(boolean loggedIn) {
        preferences.getPreferences().setLoggedIn(loggedIn);
    }

    @Override
    public void setTermsAccepted(boolean accepted) {
        preferences.getPreferences().setTermsAccepted(accepted);
    }

    @Override
    public String getSessionId() {
        return preferences.getPreferences().getSessionId();
    }

    @Override
    public void setPinEnabled(boolean pinEnabled) {
        preferences.getPreferences().setPinEnabled(pinEnabled);
    }

    @Override
    public void setEmail(String email) {
        preferences.getPreferences().setEmail(email);
    }

    /**
     * BloqueoReposicion is stored in its own slot, apart from any ChipConsulta value.
     */
    @Override
    public ChipConsulta.BloqueoReposicion getReplacementBlock() {
        return preferences.getPreferences().getReplacementBlock();
    }

    /**
     * PostPago and Prepago live in separate slots. Setting one leaves the other as it was.
     */
    @Override
    public void setPostPago(PostPago postPago) {
        preferences.getPreferences().setPostPago(postPago);
    }

    @Override
    public OtherPreferences getOtherPreferences() {
        return preferences.getPreferences().getOtherPreferences();
    }

    @Override
    public String getLastLogin() {
        return preferences.getPreferences().getLastLogin();
    }

    @Override
    public BannerPreferences getBannerPreferences() {
        return preferences.getPreferences().getBannerPreferences();
    }

    @Override
    public int getLoginAttempts() {
        return preferences.getPreferences().getLoginAttempts();
    }

    @Override
    public String getCardNumber() {
        return preferences.getPreferences().getCardNumber();
    }

    @Override
    public void setPrepago(Prepago prepago) {
        preferences.getPreferences().setPrepago(prepago);
    }

    @Override
    public int getSelectedIndex() {
        return preferences.getPreferences().getSelectedIndex();
    }

    @Override
    public PostPago getPostPago() {
        return preferences.getPreferences().getPostPago();
    }

    /**
     * Only the Detalle is kept, not the whole ResumenAlertaRecibo.
     */
    @Override
    public ResumenAlertaRecibo.Detalle getReceiptAlert() {
        return preferences.getPreferences().getReceiptAlert();
    }

    @Override
    public String getPhoneNumber() {
        return preferences.getPreferences().getPhoneNumber();
    }

    @Override
    public void setNickname(String nickname) {
        preferences.getPreferences().setNickname(nickname);
    }

    @Override
    public boolean isLocked() {
        return preferences.getPreferences().isLocked();
    }

    @Override
    public BandejaNotificaciones getInbox() {
        return preferences.getPreferences().getInbox();
    }

    @Override
    public void setLastLogin(String lastLogin) {
        preferences.getPreferences().setLastLogin(lastLogin);
    }

    @Override
    public void setOtherPreferences(OtherPreferences otherPreferences) {
        preferences.getPreferences().setOtherPreferences(otherPreferences);
    }

    @Override
    public void setLoginAttempts(int loginAttempts) {
        // Login attempts are stored as given. This class never increments or resets them.
        preferences.getPreferences().setLoginAttempts(loginAttempts);
    }

    @Override
    public void setCardNumber(String cardNumber) {
        preferences.getPreferences().setCardNumber(cardNumber);
    }

    @Override
    public String getCustomerName() {
        return preferences.getPreferences().getCustomerName();
    }

    @Override
    public void setSelectedIndex(int selectedIndex) {
        // selectedIndex is not checked against any list before being stored.
        preferences.getPreferences().setSelectedIndex(selectedIndex);
    }

    @Override
    public boolean isOnboardingDone() {
        return preferences.getPreferences().isOnboardingDone();
    }

    @Override
    public void setCustomerName(String customerName) {
        preferences.getPreferences().setCustomerName(customerName);
    }

    @Override
    public Prepago getPrepago() {
        return preferences.getPreferences().getPrepago();
    }

    @Override
    public void setCredentials(Credentials credentials) {
        preferences.getPreferences().setCredentials(credentials);
    }

    @Override
    public void setReplacementBlock(ChipConsulta.BloqueoReposicion replacementBlock) {
        preferences.getPreferences().setReplacementBlock(replacementBlock);
    }


    @Override
    public void setSessionId(String sessionId) {
        preferences.getPreferences().setSessionId(sessionId);
    }

    @Override
    public void setDeviceId(String deviceId) {
        preferences.getPreferences().setDeviceId(deviceId);
    }

    @Override
    public void setRememberMe(boolean rememberMe) {
        preferences.getPreferences().setRememberMe(rememberMe);
    }

    @Override
    public void clearPreferences() {
        preferences.getPreferences().clearPreferences();
    }

    @Override
    public void setBannerPreferences(BannerPreferences bannerPreferences) {
        preferences.getPreferences().setBannerPreferences(bannerPreferences);
    }

    @Override
    public Usuario getUser() {
        return preferences.getPreferences().getUser();
    }

    @Override
    public NotificationsScreenList getNotificationsScreen() {
        return preferences.getPreferences().getNotificationsScreen();
    }

    @Override
    public void setReceiptAlert(ResumenAlertaRecibo.Detalle receiptAlert) {
        preferences.getPreferences().setReceiptAlert(receiptAlert);
    }
}
