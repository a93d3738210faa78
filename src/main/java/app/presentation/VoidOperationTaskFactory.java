/*
 * Provider that returns a new VoidOperationTask on each get, with an executor, a MainThread and a
 * PaymentService from three injected providers.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import app.scheduling.MainThread;

public final class VoidOperationTaskFactory implements Provider {
  private final Provider firstProvider;

  private final Provider secondProvider;

  private final Provider thirdProvider;

  public VoidOperationTaskFactory(
      Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * Nothing is cached: every get casts fresh provider values, and a wrong type makes it throw
   * ClassCastException.
   */
  @Override
  public VoidOperationTask get() {
    return newTask(
        (Executor2) firstProvider.get(), (MainThread) secondProvider.get(), (PaymentService) thirdProvider.get());
  }
  
  public static VoidOperationTaskFactory create(Provider firstProvider,
      Provider secondProvider, Provider thirdProvider) {
    return new VoidOperationTaskFactory(firstProvider, secondProvider, thirdProvider);
  }
  
  /**
   * Direct construction path that get uses, also callable with values already in hand.
   */
  public static VoidOperationTask newTask(
      Executor2 firstProvider, MainThread secondProvider, PaymentService thirdProvider) {
    return new VoidOperationTask(firstProvider, secondProvider, thirdProvider);
  }
}
