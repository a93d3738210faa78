/*
 * Builds SucursalLoader objects: get() pulls an executor, a MainThread and a PaymentService from
 * the stored Providers and passes them to newRequest, which calls the public SucursalLoader
 * constructor in that order.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import app.scheduling.MainThread;

public final class SucursalLoaderProvider implements Provider<SucursalLoader> {
  private final Provider<PaymentService> serviceProvider;

  private final Provider<Executor2> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public SucursalLoaderProvider(Provider<Executor2> executorProvider, Provider<MainThread> mainThreadProvider, Provider<PaymentService> serviceProvider) {
    this.serviceProvider = serviceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public SucursalLoader get() {
    // Returns a new loader each time, so the stored Sucursal, codes and Callback of one loader are
    // not shared with another.
    return newRequest(executorProvider.get(), mainThreadProvider.get(), serviceProvider.get());
  }

  public static SucursalLoaderProvider create(Provider<Executor2> executorProvider, Provider<MainThread> mainThreadProvider, Provider<PaymentService> serviceProvider) {
    return new SucursalLoaderProvider(executorProvider, mainThreadProvider, serviceProvider);
  }

  /**
   * Callable directly with ready objects.
   */
  public static SucursalLoader newRequest(Executor2 executor, MainThread mainThread, PaymentService service) {
    return new SucursalLoader(executor, mainThread, service);
  }
}
