/*
 * Drives SMS code validation and a follow-up user-data lookup for an email verification screen. On
 * a "0" code with a true result, the SMS callback stores the returned email, sets the shared
 * ViewUtils.flagBiometrico, and either shows the document at once or chains into requestUserData,
 * which looks the user up by that email. Each failure shows an error, hides loading and records
 * the failing stage in step. onDestroy disposes both requests.
 */
package app.presenter;

import android.content.Context;

import com.quadevio.domain.bean.ObtenerDatoUsuario;
import com.quadevio.domain.bean.SMSValida;
import com.quadevio.miclaro.view.util.ViewUtils;

import app.presentation.AccountRequest;
import app.presentation.ErrorIgnoringSubscriber;
import app.presentation.ReportTask;
import view.EmailVerificationView;

public class SmsValidationPresenter {

    private AccountRequest validator;
    private ReportTask userInteractor;
    private EmailVerificationView view;
    private Context context;
    /**
     * Filled only by a successful SMS validation, so requestUserData called before that sends an
     * empty email.
     */
    private String email = "";
    // step that failed last: 1 = SMS validation, 2 = user data lookup
    private int step = 1;

    public SmsValidationPresenter(AccountRequest validator, ReportTask userInteractor, Context context) {
        this.validator = validator;
        this.userInteractor = userInteractor;
        this.context = context;
    }

    public void onStart() {

    }

    public int getStep() {
        return step;
    }

    public void requestUserData() {
        // When chained from the SMS callback, loading is already showing; it stays visible across
        // both requests and is hidden by whichever UserDataCallback branch runs.
        view.showLoading();
        userInteractor.report(new UserDataCallback(), "", "", email);
    }

    public void setView(EmailVerificationView view) {
        this.view = view;
    }

    /** Disposes the pending requests, so that no callback reaches a closed screen. */
    public void onDestroy() {
        validator.dispose();
        userInteractor.dispose();
    }

    public void validateSms(String tipoDocumento, String numeroDocumento, String codigoSecreto, String operacion) {
        view.showLoading();
        validator.subscribe(new SmsValidationCallback(), tipoDocumento, numeroDocumento, codigoSecreto, operacion );
    }

    private final class UserDataCallback extends ErrorIgnoringSubscriber {
        @Override public void onError(Throwable message) {
            step = 2;
            view.showError(message.getMessage());
            view.hideLoading();
        }

        @Override public void onSuccess(Object o) {
            onUserData((ObtenerDatoUsuario) o);
        }

        public void onUserData(ObtenerDatoUsuario userData) {
            // Code "0" shows the user identifier and leaves step unchanged; any other code shows
            // the service description and sets step to 2.
            if(userData.getAuditResponse().getCodigoRespuesta().equals("0")) {
                view.showUserIdentifier(userData.getIdentificadorUsuario());
            } else {
                view.showError(userData.getAuditResponse().getDescripcionRespuesta());
                step = 2;
            }

            view.hideLoading();
        }
    }

    private final class SmsValidationCallback extends ErrorIgnoringSubscriber {
        @Override public void onError(Throwable message) {
            step = 1;
            view.showError(message.getMessage());
            view.hideLoading();
        }

        @Override public void onSuccess(Object o) {
            onSmsValidated((SMSValida) o);
        }

        public void onSmsValidated(SMSValida sms) {
            if(sms.getAuditResponse().getCodigoRespuesta().equals("0")) {
                // A "0" audit code with a false result still counts as failure at the SMS stage.
                if(sms.getResultado()) {
                    // biometric login is allowed unless the service says otherwise
                    ViewUtils.flagBiometrico = sms.getFlagBiometrico() != null ? sms.getFlagBiometrico():true;
                    email = sms.getEmail();
                    view.setEmail(email);
                    // Both type and number must be non-empty to skip the lookup; with a type
                    // present but an empty number, requestUserData runs. Neither may be null,
                    // since isEmpty is called on each.
                    if (!sms.getTipoDocumento().isEmpty() && !sms.getNumeroDocumento().isEmpty()){
                        view.hideLoading();
                        view.showDocument(sms.getTipoDocumento(), sms.getNumeroDocumento());
                    }else {
                        requestUserData();
                    }
                }
                else {
                    view.showError(sms.getAuditResponse().getDescripcionRespuesta());
                    step = 1;
                    view.hideLoading();
                }
            } else {
                view.showError(sms.getAuditResponse().getDescripcionRespuesta());
                step = 1;
                view.hideLoading();
            }
        }
    }
}
