/*
 * Runs a confirm-then-login chain for an SMS verification screen. registerUser stores the email
 * and password and asks the auth use case to confirm the user. On a confirmed result,
 * continueLogin registers the device, and login signs in with the stored credentials and copies
 * the account data into a full-session user in the session. A branch query then marks the first
 * login done and navigates home. Each step starts the next only on success, so setView must be
 * called before registerUser.
 */
package app.presenter;

import android.content.Context;

import com.quadevio.domain.bean.ConfirmarUsuario;
import com.quadevio.domain.bean.HomeSucursales;
import com.quadevio.domain.bean.Login;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.miclaro.model.SyncTrigger;
import com.quadevio.miclaro.view.util.ViewUtils;

import app.contract.LoginListener;
import app.contract.UserRegisterTask;
import app.presentation.AppSession;
import app.presentation.ErrorIgnoringSubscriber;
import app.presentation.LoginTask;
import app.presentation.AuthUseCase;
import app.presentation.PairQueryUseCase;
import app.presentation.UserTask;
import model.ServiceError;
import view.SmsVerificationView;

public class LoginPresenter2 {
    private AuthUseCase loginUseCase;
    private SmsVerificationView view;
    private UserTask userTask;
    private Context context;
    /**
     * username and password are set by registerUser and read later by login, so login relies on
     * registerUser having run on the same instance.
     */
    private String username;
    private String password;
    /**
     * Created once in the constructor; login fills it in before storing it in the session.
     */
    private Usuario user;
    private PairQueryUseCase branchStore;
    private AppSession session;
    private LoginTask loginTask;

    public LoginPresenter2(AuthUseCase useCase, UserTask task, AppSession session, LoginTask loginTask, PairQueryUseCase branches, Context mContext) {
        this.loginUseCase = useCase;
        this.user = new Usuario();
        this.userTask = task;
        this.session = session;
        this.branchStore = branches;
        this.loginTask = loginTask;
        this.context = mContext;
    }

    private final class BranchObserver extends ErrorIgnoringSubscriber {
        @Override
        public void onSuccess(Object value) {
            handleBranches((HomeSucursales) value);
        }

        public void handleBranches(HomeSucursales branches) {
            // The branch data itself is not read; receiving it marks the first login done and
            // opens home.
            session.setFirstLogin(false);
            view.navigateHome();
            view.hideProgress();
        }

        @Override
        public void onError(Throwable thrown) {
            view.hideProgress();
            view.showLoginError();
        }
    }

    private final class ConfirmationObserver extends ErrorIgnoringSubscriber {
        @Override
        public void onSuccess(Object value) {
            handleConfirmation((ConfirmarUsuario) value);
        }

        public void handleConfirmation(ConfirmarUsuario result) {
            // Confirmation needs an audit response with code "0" and a true resultado. Otherwise
            // the audit code and description go to the view, or two nulls when there is no audit
            // response.
            if (result.getAuditResponse() != null &&
                    result.getAuditResponse().getCodigoRespuesta().equals("0") &&
                    result.getResultado()) {
                continueLogin();
            } else {
                view.hideProgress();
                if (result.getAuditResponse() != null) {
                    view.showConfirmationError(result.getAuditResponse().getCodigoRespuesta(),
                            result.getAuditResponse().getDescripcionRespuesta());
                } else {
                    view.showConfirmationError(null, null);
                }
            }
        }

        @Override
        public void onError(Throwable thrown) {
            thrown.printStackTrace();
            view.hideProgress();
            view.showConfirmationError(null, null);
        }
    }

    public void continueLogin() {
        String androidId = ViewUtils.getDeviceId(context);
        view.showProgress();
        // The device is registered with its Android id, with empty strings for the other text
        // fields; only a response code of 0 moves on to login.
        userTask.registerUser("", "", "android", androidId, "", new UserRegisterTask.UserRegisterListener() {
            @Override
            public void onError(ServiceError error) {
                view.hideProgress();
                view.showLoginError();
            }

            @Override
            public void onSuccess(Usuario newUser) {
                if (newUser.getCodigoRespuesta() == 0) {
                    // clearCache runs before login, so everything login writes into the session
                    // comes after the clear.
                    session.clearCache();
                    login();
                } else {
                    view.hideProgress();
                    view.showLoginError();
                }
            }
        });
    }

    public void registerUser(String email, String tipoDocumento, String numeroDocumento, boolean envioPromociones, String contrasena) {
        view.showProgress();
        this.username = email;
        this.password = contrasena;
        loginUseCase.confirmUser(new ConfirmationObserver(), email, tipoDocumento, numeroDocumento, envioPromociones, contrasena);
    }

    private void login() {
        session.setUserActionOrigin(SyncTrigger.STARTED.getValue());
        // Signs in with the credentials saved by registerUser and the fixed value "2" as the third
        // argument.
        loginTask.login(username, password, "2", new LoginListener() {
            @Override
            public void onError(ServiceError error) {
                view.hideProgress();
                view.showLoginError();
            }

            @Override
            public void onSuccess(Login login) {
                if (login != null) {
                    if (login.getAuditResponse().getCodigoRespuesta().equals("0")) {
                        user.setTipoDocumento(login.getDatoUsuario().getTipoDocumento());
                        user.setNumDocumento(login.getDatoUsuario().getNumDocumento());
                        user.setNombres(login.getDatoUsuario().getNombres());
                        user.setApellidos(login.getDatoUsuario().getApellidos());
                        user.setEmail(login.getDatoUsuario().getEmail());
                        user.setTipoUsuario(login.getDatoUsuario().getTipoCliente());
                        // isSesionFull is what AliasPresenter and UserInfoPresenter test to choose
                        // between updating cached plan data and updating the email.
                        user.setSesionFull(true);

                        session.setUser(user);
                        session.setShowBanner(true);
                        // The branch query takes the document number and then the document type,
                        // the reverse of the order in which they are copied into the user.
                        branchStore.subscribe(new BranchObserver(),
                                login.getDatoUsuario().getNumDocumento(),
                                login.getDatoUsuario().getTipoDocumento());
                    } else {
                        view.hideProgress();
                        view.showLoginError();
                    }
                }
            }
        });
    }

    public void setView(SmsVerificationView view) {
        this.view = view;
    }
}
