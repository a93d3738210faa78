/*
 * Loads the account data for the user held in the session store and reports the outcome to an
 * AccountView. fetchUser resolves a client id to a phone number and client type, writes them into
 * the stored user and then calls fetchAccount. fetchAccount picks the Prepago or PostPago request
 * from that client type. Responses come back through listener callbacks that lead into
 * handleResult, where the response code picks a view state and, for other codes, the data is saved
 * to the store. setView must come before results arrive for anything to be shown, and release
 * clears the store, services and view so that callbacks arriving afterwards skip their work.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;

import app.contract.CompletionTask;
import app.contract.PostPagoTask;
import app.contract.PrepagoTask;
import app.contract.SessionStore;
import app.contract.UserLookupTask;

import app.presentation.UserFetcher;
import app.presentation.UserTask;

import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Prepago;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.miclaro.view.util.ViewUtils;

import model.ServiceError;

import view.AccountView;

public class AccountPresenter {
    /**
     * Set through setView and read when a callback fires rather than when a request starts;
     * callbacks check it for null before use.
     */
    private AccountView accountView;
    Context context;
    /**
     * Supplies the current user and receives the loaded Prepago or PostPago; release nulls it, and
     * the success callbacks test for that to detect a released presenter.
     */
    private SessionStore dataManager;
    private UserLookupTask userService;
    private CompletionTask navigator;
    private Usuario usuario;
    private UserTask executor;
    private PrepagoTask prepagoService;
    private PostPagoTask postPagoService;


    public AccountPresenter(UserTask executor, UserFetcher userService, SessionStore dataManager,
                            PrepagoTask prepagoService, PostPagoTask postPagoUseCase, CompletionTask navigator, Activity context) {

        this.executor = executor;
        this.context = context;
        this.dataManager = dataManager;
        this.userService = userService;
        this.prepagoService = prepagoService;
        this.postPagoService = postPagoUseCase;
        this.navigator = navigator;
    }


    /**
     * Starts one request chosen by the stored client type; the result arrives later through the
     * listener, not as a return value.
     */
    public void fetchAccount() {
        // The stored user and its phone and client type must be non-null here, because these
        // checks run outside the try block.
        if (!dataManager.getUser().getTelefono().isEmpty() && !dataManager.getUser().getTipoCliente().isEmpty()) {
            try {

                String telefono = dataManager.getUser().getTelefono();


                // The match ignores case, so "Prepago" or "PREPAGO" take this branch; any other
                // non-empty type, whatever its value, goes to PostPago.
                if (dataManager.getUser().getTipoCliente().equalsIgnoreCase("prepago")) {

                    prepagoService.requestPrepago(false, telefono, new PrepagoTask.PrepagoListener() {
                        @Override
                        public void onSuccess(Prepago prepago) {

                            // The response may arrive after release has nulled the store, so the
                            // store and its user are checked before anything is read from them.
                            if (getDataManager(AccountPresenter.this) != null && getDataManager(AccountPresenter.this).getUser() != null)
                            {
                                // The audit code must be a decimal integer string; for example "5"
                                // becomes 5 and selects showStatusFive in handleResult.
                                int codigoRespuesta = Integer.parseInt(prepago.getAuditResponse().getCodigoRespuesta());
                                String tipoCliente = getDataManager(AccountPresenter.this).getUser().getTipoCliente();
                                dispatchResult(AccountPresenter.this, codigoRespuesta, tipoCliente, prepago);
                            }
                            else
                            {
                                if(getView(AccountPresenter.this) != null)
                                {
                                    // Without a usable store the view gets an empty error message
                                    // rather than an account.
                                    getView(AccountPresenter.this).showError("");
                                }
                            }
                        }

                        @Override
                        public void onError(ServiceError error) {
                            if(getView(AccountPresenter.this) != null)
                            {
                                getView(AccountPresenter.this).showError(error.getErrorMessage());
                            }

                        }
                    });
                } else {
                    postPagoService.requestPostPago(false, telefono, new PostPagoTask.PostPagoListener() {
                        @Override
                        public void onSuccess(PostPago postPago) {

                            if (getDataManager(AccountPresenter.this) != null && getDataManager(AccountPresenter.this).getUser() != null)
                            {
                                int codigoRespuesta = Integer.parseInt(postPago.getAuditResponse().getCodigoRespuesta());
                                String tipoCliente = getDataManager(AccountPresenter.this).getUser().getTipoCliente();
                                dispatchResult(AccountPresenter.this, codigoRespuesta, tipoCliente, postPago);
                            }
                            else
                            {
                                if(getView(AccountPresenter.this) != null)
                                {
                                    getView(AccountPresenter.this).showError("");
                                }
                            }
                        }

                        @Override
                        public void onError(ServiceError error) {
                            if(getView(AccountPresenter.this) != null)
                            {
                                getView(AccountPresenter.this).showError(error.getErrorMessage());
                            }
                        }
                    });
                }

            } catch (Exception e) {
                // Reached when starting either request throws; the exception is swallowed and the
                // view shows the unavailable state instead.
                if (accountView != null) {
                    accountView.showAccountUnavailable();
                }
            }

        } else {
            // An empty phone or client type means no request is made at all.
            if (accountView != null) {
                accountView.showAccountUnavailable();
            }
        }

    }

    /**
     * On a successful lookup this triggers fetchAccount, so one call can produce two network round
     * trips before the view hears back.
     */
    public void fetchUser(String idCliente) {

        userService.fetchUser(idCliente, new UserLookupTask.UserLookupListener() {
            @Override
            public void onSuccess(Usuario user) {
                // A null or empty msisdn is treated as "no account", the same as a lookup error.
                if (user.getMsisdn() != null && !user.getMsisdn().isEmpty()) {

                    if (getDataManager(AccountPresenter.this) != null) {
                        Usuario mUsuario = getDataManager(AccountPresenter.this).getUser();
                        // The msisdn is copied into both the phone and msisdn fields, because
                        // fetchAccount reads the phone field.
                        mUsuario.setTelefono(user.getMsisdn());
                        mUsuario.setMsisdn(user.getMsisdn());
                        mUsuario.setTipoCliente(user.getTipoCliente());
                        getDataManager(AccountPresenter.this).setUser(mUsuario);
                        // Runs only after the store has been updated, so fetchAccount sees the new
                        // phone and client type.
                        fetchAccount();
                    } else {
                        if (getView(AccountPresenter.this) != null) {
                            getView(AccountPresenter.this).showAccountUnavailable();
                        }
                    }

                } else {
                    if (getView(AccountPresenter.this) != null) {
                        getView(AccountPresenter.this).showAccountUnavailable();
                    }
                }
            }

            @Override
            public void onError(ServiceError error) {
                if (getView(AccountPresenter.this) != null) {
                    getView(AccountPresenter.this).showAccountUnavailable();
                }
            }
        });
    }


    /**
     * After this the fetch methods must not be called again, as their store and services are gone.
     */
    public void release() {
        executor = null;
        context = null;
        dataManager = null;
        userService = null;
        prepagoService = null;
        postPagoService = null;
        usuario = null;
        accountView = null;
    }

    public void setView(AccountView accountView) {
        this.accountView = accountView;
    }

    /**
     * Codes 5 and 6 only switch the view state and store nothing; any other code, for example 0,
     * saves the data and reports it loaded.
     */
    private void handleResult(int codigoRespuesta, String tipoCliente, Object dataCliente) {

        if (codigoRespuesta == 5) {
            accountView.showStatusFive();
        } else if (codigoRespuesta == 6) {
            accountView.showStatusSix();
        } else {
            // The client type is read again at response time, so the cast relies on it still
            // matching the request that was made; a type changed in between would fail the cast.
            if (tipoCliente.equalsIgnoreCase("prepago")) {
                dataManager.setPrepago((Prepago) dataCliente);
            } else {
                dataManager.setPostPago((PostPago) dataCliente);
            }
            // The account-updated flag is set only on this storing path, before the view is told.
            ViewUtils.setAccountUpdated(true);
            accountView.onAccountLoaded();
        }

    }

    /**
     * Static accessors the anonymous listeners use to reach this presenter's private state.
     */
    static void dispatchResult(AccountPresenter presenter, int codigoRespuesta, String tipoCliente, Object dataCliente)
    {
        presenter.handleResult(codigoRespuesta, tipoCliente, dataCliente);
    }

    static SessionStore getDataManager(AccountPresenter homePresenter)
    {
        return homePresenter.dataManager;
    }

    static AccountView getView(AccountPresenter presenter) {
        return presenter.accountView;
    }

}
