package app.presentation;

import app.presenter.contract.BranchService;
import scheduling.Executor2;
import scheduling.Scheduler;

/**
 * Builds a new ServiceQuery on every get(), taking executor, scheduler and service from their
 * providers at that moment.
 */
public final class ServiceQueryProvider implements C6.a_2<ServiceQuery> {
  private final C6.a_2<BranchService> serviceProvider;

  private final C6.a_2<Executor2> executorProvider;

  private final C6.a_2<Scheduler> mainThreadProvider;

  public ServiceQueryProvider(C6.a_2<Executor2> executorProvider, C6.a_2<Scheduler> mainThreadProvider, C6.a_2<BranchService> serviceProvider) {
    this.serviceProvider = serviceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public ServiceQuery get() {
    return newRequest(executorProvider.get(), mainThreadProvider.get(), serviceProvider.get());
  }

  public static ServiceQueryProvider create(C6.a_2<Executor2> executorProvider, C6.a_2<Scheduler> mainThreadProvider, C6.a_2<BranchService> serviceProvider) {
    return new ServiceQueryProvider(executorProvider, mainThreadProvider, serviceProvider);
  }

  /**
   * Builds directly from ready instances, without going through the providers.
   */
  public static ServiceQuery newRequest(Executor2 executor, Scheduler mainThread, BranchService service) {
    return new ServiceQuery(executor, mainThread, service);
  }
}
