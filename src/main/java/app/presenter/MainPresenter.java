/*
 * Presenter for the main screen that reads the signed-in user, plan data, branch lines and
 * preference flags from a session store, and starts use cases whose results go back through inner
 * callbacks to view interfaces. Views are registered through setters, and each callback reads its
 * view field only when a result or error arrives, so the matching setter must run before the
 * request that needs it. The user and the prepaid, postpaid and block-replacement objects are
 * cached in fields, and some getters fall back to the store when the cache is empty. Static
 * ViewUtils state, the selected branch and a pending notification, feeds the QR request, the
 * analytics keys and the encrypted listnum parameter. Preference methods load the stored
 * preferences object, fill in missing sub-objects, change one value and write the whole object
 * back.
 */
package app.presenter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Base64;

import com.quadevio.data.util.AppUtils;
import com.quadevio.domain.bean.BandejaNotificacion;
import com.quadevio.domain.bean.ChipConsulta;
import com.quadevio.domain.bean.Credentials;
import com.quadevio.domain.bean.OtherPreferences;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Prepago;
import com.quadevio.domain.bean.Sucursal;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.domain.bean.bannerpromocional.ResponsePromotionalBanner;
import com.quadevio.domain.bean.esim.QReSIM;
import com.quadevio.domain.bean.features.NPSQualtrixPreferences;
import com.quadevio.domain.bean.features.NotificationPermissionPreferences;
import com.quadevio.domain.bean.features.PromotionalBannerPreferences;
import com.quadevio.domain.bean.features.UserDataGooglePreferences;
import com.quadevio.domain.bean.jwtoken.JsonWebToken;
import com.quadevio.domain.bean.responseConsumoGigas.ResponseConsumoGigas;
import com.quadevio.domain.bean.userdata.Userdata;
import com.quadevio.miclaro.view.activity.WebviewActivity;
import com.quadevio.miclaro.view.util.ViewUtils;

import app.contract.SessionStore;
import app.presentation.AppSession;
import app.presentation.ConfigPresenter;
import app.presentation.DefaultPresenter;
import app.presentation.ErrorIgnoringSubscriber;
import app.presentation.ExtendedRequest;
import app.presentation.ListQueryUseCase;
import app.presentation.MapRequest;
import app.presentation.NoArgQueryUseCase;
import app.presentation.SucursalPresenter;

import app.usecase.QrSimUseCase;
import view.BannerView;
import view.GigasView;
import view.GoogleUserDataView;
import view.OtherManagementView;
import view.QrSimView;

import app.session.SessionManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class MainPresenter {
    /**
     * Snapshot of the session user taken in the constructor; refreshUser replaces it, while
     * getCustomerIdentifier and getTipoCliente4 read whatever is cached at the time.
     */
    private Usuario user;
    /**
     * Only one of postpaid or prepaid is filled by the constructor, chosen by the user's client
     * type; the other stays null until its getter reads it from the store.
     */
    private PostPago postpaid;
    private Prepago prepaid;
    private ChipConsulta.BloqueoReposicion blockReplacement;

    private SessionStore dataManager;
    private Context context;
    private ExtendedRequest transactionUseCase;
    private MapRequest bannerUseCase;
    private ListQueryUseCase tokenUseCase;
    private SucursalPresenter gigasUseCase;
    private DefaultPresenter userdataRefreshUseCase;
    private ConfigPresenter userdataUseCase;
    private QrSimUseCase qrSimUseCase;
    private NoArgQueryUseCase promotionalUseCase;
    private SessionManager sucursalRepository;
    /**
     * View fields are package-private and assigned only through the setters further down;
     * callbacks dereference them at delivery time, and only gigasView is null-checked.
     */
    GigasView gigasView;
    OtherManagementView webviewView;
    GoogleUserDataView userdataView;
    BannerView bannerView;
    QrSimView qrSimView;

    public MainPresenter(
            AppSession sesion,
            ListQueryUseCase token,
            SucursalPresenter gigas,
            ConfigPresenter userdataUse,
            DefaultPresenter userdataRefreshUse,
            ExtendedRequest transaction,
            MapRequest banner,
            QrSimUseCase qrSim,
            NoArgQueryUseCase promotional,
            SessionManager sucursalRepo,
            Context context) {

        this.context = context;
        this.dataManager = sesion;
        tokenUseCase = token;
        this.gigasUseCase = gigas;
        transactionUseCase = transaction;
        userdataUseCase = userdataUse;
        userdataRefreshUseCase = userdataRefreshUse;
        promotionalUseCase = promotional;
        sucursalRepository = sucursalRepo;

        // The session must already hold a user, because its client type is read on the next line.
        this.user = sesion.getUser();

        // The match is case-insensitive, so "Prepago" and "PREPAGO" also load prepaid data; any
        // other value, including an empty string, loads postpaid data.
        if (this.user.getTipoCliente().equalsIgnoreCase("prepago")) {
            this.prepaid = sesion.getPrepago();
        } else {
            this.postpaid = sesion.getPostPagoValue();
        }
        this.blockReplacement = sesion.getReplacementBlock();

        bannerUseCase = banner;
        qrSimUseCase = qrSim;
    }

    public boolean hasFullSession() {
        // Returns false when no store was injected instead of failing.
        return dataManager != null
                ? dataManager.getUser().isSesionFull()
                : false;
    }

    public void requestQrSim() {
        // refreshUser re-reads the user from the store first, so the client type sent comes from
        // the current session; the branch is the static selection in ViewUtils and must be set
        // before this call.
        qrSimUseCase.execute(new QrSimCallback(), ViewUtils.selectedSucursal, refreshUser().getTipoCliente(), dataManager.getSessionId());
    }

    public void clearCachedLines() {
        // After clearing, getPrepago and getPostPago fall back to the store, so the next read
        // returns fresh session data; blockReplacement is repopulated only by
        // refreshBlockReplacement.
        this.prepaid = null;
        this.postpaid = null;
        this.blockReplacement = null;
    }

    public List getIfiSucursales() {

        // Returns an empty list, not null, when the repository has no branches; IFI branches are
        // picked by technology, not by type.
        List resultados = new ArrayList();

        if (sucursalRepository.getData().getSucursales() == null) {
            return resultados;
        }

        for (Sucursal sucursal : (List<Sucursal>) sucursalRepository.getData().getSucursales()) {
            if (sucursal.getTecnologia().equalsIgnoreCase("IFI")) {
                resultados.add(sucursal);
            }
        }

        return resultados;
    }


    public List getMovilSucursales() {

        // Unlike getIfiSucursales, this returns null when the repository list is null, so callers
        // must handle both null and empty results.
        List resultados = new ArrayList();

        List<Sucursal> list = sucursalRepository.getData().getSucursales();

        if (list == null) {
            return null;
        }

        for (Sucursal sucursal : (List<Sucursal>) sucursalRepository.getData().getSucursales()) {
            // Branches are classed as mobile by their type field compared case-insensitively with
            // "movil"; the technology field plays no part here.
            if (sucursal.getTipo().equalsIgnoreCase("movil")) {
                resultados.add(sucursal);
            }
        }

        return resultados;
    }

    public void loadUserdata() {
        // The result arrives in UserdataCallback, which needs userdataView to be set beforehand.
        userdataUseCase.execute(new UserdataCallback());
    }

    private final class UserdataCallback extends ErrorIgnoringSubscriber {

        public void handleUserdataLoaded(Userdata userdata) {
            userdataView.onUserdataLoaded(userdata);

        }

        @Override
        public void onSuccess(Object userdata) {
            // The success value is cast to Userdata, so the use case must emit that type or a
            // ClassCastException is thrown here.
            handleUserdataLoaded((Userdata) userdata);
        }

        @Override
        public void onError(Throwable error) {
            userdataView.onUserdataError();
        }
    }

    public Credentials getCredentials() {
        return dataManager.getCredentials();
    }

    public void refreshUserdata() {
        // Same flow as loadUserdata but through the refresh use case, reporting to the refreshed
        // and refresh-error view methods.
        userdataRefreshUseCase.execute(new UserdataRefreshCallback());
    }

    private final class UserdataRefreshCallback extends ErrorIgnoringSubscriber {

        public void handleUserdataRefreshed(Userdata userdata) {
            userdataView.onUserdataRefreshed(userdata);
        }

        @Override
        public void onSuccess(Object userdata) {
            handleUserdataRefreshed((Userdata) userdata);
        }

        @Override
        public void onError(Throwable error) {
            userdataView.onUserdataRefreshError();
        }
    }

    public void selectSucursal(Sucursal sucursal) {
        // Consumption for the given branch is delivered to GigasCallback; its output is dropped
        // when no gigas view is registered.
        gigasUseCase.load(new GigasCallback(), sucursal);
    }

    public Sucursal getFirstIfiSucursal() {
        if (sucursalRepository.getData().getSucursales() == null) {
            return null;
        }

        // Returns the first IFI branch in repository order, or null when there is none or the list
        // is null.
        for (Sucursal sucursal : (List<Sucursal>) sucursalRepository.getData().getSucursales()) {
            if (sucursal.getTecnologia().equalsIgnoreCase("IFI")) {
                return sucursal;
            }
        }

        return null;
    }

    public int countMovilSucursales() {

        int contador = 0;

        // A null list counts as zero mobile branches; every other entry with type "movil" in any
        // letter case adds one.
        if (sucursalRepository.getData().getSucursales() != null) {
            for (Sucursal sucursal : (List<Sucursal>) sucursalRepository.getData().getSucursales()) {
                if (sucursal.getTipo().equalsIgnoreCase("movil")) {
                    contador++;
                }
            }
        }

        return contador;
    }


    public int countIfiSucursales() {

        int contador = 0;

        // Example: branches with technologies IFI, LTE and ifi give a count of 2, since the match
        // ignores case.
        if (sucursalRepository.getData().getSucursales() == null) {
            return contador;
        }

        for (Sucursal sucursal : (List<Sucursal>) sucursalRepository.getData().getSucursales()) {
            if (sucursal.getTecnologia().equalsIgnoreCase("IFI")) {
                contador++;
            }
        }

        return contador;
    }

    private final class GigasCallback extends ErrorIgnoringSubscriber {

        public void handleGigas(ResponseConsumoGigas gigas) {
            // The null check lets a gigas result arriving after the view was cleared or never set
            // be dropped silently.
            if (gigasView != null)
                gigasView.showGigas(gigas);
        }

        @Override
        public void onSuccess(Object homeBeans) {
            handleGigas((ResponseConsumoGigas) homeBeans);
        }

        @Override
        public void onError(Throwable error) {
            if (gigasView != null)
                gigasView.showGigasError();
        }
    }

    public boolean hasMovilSucursal() {
        List<Sucursal> list = sucursalRepository.getData().getSucursales();

        if (list == null) {
            return false;
        }

        // Stops at the first mobile branch; it agrees with countMovilSucursales() > 0 for the same
        // list.
        for (Sucursal sucursal : list) {
            if (sucursal.getTipo().equalsIgnoreCase("movil")) {
                return true;
            }
        }

        return false;
    }

    private final class QrSimCallback extends ErrorIgnoringSubscriber {

        public void handleQrSim(QReSIM qReSIM) {
            // All three values come from the response data object, which must be present on a
            // successful response.
            qrSimView.showQrSim(qReSIM.getResponseData().getCadenaQR(), qReSIM.getResponseData().getCodActivacion(), qReSIM.getResponseData().getFechaConfirm());
        }

        @Override
        public void onSuccess(Object qReSIM) {
            handleQrSim((QReSIM) qReSIM);
        }

        @Override
        public void onError(Throwable error) {
            qrSimView.showQrSimError();
        }
    }

    public void sendTransactionRequest(String mensaje, String status, String codigoEndpoint, String detalle,
                                       String monto, String orden, String origen, String tipoDocumento,
                                       String applicationCode, String categoria, String medioPago, String nombreMetroPago,
                                       String deviceFromMetroPago, String referenceMonto, boolean isSessionFull,
                                       String destino, String endpoint, String sign) {
        // The eighteen arguments are forwarded in the same order they are received, so their order
        // has to match what the use case expects.
        transactionUseCase.subscribe(new StringCallback(),
                mensaje, status, codigoEndpoint, detalle, monto, orden, origen, tipoDocumento,
                applicationCode, categoria, medioPago, nombreMetroPago, deviceFromMetroPago, referenceMonto, isSessionFull, destino, endpoint, sign);
    }

    public SpannableString buildGreeting() {
        // A full session greets with the first space-separated token of the email, otherwise of
        // the phone; a value without spaces is used whole.
        String nombre = refreshUser().isSesionFull()
                ? dataManager.getEmail().split(" ")[0]
                : dataManager.getPhone().split(" ")[0];

        SpannableString spannableString = new SpannableString("Hola, " + nombre);

        // "Hola, " puts the comma at index 4 and the space at index 5, so the span 0 to 5 covers
        // "Hola," and the second span starts at 6 to cover only the name, leaving the space
        // unstyled.
        spannableString.setSpan(new StyleSpan(ViewUtils.fontStyles[1].getStyle()), 0, 5, 0);
        spannableString.setSpan(new StyleSpan(ViewUtils.fontStyles[4].getStyle()), 6, spannableString.length(), 0);

        return spannableString;
    }

    public void requestWebviewToken(String endpointUri, String docType, String channel, WebviewActivity.Section callback, List parameters) {
        // The store cache is cleared before the token request starts, so the request does not
        // reuse cached session values.
        dataManager.clearCache();
        // docType and channel are handed to the callback's constructor, where they are stored as
        // sectionName and sectionCode and passed on to the view.
        tokenUseCase.subscribe(new TokenCallback(docType, channel, callback), endpointUri, docType, parameters);
    }

    private final class TokenCallback extends ErrorIgnoringSubscriber {
        private String sectionName;
        private String sectionCode;
        private WebviewActivity.Section webviewCallback;

        public TokenCallback(String sectionName, String sectionCode, WebviewActivity.Section webviewCallback) {
            this.sectionName = sectionName;
            this.sectionCode = sectionCode;
            this.webviewCallback = webviewCallback;
        }

        public void handleToken(JsonWebToken token) {
            final String codigoRespuesta = token.getAuditResponse().getCodigoRespuesta();

            // Code "0" opens the webview only if the section URL passes ViewUtils.isValidUrl,
            // otherwise it shows the token error; code "1" takes the alternate path; every other
            // code shows the error.
            switch (codigoRespuesta) {
                case "0":
                    if (ViewUtils.isValidUrl(token.getUrlSeccion())) {
                        webviewView.openWebview(token, sectionName, sectionCode, webviewCallback);
                    } else {
                        webviewView.showTokenError();
                    }
                    break;
                case "1":
                    webviewView.onAlternateTokenResponse(sectionName, sectionCode, webviewCallback);
                    break;
                default:
                    webviewView.showTokenError();
                    break;
            }
        }

        @Override
        public void onSuccess(Object jsonWebToken) {
            handleToken((JsonWebToken) jsonWebToken);
        }

        @Override
        public void onError(Throwable error) {
            webviewView.showTokenError();
        }
    }

    private final class StringCallback extends ErrorIgnoringSubscriber {

        public void handleString(String value) {

        }

        @Override
        public void onError(Throwable error) {
        }

        @Override
        public void onSuccess(Object value) {
            handleString((String) value);
        }
    }

    public Sucursal getFirstMovilSucursal() {
        // Same search as hasMovilSucursal but returns the matching branch itself, or null.
        List<Sucursal> list = sucursalRepository.getData().getSucursales();

        if (list == null) {
            return null;
        }

        for (Sucursal sucursal : list) {
            if (sucursal.getTipo().equalsIgnoreCase("movil")) {
                return sucursal;
            }
        }

        return null;
    }

    public String getCustomerIdentifier() {
        // With a full session, a branch of type "hogar" (exact case) is identified by its customer
        // id and any other branch by its number; without one, the cached user's phone is used.
        return user.isSesionFull()
                ? dataManager.getSucursal().getTipo().equals("hogar")
                ? dataManager.getSucursal().getCustomerId()
                : dataManager.getSucursal().getNumero()
                : user.getTelefono();
    }


    // Builds the encrypted "listnum" parameter as "indicator|number|type"; a pending notification is consumed here.
    public String buildListNumParam(String key) {

        // The empty initial value is replaced in both branches below; it is only what gets
        // encrypted if neither branch sets it.
        String listnum = "";
        // The user is read from the store here, not from the cached field, so the logged-in state
        // is current.
        boolean logged = dataManager.getUser().isSesionFull();
        BandejaNotificacion.Notificacion notification = ViewUtils.pendingNotification;

        String indicador = "M";
        String tipo = "0";

        // Without a pending notification the line comes from the store's current branch; with one,
        // the notification decides whether the line is fixed and, when logged in, supplies the
        // number.
        if (notification == null) {
            boolean hogar = logged ? dataManager.getSucursal().getTipo().equals("hogar") : false;
            // A line is fixed only for a logged-in user whose branch type is exactly "hogar"; a
            // guest is always treated as a mobile line.
            boolean fixedLine = logged ? hogar : false;

            indicador = fixedLine ? "F" : "M";

            String numero = logged ? fixedLine ? dataManager.getSucursal().getCustomerId() : dataManager.getSucursal().getNumero() : dataManager.getUser().getTelefono();

            // Only fixed-line customer ids are left without the 51 prefix; guest phones and branch
            // numbers get it.
            numero = (!logged || !fixedLine) ? "51".concat(numero) : numero;

            tipo = (logged ? fixedLine : false) ? "0" : "1";


            if (logged) {
                String tecnologia = dataManager.getSucursal().getTecnologia();

                // These three technologies force the branch number with the 51 prefix and type 1
                // but leave the indicator alone. Example: a hogar branch with number 999 on LTE
                // gives "F|51999|1", whereas the same branch on another technology with customer
                // id 12345 gives "F|12345|0".
                if (tecnologia.equalsIgnoreCase("IFI")
                        || tecnologia.equalsIgnoreCase("LTE")
                        || tecnologia.equalsIgnoreCase("Satelital")) {
                    numero = "51".concat(dataManager.getSucursal().getNumero());
                    tipo = "1";
                }
            }

            // Guest example: phone 987654321 gives "M|51987654321|1".
            listnum = String.format("%s|%s|%s", indicador, numero, tipo);
        } else {
            // In this branch the notification's id type stands in for the branch type check: a
            // CUSTOMER_ID type marks a fixed line, but only for a logged-in user.
            boolean customerIdType = notification.getNotificationSucursalIdType()
                    == BandejaNotificacion.NotificationSucursalIdType.CUSTOMER_ID;
            boolean fixedLine = logged ? customerIdType : false;


            indicador = fixedLine ? "F" : "M";

            // A guest still uses the stored phone and ignores the notification's identifier.
            String numero = logged ? ViewUtils.pendingNotification.getIdentifier() : dataManager.getUser().getTelefono();

            numero = (!logged || !fixedLine) ? "51".concat(numero) : numero;

            tipo = (logged ? fixedLine : false) ? "0" : "1";

            // The notification is cleared before encryption and on every path through this branch,
            // so it shapes exactly one parameter and the next call falls back to the current
            // branch.
            ViewUtils.pendingNotification = null;

            if (logged) {
                // The technology check still reads the store's current branch, not the
                // notification, and can replace the notification's identifier with that branch's
                // number.
                String tecnologia = dataManager.getSucursal().getTecnologia();

                if (tecnologia.equalsIgnoreCase("IFI")
                        || tecnologia.equalsIgnoreCase("LTE")
                        || tecnologia.equalsIgnoreCase("Satelital")) {
                    numero = "51".concat(dataManager.getSucursal().getNumero());
                    tipo = "1";
                }
            }

            listnum = String.format("%s|%s|%s",
                    indicador,
                    numero,
                    tipo);
        }

        String encrypted = "";
        // Any encryption failure is only printed, leaving encrypted empty, so the method then
        // returns the bare "&listnum=".
        try {
            encrypted = encryptDes(listnum, key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "&listnum=".concat(encrypted);
    }

    public String encryptDes(String value, String secretKey) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Both the text and the key are turned into bytes with the platform default charset.
        byte[] textBytes = value.getBytes();
        byte[] linebBytes = secretKey.getBytes();

        // "DESede" without mode or padding makes the provider pick its default transformation.
        Cipher cipher = Cipher.getInstance("DESede");
        // DESedeKeySpec needs at least 24 key bytes and uses the first 24; a shorter key throws
        // InvalidKeyException.
        DESedeKeySpec spec = new DESedeKeySpec(linebBytes);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");

        Key theKey = keyFactory.generateSecret(spec);

        cipher.init(Cipher.ENCRYPT_MODE, theKey);

        byte[] encrypted = cipher.doFinal(textBytes);

        // The ciphertext is Base64-encoded with flag 2, Android's NO_WRAP, so no line breaks are
        // added, and then URL-encoded as UTF-8 so characters such as +, / and = can travel in a
        // query string.
        return URLEncoder.encode(Base64.encodeToString(encrypted, 2), "UTF-8");
    }

    public Prepago getPrepago() {
        // The cached value wins; the store is read only when the cache is null, and that result is
        // not written back.
        return this.prepaid == null
                ? dataManager.getPrepago()
                : this.prepaid;
    }

    public PostPago getPostPago() {
        return this.postpaid == null
                ? dataManager.getPostPagoValue()
                : this.postpaid;
    }

    public ChipConsulta.BloqueoReposicion refreshBlockReplacement() {
        // Unlike the other getters, this always re-reads the store and overwrites the cached
        // field.
        return this.blockReplacement = dataManager.getReplacementBlock();
    }

    public List getSucursales() {
        // Returns the repository list as is, which may be null.
        return sucursalRepository.getData().getSucursales();
    }

    public OtherPreferences getOtherPreferences() {
        return dataManager.getOtherPreferences();
    }

    public NPSQualtrixPreferences getNpsQualtrixPreferences2() {
        OtherPreferences otherPreferences = getOtherPreferences();
        // When no preferences are stored, a new OtherPreferences is asked for its NPS object; if
        // that is null too, a new default is returned. Nothing is saved on this path.
        NPSQualtrixPreferences npsQualtrixPreferences = otherPreferences == null ? new OtherPreferences().getNpsQualtrixPreferences()
                : otherPreferences.getNpsQualtrixPreferences();
        return npsQualtrixPreferences == null ? new NPSQualtrixPreferences() : npsQualtrixPreferences;
    }

    public void saveSsoToken(String token) {
        OtherPreferences otherPreferences = getOtherPreferences();
        // A missing preferences object is replaced by a new one before the token is set, so the
        // first save creates it.
        otherPreferences = otherPreferences == null ? new OtherPreferences() : otherPreferences;
        otherPreferences.setSSOToken(token);
        savePreferences(otherPreferences);
    }

    public String getSsoToken() {
        // Returns an empty string only when no preferences are stored; a stored object with no
        // token returns its own value, which may be null.
        return dataManager.getOtherPreferences() == null ? ""
                : dataManager.getOtherPreferences().getSSOToken();
    }

    public void incrementNpsCount() {
        OtherPreferences otherPreferences = getOtherPreferences();
        otherPreferences = otherPreferences == null ? new OtherPreferences() : otherPreferences;
        NPSQualtrixPreferences npsQualtrixPreferences = otherPreferences.getNpsQualtrixPreferences();
        npsQualtrixPreferences = npsQualtrixPreferences == null ? new NPSQualtrixPreferences() : npsQualtrixPreferences;
        // Read-modify-write: the stored count plus one is saved, so two calls on a fresh install
        // leave the count at 2.
        npsQualtrixPreferences.setCount(npsQualtrixPreferences.getCount() + 1);
        otherPreferences.setNpsQualtrixPreferences(npsQualtrixPreferences);
        savePreferences(otherPreferences);
    }

    public void resetNpsCount() {
        OtherPreferences otherPreferences = getOtherPreferences();
        otherPreferences = otherPreferences == null ? new OtherPreferences() : otherPreferences;
        NPSQualtrixPreferences npsQualtrixPreferences = otherPreferences.getNpsQualtrixPreferences();
        npsQualtrixPreferences = npsQualtrixPreferences == null ? new NPSQualtrixPreferences() : npsQualtrixPreferences;
        // Sets the count to zero and saves the whole preferences object, creating any missing
        // objects on the way.
        npsQualtrixPreferences.setCount(0);
        otherPreferences.setNpsQualtrixPreferences(npsQualtrixPreferences);
        savePreferences(otherPreferences);
    }

    public void trackAppState() {
        // Keys sent with the promotional banner request; the result is delivered to
        // BannerCallback, so bannerView must already be set.
        HashMap<String, Object> keys = new HashMap<>();
        keys.put("estadoServicio", ViewUtils.serviceStatus);
        keys.put("version", ViewUtils.getVersion(context));
        // Each refreshUser call here re-reads the user from the store and also updates the cached
        // field.
        keys.put("login", refreshUser().isSesionFull());
        keys.put("plataforma", "ANDROID");

        if (refreshUser().isSesionFull()) {
            // A logged-in session reports the static selected branch, which must be non-null at
            // this point.
            keys.put("tipo", ViewUtils.selectedSucursal.getTipo());
            keys.put("tipoServicio", ViewUtils.selectedSucursal.getTipoServicio());
            keys.put("tipoCliente", ViewUtils.selectedSucursal.getTipoCliente());
            keys.put("tecnologia", ViewUtils.selectedSucursal.getTecnologia());
        } else {
            // Guests always report a mobile line on GSM, and any client type other than "prepago"
            // is reported as postpago.
            keys.put("tipo", "movil");
            keys.put("tipoServicio", refreshUser().getTipoCliente().equalsIgnoreCase("prepago")
                    ? "prepago"
                    : "postpago");
            keys.put("tipoCliente", refreshUser().getTipoCliente());
            keys.put("tecnologia", "GSM");
        }

        bannerUseCase.subscribe(new BannerCallback(), keys);
    }

    public void hideUserdataModal() {
        OtherPreferences otherPreferences = getOtherPreferences();
        otherPreferences = otherPreferences == null ? new OtherPreferences() : otherPreferences;
        UserDataGooglePreferences userDataGooglePreferences = otherPreferences.getUserDataGooglePreferences();
        // Only the show-modal flag is turned off; any version already stored in the same object is
        // kept.
        userDataGooglePreferences = userDataGooglePreferences == null ? new UserDataGooglePreferences() : userDataGooglePreferences;
        userDataGooglePreferences.setShowModal(false);
        otherPreferences.setUserDataGooglePreferences(userDataGooglePreferences);
        savePreferences(otherPreferences);
    }

    public void incrementNotificationCount() {
        OtherPreferences otherPreferences = getOtherPreferences();
        otherPreferences = otherPreferences == null ? new OtherPreferences() : otherPreferences;
        NotificationPermissionPreferences notificationPermissionPreferences = otherPreferences.getNotificationPermissionPreferences();
        notificationPermissionPreferences = notificationPermissionPreferences == null ? new NotificationPermissionPreferences() : notificationPermissionPreferences;
        // Same read-modify-write as incrementNpsCount, applied to the notification permission
        // counter.
        notificationPermissionPreferences.setCount(notificationPermissionPreferences.getCount() + 1);
        otherPreferences.setNotificationPermissionPreferences(notificationPermissionPreferences);
        savePreferences(otherPreferences);
    }

    public void resetNotificationCount() {
        OtherPreferences otherPreferences = getOtherPreferences();
        otherPreferences = otherPreferences == null ? new OtherPreferences() : otherPreferences;
        NotificationPermissionPreferences notificationPermissionPreferences = otherPreferences.getNotificationPermissionPreferences();
        notificationPermissionPreferences = notificationPermissionPreferences == null ? new NotificationPermissionPreferences() : notificationPermissionPreferences;
        // Sets the notification permission counter back to zero and saves it.
        notificationPermissionPreferences.setCount(0);
        otherPreferences.setNotificationPermissionPreferences(notificationPermissionPreferences);
        savePreferences(otherPreferences);
    }

    public NotificationPermissionPreferences getNotificationPermissionPreferences2() {
        OtherPreferences otherPreferences = getOtherPreferences();
        // Falls back to defaults like getNpsQualtrixPreferences2 and likewise saves nothing.
        NotificationPermissionPreferences notificationPermissionPreferences = otherPreferences == null ? new OtherPreferences().getNotificationPermissionPreferences()
                : otherPreferences.getNotificationPermissionPreferences();
        return notificationPermissionPreferences == null ? new NotificationPermissionPreferences() : notificationPermissionPreferences;
    }

    public void savePreferences(OtherPreferences preferences) {
        // Every preference change goes through this one write, which stores the whole
        // OtherPreferences object.
        dataManager.setOtherPreferences(preferences);
    }

    public Usuario refreshUser() {
        // The assignment is also the return value, so callers get the store's current user and the
        // cache is updated in the same step.
        return this.user = dataManager.getUser();
    }

    public String getTipoCliente4() {
        Usuario currentUser = this.user;
        // Reads the cached user without re-reading the store and returns "" when no user is
        // cached.
        return currentUser != null ? currentUser.getTipoCliente() : "";
    }

    public void saveToken(String token) {
        dataManager.setKeyVersionSaved(token);
    }

    public String getStoredToken() {
        return dataManager.getKeyVersionSaved();
    }

    public void updateSession(String usuario) {
        // The access token is written only when the store currently has a user; otherwise the call
        // does nothing.
        if (refreshUser() != null) {
            dataManager.setAccessToken(usuario);
        }
    }

    public PromotionalBannerPreferences getPromotionalBannerPreferences2() {
        OtherPreferences otherPreferences = getOtherPreferences();
        PromotionalBannerPreferences promotionalBannerPreferences = otherPreferences == null ? new OtherPreferences().getPromotionalBannerPreferences()
                : otherPreferences.getPromotionalBannerPreferences();
        // A default banner preferences object is returned but not stored until
        // savePromotionalBannerPreferences is called.
        return promotionalBannerPreferences == null ? new PromotionalBannerPreferences() : promotionalBannerPreferences;
    }

    public void savePromotionalBannerPreferences(PromotionalBannerPreferences promotionalBannerPreferences) {
        OtherPreferences otherPreferences = getOtherPreferences();
        otherPreferences = otherPreferences == null ? new OtherPreferences() : otherPreferences;
        // The given object replaces the stored banner preferences as a whole, including null if
        // null is passed.
        otherPreferences.setPromotionalBannerPreferences(promotionalBannerPreferences);
        savePreferences(otherPreferences);
    }

    public void setUserdataView(GoogleUserDataView userdataView) {
        this.userdataView = userdataView;
    }

    public void setBannerView(BannerView bannerView) {
        this.bannerView = bannerView;
    }

    public void setQrSimView(QrSimView qrSimView) {
        this.qrSimView = qrSimView;
    }

    private final class BannerCallback extends ErrorIgnoringSubscriber {

        public void handleBanner(ResponsePromotionalBanner promotionalBanner) {
            bannerView.showPromotionalBanner(promotionalBanner);

        }

        @Override
        public void onSuccess(Object promotionalBanner) {
            handleBanner((ResponsePromotionalBanner) promotionalBanner);
        }

        @Override
        public void onError(Throwable error) {
            bannerView.onPromotionalBannerError();
        }
    }

    public void saveUserDataVersion() {
        OtherPreferences otherPreferences = getOtherPreferences();
        otherPreferences = otherPreferences == null ? new OtherPreferences() : otherPreferences;
        UserDataGooglePreferences userDataGooglePreferences = otherPreferences.getUserDataGooglePreferences();
        userDataGooglePreferences = userDataGooglePreferences == null ? new UserDataGooglePreferences() : userDataGooglePreferences;
        // The stored version is the app's version name read through the injected context.
        userDataGooglePreferences.setVersion(AppUtils.getAppVersionName(context));
        otherPreferences.setUserDataGooglePreferences(userDataGooglePreferences);
        savePreferences(otherPreferences);
    }

    public void setWebviewView(OtherManagementView webviewView) {
        this.webviewView = webviewView;
    }

    public void setGigasView(GigasView gigasView) {
        this.gigasView = gigasView;
    }

    public void setSessionFull(boolean sessionFull) {
        if (dataManager != null) {
            // The session-full flag is stored as the store's show-banner setting; the call is a
            // no-op when no store is present.
            this.dataManager.setShowBanner(sessionFull);
        }
    }
}
