/*
 * Fetches a user's segment by document type and number on the executor and reports to a
 * UserListener. start() stores the inputs and listener, then submits the task; run() calls
 * fetchSegment. Whichever callback fires delivers once and clears the listener through destroy().
 */
package app.presentation;

import app.contract.ManagedTask;
import app.contract.UserListener;
import app.presenter.contract.PaymentService;
import callback.StatusCallback;
import com.quadevio.domain.bean.Usuario;
import model.ServiceError;
import app.scheduling.Executor2;
import app.scheduling.MainThread;

public class UsuarioTask implements ManagedTask {
    private final Executor2 executor;
    private final MainThread useCase;
    private final PaymentService repository;

    /*package*/ String tipoDocumento, numeroDocumento;
    /*package*/ UserListener listener;

    public UsuarioTask(Executor2 executor,
                       MainThread useCase,
                       PaymentService repository) {
        this.executor = executor;
        this.useCase = useCase;
        this.repository = repository;
    }

    /**
     * Sets the inputs that run() reads, so they must be set before submission. Calling run() on a
     * fresh instance without start() passes null for both document fields.
     */
    public void start(String tipoDocumento, String numeroDocumento, UserListener listener) {
        this.tipoDocumento = tipoDocumento;
        this.numeroDocumento = numeroDocumento;
        this.listener = listener;
        executor.execute(this);
    }

    @Override
    public void destroy() {
        this.listener = null;
    }

    @Override
    public void run() {
        // The callbacks call the listener directly on the repository's callback thread; useCase
        // plays no part.
        repository.fetchSegment(tipoDocumento, numeroDocumento, new StatusCallback() {
            @Override public void onError(ServiceError error) {
                // Copied to a local so the null check and the call see one reference even if
                // destroy() runs on another thread.
                UserListener listener = UsuarioTask.this.listener;
                if(listener!=null){
                    listener.onError(error);
                    // Calls the outer task's destroy() explicitly, so no later callback reaches
                    // this listener.
                    UsuarioTask.this.destroy();
                }
            }

            @Override public void onSuccess(Usuario usuario) {
                UserListener listener = UsuarioTask.this.listener;
                if(listener!=null){
                    listener.onSuccess(usuario);
                    UsuarioTask.this.destroy();
                }
            }
        });
    }
}
