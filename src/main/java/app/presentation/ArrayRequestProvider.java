/*
 * Supplies ArrayRequest objects: the three stored Providers are read on each get(), and newRequest
 * passes executor, scheduler and PaymentService, in that order, to the package-private
 * ArrayRequest constructor.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

public final class ArrayRequestProvider implements Provider<ArrayRequest> {
  /**
   * Fields are declared service first, but the constructor and create take the executor provider
   * first and the service provider last.
   */
  private final Provider<PaymentService> serviceProvider;

  private final Provider<Executor2> executorProvider;

  private final Provider<Scheduler> mainThreadProvider;

  public ArrayRequestProvider(Provider<Executor2> executorProvider, Provider<Scheduler> mainThreadProvider, Provider<PaymentService> serviceProvider) {
    this.serviceProvider = serviceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public ArrayRequest get() {
    return newRequest(executorProvider.get(), mainThreadProvider.get(), serviceProvider.get());
  }

  public static ArrayRequestProvider create(Provider<Executor2> executorProvider, Provider<Scheduler> mainThreadProvider, Provider<PaymentService> serviceProvider) {
    return new ArrayRequestProvider(executorProvider, mainThreadProvider, serviceProvider);
  }

  /**
   * Needs no Providers, so it also works with objects built by hand.
   */
  public static ArrayRequest newRequest(Executor2 executor, Scheduler mainThread, PaymentService service) {
    return new ArrayRequest(executor, mainThread, service);
  }
}
