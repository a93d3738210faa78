/*
 * Builds MapRequest objects for injection: the stored executor, scheduler and PaymentService
 * Providers are read on each get() and their values passed to newRequest, which calls the
 * package-private MapRequest constructor.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

public final class MapRequestProvider implements Provider<MapRequest> {
  private final Provider<PaymentService> serviceProvider;

  private final Provider<Executor2> executorProvider;

  private final Provider<Scheduler> mainThreadProvider;

  public MapRequestProvider(Provider<Executor2> executorProvider, Provider<Scheduler> mainThreadProvider, Provider<PaymentService> serviceProvider) {
    this.serviceProvider = serviceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public MapRequest get() {
    // Each call asks the executor, scheduler and service providers once, in that order, and
    // returns a new MapRequest.
    return newRequest(executorProvider.get(), mainThreadProvider.get(), serviceProvider.get());
  }

  public static MapRequestProvider create(Provider<Executor2> executorProvider, Provider<Scheduler> mainThreadProvider, Provider<PaymentService> serviceProvider) {
    return new MapRequestProvider(executorProvider, mainThreadProvider, serviceProvider);
  }

  /**
   * Usable without Providers when the three objects are already at hand.
   */
  public static MapRequest newRequest(Executor2 executor, Scheduler mainThread, PaymentService service) {
    return new MapRequest(executor, mainThread, service);
  }
}
