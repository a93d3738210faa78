/*
 * Builds MapQuery objects for injection: the stored executor, scheduler and PaymentService
 * Providers are queried on every get() and their values passed to newRequest, which calls the
 * package-private MapQuery constructor.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

public final class MapQueryProvider implements Provider<MapQuery> {
  private final Provider<PaymentService> serviceProvider;

  private final Provider<Executor2> executorProvider;

  private final Provider<Scheduler> mainThreadProvider;

  public MapQueryProvider(Provider<Executor2> executorProvider, Provider<Scheduler> mainThreadProvider, Provider<PaymentService> serviceProvider) {
    this.serviceProvider = serviceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public MapQuery get() {
    // Evaluation is left to right, so the executor provider is asked first and the service
    // provider last; each call gives a new MapQuery.
    return newRequest(executorProvider.get(), mainThreadProvider.get(), serviceProvider.get());
  }

  public static MapQueryProvider create(Provider<Executor2> executorProvider, Provider<Scheduler> mainThreadProvider, Provider<PaymentService> serviceProvider) {
    return new MapQueryProvider(executorProvider, mainThreadProvider, serviceProvider);
  }

  public static MapQuery newRequest(Executor2 executor, Scheduler mainThread, PaymentService service) {
    return new MapQuery(executor, mainThread, service);
  }
}
