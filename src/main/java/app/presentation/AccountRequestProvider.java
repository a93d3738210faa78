package app.presentation;

import app.presenter.contract.PaymentService;
import scheduling.Executor2;
import scheduling.Scheduler;

public final class AccountRequestProvider implements C6.a_2<AccountRequest> {
  private final C6.a_2<PaymentService> serviceProvider;

  private final C6.a_2<Executor2> executorProvider;

  private final C6.a_2<Scheduler> mainThreadProvider;

  /**
   * Arguments arrive as executor, scheduler, service, but the fields are assigned service first;
   * the order has no effect.
   */
  public AccountRequestProvider(C6.a_2<Executor2> executorProvider, C6.a_2<Scheduler> mainThreadProvider, C6.a_2<PaymentService> serviceProvider) {
    this.serviceProvider = serviceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public AccountRequest get() {
    // Each get() builds a new AccountRequest from fresh provider values, so no two callers share
    // one.
    return newRequest(executorProvider.get(), mainThreadProvider.get(), serviceProvider.get());
  }

  public static AccountRequestProvider create(C6.a_2<Executor2> executorProvider, C6.a_2<Scheduler> mainThreadProvider, C6.a_2<PaymentService> serviceProvider) {
    return new AccountRequestProvider(executorProvider, mainThreadProvider, serviceProvider);
  }

  public static AccountRequest newRequest(Executor2 executor, Scheduler mainThread, PaymentService api) {
    return new AccountRequest(executor, mainThread, api);
  }
}
