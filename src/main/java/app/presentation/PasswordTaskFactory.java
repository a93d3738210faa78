/*
 * Provider that builds a new PasswordTask on each get from an executor, a scheduler and a
 * PaymentService supplied by three injected providers in that order.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

public final class PasswordTaskFactory implements Provider {
  private final Provider firstProvider;

  private final Provider secondProvider;

  private final Provider thirdProvider;

  public PasswordTaskFactory(
      Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * Each value is cast to its expected type, so a provider of the wrong type makes get throw
   * ClassCastException.
   */
  @Override
  public PasswordTask get() {
    return newTask(
        (Executor2) firstProvider.get(), (Scheduler) secondProvider.get(), (PaymentService) thirdProvider.get());
  }
  
  public static PasswordTaskFactory create(Provider firstProvider,
      Provider secondProvider, Provider thirdProvider) {
    return new PasswordTaskFactory(firstProvider, secondProvider, thirdProvider);
  }
  
  /**
   * Can reach the package-private PasswordTask constructor because it lives in app.presentation.
   */
  public static PasswordTask newTask(
      Executor2 firstProvider, Scheduler secondProvider, PaymentService thirdProvider) {
    return new PasswordTask(firstProvider, secondProvider, thirdProvider);
  }
}
