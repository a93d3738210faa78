package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

/**
 * Provider of ZenroRenTask, building a new task from the executor, scheduler and payment service
 * providers on each get.
 */
public final class ZenroRenTaskFactory implements Provider {
  private final Provider firstProvider;

  private final Provider secondProvider;

  private final Provider thirdProvider;

  public ZenroRenTaskFactory(
      Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public ZenroRenTask get() {
    return newTask(
        (Executor2) firstProvider.get(), (Scheduler) secondProvider.get(), (PaymentService) thirdProvider.get());
  }
  
  public static ZenroRenTaskFactory create(Provider firstProvider,
      Provider secondProvider, Provider thirdProvider) {
    return new ZenroRenTaskFactory(firstProvider, secondProvider, thirdProvider);
  }
  
  /**
   * This can reach the package-private ZenroRenTask constructor because both classes live in
   * app.presentation.
   */
  public static ZenroRenTask newTask(
      Executor2 firstProvider, Scheduler secondProvider, PaymentService thirdProvider) {
    return new ZenroRenTask(firstProvider, secondProvider, thirdProvider);
  }
}
