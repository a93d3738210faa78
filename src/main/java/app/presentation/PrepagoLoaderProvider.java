/*
 * Builds PrepagoLoader objects: each get() takes an executor, a MainThread and a BranchService
 * from the stored Providers and passes them to newRequest, which calls the public PrepagoLoader
 * constructor in the same order.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.BranchService;
import app.scheduling.Executor2;
import app.scheduling.MainThread;

public final class PrepagoLoaderProvider implements Provider<PrepagoLoader> {
  private final Provider<BranchService> serviceProvider;

  private final Provider<Executor2> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public PrepagoLoaderProvider(Provider<Executor2> executorProvider, Provider<MainThread> mainThreadProvider, Provider<BranchService> serviceProvider) {
    this.serviceProvider = serviceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public PrepagoLoader get() {
    // A new loader per call keeps each request's accion, msisdn and listener fields separate from
    // other loaders.
    return newRequest(executorProvider.get(), mainThreadProvider.get(), serviceProvider.get());
  }

  public static PrepagoLoaderProvider create(Provider<Executor2> executorProvider, Provider<MainThread> mainThreadProvider, Provider<BranchService> serviceProvider) {
    return new PrepagoLoaderProvider(executorProvider, mainThreadProvider, serviceProvider);
  }

  /**
   * Also callable directly with objects built by hand.
   */
  public static PrepagoLoader newRequest(Executor2 executor, MainThread mainThread, BranchService service) {
    return new PrepagoLoader(executor, mainThread, service);
  }
}
