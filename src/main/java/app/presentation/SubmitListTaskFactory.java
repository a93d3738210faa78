/*
 * Provider that builds a new SubmitListTask on each get from an executor, a scheduler and a
 * PaymentService supplied by three injected providers in that order.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

public final class SubmitListTaskFactory implements Provider {
  private final Provider firstProvider;

  private final Provider secondProvider;

  private final Provider thirdProvider;

  public SubmitListTaskFactory(
      Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * Each get asks the providers again and casts their values, so a provider of the wrong type
   * makes get throw ClassCastException.
   */
  @Override
  public SubmitListTask get() {
    return newTask(
        (Executor2) firstProvider.get(), (Scheduler) secondProvider.get(), (PaymentService) thirdProvider.get());
  }
  
  public static SubmitListTaskFactory create(Provider firstProvider,
      Provider secondProvider, Provider thirdProvider) {
    return new SubmitListTaskFactory(firstProvider, secondProvider, thirdProvider);
  }
  
  /**
   * Direct construction path that get delegates to, usable with values already held.
   */
  public static SubmitListTask newTask(
      Executor2 firstProvider, Scheduler secondProvider, PaymentService thirdProvider) {
    return new SubmitListTask(firstProvider, secondProvider, thirdProvider);
  }
}
