/*
 * Runs a login on the executor: login stores the credentials, token and listener in fields and
 * submits this task, and run passes them to PaymentService.login. When the result arrives, the
 * callback reports to the listener if one is still set and then clears it through destroy, so a
 * listener hears at most one result.
 */
package app.presentation;

import app.contract.LoginListener;
import app.contract.ManagedTask;
import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import app.scheduling.MainThread;
import callback.LoginCallback;
import com.quadevio.domain.bean.Login;
import model.ServiceError;

public class LoginTask implements ManagedTask {

    private final Executor2 executor;

    private final MainThread mainThread;

    private final PaymentService repository;

    private String username;

    private String password;

    private String token;

    private LoginListener listener;

    public LoginTask(Executor2 executor, MainThread mainThread, PaymentService repository){
        this.executor = executor;
        this.mainThread = mainThread;
        this.repository = repository;
    }

    /**
     * The fields are written before execute so that run sees them; a second call before run starts
     * overwrites the first call's values.
     */
    public void login(String user,String pass,String token,LoginListener listener) {
        this.password = pass;
        this.username = user;
        this.listener = listener;
        this.token = token;
        this.executor.execute(this);
    }

    @Override
    public void destroy() {
        this.listener = null;
    }

    @Override
    public void run() {
        repository.login(username, password, token, new LoginCallback() {
            @Override
            public void onError(ServiceError serviceError) {
                // Copying the field into a local keeps the null check and the call on the same
                // reference even if destroy runs between them.
                LoginListener listener = LoginTask.this.listener;
                if (listener != null){
                    listener.onError(serviceError);
                    destroy();
                }
            }

            @Override
            public void onSuccess(Login login) {
                LoginListener listener = LoginTask.this.listener;
                if (listener != null){
                    listener.onSuccess(login);
                    destroy();
                }
            }
        });
    }
}
