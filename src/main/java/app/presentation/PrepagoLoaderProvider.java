package app.presentation;

import app.presenter.contract.BranchService;
import scheduling.Executor2;
import scheduling.MainThread;

/**
 * Builds a new PrepagoLoader on every get(), taking executor, main thread and service from their
 * providers at that moment.
 */
public final class PrepagoLoaderProvider implements C6.a_2<PrepagoLoader> {
  private final C6.a_2<BranchService> serviceProvider;

  private final C6.a_2<Executor2> executorProvider;

  private final C6.a_2<MainThread> mainThreadProvider;

  public PrepagoLoaderProvider(C6.a_2<Executor2> executorProvider, C6.a_2<MainThread> mainThreadProvider, C6.a_2<BranchService> serviceProvider) {
    this.serviceProvider = serviceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public PrepagoLoader get() {
    return newRequest(executorProvider.get(), mainThreadProvider.get(), serviceProvider.get());
  }

  public static PrepagoLoaderProvider create(C6.a_2<Executor2> executorProvider, C6.a_2<MainThread> mainThreadProvider, C6.a_2<BranchService> serviceProvider) {
    return new PrepagoLoaderProvider(executorProvider, mainThreadProvider, serviceProvider);
  }

  /**
   * Builds directly from ready instances, without going through the providers.
   */
  public static PrepagoLoader newRequest(Executor2 executor, MainThread mainThread, BranchService service) {
    return new PrepagoLoader(executor, mainThread, service);
  }
}
