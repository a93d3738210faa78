package app.presentation;

import app.presenter.contract.PaymentService;
import scheduling.Executor2;
import scheduling.MainThread;

public final class SucursalLoaderProvider implements C6.a_2<SucursalLoader> {
  private final C6.a_2<PaymentService> serviceProvider;

  private final C6.a_2<Executor2> executorProvider;

  private final C6.a_2<MainThread> mainThreadProvider;

  /**
   * Constructor arguments come in executor, main-thread, service order, which differs from the
   * field order.
   */
  public SucursalLoaderProvider(C6.a_2<Executor2> executorProvider, C6.a_2<MainThread> mainThreadProvider, C6.a_2<PaymentService> serviceProvider) {
    this.serviceProvider = serviceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public SucursalLoader get() {
    // Each get() returns a new SucursalLoader, so callers never share stored arguments or a
    // callback.
    return newRequest(executorProvider.get(), mainThreadProvider.get(), serviceProvider.get());
  }

  public static SucursalLoaderProvider create(C6.a_2<Executor2> executorProvider, C6.a_2<MainThread> mainThreadProvider, C6.a_2<PaymentService> serviceProvider) {
    return new SucursalLoaderProvider(executorProvider, mainThreadProvider, serviceProvider);
  }

  public static SucursalLoader newRequest(Executor2 executor, MainThread mainThread, PaymentService service) {
    return new SucursalLoader(executor, mainThread, service);
  }
}
