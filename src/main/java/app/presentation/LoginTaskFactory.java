/*
 * Provider that creates a new LoginTask on each get, passing an executor, a MainThread and a
 * PaymentService from three injected providers.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import app.scheduling.MainThread;

public final class LoginTaskFactory implements Provider {
  private final Provider firstProvider;

  private final Provider secondProvider;

  private final Provider thirdProvider;

  public LoginTaskFactory(
      Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * The second provider here must yield a MainThread rather than a Scheduler; each value is cast,
   * and a mismatch throws ClassCastException.
   */
  @Override
  public LoginTask get() {
    return newTask(
        (Executor2) firstProvider.get(), (MainThread) secondProvider.get(), (PaymentService) thirdProvider.get());
  }
  
  public static LoginTaskFactory create(Provider firstProvider,
      Provider secondProvider, Provider thirdProvider) {
    return new LoginTaskFactory(firstProvider, secondProvider, thirdProvider);
  }
  
  /**
   * Builds the task directly from values already in hand.
   */
  public static LoginTask newTask(
      Executor2 firstProvider, MainThread secondProvider, PaymentService thirdProvider) {
    return new LoginTask(firstProvider, secondProvider, thirdProvider);
  }
}
