/*
 * Joins ManagedTask and SessionStorage into one contract for session state: credentials, tokens,
 * user and branch, notification inbox and screen list, and preference objects. It also holds
 * values of the same types the task contracts return, such as PostPago, Prepago, RecibosHistoria
 * and types nested in ChipConsulta and ResumenAlertaRecibo. Because it is a ManagedTask, an
 * implementation is also a Runnable with destroy.
 */
package app.contract;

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

/**
 * Any method SessionStorage declares also belongs to this type, alongside run and destroy.
 */
public interface SessionStore extends ManagedTask, SessionStorage {
    Credentials getCredentials();

    void setNotificationsScreen(NotificationsScreenList list);

    void setPhoneNumber(String phoneNumber);

    String getEmail();

    Sucursal getSucursal();

    boolean isRememberMe();

    String getTokenValue();

    void setPageIndex(int index);

    String getDeviceId();

    /**
     * Separate from clearPreferences and clearCache, so callers choose which of the three resets
     * to invoke.
     */
    void clearSession();

    boolean isNotificationsEnabled();

    int getUnreadCount();

    int getBadgeCount();

    int getPosition();

    void setFirstLogin(boolean isFirstLogin);

    /**
     * Takes BandejaNotificaciones, plural, not the BandejaNotificacion that NotificationInboxTask
     * returns.
     */
    void setNotificationsInbox(BandejaNotificaciones inbox);

    void setRetryCount(int retryCount);

    void setSelectedTab(int tabPosition);

    /**
     * Accepts the Usuario type that UserLookupTask, UserRegisterTask and UserListener deliver.
     */
    void setUser(Usuario user);

    void clearPreferences();

    String getSessionId();

    RecibosHistoria getReceiptHistory();

    void setReceiptHistory(RecibosHistoria history);

    void setSucursal(Sucursal branch);

    void setShowBanner(boolean showBanner);

    String getUserName();

    void setTermsAccepted(boolean accepted);

    void setUserActionOrigin(String userActionOrigin);

    /**
     * Typed by the BloqueoReposicion class nested in ChipConsulta, the result type of
     * ChipQueryTask; stored through setReplacementBlock.
     */
    ChipConsulta.BloqueoReposicion getReplacementBlock();

    /**
     * Read back through getPostPagoValue, whose name does not follow the getX pattern.
     */
    void setPostPago(PostPago postPago);

    OtherPreferences getOtherPreferences();

    BannerPreferences getBannerPreferences();

    String getLanguage();

    void setPrepago(Prepago prepago);

    int getSessionTimeout();

    PostPago getPostPagoValue();

    boolean hasFeature(int featureFlag);

    /**
     * Holds only the Detalle nested in ResumenAlertaRecibo, not the whole AlertSummaryTask result.
     */
    ResumenAlertaRecibo.Detalle getAlertDetail();

    String getPhone();

    void setSoundEnabled(boolean enabled);

    /**
     * One of three token setters, with setFcmToken and setAccessToken; getTokenValue is the only
     * token getter declared here.
     */
    void setAuthToken(String token);

    boolean isBiometricEnabled();

    BandejaNotificaciones getNotificationsInbox();

    void setLastScreen(String screen);

    void setOtherPreferences(OtherPreferences prefs);

    void setEmail(String email);

    String getCountry();

    void setBadgeCount(int count);

    boolean isOfflineMode();

    void setDeviceName(String name);

    Prepago getPrepago();

    void setCredentials(Credentials credentials);

    void setReplacementBlock(ChipConsulta.BloqueoReposicion replacementBlock);

    void setSessionId(String sessionId);

    void setFcmToken(String token);

    void setNotificationsOn(boolean enabled);

    void clearCache();

    void setBannerPreferences(BannerPreferences prefs);

    Usuario getUser();

    NotificationsScreenList getNotificationsScreenList();

    void setAccessToken(String accessToken);

    void setAlertDetail(ResumenAlertaRecibo.Detalle detalle);
}
