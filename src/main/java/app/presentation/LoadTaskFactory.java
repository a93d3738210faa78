/*
 * Provider that creates a new LoadTask on each get from an executor, a scheduler and a
 * PaymentService obtained from three injected providers in that order.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

public final class LoadTaskFactory implements Provider {
  private final Provider firstProvider;

  private final Provider secondProvider;

  private final Provider thirdProvider;

  public LoadTaskFactory(
      Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * The values are cast, not checked, so a provider of the wrong type makes get throw
   * ClassCastException.
   */
  @Override
  public LoadTask get() {
    return newTask(
        (Executor2) firstProvider.get(), (Scheduler) secondProvider.get(), (PaymentService) thirdProvider.get());
  }
  
  public static LoadTaskFactory create(Provider firstProvider,
      Provider secondProvider, Provider thirdProvider) {
    return new LoadTaskFactory(firstProvider, secondProvider, thirdProvider);
  }
  
  /**
   * Sits in app.presentation, which lets it call LoadTask's package-private constructor.
   */
  public static LoadTask newTask(
      Executor2 firstProvider, Scheduler secondProvider, PaymentService thirdProvider) {
    return new LoadTask(firstProvider, secondProvider, thirdProvider);
  }
}
