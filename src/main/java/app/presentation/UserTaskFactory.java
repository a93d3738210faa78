/*
 * Provider that creates a new UserTask on each get from an executor, a MainThread and a
 * PaymentService supplied by three injected providers.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import app.scheduling.MainThread;

public final class UserTaskFactory implements Provider {
  private final Provider firstProvider;

  private final Provider secondProvider;

  private final Provider thirdProvider;

  public UserTaskFactory(
      Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * The casts fix the provider order, and a provider of the wrong type makes get throw
   * ClassCastException.
   */
  @Override
  public UserTask get() {
    return newTask(
        (Executor2) firstProvider.get(), (MainThread) secondProvider.get(), (PaymentService) thirdProvider.get());
  }
  
  public static UserTaskFactory create(Provider firstProvider,
      Provider secondProvider, Provider thirdProvider) {
    return new UserTaskFactory(firstProvider, secondProvider, thirdProvider);
  }
  
  /**
   * Direct construction path, also callable without providers.
   */
  public static UserTask newTask(
      Executor2 firstProvider, MainThread secondProvider, PaymentService thirdProvider) {
    return new UserTask(firstProvider, secondProvider, thirdProvider);
  }
}
