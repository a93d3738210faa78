/*
 * Provider that returns a new UpdateInboxTask on each get, built from an executor, a MainThread
 * and a PaymentService from three injected providers.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import app.scheduling.MainThread;

public final class UpdateInboxTaskFactory implements Provider {
  private final Provider firstProvider;

  private final Provider secondProvider;

  private final Provider thirdProvider;

  public UpdateInboxTaskFactory(
      Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * No instance is cached; every get casts fresh provider values, and a wrong type throws
   * ClassCastException here.
   */
  @Override
  public UpdateInboxTask get() {
    return newTask(
        (Executor2) firstProvider.get(), (MainThread) secondProvider.get(), (PaymentService) thirdProvider.get());
  }
  
  public static UpdateInboxTaskFactory create(Provider firstProvider,
      Provider secondProvider, Provider thirdProvider) {
    return new UpdateInboxTaskFactory(firstProvider, secondProvider, thirdProvider);
  }
  
  /**
   * Builds the task directly from values already in hand.
   */
  public static UpdateInboxTask newTask(
      Executor2 firstProvider, MainThread secondProvider, PaymentService thirdProvider) {
    return new UpdateInboxTask(firstProvider, secondProvider, thirdProvider);
  }
}
