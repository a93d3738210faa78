package app.presentation;

import app.contract.SessionStore;
import app.presenter.contract.SessionStorage;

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

import java.util.Locale;

/**
 * The user's session (also called UserSession): serves SessionStore over the stored session,
 * keeping in memory the values that the storage has no place for.
 */
public class AppSession implements SessionStore {
    private final SessionStorage storage;
    private String phoneNumber;
    private boolean biometricEnabled;
    private boolean firstLogin;
    private boolean soundEnabled;
    private boolean offlineMode;
    private int sessionTimeout;
    private String deviceName;
    private String lastScreen;

    public AppSession(SessionStorage storage) {
        this.storage = storage;
    }

    @Override
    public void run() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void setAccessToken(String accessToken) {
        storage.setAccessToken(accessToken);
    }

    @Override
    public void setAuthToken(String token) {
        setAccessToken(token);
    }

    @Override
    public String getTokenValue() {
        return storage.getTokenValue();
    }

    @Override
    public void setBiometricEnabled(boolean enabled) {
        this.biometricEnabled = enabled;
        storage.setBiometricEnabled(enabled);
    }

    @Override
    public boolean isBiometricEnabled() {
        return biometricEnabled;
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String getPhone() {
        return phoneNumber != null ? phoneNumber : storage.getPhoneNumber();
    }

    /**
     * True while the given number of attempts is not used up, counting this one.
     */
    @Override
    public boolean hasFeature(int featureFlag) {
        int attempts = storage.getLoginAttempts();
        if (attempts < featureFlag) {
            storage.setLoginAttempts(attempts + 1);
            return true;
        }
        return false;
    }

    @Override
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    @Override
    public String getCountry() {
        return Locale.getDefault().getCountry();
    }

    @Override
    public int getSessionTimeout() {
        return sessionTimeout;
    }

    @Override
    public boolean isOfflineMode() {
        return offlineMode;
    }

    @Override
    public void setFirstLogin(boolean isFirstLogin) {
        this.firstLogin = isFirstLogin;
    }

    @Override
    public void setShowBanner(boolean showBanner) {
        storage.setLoggedIn(showBanner);
    }

    @Override
    public void setSoundEnabled(boolean enabled) {
        this.soundEnabled = enabled;
    }

    @Override
    public void setNotificationsOn(boolean enabled) {
        storage.setRememberMe(enabled);
    }

    @Override
    public void setLastScreen(String screen) {
        this.lastScreen = screen;
    }

    @Override
    public void setKeyVersionSaved(String version) {
        storage.setKeyVersionSaved(version);
    }

    @Override
    public String getKeyVersionSaved() {
        return storage.getKeyVersionSaved();
    }

    @Override
    public void setDeviceName(String name) {
        this.deviceName = name;
    }

    @Override
    public void setFcmToken(String token) {
        storage.setDeviceId(token);
    }

    @Override
    public Credentials getCredentials() {
        return storage.getCredentials();
    }

    @Override
    public void setNotificationsScreen(NotificationsScreenList value) {
        storage.setNotificationsScreen(value);
    }

    @Override
    public void setUsername(String value) {
        storage.setUsername(value);
    }

    @Override
    public String getUsername() {
        return storage.getUsername();
    }

    @Override
    public Sucursal getBranch() {
        return storage.getBranch();
    }

    @Override
    public boolean isRememberMe() {
        return storage.isRememberMe();
    }

    @Override
    public String getDeviceId() {
        return storage.getDeviceId();
    }

    @Override
    public void setUnreadCount(int value) {
        storage.setUnreadCount(value);
    }

    @Override
    public String getEmail() {
        return storage.getEmail();
    }

    @Override
    public void clearSession() {
        storage.clearSession();
    }

    @Override
    public boolean isNotificationsEnabled() {
        return storage.isNotificationsEnabled();
    }

    @Override
    public int getUnreadCount() {
        return storage.getUnreadCount();
    }

    @Override
    public int getAlertCount() {
        return storage.getAlertCount();
    }

    @Override
    public int getPendingCount() {
        return storage.getPendingCount();
    }

    @Override
    public void setInbox(BandejaNotificaciones value) {
        storage.setInbox(value);
    }

    @Override
    public void setAlertCount(int value) {
        storage.setAlertCount(value);
    }

    @Override
    public void setPendingCount(int value) {
        storage.setPendingCount(value);
    }

    @Override
    public void setUser(Usuario value) {
        storage.setUser(value);
    }

    @Override
    public void clearCache() {
        storage.clearCache();
    }

    @Override
    public RecibosHistoria getReceiptHistory() {
        return storage.getReceiptHistory();
    }

    @Override
    public void setReceiptHistory(RecibosHistoria value) {
        storage.setReceiptHistory(value);
    }

    @Override
    public void setBranch(Sucursal value) {
        storage.setBranch(value);
    }

    @Override
    public void setSucursalCount(int count) {
        storage.setSucursalCount(count);
    }

    @Override
    public void setLoggedIn(boolean value) {
        storage.setLoggedIn(value);
    }

    @Override
    public void setTermsAccepted(boolean value) {
        storage.setTermsAccepted(value);
    }

    @Override
    public String getSessionId() {
        return storage.getSessionId();
    }

    @Override
    public void setPinEnabled(boolean value) {
        storage.setPinEnabled(value);
    }

    @Override
    public void setEmail(String value) {
        storage.setEmail(value);
    }

    @Override
    public ChipConsulta.BloqueoReposicion getReplacementBlock() {
        return storage.getReplacementBlock();
    }

    @Override
    public void setPostPago(PostPago value) {
        storage.setPostPago(value);
    }

    @Override
    public OtherPreferences getOtherPreferences() {
        return storage.getOtherPreferences();
    }

    @Override
    public String getLastLogin() {
        return storage.getLastLogin();
    }

    @Override
    public BannerPreferences getBannerPreferences() {
        return storage.getBannerPreferences();
    }

    @Override
    public int getLoginAttempts() {
        return storage.getLoginAttempts();
    }

    @Override
    public String getCardNumber() {
        return storage.getCardNumber();
    }

    @Override
    public void setPrepago(Prepago value) {
        storage.setPrepago(value);
    }

    @Override
    public int getSelectedIndex() {
        return storage.getSelectedIndex();
    }

    @Override
    public PostPago getPostPago() {
        return storage.getPostPago();
    }

    @Override
    public ResumenAlertaRecibo.Detalle getReceiptAlert() {
        return storage.getReceiptAlert();
    }

    @Override
    public String getPhoneNumber() {
        return storage.getPhoneNumber();
    }

    @Override
    public void setNickname(String value) {
        storage.setNickname(value);
    }

    @Override
    public boolean isLocked() {
        return storage.isLocked();
    }

    @Override
    public BandejaNotificaciones getInbox() {
        return storage.getInbox();
    }

    @Override
    public void setLastLogin(String value) {
        storage.setLastLogin(value);
    }

    @Override
    public void setOtherPreferences(OtherPreferences value) {
        storage.setOtherPreferences(value);
    }

    @Override
    public void setLoginAttempts(int value) {
        storage.setLoginAttempts(value);
    }

    @Override
    public void setCardNumber(String value) {
        storage.setCardNumber(value);
    }

    @Override
    public String getCustomerName() {
        return storage.getCustomerName();
    }

    @Override
    public void setSelectedIndex(int value) {
        storage.setSelectedIndex(value);
    }

    @Override
    public boolean isOnboardingDone() {
        return storage.isOnboardingDone();
    }

    @Override
    public void setCustomerName(String value) {
        storage.setCustomerName(value);
    }

    @Override
    public Prepago getPrepago() {
        return storage.getPrepago();
    }

    @Override
    public void setCredentials(Credentials value) {
        storage.setCredentials(value);
    }

    @Override
    public void setReplacementBlock(ChipConsulta.BloqueoReposicion value) {
        storage.setReplacementBlock(value);
    }

    @Override
    public void setSessionId(String value) {
        storage.setSessionId(value);
    }

    @Override
    public void setDeviceId(String value) {
        storage.setDeviceId(value);
    }

    @Override
    public void setRememberMe(boolean value) {
        storage.setRememberMe(value);
    }

    @Override
    public void clearPreferences() {
        storage.clearPreferences();
    }

    @Override
    public void setBannerPreferences(BannerPreferences value) {
        storage.setBannerPreferences(value);
    }

    @Override
    public Usuario getUser() {
        return storage.getUser();
    }

    @Override
    public NotificationsScreenList getNotificationsScreen() {
        return storage.getNotificationsScreen();
    }

    @Override
    public void setReceiptAlert(ResumenAlertaRecibo.Detalle value) {
        storage.setReceiptAlert(value);
    }

    @Override
    public Sucursal getSucursal() {
        return storage.getBranch();
    }

    @Override
    public void setPageIndex(int index) {
        storage.setSelectedIndex(index);
    }

    @Override
    public int getBadgeCount() {
        return storage.getAlertCount();
    }

    @Override
    public int getPosition() {
        return storage.getSelectedIndex();
    }

    @Override
    public void setNotificationsInbox(BandejaNotificaciones inbox) {
        storage.setInbox(inbox);
    }

    @Override
    public void setRetryCount(int retryCount) {
        storage.setLoginAttempts(retryCount);
    }

    @Override
    public void setSelectedTab(int tabPosition) {
        storage.setSelectedIndex(tabPosition);
    }

    @Override
    public void setSucursal(Sucursal branch) {
        storage.setBranch(branch);
    }

    @Override
    public String getUserName() {
        return storage.getUsername();
    }

    @Override
    public void setUserActionOrigin(String userActionOrigin) {
        storage.setLastLogin(userActionOrigin);
    }

    @Override
    public PostPago getPostPagoValue() {
        return storage.getPostPago();
    }

    @Override
    public ResumenAlertaRecibo.Detalle getAlertDetail() {
        return storage.getReceiptAlert();
    }

    @Override
    public BandejaNotificaciones getNotificationsInbox() {
        return storage.getInbox();
    }

    @Override
    public void setBadgeCount(int count) {
        storage.setAlertCount(count);
    }

    @Override
    public NotificationsScreenList getNotificationsScreenList() {
        return storage.getNotificationsScreen();
    }

    @Override
    public void setAlertDetail(ResumenAlertaRecibo.Detalle detalle) {
        storage.setReceiptAlert(detalle);
    }
}
