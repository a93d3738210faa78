/*
 * Supports a shopping screen. It reads session and account values from the store, builds the
 * encrypted listnum query fragment for the shopping portal, and forwards messages, badge counts
 * and navigation to an ActivityCallbacks view. buildListParams is the core: it picks an identifier
 * and a flag from the session mode, the stored or globally selected Sucursal and any pending
 * notification, then encrypts them with a key from the store and appends a portal value. It
 * consumes shared state as it goes, clearing ViewUtils.pendingNotification and the idxp portal on
 * both the user and ViewUtils.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.util.Log;

import app.analytics.FirebaseManager;
import app.contract.CompletionTask;
import app.contract.SessionStore;
import app.presentation.AppSession;
import app.presentation.UserTask;

import com.quadevio.data.util.AppUtils;
import com.quadevio.domain.bean.BandejaNotificacion;
import com.quadevio.domain.bean.BannerPreferences;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Prepago;
import com.quadevio.domain.bean.Sucursal;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.miclaro.view.util.Section;
import com.quadevio.miclaro.view.util.ViewUtils;

import view.ActivityCallbacks;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class ShoppingPresenter {
    private ActivityCallbacks shoppingView;
    private SessionStore dataManager;
    Context context;
    private CompletionTask navigator;
    /**
     * User snapshot taken in the constructor; clearIdxpPortal writes through it and getClientType
     * reads it.
     */
    private Usuario usuario;
    private UserTask scheduler;

    private FirebaseManager tracker;

    /**
     * Second user snapshot from the constructor, returned by getUser and never reassigned.
     */
    private Usuario cachedUsuario;

    public ShoppingPresenter(Activity shoppingView, AppSession dataManager, CompletionTask navigator, UserTask scheduler, FirebaseManager tracker) {
        this.dataManager = dataManager;
        this.usuario = this.dataManager.getUser();
        // The activity must implement ActivityCallbacks, or this cast throws ClassCastException.
        this.shoppingView = (ActivityCallbacks) shoppingView;
        this.navigator = navigator;
        this.scheduler = scheduler;
        this.context = shoppingView;
        this.cachedUsuario = this.dataManager.getUser();
        this.tracker = tracker;
    }

    // # IDXP

    private void clearIdxpPortal() {
        usuario.setIdxpPortal("");
        dataManager.setUser(usuario);
        ViewUtils.idxpPortal = "";
    }

    public void clearSession() {
        dataManager.clearSession();
    }

    /**
     * Encrypts the text with Triple DES using the store's shopping portal key, then Base64-encodes
     * and URL-encodes the ciphertext so it can sit in a query string. Both the text and the key
     * become bytes in the platform default charset.
     */
    public String encryptShoppingParam(String valor) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        byte[] plaintext = valor.getBytes();

        byte[] keyBytes = dataManager.getCredentials().getShoppingPortalKey().getBytes();

        Cipher cipher = Cipher.getInstance("DESede");

        // DESedeKeySpec uses the first 24 key bytes and throws InvalidKeyException when fewer are
        // given.
        DESedeKeySpec spec = new DESedeKeySpec(keyBytes);
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DESede");
        SecretKey key = factory.generateSecret(spec);
        cipher.init(Cipher.ENCRYPT_MODE, key);

        byte[] encrypted = cipher.doFinal(plaintext);
        return URLEncoder.encode(Base64.encodeToString(encrypted, 2), "UTF-8");
    }


    public String getCustomerName() {
        return dataManager.getEmail();
    }

    public String getAccountNumber() {
        return dataManager.getTokenValue();
    }

    public Usuario getUser() {
        return cachedUsuario;
    }

    public String getCurrentPlan() {
        return dataManager.getDeviceId();
    }

    public PostPago getPostPagoAccount() {
        if (dataManager != null) {
            return dataManager.getPostPago();
        }
        return null;
    }

    public Prepago getPrepagoAccount() {
        if (dataManager != null) {
            return dataManager.getPrepago();
        }
        return null;
    }

    public String getAccountId() {
        if (dataManager != null) {
            return dataManager.getSessionId();
        }
        return "";
    }

    public String getClientType() {
        if (usuario != null) {
            return usuario.getTipoCliente();
        }
        return "";
    }

    public boolean isLoggedIn() {
        return dataManager.isBiometricEnabled();
    }

    public boolean isSessionFull() {
        return dataManager.getUser().isSesionFull();
    }

    public void saveBannerPreferences(BannerPreferences bannerPreferences) {
        dataManager.setBannerPreferences(bannerPreferences);
    }

    public void setRememberSession(boolean rememberUser) {
        dataManager.setFirstLogin(rememberUser);
    }

    public void saveToken(String token) {
        dataManager.setFcmToken(token);
    }

    public void storeIdxpPortal(String idxpPortal) {
        // Empty values are ignored; the value itself must be non-null.
        if (dataManager != null && !idxpPortal.isEmpty())
            dataManager.setAuthToken(idxpPortal);
    }

    public void setView(ActivityCallbacks shoppingView) {
        this.shoppingView = shoppingView;
    }

    public void showMessage(String error) {
        if (shoppingView != null) {
            this.shoppingView.showMessage(error);
        }
    }

    public void hideDialog() {
        // Needs an attached view, as there is no null check.
        shoppingView.hideDialog();
    }

    public boolean hasPendingPayment() {
        return dataManager.isNotificationsEnabled();
    }

    public String buildListParams() {

        // tipoQuery 1 selects a customer-id based identifier and 0 a number based one.
        int tipoQuery = 0;
        String listNumCNroFijo = "";
        String listNum = "";
        boolean sessionFull = dataManager.getUser().isSesionFull();
        BandejaNotificacion.Notificacion mNotificacion = ViewUtils.pendingNotification;


        //Determinando tipo de informacion de la notificacion
        //Nroclaro fijo
        if (mNotificacion == null) {
            tipoQuery = 0;
            // Without a pending notification, tipoQuery is 1 only in a full session whose stored
            // Sucursal type equals "hogar" exactly.
            if (sessionFull) {
                tipoQuery = dataManager.getSucursal().getTipo().equals("hogar") ? 1 : 0;
            }
        } else {
            // With a notification, its Sucursal id type decides, whatever the session mode.
            tipoQuery = mNotificacion.getNotificationSucursalIdType() == BandejaNotificacion.NotificationSucursalIdType.CUSTOMER_ID ? 1 : 0;
        }

        // The flag is F only for a full session with tipoQuery 1; a session that is not full
        // yields M even for a CUSTOMER_ID notification.
        String listNumFlag = (sessionFull && tipoQuery != 0) ? "F" : "M";

        //Cuando no hay ninguna notificacion asociada
        if (mNotificacion == null) {

            if (sessionFull) {

                if (tipoQuery != 0) {
                    listNum = dataManager.getSucursal().getCustomerId();
                    listNumCNroFijo = "0";
                } else {
                    // Example: stored number 987 gives listNum "51987" with listNumCNroFijo "1".
                    listNum = "51".concat(dataManager.getSucursal().getNumero());
                    listNumCNroFijo = "1";
                }

            } else {
                listNum = "51".concat(dataManager.getUser().getTelefono());
                listNumCNroFijo = "1";
            }

        } //Notificaciones para MSISDN, CustomerId o RUC
        else {

            // A non-empty identifier on the notification takes priority over any Sucursal value
            // below.
            boolean isValidIdentifier = ViewUtils.isNotEmpty(mNotificacion.getIdentifier());

            if (sessionFull) {

                if (tipoQuery != 0) {
                    if (isValidIdentifier) {
                        listNum =  mNotificacion.getIdentifier();
                        listNumCNroFijo = "0";
                    } else {
                        // Without an identifier, ViewUtils.selectedSucursal decides and must be
                        // set: for IFI, LTE or Satelital technology its number with prefix 51,
                        // otherwise its customer id.
                        listNum = ViewUtils.selectedSucursal.getTecnologia().equalsIgnoreCase("IFI") || ViewUtils.selectedSucursal.getTecnologia().equalsIgnoreCase("LTE") || ViewUtils.selectedSucursal.getTecnologia().equalsIgnoreCase("Satelital") ? "51" + ViewUtils.selectedSucursal.getNumero() : ViewUtils.selectedSucursal.getCustomerId();
                        listNumCNroFijo = "0";
                    }
                }
                else {
                    if (isValidIdentifier) {
                        listNum =  mNotificacion.getIdentifier();
                    } else {
                        // Falls back to the global selected Sucursal only when the store has none.
                        listNum = (this.dataManager.getSucursal() != null ? this.dataManager.getSucursal() : ViewUtils.selectedSucursal).getNumero();
                    }

                    // The prefix is added whichever source supplied the number.
                    listNum = "51".concat(listNum);
                    listNumCNroFijo = "1";
                }

            } else {
                listNum = "51".concat(dataManager.getUser().getTelefono());
                listNumCNroFijo = "1";
            }

            // The pending notification is consumed, so the next call takes the no-notification
            // branch unless another is set.
            ViewUtils.pendingNotification = null;
        }

        // For full sessions on IFI, LTE or Satelital this replaces any listNum chosen above with
        // the prefixed number and fijo "1", while listNumFlag keeps its earlier value.
        if (sessionFull) {
            Sucursal sucursal = dataManager.getSucursal() != null ? dataManager.getSucursal() : ViewUtils.selectedSucursal;
            String tecnologia = sucursal.getTecnologia();
            if (tecnologia.equalsIgnoreCase("IFI") || tecnologia.equalsIgnoreCase("LTE") || tecnologia.equalsIgnoreCase("Satelital")) {
                listNum = "51".concat(sucursal.getNumero());
                listNumCNroFijo = "1";
            }
        }

        String authList = "";

        try {
            // Example: flag M, listNum 51987 and fijo 1 give the plaintext "M|51987|1" before
            // encryption.
            String data = String.format("%s|%s|%s", listNumFlag, listNum, listNumCNroFijo);
            authList = encryptShoppingParam(data);
        } catch (Exception e) {
            // An encryption failure is logged and leaves authList empty, so the fragment still
            // carries an empty listnum value.
            Log.e("Exception", "Error: ", e);
        }

        String portal = "";

        // A portal on the user wins over the global one, which is lower-cased; both copies are
        // cleared either way.
        if (ViewUtils.isNotEmpty(usuario.getIdxpPortal())) {
            portal = usuario.getIdxpPortal();
            clearIdxpPortal();
        } else {
            portal = ViewUtils.idxpPortal.toLowerCase();
            clearIdxpPortal();
        }

        String url = "";
        // Example: authList X with portal "abc" gives "&listnum=X&abc"; with no portal, just
        // "&listnum=X".
        if (ViewUtils.isEmpty(portal)) {
            url += "&listnum=".concat(authList);
        } else {
            url += "&listnum=".concat(authList).concat("&").concat(portal);
        }

        return url;
    }

    public void setBadgeCount(int count) {
        if (shoppingView != null) {
            shoppingView.updateBadge(count);
        }
    }

    public void refreshView() {
        if (shoppingView != null) {
            shoppingView.refresh();
        }
    }

    public void showDetail(Section goBack) {
        // A null section does nothing; otherwise the global selected Sucursal is set from
        // AppUtils.sucursal before the view, which must be attached, opens the section.
        if (goBack != null) {
            ViewUtils.setSelectedSucursal(AppUtils.sucursal);
            shoppingView.openSection(goBack);
        }
    }
}
