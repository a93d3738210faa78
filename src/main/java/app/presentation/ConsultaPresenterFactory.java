/*
 * Offers only the static create(), which reaches ConsultaPresenter's package-private constructor;
 * as an abstract class it cannot be instantiated itself.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

public abstract class ConsultaPresenterFactory implements Provider {
    public static ConsultaPresenter create(
            Executor2 thread,
            Scheduler mainThread,
            PaymentService repository
    ) {
        return new ConsultaPresenter(thread, mainThread, repository);
    }
}
