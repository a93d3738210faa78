package app.presentation;

import app.presenter.contract.BranchService;
import scheduling.Executor2;
import scheduling.MainThread;

/**
 * Builds a new PostPagoLoader on every get(), taking executor, main thread and service from their
 * providers at that moment.
 */
public final class PostPagoLoaderProvider implements C6.a_2<PostPagoLoader> {
  private final C6.a_2<BranchService> serviceProvider;

  private final C6.a_2<Executor2> executorProvider;

  private final C6.a_2<MainThread> mainThreadProvider;

  public PostPagoLoaderProvider(C6.a_2<Executor2> executorProvider, C6.a_2<MainThread> mainThreadProvider, C6.a_2<BranchService> serviceProvider) {
    this.serviceProvider = serviceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public PostPagoLoader get() {
    return newRequest(executorProvider.get(), mainThreadProvider.get(), serviceProvider.get());
  }

  public static PostPagoLoaderProvider create(C6.a_2<Executor2> executorProvider, C6.a_2<MainThread> mainThreadProvider, C6.a_2<BranchService> serviceProvider) {
    return new PostPagoLoaderProvider(executorProvider, mainThreadProvider, serviceProvider);
  }

  /**
   * Builds directly from ready instances, without going through the providers.
   */
  public static PostPagoLoader newRequest(Executor2 executor, MainThread mainThread, BranchService service) {
    return new PostPagoLoader(executor, mainThread, service);
  }
}
