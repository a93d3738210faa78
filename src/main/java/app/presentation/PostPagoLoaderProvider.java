/*
 * Builds PostPagoLoader objects: the three stored Providers give an executor, a MainThread and a
 * BranchService on each get(), and newRequest passes them to the public PostPagoLoader constructor
 * in that order.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.BranchService;
import app.scheduling.Executor2;
import app.scheduling.MainThread;

public final class PostPagoLoaderProvider implements Provider<PostPagoLoader> {
  private final Provider<BranchService> serviceProvider;

  private final Provider<Executor2> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Unlike the scheduler-based providers, the middle Provider yields a MainThread, which the
   * loader uses to post its results.
   */
  public PostPagoLoaderProvider(Provider<Executor2> executorProvider, Provider<MainThread> mainThreadProvider, Provider<BranchService> serviceProvider) {
    this.serviceProvider = serviceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public PostPagoLoader get() {
    // Each call returns a separate loader, so a listener stored in one is not shared with another.
    return newRequest(executorProvider.get(), mainThreadProvider.get(), serviceProvider.get());
  }

  public static PostPagoLoaderProvider create(Provider<Executor2> executorProvider, Provider<MainThread> mainThreadProvider, Provider<BranchService> serviceProvider) {
    return new PostPagoLoaderProvider(executorProvider, mainThreadProvider, serviceProvider);
  }

  public static PostPagoLoader newRequest(Executor2 executor, MainThread mainThread, BranchService service) {
    return new PostPagoLoader(executor, mainThread, service);
  }
}
