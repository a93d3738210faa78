/*
 * Runs a loadBalance lookup per query on the executor and posts each outcome to the main thread,
 * where a per-lookup flag and the callback field gate delivery. queryChip hands its arguments
 * straight to lookup, while run() repeats the lookup with the fields the latest queryChip stored.
 */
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
    /**
     * Acts as an on/off switch: results go to the listener captured by lookup, and this field is
     * only tested for null.
     */
    private ChipQueryListener callback;
    private String msisdn;
    private String tipoCliente;
    private String codigoBloqueo;

    public  ChipConsultaLoader(Executor2 executor, MainThread mainThread, BranchService service)
    {
        this.executor = executor;
        this.mainThread = mainThread;
        this.service = service;
    }

    /**
     * loadBalance receives msisdn, tipoCliente and codigoBloqueo in that order.
     */
    @Override
    public void queryChip(String msisdn, String tipoCliente, String codigoBloqueo, ChipQueryListener listener)
    {
        this.msisdn = msisdn;
        this.tipoCliente = tipoCliente;
        this.codigoBloqueo = codigoBloqueo;
        this.callback = listener;
        // The Runnable captures the parameters rather than the fields, so a later queryChip cannot
        // change the values this lookup sends.
        executor.execute(new Runnable() {
            @Override
            public void run()
            {
                lookup(msisdn, tipoCliente, codigoBloqueo, listener);
            }
        });
    }

    @Override
    public void destroy() {
        // Pending posted results are dropped because each posted Runnable tests callback when it
        // runs; a later queryChip that sets a non-null listener lets them through again to their
        // own original listener.
        callback = null;
    }

    @Override
    public void run()
    {
        // Before any queryChip these fields are null, so loadBalance gets nulls and any result is
        // dropped by the null check on callback.
        lookup(this.msisdn, this.tipoCliente, this.codigoBloqueo, this.callback);
    }

    private void lookup(String msisdn, String tipoCliente, String codigoBloqueo, final ChipQueryListener listener)
    {
        // One-element array so the anonymous classes can set a flag held in an effectively final
        // local; each lookup has its own.
        final boolean[] delivered = new boolean[1];
        service.loadBalance(msisdn, tipoCliente, codigoBloqueo, new ChipConsultaCallback() {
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
