package app.presentation;

import app.presenter.contract.PaymentService;
import scheduling.Executor2;
import scheduling.Scheduler;

/**
 * Builds a new MapQuery on every get(), taking executor, scheduler and service from their
 * providers at that moment.
 */
public final class MapQueryProvider implements C6.a_2<MapQuery> {
  private final C6.a_2<PaymentService> serviceProvider;

  private final C6.a_2<Executor2> executorProvider;

  private final C6.a_2<Scheduler> mainThreadProvider;

  public MapQueryProvider(C6.a_2<Executor2> executorProvider, C6.a_2<Scheduler> mainThreadProvider, C6.a_2<PaymentService> serviceProvider) {
    this.serviceProvider = serviceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public MapQuery get() {
    return newRequest(executorProvider.get(), mainThreadProvider.get(), serviceProvider.get());
  }

  public static MapQueryProvider create(C6.a_2<Executor2> executorProvider, C6.a_2<Scheduler> mainThreadProvider, C6.a_2<PaymentService> serviceProvider) {
    return new MapQueryProvider(executorProvider, mainThreadProvider, serviceProvider);
  }

  /**
   * Builds directly from ready instances, without going through the providers.
   */
  public static MapQuery newRequest(Executor2 executor, Scheduler mainThread, PaymentService service) {
    return new MapQuery(executor, mainThread, service);
  }
}
