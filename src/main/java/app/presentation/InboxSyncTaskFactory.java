/*
 * Provider that builds a new NoArgCompletableUseCase on each get from an executor, a scheduler and
 * a PaymentService, taken from three injected providers in that order.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

public final class InboxSyncTaskFactory implements Provider {
  private final Provider firstProvider;

  private final Provider secondProvider;

  private final Provider thirdProvider;

  public InboxSyncTaskFactory(
      Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * The casts fix the provider order: the first must yield an Executor2, the second a Scheduler
   * and the third a PaymentService, or get throws ClassCastException.
   */
  @Override
  public NoArgCompletableUseCase get() {
    return newTask(
        (Executor2) firstProvider.get(), (Scheduler) secondProvider.get(), (PaymentService) thirdProvider.get());
  }
  
  public static InboxSyncTaskFactory create(Provider firstProvider,
      Provider secondProvider, Provider thirdProvider) {
    return new InboxSyncTaskFactory(firstProvider, secondProvider, thirdProvider);
  }
  
  /**
   * Same construction without providers, for callers that already hold the three values.
   */
  public static NoArgCompletableUseCase newTask(
      Executor2 firstProvider, Scheduler secondProvider, PaymentService thirdProvider) {
    return new NoArgCompletableUseCase(firstProvider, secondProvider, thirdProvider);
  }
}
