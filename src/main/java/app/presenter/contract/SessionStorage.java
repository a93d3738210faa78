/*
 * Declares a store for session state: the access token, credentials, the user and selected
 * Sucursal, notification counters and inbox, and assorted preferences. Most values come as a
 * getter and setter pair, though some can only be written or only be read through this interface.
 */
package app.presenter.contract;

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

public interface SessionStorage {
    /**
     * getTokenValue is the only getter for a token in this interface; there is no getter named
     * after this setter.
     */
    void setAccessToken(String token);

    String getTokenValue();

    Credentials getCredentials();

    void setNotificationsScreen(NotificationsScreenList screenList);

    void setUsername(String username);

    String getUsername();

    Sucursal getBranch();

    boolean isRememberMe();

    String getDeviceId();

    void setUnreadCount(int unreadCount);

    String getEmail();

    /**
     * clearSession, clearCache and clearPreferences are separate calls, and the interface does not
     * say which stored values each one removes.
     */
    void clearSession();

    boolean isNotificationsEnabled();

    int getUnreadCount();

    int getAlertCount();

    int getPendingCount();

    void setBiometricEnabled(boolean biometricEnabled);

    void setInbox(BandejaNotificaciones bandeja);

    void setAlertCount(int alertCount);

    void setPendingCount(int pendingCount);

    void setUser(Usuario usuario);

    void clearCache();

    RecibosHistoria getReceiptHistory();

    void setReceiptHistory(RecibosHistoria recibosHistoria);

    void setBranch(Sucursal sucursal);

    /**
     * Has no matching getter here, and neither do setLoggedIn, setTermsAccepted,
     * setBiometricEnabled, setPinEnabled and setNickname.
     */
    void setSucursalCount(int count);

    void setLoggedIn(boolean loggedIn);

    void setTermsAccepted(boolean accepted);

    String getSessionId();

    void setPinEnabled(boolean pinEnabled);

    void setEmail(String email);

    ChipConsulta.BloqueoReposicion getReplacementBlock();

    void setPostPago(PostPago postPago);

    OtherPreferences getOtherPreferences();

    String getLastLogin();

    BannerPreferences getBannerPreferences();

    int getLoginAttempts();

    String getCardNumber();

    void setPrepago(Prepago prepago);

    /**
     * The selected index is a bare int; the interface sets no range for it and does not tie it to
     * the stored Sucursal.
     */
    int getSelectedIndex();

    PostPago getPostPago();

    ResumenAlertaRecibo.Detalle getReceiptAlert();

    String getPhoneNumber();

    void setNickname(String nickname);

    /**
     * isLocked, isOnboardingDone, isNotificationsEnabled and getPhoneNumber can be read but have
     * no setter in this interface.
     */
    boolean isLocked();

    BandejaNotificaciones getInbox();

    void setLastLogin(String lastLogin);

    void setOtherPreferences(OtherPreferences otherPreferences);

    void setLoginAttempts(int loginAttempts);

    void setCardNumber(String cardNumber);

    String getCustomerName();

    void setSelectedIndex(int selectedIndex);

    boolean isOnboardingDone();

    void setCustomerName(String customerName);

    Prepago getPrepago();

    void setCredentials(Credentials credentials);

    void setReplacementBlock(ChipConsulta.BloqueoReposicion replacementBlock);

    void setSessionId(String sessionId);

    void setDeviceId(String deviceId);

    void setRememberMe(boolean rememberMe);

    void clearPreferences();

    void setBannerPreferences(BannerPreferences bannerPreferences);

    Usuario getUser();

    NotificationsScreenList getNotificationsScreen();

    void setReceiptAlert(ResumenAlertaRecibo.Detalle receiptAlert);

    void setKeyVersionSaved(String version);

    String getKeyVersionSaved();
}
