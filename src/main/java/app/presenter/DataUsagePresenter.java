/*
 * Reads and refreshes a phone line's data usage for a ConsumoView. loadConsumo fetches the current
 * usage through a ConsultaPresenter under the plain progress indicator. updateConsumo asks a
 * SearchTask for an update, passing the session user's email, under a separate update progress
 * indicator. Both mark the user action origin as on-demand. Each request gets its own observer,
 * which hides the matching indicator before showing a result or an error, so setView has to come
 * before either call.
 */
package app.presenter;

import com.quadevio.domain.bean.ActualizarConsumoMegas;
import com.quadevio.domain.bean.ConsumoMegas;
import com.quadevio.miclaro.model.SyncTrigger;

import app.presentation.AppSession;
import app.presentation.ConsultaPresenter;
import app.presentation.ErrorIgnoringSubscriber;
import app.presentation.SearchTask;
import view.ConsumoView;

public class DataUsagePresenter {
    private SearchTask searchTask;
    private AppSession sessionStore;
    private ConsultaPresenter megasRepository;
    private ConsumoView view;

    public DataUsagePresenter(ConsultaPresenter megasRepository, SearchTask search, AppSession session) {
        this.searchTask = search;
        this.sessionStore = session;
        this.megasRepository = megasRepository;
    }

    public void updateConsumo(String phoneNumber, boolean isShared) {
        view.showUpdateProgress();
        sessionStore.setUserActionOrigin(SyncTrigger.ON_DEMAND.getValue());
        searchTask.search(new UpdateObserver(), phoneNumber, sessionStore.getUser().getEmail(), isShared);
    }

    public void loadConsumo(String phone) {
        sessionStore.setUserActionOrigin(SyncTrigger.ON_DEMAND.getValue());
        view.showProgress();
        megasRepository.load(new ConsumoObserver(), phone);
    }

    public void setView(ConsumoView view) {
        this.view = view;
    }

    private final class UpdateObserver extends ErrorIgnoringSubscriber {
        @Override
        public void onSuccess(Object resp) {
            handleUpdate((ActualizarConsumoMegas) resp);
        }

        public void handleUpdate(ActualizarConsumoMegas resp) {
            view.hideUpdateProgress();
            // Two levels decide the outcome. Audit code "0" with resultado "true" shows the
            // update, and audit "0" with any other resultado shows the general error. A non-zero
            // audit code shows the update error. For example, audit "0" with resultado "false"
            // lands on showError.
            if (resp.getAuditResponse().getCodigoRespuesta().equals("0")) {
                if (resp.getResultado().equals("true")) {
                    view.showUpdateSuccess(resp);
                } else {
                    view.showError();
                }
            } else {
                view.showUpdateError();
            }
        }

        @Override
        public void onError(Throwable thrown) {
            thrown.printStackTrace();
            view.hideUpdateProgress();
            view.showUpdateError();
        }
    }

    private final class ConsumoObserver extends ErrorIgnoringSubscriber {
        @Override
        public void onSuccess(Object data) {
            handleConsumo((ConsumoMegas) data);
        }

        public void handleConsumo(ConsumoMegas data) {
            // Only audit code "0" shows the usage; every other code hides progress and shows the
            // general error.
            if (data.getAuditResponse().getCodigoRespuesta().equals("0")) {
                view.showConsumo(data);
                view.hideProgress();
            } else {
                view.hideProgress();
                view.showError();
            }
        }

        @Override
        public void onError(Throwable thrown) {
            view.hideProgress();
            view.showError();
            thrown.printStackTrace();
        }
    }
}
