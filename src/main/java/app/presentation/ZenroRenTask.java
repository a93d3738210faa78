package app.presentation;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.contract.BasePresenter;
import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;
import com.quadevio.domain.bean.ResponseZenroRen;
import di.internal.Preconditions2;
import java.util.List;

/**
 * Submits a ZenroRen response and its list through the payment service, subscribing on the executor
 * and observing on the configured scheduler.
 */
public class ZenroRenTask extends BasePresenter {

    private final PaymentService repository;

    ZenroRenTask(Executor2 executor2, Scheduler scheduler, PaymentService repository) {
        super(executor2, scheduler);
        this.repository = repository;
    }

    private Observable<?> buildObservable(ResponseZenroRen responseApi, List tarjetaRequest, String tipoDocumento, String numeroDocumento, String msisdn, String preAuth, String codigoRespuesta) {
        return repository.sendPayment(responseApi,tarjetaRequest,tipoDocumento,numeroDocumento,msisdn,preAuth,codigoRespuesta);
    }

    public void submitZenroRen(final ErrorIgnoringSubscriber subscriber,
                        ResponseZenroRen responseApi, List tarjetaRequest, String tipoDocumento, String numeroDocumento, String msisdn, String preAuth, String codigoRespuesta) {


        // Only the subscriber is checked. The response, list and strings reach submitZenroRen
        // unchanged, even if they are null.
        Preconditions2.requireNotNullClass(subscriber);
        addSubscription((Disposable) buildObservable(responseApi, tarjetaRequest, tipoDocumento, numeroDocumento, msisdn, preAuth, codigoRespuesta)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(subscriber));
    }

}
