/*
 * Drives an SMS code flow: enviar asks a FlaggedRequestUseCase to send a code, validar asks an
 * AccountRequest to check it, and each result reaches the SmsView through its own observer. A
 * successful validation also sets the shared static ViewUtils.flagBiometrico. setView must be
 * called before either request, because validar and both observers use view directly.
 */
package app.presenter;

import android.content.Context;

import com.quadevio.domain.bean.SMSEnvia;
import com.quadevio.domain.bean.SMSValida;
import com.quadevio.miclaro.view.util.ViewUtils;

import app.presentation.AccountRequest;
import app.presentation.ErrorIgnoringSubscriber;
import app.presentation.FlaggedRequestUseCase;
import view.SmsView;

public class SmsPresenter2 {

    private AccountRequest validaService;
    private FlaggedRequestUseCase enviaService;
    private Context context;
    private SmsView view;

    public SmsPresenter2(AccountRequest validaService, FlaggedRequestUseCase enviaService, Context context) {
        this.validaService = validaService;
        this.enviaService = enviaService;
        this.context = context;
    }

    public void clear() {

    }

    /**
     * The ignored flag is not forwarded; only implicitSignUp reaches the send service, and no
     * loading state is shown for this request.
     */
    public void enviar(String documentType, String documentNumber, String deliveryChannel, boolean ignored, boolean implicitSignUp) {
        enviaService.subscribe(new SmsEnviaObserver(), documentType, documentNumber, deliveryChannel, implicitSignUp);
    }

    public void setView(SmsView view) {
        this.view = view;
    }

    public void validar(String tipoDocumento, String numeroDocumento, String codigoSecreto, String operacion) {
        view.showLoading();
        validaService.subscribe(new SmsValidaObserver(), tipoDocumento, numeroDocumento, codigoSecreto, operacion);
    }

    private final class SmsEnviaObserver extends ErrorIgnoringSubscriber {

        public void handleEnvia(SMSEnvia envia) {
            // Codes "1", "2" and "3" are shown as error codes with their description, and "0"
            // shows the message. Any other code produces no view call at all.
            if (envia.getAuditResponse().getCodigoRespuesta().equals("1") || envia.getAuditResponse().getCodigoRespuesta().equals("2") ||
                    envia.getAuditResponse().getCodigoRespuesta().equals("3")) {
                view.showErrorCode(envia.getAuditResponse().getCodigoRespuesta(), envia.getAuditResponse().getDescripcionRespuesta());
            } else if (envia.getAuditResponse().getCodigoRespuesta().equals("0")) {
                view.showMessage(envia.getAuditResponse().getMensajeRespuesta());
            }
        }

        @Override
        public void onError(Throwable e) {
            view.hideLoading();
            view.showError(null);
        }

        @Override
        public void onSuccess(Object o) {
            handleEnvia((SMSEnvia) o);
        }
    }

    private final class SmsValidaObserver extends ErrorIgnoringSubscriber {
        public void handleValida(SMSValida valida) {
            // Validation succeeds only when the code is "0" and getResultado is true; a "0" with a
            // false result still shows the description as an error.
            if (valida.getAuditResponse().getCodigoRespuesta().equals("0")) {
                if (valida.getResultado()) {
                    // biometrics stay enabled unless the service says otherwise
                    if(valida.getFlagBiometrico() != null){
                        // The flag is unwrapped only after the null check, so a missing flag takes
                        // the else branch instead of throwing.
                        ViewUtils.flagBiometrico = valida.getFlagBiometrico().booleanValue();
                    }
                    else{
                        ViewUtils.flagBiometrico = true;
                    }
                    view.showMessage(valida.getAuditResponse().getMensajeRespuesta());
                } else {
                    view.showError(valida.getAuditResponse().getDescripcionRespuesta());
                }
            } else {
                view.showError(valida.getAuditResponse().getDescripcionRespuesta());
            }
        }

        @Override
        public void onError(Throwable e) {
            view.hideLoading();
            // A refused code arrives as the back end's message (MessageException).
            view.showError(e.getMessage());
        }

        @Override
        public void onSuccess(Object o) {
            // Loading is hidden before the result is inspected, so every outcome of handleValida
            // leaves the indicator off.
            view.hideLoading();
            handleValida((SMSValida) o);
        }
    }
}
