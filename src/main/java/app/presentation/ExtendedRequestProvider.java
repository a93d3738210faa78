/*
 * Builds ExtendedRequest objects: the three Providers are stored, and each get() takes an
 * executor, a scheduler and a PaymentService from them and passes them to newRequest, which calls
 * the package-private constructor.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

public final class ExtendedRequestProvider implements Provider<ExtendedRequest> {
  private final Provider<PaymentService> serviceProvider;

  private final Provider<Executor2> executorProvider;

  private final Provider<Scheduler> mainThreadProvider;

  public ExtendedRequestProvider(Provider<Executor2> executorProvider, Provider<Scheduler> mainThreadProvide, Provider<PaymentService> serviceProvider) {
    this.serviceProvider = serviceProvider;
    this.executorProvider = executorProvider;
    // The constructor parameter is spelled mainThreadProvide but is stored in mainThreadProvider,
    // whose value get() passes as the scheduler.
    this.mainThreadProvider = mainThreadProvide;
  }

  @Override
  public ExtendedRequest get() {
    // Every call builds a new ExtendedRequest; nothing is cached.
    return newRequest(executorProvider.get(), mainThreadProvider.get(), serviceProvider.get());
  }

  public static ExtendedRequestProvider create(Provider<Executor2> executorProvider, Provider<Scheduler> mainThreadProvide, Provider<PaymentService> serviceProvider) {
    return new ExtendedRequestProvider(executorProvider, mainThreadProvide, serviceProvider);
  }

  public static ExtendedRequest newRequest(Executor2 executor, Scheduler mainThread, PaymentService service) {
    return new ExtendedRequest(executor, mainThread, service);
  }
}
