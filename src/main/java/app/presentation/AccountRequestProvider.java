/*
 * Creates AccountRequest objects for injection: create or the constructor keeps three Providers,
 * and get() draws an executor, a scheduler and a PaymentService from them and passes them to
 * newRequest, which calls the package-private AccountRequest constructor.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

public final class AccountRequestProvider implements Provider<AccountRequest> {
  private final Provider<PaymentService> serviceProvider;

  private final Provider<Executor2> executorProvider;

  private final Provider<Scheduler> mainThreadProvider;

  public AccountRequestProvider(Provider<Executor2> executorProvider, Provider<Scheduler> mainThreadProvider, Provider<PaymentService> serviceProvider) {
    this.serviceProvider = serviceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public AccountRequest get() {
    // Arguments are evaluated left to right, so the executor provider is asked first, then the
    // scheduler, then the service; each call yields a new AccountRequest.
    return newRequest(executorProvider.get(), mainThreadProvider.get(), serviceProvider.get());
  }

  public static AccountRequestProvider create(Provider<Executor2> executorProvider, Provider<Scheduler> mainThreadProvider, Provider<PaymentService> serviceProvider) {
    return new AccountRequestProvider(executorProvider, mainThreadProvider, serviceProvider);
  }

  public static AccountRequest newRequest(Executor2 executor, Scheduler mainThread, PaymentService api) {
    return new AccountRequest(executor, mainThread, api);
  }
}
