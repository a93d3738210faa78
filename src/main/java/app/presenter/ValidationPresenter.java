/*
 * Checks an account's email and document through a keyed query use case before deletion and tells
 * a DeleteAccountView whether to confirm. validate shows progress and subscribes a
 * ResponseObserver, so setView must come first.
 */
package app.presenter;

import android.content.Context;

import com.quadevio.domain.bean.AuditResponse;

import app.presentation.ErrorIgnoringSubscriber;
import app.presentation.KeyedQueryUseCase;
import app.view.DeleteAccountView;

public class ValidationPresenter {
    private final KeyedQueryUseCase repository;
    private Context context;
    DeleteAccountView view;

    public ValidationPresenter(Context context, KeyedQueryUseCase useCase) {
        this.context = context;
        this.repository = useCase;
    }

    public void validate(String email, String tipoDocumento, String numeroDocumento) {
        view.showProgress();
        repository.subscribe(new ResponseObserver(), email, tipoDocumento, numeroDocumento);
    }

    public void setView(DeleteAccountView view) {
        this.view = view;
    }

    private final class ResponseObserver extends ErrorIgnoringSubscriber {
        @Override
        public void onSuccess(Object data) {
            handleAuditResponse((AuditResponse) data);
        }

        public void handleAuditResponse(AuditResponse data) {
            // Only code "16" opens the delete confirmation, so a code of "0" counts as a failure
            // here. Every other code, and any thrown error, hides progress and shows the delete
            // error.
            if (data.getCodigoRespuesta().equals("16")) {
                view.showDeleteConfirmation();
                view.hideProgress();
            } else {
                view.hideProgress();
                view.showDeleteError();
            }
        }

        @Override
        public void onError(Throwable thrown) {
            view.hideProgress();
            view.showDeleteError();
        }
    }
}
