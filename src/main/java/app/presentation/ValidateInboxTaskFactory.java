/*
 * Provider that builds a new ValidateInboxTask on each get from an executor, a MainThread and a
 * PaymentService taken from three injected providers in that order.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import app.scheduling.MainThread;

public final class ValidateInboxTaskFactory implements Provider {
  private final Provider firstProvider;

  private final Provider secondProvider;

  private final Provider thirdProvider;

  public ValidateInboxTaskFactory(
      Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * Each get asks all providers again and casts their values, so a mismatched type throws
   * ClassCastException here.
   */
  @Override
  public ValidateInboxTask get() {
    return newTask(
        (Executor2) firstProvider.get(), (MainThread) secondProvider.get(), (PaymentService) thirdProvider.get());
  }
  
  public static ValidateInboxTaskFactory create(Provider firstProvider,
      Provider secondProvider, Provider thirdProvider) {
    return new ValidateInboxTaskFactory(firstProvider, secondProvider, thirdProvider);
  }
  
  /**
   * Builds the task directly from dependencies already held by the caller.
   */
  public static ValidateInboxTask newTask(
      Executor2 firstProvider, MainThread secondProvider, PaymentService thirdProvider) {
    return new ValidateInboxTask(firstProvider, secondProvider, thirdProvider);
  }
}
