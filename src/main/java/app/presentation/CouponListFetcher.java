package app.presentation;

import app.contract.CouponListTask;
import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import app.scheduling.MainThread;
import callback.BranchCallback;
import com.quadevio.domain.bean.ListaCupones;
import model.ServiceError;

/**
 * Loads the coupon list on the executor and hands the result to the listener on the main thread.
 */
public class CouponListFetcher implements CouponListTask {
    private final Executor2 executor;
    private final MainThread mainThread;
    private final PaymentService repository;
    private CouponListListener listener;

    public CouponListFetcher(Executor2 executor, MainThread mainThread, PaymentService repository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.repository = repository;
    }

    @Override
    public void loadCoupons(CouponListListener listener) {
        this.listener = listener;
        executor.execute(this);
    }

    @Override
    public void destroy() {
        listener = null;
    }

    @Override
    public void run() {
        repository.loadCoupons(new BranchCallback() {
            @Override
            public void onSuccess(final ListaCupones result) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onSuccess(result);
                            destroy();
                        }
                    }
                });
            }

            @Override
            public void onError(final ServiceError error) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onError(error);
                            destroy();
                        }
                    }
                });
            }
        });
    }
}
