/*
 * Drives a password screen. submitPasswordChange shows loading and runs the change query, and its
 * subscriber hides loading and maps the audit code to a view callback. authenticate runs a login
 * and reports success or failure. Both paths call the view without a null check, so setView must
 * be called first.
 */
package app.presenter;

import com.quadevio.domain.bean.CambiarClave;
import com.quadevio.domain.bean.Login;

import app.contract.LoginListener;
import app.presentation.ErrorIgnoringSubscriber;
import app.presentation.FiveStringQuery;
import app.presentation.LoginTask;
import app.presentation.AppSession;
import app.contract.SessionStore;
import model.ServiceError;
import view.NuevaContrasenaView;

/**
 * Presenter de contraseña
 * Es el encargado de todas las operaciones que tienen
 * que ver con la contraseña como cambiar contraseña, autenticarse con contraseña, etc
 */

public class PasswordPresenter
{
    /**
     * Query run with five strings: email, new password, document type, document number and the
     * flow name.
     */
    private FiveStringQuery changePasswordUseCase;
    SessionStore session;
    private LoginTask loginUseCase;
    private NuevaContrasenaView view;

    public PasswordPresenter(FiveStringQuery changePasswordUseCase, AppSession session, LoginTask loginUseCase)
    {
        this.changePasswordUseCase = changePasswordUseCase;
        this.session = session;
        this.loginUseCase = loginUseCase;
    }

    public void submitPasswordChange(String email, String nuevaContrasena, String tipoDocumento, String numeroDocumento)
    {
        view.showLoading();
        // email must not be null. An empty email selects the "recuperarContrasena" flow and
        // any other value selects "CambiarClave".
        String flow = !email.equals("") ? "CambiarClave" : "recuperarContrasena";
        changePasswordUseCase.subscribe(new ChangePasswordSubscriber(), email, nuevaContrasena, tipoDocumento, numeroDocumento, flow);
    }

    public void authenticate(String docType, String docNum)
    {
        // Any audit code other than "0" and any service error both end in onLoginError, so the
        // view cannot tell them apart.
        loginUseCase.login(docType, docNum, "2", new LoginListener() {
            @Override
            public void onSuccess(Login response)
            {
                if (response.getAuditResponse().getCodigoRespuesta().equals("0")) {
                    view.onLoginSuccess();
                } else {
                    view.onLoginError();
                }
            }

            @Override
            public void onError(ServiceError errorMessage)
            {
                view.onLoginError();
            }
        });
    }

    public void setView(NuevaContrasenaView view)
    {
        this.view = view;
    }

    private final class ChangePasswordSubscriber extends ErrorIgnoringSubscriber<CambiarClave>
    {
        public void handleChangeResponse(CambiarClave result)
        {
            view.hideLoading();
            // Code "0" with a true resultado reports success. Code "1" or "2" passes the server's
            // code and description to the view. Everything else, including "0" with a false
            // resultado, sends nulls.
            if(result.getAuditResponse().getCodigoRespuesta().equalsIgnoreCase("0") && result.getResultado()) {
                view.onPasswordChanged();
            } else if (result.getAuditResponse().getCodigoRespuesta().equalsIgnoreCase("1") || result.getAuditResponse().getCodigoRespuesta().equalsIgnoreCase("2")) {
                view.onPasswordChangeError(result.getAuditResponse().getCodigoRespuesta(), result.getAuditResponse().getDescripcionRespuesta());
            } else {
                view.onPasswordChangeError(null, null);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Hides the loading shown by submitPasswordChange before reporting, as the success
            // path does.
            view.hideLoading();
            view.onPasswordChangeError(null, null);
        }

        @Override
        public void onSuccess(CambiarClave data) {
            handleChangeResponse(data);
        }
    }
}
