/*
 * Requests the best fingerprints for a document through a FiveStringRequest and passes the outcome
 * to the attached FingerprintView. Each fetch subscribes a new observer. The observer hides the
 * loading state and then either shows the fingerprint data or reports an error. setView must run
 * before a response arrives, because the observer uses view without checking it.
 */
package app.presenter;

import android.content.Context;

import com.quadevio.domain.bean.BestFingerprintsResponse;

import app.presentation.ErrorIgnoringSubscriber;
import app.presentation.FiveStringRequest;
import view.FingerprintView;

public class FingerprintPresenter {
    private FiveStringRequest service;
    private Context context;
    private FingerprintView view;

    public FingerprintPresenter(FiveStringRequest service, Context context) {
        this.service = service;
        this.context = context;
    }

    /**
     * The five strings reach the service in the same order they are received here.
     */
    public void fetchBestFingerprints(String tipoDocumento, String numeroDocumento, String tokenTemporal,String tipoOperacion,String contacto) {
        service.subscribe(new BestFingerprintsObserver(), tipoDocumento, numeroDocumento, tokenTemporal, tipoOperacion,contacto);
    }

    public void setView(FingerprintView view) {
        this.view = view;
    }

    /** Disposes the pending requests, so that no callback reaches a closed screen. */
    public void onDestroy() {
        service.dispose();
    }

    private final class BestFingerprintsObserver extends ErrorIgnoringSubscriber {
        public void handleResponse(BestFingerprintsResponse response) {
            view.hideLoading();
            // Only a status code of exactly "0" counts as success; any other code reports an error
            // with an empty message.
            if (response.getMessageResponse().getBody().getBody().getResponseStatus().
                    getCodigoRespuesta().equals("0")) {
                view.showBestFingerprints(response.getMessageResponse().getBody().getBody().getResponseData()
                        .getDatosMejorHuellaResponse());
            } else {
                view.hideLoading();
                view.error("");
            }
        }

        @Override
        public void onError(Throwable e) {
            view.hideLoading();
            view.error(e.getMessage());
        }

        @Override
        public void onSuccess(Object o) {
            handleResponse((BestFingerprintsResponse)o);
        }
    }

}
