/*
 * Provider that returns a new NotificationInboxTask on each get, with an executor, a MainThread
 * and a PaymentService from three injected providers.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import app.scheduling.MainThread;

public final class NotificationInboxTaskFactory implements Provider {
  private final Provider firstProvider;

  private final Provider secondProvider;

  private final Provider thirdProvider;

  public NotificationInboxTaskFactory(
      Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * Nothing is cached: every get asks the providers again and casts their values, so a wrong type
   * shows up here as ClassCastException.
   */
  @Override
  public NotificationInboxTask get() {
    return newTask(
        (Executor2) firstProvider.get(), (MainThread) secondProvider.get(), (PaymentService) thirdProvider.get());
  }
  
  public static NotificationInboxTaskFactory create(Provider firstProvider,
      Provider secondProvider, Provider thirdProvider) {
    return new NotificationInboxTaskFactory(firstProvider, secondProvider, thirdProvider);
  }
  
  /**
   * Direct construction path used by get, also callable with values already held.
   */
  public static NotificationInboxTask newTask(
      Executor2 firstProvider, MainThread secondProvider, PaymentService thirdProvider) {
    return new NotificationInboxTask(firstProvider, secondProvider, thirdProvider);
  }
}
