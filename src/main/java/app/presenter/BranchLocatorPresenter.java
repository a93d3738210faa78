/*
 * Loads the branch list for the signed-in user and reports the outcome to an attached view.
 * loadBranches reads the document number and type from the session and starts the query use case
 * with a BranchesCallback. The view can be set before or after loading starts, and both callback
 * paths skip it while it is null.
 */
package app.presenter;

import android.content.Context;

import com.quadevio.domain.bean.HomeSucursales;
import com.quadevio.domain.bean.Usuario;

import app.presentation.ErrorIgnoringSubscriber;
import app.presentation.PairQueryUseCase;
import app.presentation.AppSession;
import view.ContentListener;

public class BranchLocatorPresenter {

    PairQueryUseCase interactor;
    Context context;
    ContentListener view;
    AppSession userRepository;

    public BranchLocatorPresenter(AppSession userRepository, Context context,
                                  PairQueryUseCase interactor) {
        this.context = context;
        this.interactor = interactor;
        this.userRepository = userRepository;
    }

    public void loadBranches() {
        // The session must already hold a user, as its document fields are read here.
        Usuario user = userRepository.getUser();
        interactor.subscribe(new BranchesCallback(),
                user.getNumDocumento(), user.getTipoDocumento());
    }

    public void setView(ContentListener view) {
        this.view = view;
    }

    final class BranchesCallback extends ErrorIgnoringSubscriber {
        public void onBranchesLoaded(HomeSucursales branches) {
            // The first-login flag is cleared whenever the query succeeds, even when no view is
            // attached.
            userRepository.setFirstLogin(false);

            if(view != null) {
                view.onContentLoaded();
            }
        }

        @Override public void onError(Throwable message) {
            if(view != null) {
                view.onContentError();
            }
        }

        @Override public void onSuccess(Object o) {
            onBranchesLoaded((HomeSucursales) o);
        }
    }
}
