package app.presentation;

import callback.ChipConsultaCallback;
import app.contract.ChipQueryTask;
import app.presenter.contract.BranchService;
import com.quadevio.domain.bean.ChipConsulta;
import model.ServiceError;
import app.scheduling.Executor2;
import app.scheduling.MainThread;

/**
 * Runs each balance lookup on the executor and passes its first result to that query's listener on
 * the main thread.
 */
public class ChipConsultaLoader implements ChipQueryTask
{
    private final Executor2 executor;
    private final MainThread mainThread;
    private final BranchService service;
    private ChipQueryListener callback;
    private String customerId;
    private String productCode;
    private String period;

    public  ChipConsultaLoader(Executor2 executor, MainThread mainThread, BranchService service)
    {
        this.executor = executor;
        this.mainThread = mainThread;
        this.service = service;
    }

    /**
     * category is stored as productCode and message as period. loadBalance receives customerId,
     * productCode and period in that order.
     */
    @Override
    public void queryChip(String customerId, String category, String message, ChipQueryListener listener)
    {
        this.customerId = customerId;
        this.productCode = category;
        this.period = message;
        this.callback = listener;
        executor.execute(new Runnable() {
            @Override
            public void run()
            {
                lookup(customerId, category, message, listener);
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
        // The fields are read when the executor runs this, so a later queryChip can replace them
        // first.
        lookup(this.customerId, this.productCode, this.period, this.callback);
    }

    private void lookup(String customerId, String productCode, String period, final ChipQueryListener listener)
    {
        final boolean[] delivered = new boolean[1];
        service.loadBalance(customerId, productCode, period, new ChipConsultaCallback() {
            @Override
            public void onSuccess(ChipConsulta cc)
            {
                mainThread.post(new Runnable() {
                    @Override
                    public void run()
                    {
                        // The null check plus the delivered flag lets at most one result reach the listener,
                        // and none after destroy().
                        if(callback != null && !delivered[0]) {
                            delivered[0] = true;
                            listener.onSuccess(cc);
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
                        if(callback != null && !delivered[0]) {
                            delivered[0] = true;
                            listener.onError(error);
                        }
                    }
                });
            }
        });
    }

}
