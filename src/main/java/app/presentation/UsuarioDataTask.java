package app.presentation;

import app.contract.UserDataTask;
import app.presenter.contract.PaymentService;
import callback.AlertsCallback;
import com.quadevio.domain.bean.DataUsuario;
import model.ServiceError;
import app.scheduling.Executor2;
import app.scheduling.MainThread;

/**
 * Loads a user's data on the executor. The listener is called directly from updateAlias's callback,
 * not posted elsewhere.
 */
public class UsuarioDataTask implements UserDataTask {
    private final Executor2 executor;
    private final MainThread useCase;
    private final PaymentService repository;

    private String nickName;
    private UserDataListener listener;

    public UsuarioDataTask(Executor2 executor,
                           MainThread useCase,
                           PaymentService repository) {
        this.executor = executor;
        this.useCase = useCase;
        this.repository = repository;
    }

    @Override
    public void fetchUserData(String nickName, UserDataListener listener) {
        // The nickName and listener are set before execute(), so that run() reads them. A second
        // call before run() replaces both.
        this.nickName = nickName;
        this.listener = listener;
        executor.execute(this);
    }

    @Override
    public void destroy() {
        this.listener = null;
    }

    @Override
    public void run() {
        repository.updateAlias(nickName, new AlertsCallback() {

            @Override
            public void onError(ServiceError error) {
                // The listener is null after destroy() or after an earlier result, so only the
                // first outcome is delivered.
                UserDataListener listener = UsuarioDataTask.this.listener;
                if (listener != null) {
                    listener.onError(error);
                    destroy();
                }
            }

            @Override
            public void onSuccess(DataUsuario userInfoSuccessBean) {
                UserDataListener listener = UsuarioDataTask.this.listener;
                if (listener != null) {
                    listener.onSuccess(userInfoSuccessBean);
                    destroy();
                }
            }
        });
    }
}
