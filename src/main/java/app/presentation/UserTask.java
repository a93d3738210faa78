/*
 * Registers a user on the executor: registerUser stores five strings and a listener and submits
 * this task, and run passes the strings to PaymentService.loadUserTokenInfo. The callback forwards
 * to notifyError or notifySuccess, which post to mainThread so that the listener is called there.
 * Each posted Runnable calls destroy whether or not a listener was set, so the listener is cleared
 * after one result.
 */
package app.presentation;

import app.contract.UserRegisterTask;
import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import app.scheduling.MainThread;
import callback.TransactionCallback;
import com.quadevio.domain.bean.Usuario;
import model.ServiceError;

public class UserTask implements UserRegisterTask {

    private final Executor2 executor;

    private final MainThread mainThread;

    private final PaymentService repository;

    private UserRegisterListener listener;

    private String entityType;

    private String identifier;

    private String plataforma;

    private String nroServicio;

    private String tipoCliente;

    public UserTask(Executor2 executor, MainThread mainThread, PaymentService repository){
        this.executor = executor;
        this.mainThread = mainThread;
        this.repository = repository;
    }

    /**
     * All fields are set before execute; a second call made before run reads them replaces the
     * first call's values and listener.
     */
    @Override
    public void registerUser(String entityType,String identifier,String plataforma,String nroServicio, String tipoCliente,UserRegisterListener listener) {
        this.entityType = entityType;
        this.identifier = identifier;
        this.plataforma = plataforma;
        this.nroServicio = nroServicio;
        this.tipoCliente = tipoCliente;
        this.listener = listener;
        this.executor.execute(this);
    }

    @Override
    public void destroy() {
        this.listener = null;
    }

    /**
     * destroy sits outside the null check; when listener is already null it simply sets null
     * again.
     */
    private void notifyError(final ServiceError serviceError) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null){
                    listener.onError(serviceError);
                }
                destroy();
            }
        });
    }

    /**
     * Same shape as notifyError, delivering the Usuario to the listener on the main thread.
     */
    private void notifySuccess(final Usuario results) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null){
                    listener.onSuccess(results);

                }
                destroy();
            }
        });
    }

    @Override
    public void run() {
        // The order must match loadUserTokenInfo: entityType, identifier, plataforma, nroServicio, tipoCliente.
        repository.loadUserTokenInfo(entityType, identifier, plataforma, nroServicio, tipoCliente,new TransactionCallback() {
            @Override
            public void onError(ServiceError serviceError) {
                notifyError(serviceError);
            }

            @Override
            public void onSuccess(Usuario results) {
                notifySuccess(results);
            }
        });
    }
}
