package app.presentation;

import callback.HistoryCallback;
import app.contract.PostPagoTask;
import app.presenter.contract.BranchService;
import com.quadevio.domain.bean.PostPago;
import model.ServiceError;
import app.scheduling.Executor2;
import app.scheduling.MainThread;

/**
 * Runs one history lookup on the executor and passes the first result to the stored listener on
 * the main thread.
 */
public class PostPagoLoader implements PostPagoTask
{
    private final Executor2 executor;
    private final MainThread mainThread;
    private final BranchService service;
    private PostPagoListener callback;
    private String accion;
    private String msisdn;

    public PostPagoLoader(Executor2 executor, MainThread mainThread, BranchService service)
    {
        this.executor = executor;
        this.mainThread = mainThread;
        this.service = service;
    }

    @Override
    public void destroy() { this.callback = null; }

    @Override
    public void run()
    {
        // accion and msisdn are read when the executor runs this, so a later requestPostPago can
        // replace them first.
        service.fetchPostpagoAsync(accion, msisdn, new HistoryCallback() {

            @Override
            public void onSuccess(PostPago p)
            {
                mainThread.post(new Runnable() {
                    @Override
                    public void run()
                    {
                        // The null check plus destroy() lets at most one result reach the listener,
                        // and none after destroy().
                        if(callback != null)
                        {
                            callback.onSuccess(p);
                            destroy();
                        }
                    }
                });
            }

            @Override
            public void onError(ServiceError error)
            {
                mainThread.post(new Runnable() {
                    @Override
                    public void run()
                    {
                        if (callback != null)
                        {
                            callback.onError(error);
                            destroy();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void requestPostPago(boolean getsPull, String msisdn, PostPagoListener listener)
    {
        this.msisdn = msisdn;
        this.callback = listener;
        // true becomes "PULL" and false becomes "NAV"; fetchPostpagoAsync receives this string.
        this.accion = (getsPull ? "PULL" : "NAV");
        executor.execute(this);
    }
}
