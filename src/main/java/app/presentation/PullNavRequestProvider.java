package app.presentation;

import app.presenter.contract.BranchService;
import scheduling.Executor2;
import scheduling.Scheduler;

/**
 * Builds a new PullNavRequest on every get(), taking executor, scheduler and service from their
 * providers at that moment.
 */
public final class PullNavRequestProvider implements C6.a_2<PullNavRequest> {
  private final C6.a_2<BranchService> serviceProvider;

  private final C6.a_2<Executor2> executorProvider;

  private final C6.a_2<Scheduler> mainThreadProvider;

  public PullNavRequestProvider(C6.a_2<Executor2> executorProvider, C6.a_2<Scheduler> mainThreadProvider, C6.a_2<BranchService> serviceProvider) {
    this.serviceProvider = serviceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public PullNavRequest get() {
    return newRequest(executorProvider.get(), mainThreadProvider.get(), serviceProvider.get());
  }

  public static PullNavRequestProvider create(C6.a_2<Executor2> executorProvider, C6.a_2<Scheduler> mainThreadProvider, C6.a_2<BranchService> serviceProvider) {
    return new PullNavRequestProvider(executorProvider, mainThreadProvider, serviceProvider);
  }

  /**
   * Builds directly from ready instances, without going through the providers.
   */
  public static PullNavRequest newRequest(Executor2 executor, Scheduler mainThread, BranchService service) {
    return new PullNavRequest(executor, mainThread, service);
  }
}
