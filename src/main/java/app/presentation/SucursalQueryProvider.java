package app.presentation;

import app.presenter.contract.BranchService;
import scheduling.Executor2;
import scheduling.Scheduler;

/**
 * Builds a new StringQueryTask on every get(), taking the executor, scheduler and service from
 * their providers at that moment.
 */
public final class SucursalQueryProvider implements C6.a_2<StringQueryTask> {
  private final C6.a_2<BranchService> serviceProvider;

  private final C6.a_2<Executor2> executorProvider;

  private final C6.a_2<Scheduler> mainThreadProvider;

  public SucursalQueryProvider(C6.a_2<Executor2> executorProvider, C6.a_2<Scheduler> mainThreadProvider, C6.a_2<BranchService> serviceProvider) {
    this.serviceProvider = serviceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public StringQueryTask get() {
    return newRequest(executorProvider.get(), mainThreadProvider.get(), serviceProvider.get());
  }

  public static SucursalQueryProvider create(C6.a_2<Executor2> executorProvider, C6.a_2<Scheduler> mainThreadProvider, C6.a_2<BranchService> serviceProvider) {
    return new SucursalQueryProvider(executorProvider, mainThreadProvider, serviceProvider);
  }

  /**
   * Builds from ready instances without going through any provider, for callers that already hold
   * the three objects.
   */
  public static StringQueryTask newRequest(Executor2 executor, Scheduler mainThread, BranchService service) {
    return new StringQueryTask(executor, mainThread, service);
  }
}
