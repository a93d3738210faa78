package app.presentation;

import app.presenter.contract.PaymentService;
import scheduling.Executor2;
import scheduling.Scheduler;

/**
 * Builds a new ExtendedRequest on every get(), taking executor, scheduler and service from their
 * providers at that moment.
 */
public final class ExtendedRequestProvider implements C6.a_2<ExtendedRequest> {
  private final C6.a_2<PaymentService> serviceProvider;

  private final C6.a_2<Executor2> executorProvider;

  private final C6.a_2<Scheduler> mainThreadProvider;

  public ExtendedRequestProvider(C6.a_2<Executor2> executorProvider, C6.a_2<Scheduler> mainThreadProvide, C6.a_2<PaymentService> serviceProvider) {
    this.serviceProvider = serviceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvide;
  }

  @Override
  public ExtendedRequest get() {
    return newRequest(executorProvider.get(), mainThreadProvider.get(), serviceProvider.get());
  }

  public static ExtendedRequestProvider create(C6.a_2<Executor2> executorProvider, C6.a_2<Scheduler> mainThreadProvide, C6.a_2<PaymentService> serviceProvider) {
    return new ExtendedRequestProvider(executorProvider, mainThreadProvide, serviceProvider);
  }

  /**
   * Builds directly from ready instances, without going through the providers.
   */
  public static ExtendedRequest newRequest(Executor2 executor, Scheduler mainThread, PaymentService service) {
    return new ExtendedRequest(executor, mainThread, service);
  }
}
