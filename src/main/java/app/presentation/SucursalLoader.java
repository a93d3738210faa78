/*
 * Runs PaymentService.updateBannerCounter on the executor: loadSucursal stores a Sucursal, four
 * strings and a Callback and schedules this object, and run() sends the stored values with a
 * BannerCallback. The result goes directly to the stored Callback, not through mainThread, and
 * destroy() then clears it so only the first outcome per loadSucursal is delivered.
 */
package app.presentation;

import app.cambioplan.BannerCallback;
import app.interactor.SucursalInteractor;
import app.presenter.contract.PaymentService;
import com.quadevio.domain.bean.Sucursal;
import com.quadevio.domain.bean.cambioplan.BannerContador;
import model.ServiceError;
import app.scheduling.Executor2;
import app.scheduling.MainThread;

public class SucursalLoader implements SucursalInteractor
{
    private final Executor2 executor;
    private final MainThread mainThread;
    private final PaymentService service;
    private Sucursal branch;
    private String branchCode;
    private String regionCode;
    private String countryCode;
    private String channel;
    private Callback callback;

    public SucursalLoader(Executor2 executor, MainThread mainThread, PaymentService service)
    {
        this.executor = executor;
        this.mainThread = mainThread;
        this.service = service;
    }

    @Override
    public void loadSucursal(Sucursal branch, String branchCode, String regionCode, String countryCode, String channel, Callback callback)
    {
        this.branch = branch;
        this.branchCode = branchCode;
        this.regionCode = regionCode;
        this.countryCode = countryCode;
        this.channel = channel;
        this.callback = callback;
        // run() reads the fields when the executor reaches it, so a second loadSucursal before
        // then replaces the values the first one would send.
        executor.execute(this);
    }

    @Override
    public void destroy() {
        callback = null;
    }

    @Override
    public void run()
    {
        service.updateBannerCounter(branch, branchCode, regionCode, countryCode, channel, new BannerCallback()
        {
            @Override
            public void onSuccess(BannerContador c)
            {
                // A local copy keeps the null check and the call on the same Callback even if
                // destroy() clears the field in between.
                Callback cb = callback;
                if(cb != null) {
                    cb.onSuccess(c);
                    destroy();
                }
            }

            @Override
            public void onError(ServiceError error)
            {
                Callback cb = callback;
                if(cb != null) {
                    cb.onError(error);
                    destroy();
                }
            }
        });
    }
}
