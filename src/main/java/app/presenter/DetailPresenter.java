/*
 * Connects a HomeView to a no-argument use case and a remote gateway. reloadData and onRetry
 * subscribe to the same use case and differ only in which view callback they fire on completion.
 * submitForm forwards form values to the gateway. Errors from the use case are dropped.
 */
package app.presenter;

import android.content.Context;

import app.contract.SessionStore;
import app.presentation.NoArgCompletableUseCase;
import app.presentation.UserTask;
import app.presentation.VoidOperationTask;

import app.gateway.RemoteApiGateway;

import observer.ErrorCallback;

import view.HomeView;

public class DetailPresenter {
    private SessionStore dataManager;
    private VoidOperationTask homeService;
    private RemoteApiGateway repository;
    private Context context;

    private HomeView homeView;

    private NoArgCompletableUseCase useCaseRunner;
    private UserTask executor;


    public DetailPresenter(Context context, SessionStore dataManager, VoidOperationTask homeService, RemoteApiGateway repository,
                NoArgCompletableUseCase useCaseRunner, UserTask executor) {

        this.dataManager = dataManager;
        this.homeService = homeService;
        this.repository = repository;
        this.useCaseRunner = useCaseRunner;
        this.executor = executor;
        this.context = context;
    }

    static HomeView getView(DetailPresenter presenter) {
        return presenter.homeView;
    }

    public void onStart() {
    }

    public void reloadData() {
        // The view is read only when completion arrives and is called without a null check, so
        // setView must have been called by then.
        this.useCaseRunner.subscribe(new ErrorCallback() {
            @Override
            public void onComplete() {
                DetailPresenter.getView(DetailPresenter.this).onReloadComplete();
            }

            // Failures are ignored: the view receives neither a completion nor an error callback.
            @Override
            public void onError(Throwable error) {
            }
        });
    }

    public void onRetry() {
        // Same subscription as reloadData; only the completion callback on the view differs.
        this.useCaseRunner.subscribe(new ErrorCallback() {
            @Override
            public void onComplete() {
                DetailPresenter.getView(DetailPresenter.this).onRetryComplete();
            }

            @Override
            public void onError(Throwable error) {
            }
        });
    }

    public void setView(HomeView view) {
        this.homeView = view;
    }


    public void submitForm(String firstName, String lastName, String addressLineOne, String addressLineTwo, String phoneNumber) {
        // Passes the five form values, in the same order, to the gateway's logout call.
        this.repository.logout(firstName, lastName, addressLineOne, addressLineTwo, phoneNumber);
    }
}
