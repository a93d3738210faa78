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

/**
 * Each piece of session state has its own getter and setter, so updating related values such as
 * counts, user and branch takes separate calls with no single combined update.
 */
public interface SessionStorage {
    void setAccessToken(String p0);

    Credentials getCredentials();

    void setNotificationsScreen(NotificationsScreenList p0);

    void setUsername(String p0);

    String getUsername();

    Sucursal getBranch();

    boolean isRememberMe();

    String getDeviceId();

    /**
     * The interface sets no range on these counts; any int, including a negative one, is accepted
     * by the signature.
     */
    void setUnreadCount(int p0);

    String getEmail();

    /**
     * Three separate reset operations exist here; by this contract, calling one does not imply
     * clearCache or clearPreferences.
     */
    void clearSession();

    boolean isNotificationsEnabled();

    int getUnreadCount();

    int getAlertCount();

    int getPendingCount();

    void setBiometricEnabled(boolean p0);

    void setInbox(BandejaNotificaciones p0);

    void setAlertCount(int p0);

    void setPendingCount(int p0);

    void setUser(Usuario p0);

    void clearCache();

    RecibosHistoria getReceiptHistory();

    void setReceiptHistory(RecibosHistoria p0);

    void setBranch(Sucursal p0);

    void setSucursalCount(int count);

    void setLoggedIn(boolean p0);

    void setTermsAccepted(boolean p0);

    String getSessionId();

    void setPinEnabled(boolean p0);

    void setEmail(String p0);

    ChipConsulta.BloqueoReposicion getReplacementBlock();

    void setPostPago(PostPago p0);

    OtherPreferences getOtherPreferences();

    String getLastLogin();

    BannerPreferences getBannerPreferences();

    int getLoginAttempts();

    String getCardNumber();

    void setPrepago(Prepago p0);

    int getSelectedIndex();

    PostPago getPostPago();

    ResumenAlertaRecibo.Detalle getReceiptAlert();

    String getPhoneNumber();

    void setNickname(String p0);

    boolean isLocked();

    BandejaNotificaciones getInbox();

    void setLastLogin(String p0);

    void setOtherPreferences(OtherPreferences p0);

    void setLoginAttempts(int p0);

    void setCardNumber(String p0);

    String getCustomerName();

    void setSelectedIndex(int p0);

    boolean isOnboardingDone();

    void setCustomerName(String p0);

    Prepago getPrepago();

    void setCredentials(Credentials p0);

    void setReplacementBlock(ChipConsulta.BloqueoReposicion p0);

    void setSessionId(String p0);

    void setDeviceId(String p0);

    void setRememberMe(boolean p0);

    void clearPreferences();

    void setBannerPreferences(BannerPreferences p0);

    Usuario getUser();

    NotificationsScreenList getNotificationsScreen();

    void setReceiptAlert(ResumenAlertaRecibo.Detalle p0);

    void setKeyVersionSaved(String version);

    String getKeyVersionSaved();
}
