package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.BranchService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

/**
 * Builds a new PullNavQuery on every get(), taking executor, scheduler and service from their
 * providers at that moment.
 */
public final class PullNavQueryProvider implements Provider<PullNavQuery> {
  private final Provider<BranchService> serviceProvider;

  private final Provider<Executor2> executorProvider;

  private final Provider<Scheduler> mainThreadProvider;

  public PullNavQueryProvider(Provider<Executor2> executorProvider, Provider<Scheduler> mainThreadProvider, Provider<BranchService> serviceProvider) {
    this.serviceProvider = serviceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public PullNavQuery get() {
    return newRequest(executorProvider.get(), mainThreadProvider.get(), serviceProvider.get());
  }

  public static PullNavQueryProvider create(Provider<Executor2> executorProvider, Provider<Scheduler> mainThreadProvider, Provider<BranchService> serviceProvider) {
    return new PullNavQueryProvider(executorProvider, mainThreadProvider, serviceProvider);
  }

  /**
   * Builds directly from ready instances, without going through the providers.
   */
  public static PullNavQuery newRequest(Executor2 executor, Scheduler mainThread, BranchService service) {
    return new PullNavQuery(executor, mainThread, service);
  }
}
