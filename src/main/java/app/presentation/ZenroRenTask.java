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

    /**
     * Values are forwarded by position, so the value passed in as param5 arrives as sixthParam and
     * param6 arrives as fifthParam.
     */
    private Observable<?> buildObservable(ResponseZenroRen firstParam, List secondParam, String thirdParam, String fourthParam, String sixthParam, String fifthParam, String string) {
        return repository.confirmVisaResponse(firstParam,secondParam,thirdParam,fourthParam,sixthParam,fifthParam,string);
    }

    public void submitZenroRen(final ErrorIgnoringSubscriber auditDataSource,
                        ResponseZenroRen param1, List param2, String param3, String param4, String param5, String param6, String param7) {


        // Only the data source is checked. The response, list and strings reach submitZenroRen
        // unchanged, even if they are null.
        Preconditions2.requireNotNullClass(auditDataSource);
        addSubscription((Disposable) buildObservable(param1, param2, param3, param4, param5, param6, param7)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(config.mainThreadScheduler())
                .subscribeWith(auditDataSource));
    }

}
