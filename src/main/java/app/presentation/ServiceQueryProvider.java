/*
 * Builds ServiceQuery objects for injection: get() reads the executor, scheduler and BranchService
 * Providers and passes their values to newRequest, which calls the public ServiceQuery constructor
 * in the same order.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.BranchService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

public final class ServiceQueryProvider implements Provider<ServiceQuery> {
  private final Provider<BranchService> serviceProvider;

  private final Provider<Executor2> executorProvider;

  private final Provider<Scheduler> mainThreadProvider;

  /**
   * Parameters arrive executor, scheduler, service; the fields are declared service first, which
   * does not affect the order get() uses.
   */
  public ServiceQueryProvider(Provider<Executor2> executorProvider, Provider<Scheduler> mainThreadProvider, Provider<BranchService> serviceProvider) {
    this.serviceProvider = serviceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public ServiceQuery get() {
    return newRequest(executorProvider.get(), mainThreadProvider.get(), serviceProvider.get());
  }

  public static ServiceQueryProvider create(Provider<Executor2> executorProvider, Provider<Scheduler> mainThreadProvider, Provider<BranchService> serviceProvider) {
    return new ServiceQueryProvider(executorProvider, mainThreadProvider, serviceProvider);
  }

  /**
   * Creates a new instance on every call.
   */
  public static ServiceQuery newRequest(Executor2 executor, Scheduler mainThread, BranchService service) {
    return new ServiceQuery(executor, mainThread, service);
  }
}
