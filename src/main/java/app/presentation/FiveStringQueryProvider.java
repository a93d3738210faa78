/*
 * Offers only a static create that calls the package-private FiveStringQuery constructor; being
 * abstract, it declares no get() of its own.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

public abstract class FiveStringQueryProvider implements Provider<FiveStringQuery> {
  public static FiveStringQuery create(Executor2 executor, Scheduler mainThread, PaymentService service) {
    return new FiveStringQuery(executor, mainThread, service);
  }
}
