/*
 * Provider that returns a new NoArgQueryUseCase on every get, built from the executor, scheduler
 * and PaymentService supplied by three injected providers.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

public final class InboxTaskFactory implements Provider {
  private final Provider firstProvider;

  private final Provider secondProvider;

  private final Provider thirdProvider;

  public InboxTaskFactory(
      Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * No instance is cached: each get pulls fresh values from all three providers and casts them to
   * Executor2, Scheduler and PaymentService.
   */
  @Override
  public NoArgQueryUseCase get() {
    return newTask(
        (Executor2) firstProvider.get(), (Scheduler) secondProvider.get(), (PaymentService) thirdProvider.get());
  }
  
  public static InboxTaskFactory create(Provider firstProvider,
      Provider secondProvider, Provider thirdProvider) {
    return new InboxTaskFactory(firstProvider, secondProvider, thirdProvider);
  }
  
  /**
   * Direct construction path that get delegates to, also usable with values already in hand.
   */
  public static NoArgQueryUseCase newTask(
      Executor2 firstProvider, Scheduler secondProvider, PaymentService thirdProvider) {
    return new NoArgQueryUseCase(firstProvider, secondProvider, thirdProvider);
  }
}
