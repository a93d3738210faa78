/*
 * Builds PullNavRequest objects for injection: get() reads the executor, scheduler and
 * BranchService Providers and passes their values to newRequest, which calls the public
 * PullNavRequest constructor in the same order.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.BranchService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

public final class PullNavRequestProvider implements Provider<PullNavRequest> {
  private final Provider<BranchService> serviceProvider;

  private final Provider<Executor2> executorProvider;

  private final Provider<Scheduler> mainThreadProvider;

  public PullNavRequestProvider(Provider<Executor2> executorProvider, Provider<Scheduler> mainThreadProvider, Provider<BranchService> serviceProvider) {
    this.serviceProvider = serviceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public PullNavRequest get() {
    // Providers are asked in argument order, executor first and service last; each call yields a
    // new PullNavRequest.
    return newRequest(executorProvider.get(), mainThreadProvider.get(), serviceProvider.get());
  }

  public static PullNavRequestProvider create(Provider<Executor2> executorProvider, Provider<Scheduler> mainThreadProvider, Provider<BranchService> serviceProvider) {
    return new PullNavRequestProvider(executorProvider, mainThreadProvider, serviceProvider);
  }

  /**
   * Usable directly when the three objects already exist.
   */
  public static PullNavRequest newRequest(Executor2 executor, Scheduler mainThread, BranchService service) {
    return new PullNavRequest(executor, mainThread, service);
  }
}
