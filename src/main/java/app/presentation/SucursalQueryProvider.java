/*
 * Supplies StringQueryTask objects for injection: the stored executor, scheduler and BranchService
 * Providers are read on each get() and passed to newRequest, which builds a StringQueryTask with
 * them in that order.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.BranchService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

/**
 * The provided type is StringQueryTask rather than a class named after this provider; get() and
 * newRequest both return that type.
 */
public final class SucursalQueryProvider implements Provider<StringQueryTask> {
  private final Provider<BranchService> serviceProvider;

  private final Provider<Executor2> executorProvider;

  private final Provider<Scheduler> mainThreadProvider;

  public SucursalQueryProvider(Provider<Executor2> executorProvider, Provider<Scheduler> mainThreadProvider, Provider<BranchService> serviceProvider) {
    this.serviceProvider = serviceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public StringQueryTask get() {
    // Every call constructs a new StringQueryTask.
    return newRequest(executorProvider.get(), mainThreadProvider.get(), serviceProvider.get());
  }

  public static SucursalQueryProvider create(Provider<Executor2> executorProvider, Provider<Scheduler> mainThreadProvider, Provider<BranchService> serviceProvider) {
    return new SucursalQueryProvider(executorProvider, mainThreadProvider, serviceProvider);
  }

  public static StringQueryTask newRequest(Executor2 executor, Scheduler mainThread, BranchService service) {
    return new StringQueryTask(executor, mainThread, service);
  }
}
