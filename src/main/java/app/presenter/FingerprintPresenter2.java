/*
 * Validates a fingerprint capture against an identity service and reports the outcome to an
 * EscaneoView. validateFingerprint shows progress and subscribes a ValidationObserver with the
 * document data, token, fingerprint id and minutiae. The observer hides progress and maps the
 * response codes to a success message or an error-code string for the view.
 */
package app.presenter;

import android.content.Context;

import com.quadevio.domain.bean.ValidateFingerprintResponse;

import app.presentation.ArrayRequest;
import app.presentation.ErrorIgnoringSubscriber;
import view.EscaneoView;

public class FingerprintPresenter2 {
    private ArrayRequest repository;
    private EscaneoView view;
    private Context context;

    public FingerprintPresenter2(ArrayRequest repository, Context context) {
        this.repository = repository;
        this.context = context;
    }

    public void setView(EscaneoView view) {
        this.view = view;
    }

    public void validateFingerprint(String tipoDocumento, String numeroDocumento, String accessToken, String idHuella, String[] minutiae, String tipoOperacion, String contacto) {
        view.showProgress();
        repository.subscribe(new ValidationObserver(), tipoDocumento, numeroDocumento, accessToken, idHuella, minutiae, tipoOperacion, contacto);
    }

    private final class ValidationObserver extends ErrorIgnoringSubscriber {
        @Override
        public void onSuccess(Object value) {
            handleValidation((ValidateFingerprintResponse) value);
        }

        public void handleValidation(ValidateFingerprintResponse resp) {
            // Both codes are read before progress is hidden: the overall status code here, and on
            // the next line the audit code nested under the response data.
            String responseFullCode = resp.getMessageResponse().getBody().getValidarIdentidadResponse().getResponseStatus().getCodigoRespuesta();
            String responseReniecCode = resp.getMessageResponse().getBody().getValidarIdentidadResponse().getResponseData().getDatosAuditReniecResponse().getCodigoRespuesta();
            view.hideProgress();
            if (responseFullCode.equals("0")) {
                view.onSuccess(resp.getMessageResponse().getBody().getValidarIdentidadResponse().getResponseData().getDatosAuditReniecResponse().getMensajeRespuesta());
            } else if (responseFullCode.equals("2") || (responseFullCode.equals("4") && responseReniecCode.equals("70007"))) {
                view.onError(responseFullCode);
            } else {
                view.onError("-1");
            }
        }

        @Override
        public void onError(Throwable thrown) {
            view.hideProgress();
            view.onError("-1");
        }
    }
}
