/*
 * Validates an SMS code. submitSmsCode looks up the user behind the code and copies its phone
 * number, client type and segment into the stored user, unless an Android maintenance mode covers
 * that client type. loadUserSegment then registers the app, and handleUserResponse decides what to
 * do by response code. currentUser is shared between these steps: it is read in the constructor
 * and read again at the start of each loadUserSegment call. Results go to the LoginView2 set by
 * attachView.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.contract.SessionStore;
import app.contract.UserLookupTask;
import app.contract.UserRegisterTask;
import app.presentation.AppSession;
import app.presentation.UserFetcher;
import app.presentation.UserTask;

import com.quadevio.data.bean.UsuarioTokenInfoResponseDto;
import com.quadevio.data.util.AppUtils;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.miclaro.view.util.ViewUtils;

import model.ServiceError;

import view.BaseView;
import view.LoginView2;

/**
 This class handles the sms validation.
 */

public class SmsPresenter {

    public LoginView2 view;
    private UserTask authService;
    private Context context;
    private SessionStore userRepository;
    private UserLookupTask smsRepository;
    private BaseView activityView;
    /**
     * Holds the stored user as last read; navigateToHome receives this user, not the one from the
     * response.
     */
    private Usuario currentUser;

    public SmsPresenter(UserTask segmentosRepository,
                        UserFetcher smsRepository,
                        AppSession userRepository,
                        Activity context) {
        authService = segmentosRepository;
        this.context = context;
        this.userRepository = userRepository;
        this.smsRepository = smsRepository;
        currentUser = userRepository.getUser();
    }

    public void attachView(Fragment mainView) {
        view = (LoginView2) mainView;
    }

    /**
     * Codes 0 and 4 navigate home on the login path; otherwise they mark the response user as SMS
     * validated and store it. Code 3 shows the forced update dialog, and other codes show a
     * generic error. Nothing happens without a view.
     */
    private void handleUserResponse(Usuario usuario, boolean loginSuccess) {
        if (view == null) {
            return;
        }

        switch (usuario.getCodigoRespuesta()) {
            case 0:
            case 4:
                if (loginSuccess) {
                    view.navigateToHome(currentUser);
                } else {
                    usuario.setSmsValidated(true);
                    userRepository.setUser(usuario);
                }
                break;
            case 3:
                view.showUpdateDialog(usuario.getMensajeTitulo(),
                        usuario.getMensajeDetalle(),
                        usuario.getUrl_market(), true);
                break;
            default:
                view.showError("Nothing to show!");
        }
    }

    public void submitSmsCode(String smsCode) {
        // Exceptions thrown inside this block, including the one from showLoading when no view is
        // attached, are caught and end in the SMS error when a view exists.
        try {
            view.showLoading();
            final String trigger = com.quadevio.miclaro.model.SyncTrigger.STARTED.getValue();
            userRepository.setUserActionOrigin(trigger);
            smsRepository.fetchUser(smsCode, new UserLookupTask.UserLookupListener() {

                @Override
                public void onError(ServiceError error) {
                    if (view != null) {
                        view.hideLoading();
                        view.showSmsError("");
                    }
                }

                @Override
                public void onSuccess(Usuario val) {
                    // A non-empty msisdn means the code matched a line. Without one, response code
                    // 2 is shown as SMS error text "2" and anything else as no data.
                    if (val.getMsisdn() != null && !val.getMsisdn().isEmpty()) {
                        view.hideLoading();
                        UsuarioTokenInfoResponseDto.MaintanceModeDto mantenimiento = null;
                        // Any failure reading the token info leaves mantenimiento null, which
                        // counts as no maintenance.
                        try {
                            mantenimiento = AppUtils.getTokenInfo().getMaintanceMode();
                        } catch (Exception ignored) { }

                        // Maintenance blocks only when it is flagged, targets Android in any
                        // letter case, and names either this client type or ALL. For example, a
                        // client type PREPAGO matches a maintenance type prepago.
                        if (mantenimiento != null &&
                            mantenimiento.isFlagMaintance() &&
                            mantenimiento.getSistemaOperativo().equalsIgnoreCase("ANDROID") &&
                            (val.getTipoCliente().equalsIgnoreCase(mantenimiento.getTipoCliente()) ||
                             mantenimiento.getTipoCliente().equalsIgnoreCase("ALL"))) {
                            view.showError("");
                        } else {
                            Usuario localUser = userRepository.getUser();
                            localUser.setTelefono(val.getMsisdn());
                            localUser.setMsisdn(val.getMsisdn());
                            localUser.setTipoCliente(val.getTipoCliente());
                            // The user type is set to the same raw client type value as
                            // tipoCliente.
                            localUser.setTipoUsuario(val.getTipoCliente());
                            localUser.setSegmentoCliente(val.getSegmentoCliente());
                            userRepository.setUser(localUser);
                            loadUserSegment(true);
                        }
                    } else if (val.getCodigoRespuesta() == 2) {
                        view.hideLoading();
                        view.showSmsError(val.getCodigoRespuesta() + "");
                    } else {
                        view.hideLoading();
                        view.showNoData();
                    }
                }
            });
        } catch (Exception e) {
            if (view != null) {
                view.hideLoading();
                view.showSmsError("");
            }
        }
    }

    /**
     * Registers the app with the stored client type, or with an empty one when there is no stored
     * user or type. Errors go to the activity view first and otherwise to the fragment view.
     */
    public void loadUserSegment(final boolean isLogin) {
        currentUser = userRepository.getUser();
        String v = ViewUtils.getAppVersion(context);
        String tipoCliente = "";
        if (currentUser != null && currentUser.getTipoCliente() != null) {
            tipoCliente = currentUser.getTipoCliente();
        }
        authService.registerUser("", "", "android", v, tipoCliente, new UserRegisterTask.UserRegisterListener()  {
            @Override
            public void onError(ServiceError err) {
                if (activityView != null) {
                    activityView.showError("");
                } else if (view != null) {
                    view.showError("");
                }
            }

            @Override
            public void onSuccess(Usuario val) {
                // The segment is copied from the user read when the request started, if there was
                // one, after the cache is cleared.
                userRepository.clearCache();
                if (currentUser != null) {
                    val.setSegmentoCliente(currentUser.getSegmentoCliente());
                }
                handleUserResponse(val, isLogin);
            }
        });
    }

}
