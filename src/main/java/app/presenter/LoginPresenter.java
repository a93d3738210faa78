/*
 * Drives the login screens. An email login first registers the app through authService, clears the
 * cache and authenticates against loginRepository, while login reuses the stored user and only
 * refreshes its token. Both then ask segmentRepository for the client segment in fetchSegment,
 * which either hands a full user to handleLoginResponse or, on the token-only path, passes the
 * access token back to the view. A successful code then requests branches, and SucursalesCallback
 * stores branch, points and first-login flags before navigating home. Results go to the LoginView3
 * set by attachFragment, which must be attached first because most callbacks use it unchecked.
 */
package app.presenter;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.contract.LoginListener;
import app.contract.SessionStore;
import app.contract.UserListener;
import app.contract.UserRegisterTask;
import app.dashboard.HomeFragment;
import app.presentation.AppSession;
import app.presentation.ErrorIgnoringSubscriber;
import app.presentation.LoginTask;
import app.presentation.PairQueryUseCase;
import app.presentation.SimpleQueryUseCase;
import app.presentation.UserTask;
import app.presentation.UsuarioTask;

import com.quadevio.data.util.NetworkUtils;
import com.quadevio.domain.bean.HomeSucursales;
import com.quadevio.domain.bean.Login;
import com.quadevio.domain.bean.OtherPreferences;
import com.quadevio.domain.bean.Sucursal;
import com.quadevio.domain.bean.TipoDocumento;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.miclaro.view.util.ViewUtils;

import model.ServiceError;

import view.BaseView;
import view.LoginView3;

/**
 This class handles the initial steps of the app to pull login related
 data.
 */

public class LoginPresenter {

    private boolean enabled = false;
    private BaseView activityView;
    /**
     * Default text passed to showRetry when the device is offline, when a request fails, or when
     * the response code has no specific handling.
     */
    private String retryLabel = "reintentar";
    private LoginTask loginRepository;
    private UsuarioTask segmentRepository;
    /**
     * Holds the stored user, cache, preferences and session flags; the constructor receives an
     * AppSession, which must therefore be a SessionStore.
     */
    private SessionStore userRepository;
    private PairQueryUseCase documentRepository;
    private SimpleQueryUseCase tipoDocumentoRepository;
    private UserTask authService;
    private Context context;
    /**
     * Set by attachFragment and read without a null check in most callbacks, so it must be
     * attached before any request starts.
     */
    LoginView3 view;

    public LoginPresenter(
            UserTask authService,
            final LoginTask loginRepository,
            UsuarioTask segmentRepository,
            AppSession userRepository,
            SimpleQueryUseCase tipoDocumentoRepository,
            Context context,
            PairQueryUseCase documentRepository
    ) {
        this.authService = authService;
        this.context = context;
        this.documentRepository = documentRepository;
        this.userRepository = userRepository;
        this.loginRepository = loginRepository;
        this.segmentRepository = segmentRepository;
        this.tipoDocumentoRepository = tipoDocumentoRepository;
    }

    /**
     * Requests the client segment by the document type and number from the login data. On a
     * matching code 0, the segment and today's date are written onto the user read from
     * userRepository when this method was called, that user is stored again, and continueLogin
     * goes on. Any other code, or an error, hides loading and shows the fallback error.
     */
    void fetchSegment(Login login, Usuario u) {
        final Usuario user = userRepository.getUser();
        final Login l = login;
        // The callback's own parameter u hides this method's u, so u1 keeps the outer value for
        // continueLogin.
        final Usuario u1 = u;
        segmentRepository.start(login.getDatoUsuario().getTipoDocumento(), login
                .getDatoUsuario().getNumDocumento(), new UserListener()  {
            @Override
            public void onError(ServiceError e) {
                view.hideLoading();
                view.showFallbackError();
            }

            @Override
            public void onSuccess(Usuario u) {
                if(ViewUtils.isMatchingCode(String.valueOf(u.getCodigoRespuesta()), 0)) {
                    user.setSegmentoCliente(u.getSegmentoCliente());
                    user.setFechaSegmentoCliente(ViewUtils.getCurrentDate());
                    userRepository.setUser(user);
                    continueLogin(u1, l);
                } else {
                    view.hideLoading();
                    view.showFallbackError();
                }
            }
        });
    }

    /**
     * A null user marks the token-only path from login, which ends by giving the access token to
     * the view; a user from the email path goes on to handleLoginResponse.
     */
    void continueLogin(Usuario u, Login l) {
        if (u != null) {
            handleLoginResponse(u, l);
        } else {
            view.continueWithToken(l.getDatoUsuario().getAccessToken());
        }
    }

    public void attachFragment(Fragment mainView) {
        // The fragment must implement LoginView3, or this cast throws ClassCastException.
        view = (LoginView3) mainView;
    }

    public void attachActivity(AppCompatActivity mainView) {
        // The activity must implement BaseView, or this cast throws ClassCastException.
        activityView = (BaseView) mainView;
    }

    private void prepareSession() { }

    /**
     * Loading is shown before the connectivity check, so both branches must hide it. Offline, no
     * request is made and the retry label is shown. Online, registerUser runs first and
     * authentication starts only after it succeeds, with the cache cleared in between; the user it
     * returns becomes the object that authenticateUser fills in.
     */
    public void loginWithEmail(final String email, final String password) {
        String v = ViewUtils.getAppVersion(context);
        view.showLoading();
        if (NetworkUtils.isConnected(context)) {
            authService.registerUser("", "", "android", v, "login", new UserRegisterTask.UserRegisterListener()  {

                @Override
                public void onError(ServiceError err) {
                    view.hideLoading();
                    view.showErrorMessage(err.getErrorMessage());
                }

                @Override
                public void onSuccess(final Usuario val) {
                    userRepository.clearCache();
                    authenticateUser(val, email, password);
                }
            });
        } else {
            view.hideLoading();
            view.showRetry(retryLabel);
        }
    }

    public void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    /**
     * Codes 0 and 4 both continue: the user action origin is set, the cache is cleared and branches are
     * requested. Code 4 also shows the optional update dialog (false) when hasFeature allows the
     * attempt count. Code 3 shows the update dialog with true. Other codes show a generic error.
     */
    private void handleLoginResponse(Usuario usuario, Login login) {

        switch (usuario.getCodigoRespuesta()) {
            case 0:
            case 4:
                prepareSession();
                // The origin is set and the cache cleared before subscribing, so both are in place
                // by the time SucursalesCallback handles the result.
                final String trigger = com.quadevio.miclaro.model.SyncTrigger.STARTED.getValue();
                userRepository.setUserActionOrigin(trigger);
                userRepository.clearCache();
                // The branch request takes the document number before the type, the reverse of the
                // order fetchSegment passes them.
                documentRepository.subscribe(new SucursalesCallback(),
                        login.getDatoUsuario().getNumDocumento(),
                        login.getDatoUsuario().getTipoDocumento());
                if (usuario.getCodigoRespuesta() == 4 && userRepository.hasFeature(usuario.getNumberAttempts())) {
                    view.showUpdateDialog(usuario.getMensajeTitulo(),
                            usuario.getMensajeDetalle(), usuario.getUrl_market(), false);
                }
                break;
            case 3:
                view.showUpdateDialog(usuario.getMensajeTitulo(),
                        usuario.getMensajeDetalle(),
                        usuario.getUrl_market(), true);
                break;
            // Code 2 shows the same message as default, but only when a view is attached.
            case 2:
                if (view != null) {
                    view.showError("Nothing to show!");
                }
                break;
            default:
                view.showError("Nothing to show!");
        }
    }

    public void loadDocumentTypes() {
        view.showLoading();
        Log.d("LoginCorreo", "tipo documentos");
        tipoDocumentoRepository.subscribe(new TipoDocumentoCallback());
    }

    public OtherPreferences getPreferences() {
        return userRepository.getOtherPreferences();
    }

    public void savePreferences(OtherPreferences preferences) {
        userRepository.setOtherPreferences(preferences);
    }

    /**
     * A missing preferences object is replaced by a new one, so the token is saved even before any
     * preferences exist. Otherwise the existing object is updated, which keeps its other values.
     */
    private void saveSsoToken(String token) {
        OtherPreferences preferences = getPreferences();
        if (preferences == null) {
            preferences = new OtherPreferences();
        }
        preferences.setSSOToken(token);
        savePreferences(preferences);
    }

    /**
     * Authenticates with email and password and branches on the audit code string. Code 0
     * continues the login. Codes 4, 5 and 8 show the server's description as retry text, and 6
     * shows a fixed password message. Codes 7, 13 and 22 show an audit error carrying the code.
     * Any other code, or a null response, shows the default retry label.
     */
    void authenticateUser(final Usuario usuario, final String email, final String password) {
        final String trigger = com.quadevio.miclaro.model.SyncTrigger.STARTED.getValue();
        userRepository.setUserActionOrigin(trigger);
        loginRepository.login(email, password, "1", new LoginListener() {
            @Override
            public void onError(ServiceError e) {
                view.showRetry(retryLabel);
                view.hideLoading();
            }

            @Override
            public void onSuccess(Login login) {
                if (login != null) {
                    String codigoRespuesta = login.getAuditResponse().getCodigoRespuesta();
                    switch (codigoRespuesta) {
                        case "0":
                            view.showMessage(login.getAuditResponse().getDescripcionRespuesta());
                            // The user from registerUser is filled with the document, names, email
                            // and token from the login data before it is stored.
                            usuario.setTipoDocumento(login.getDatoUsuario().getTipoDocumento());
                            usuario.setNumDocumento(login.getDatoUsuario().getNumDocumento());
                            usuario.setNombres(login.getDatoUsuario().getNombres());
                            usuario.setApellidos(login.getDatoUsuario().getApellidos());
                            usuario.setEmail(login.getDatoUsuario().getEmail());
                            usuario.setAccessToken(login.getDatoUsuario().getAccessToken());

                            saveSsoToken(login.getDatoUsuario().getAccessToken());

                            String tipoCliente = login.getDatoUsuario().getTipoCliente();
                            // Client type codes map to user types: 1 is MASIVO, 2 CORPORATIVO, 3
                            // NO_CLIENTE and 4 MIXTO; any other code leaves the user type
                            // unchanged. For example, code 2 sets CORPORATIVO, while tipoCliente
                            // itself keeps the raw 2.
                            switch (tipoCliente) {
                                case "1":
                                    usuario.setTipoUsuario("MASIVO");
                                    break;
                                case "2":
                                    usuario.setTipoUsuario("CORPORATIVO");
                                    break;
                                case "3":
                                    usuario.setTipoUsuario("NO_CLIENTE");
                                    break;
                                case "4":
                                    usuario.setTipoUsuario("MIXTO");
                                    break;
                                default:
                                    break;
                            }
                            usuario.setTipoCliente(login.getDatoUsuario().getTipoCliente());
                            usuario.setSesionFull(true);
                            // Static field, so this section choice applies to any HomeFragment
                            // that reads it later.
                            HomeFragment.defaultSection = "hogar";
                            // The user is stored before fetchSegment because fetchSegment reads
                            // the stored user and writes the segment onto it.
                            userRepository.setUser(usuario);
                            userRepository.setTermsAccepted(true);
                            userRepository.setShowBanner(true);
                            fetchSegment(login, usuario);

                            break;
                        case "4":
                        case "5":
                        case "8":
                            view.hideLoading();
                            view.showRetry(login.getAuditResponse().getDescripcionRespuesta());
                            break;
                        case "6":
                            view.hideLoading();
                            view.showPasswordError("La contraseña no es válida");
                            break;
                        case "7":
                        case "13":
                        case "22":
                            view.hideLoading();
                            view.showAuditError(codigoRespuesta);
                            break;
                        default:
                            view.hideLoading();
                            view.showRetry(retryLabel);
                            break;
                    }
                } else {
                    view.hideLoading();
                    view.showRetry(retryLabel);
                }
            }

        });

    }

    /**
     * Token-only login for a user who is already stored. On code 0, only the access token is
     * refreshed on the stored user and saved as the SSO token. fetchSegment then gets no user, so
     * the flow ends in continueWithToken. Other codes are handled as in authenticateUser. A stored
     * user must exist, since it is read without a null check.
     */
    public void login(String user, String pass) {
        view.showLoading();
        final String trigger = com.quadevio.miclaro.model.SyncTrigger.STARTED.getValue();
        userRepository.setUserActionOrigin(trigger);
        loginRepository.login(user, pass, "1", new LoginListener() {

            @Override
            public void onError(ServiceError e) {
                view.showRetry(retryLabel);
                view.hideLoading();
            }

            @Override
            public void onSuccess(Login login) {
                if (login != null) {
                    switch (login.getAuditResponse().getCodigoRespuesta()) {
                        case "0":
                            final Usuario usuario = userRepository.getUser();
                            usuario.setAccessToken(login.getDatoUsuario().getAccessToken());
                            userRepository.setUser(usuario);
                            saveSsoToken(login.getDatoUsuario().getAccessToken());
                            fetchSegment(login, null);
                            break;
                        case "4":
                        case "5":
                        case "8":
                            view.hideLoading();
                            view.showRetry(login.getAuditResponse().getDescripcionRespuesta());
                            break;
                        case "6":
                            view.hideLoading();
                            view.showPasswordError("La contraseña no es válida");
                            break;
                        case "7":
                        case "13":
                        case "22":
                            view.hideLoading();
                            view.showAuditError(login.getAuditResponse().getCodigoRespuesta());
                            break;
                        default:
                            view.hideLoading();
                            view.showRetry(retryLabel);
                            break;
                    }
                } else {
                    view.hideLoading();
                    view.showRetry(retryLabel);
                }

            }

        });
    }

    /**
     * Handles the branch lookup that ends a successful login.
     */
    final class SucursalesCallback extends ErrorIgnoringSubscriber {

        @Override
        public void onError(Throwable e) {
            view.hideLoading();
            view.showBranchError();
        }

        @Override
        public void onSuccess(Object homeSucursales) {
            handleSucursales((HomeSucursales) homeSucursales);
        }

        /**
         * Code 0 puts the first branch into the static ViewUtils.selectedSucursal, so the list
         * must hold at least one entry. It then saves the flag as the sound setting and the total
         * points as text through setAuthToken (150 points give "150"), marks first login done and
         * navigates home without hiding loading. Code -7 shows the no-branch message. Any other
         * code keeps first login pending and shows the branch error.
         */
        public void handleSucursales(HomeSucursales homeSucursales) {
            if (homeSucursales.getAuditResponse().getCodigoRespuesta().equals("0")) {
                ViewUtils.selectedSucursal = homeSucursales.getSucursales().get(0);
                userRepository.setSoundEnabled(homeSucursales.getPuntosYsegmentos().isFlag());
                userRepository.setAuthToken(String.valueOf(homeSucursales.getPuntosYsegmentos().getTotalPuntos()));
                userRepository.setFirstLogin(false);
                userRepository.setShowBanner(true);
                view.navigateToHome();
            } else if (homeSucursales.getAuditResponse().getCodigoRespuesta().equals("-7")) {
                view.hideLoading();
                view.showNoBranches();
            } else {
                userRepository.setFirstLogin(true);
                userRepository.setShowBanner(true);
                view.hideLoading();
                view.showBranchError();
            }
        }

    }

    /**
     * Delivers the result of loadDocumentTypes, which showed loading, so both outcomes hide it
     * first.
     */
    private final class TipoDocumentoCallback extends ErrorIgnoringSubscriber {

        @Override
        public void onError(Throwable e) {
            view.hideLoading();
            view.showDocumentError();
        }

        @Override
        public void onSuccess(final Object tipoDocumento) {
            handleTipoDocumentos((TipoDocumento) tipoDocumento);
        }

        public void handleTipoDocumentos(TipoDocumento tipoDocumento) {
            Log.d("LoginCorreo", "obtuvo documentos");
            view.hideLoading();
            view.showDocumentTypes(tipoDocumento);
        }

    }

}
