/*
 * Runs a fetchPrepagoAsync request on the executor and posts the outcome to the main thread for
 * the stored listener. requestPrepago records accion, msisdn and the listener and schedules this
 * object; run() reads those fields when the executor gets to it; deliverPrepago and deliverError
 * post to the main thread and clear the listener after one delivery.
 */
package app.presentation;

import callback.PaymentsCallback;
import app.contract.PrepagoTask;
import app.presenter.contract.BranchService;
import com.quadevio.domain.bean.Prepago;
import model.ServiceError;
import app.scheduling.Executor2;
import app.scheduling.MainThread;

public class PrepagoLoader implements PrepagoTask
{
    private final Executor2 executor;
    private final MainThread mainThread;
    private final BranchService service;
    private PrepagoListener callback;
    private String accion;
    private String msisdn;
    private String extra;

    public  PrepagoLoader(Executor2 executor, MainThread mainThread, BranchService service)
    {
        this.executor = executor;
        this.mainThread = mainThread;
        this.service = service;
    }

    @Override
    public void requestPrepago(boolean getsPull, String msisdn, PrepagoListener listener)
    {
        this.msisdn = msisdn;
        // true becomes "PULL" and false becomes "NAV"; fetchPrepagoAsync receives this as its
        // first argument.
        this.accion = (getsPull ? "PULL" : "NAV");
        this.extra = extra;
        this.callback = listener;
        executor.execute(this);
    }

    // Hands the result to the listener through the main thread.
    void deliverPrepago(final Prepago prepago)
    {
        mainThread.post(new Runnable() {
            @Override
            public void run()
            {
                // The null check runs on the main thread when the post executes, so a destroy()
                // between the service callback and this moment drops the result.
                if(callback != null) {
                    callback.onSuccess(prepago);
                    destroy();
                }
            }
        });
    }

    void deliverError(final ServiceError error)
    {
        mainThread.post(new Runnable() {
            @Override
            public void run()
            {
                if (callback != null) {
                    callback.onError(error);
                    // Clearing callback after one delivery means a second callback from the
                    // service, or any result arriving after this one, is dropped.
                    destroy();
                }
            }
        });
    }

    @Override
    public void destroy() {
        callback = null;
    }

    @Override
    public void run()
    {
        service.fetchPrepagoAsync(accion, msisdn, new PaymentsCallback() {
            @Override
            public void onSuccess(Prepago prepago)
            {
                deliverPrepago(prepago);
            }

            @Override
            public void onError(ServiceError error)
            {
                deliverError(error);
            }
        });
    }
}
