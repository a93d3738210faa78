package app.presentation;

import callback.ChipConsultaCallback;
import app.contract.ChipQueryTask;
import app.presenter.contract.BranchService;
import com.quadevio.domain.bean.ChipConsulta;
import model.ServiceError;
import app.scheduling.Executor2;
import app.scheduling.MainThread;

/**
 * Runs one balance lookup on the executor and passes the first result to the stored listener on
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
        executor.execute(this);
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
        service.loadBalance(this.customerId, this.productCode, this.period, new ChipConsultaCallback() {
            @Override
            public void onSuccess(ChipConsulta cc)
            {
                mainThread.post(new Runnable() {
                    @Override
                    public void run()
                    {
                        // The null check plus destroy() lets at most one result reach the listener,
                        // and none after destroy().
                        if(callback != null) {
                            callback.onSuccess(cc);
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
                        if(callback != null) {
                            callback.onError(error);
                            destroy();
                        }
                    }
                });
            }
        });
    }

}
