/*
 * Provider that creates a new ReportTask on each get from an executor, a scheduler and a
 * PaymentService taken from three injected providers in that order.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

public final class ReportTaskFactory implements Provider {
  private final Provider firstProvider;

  private final Provider secondProvider;

  private final Provider thirdProvider;

  public ReportTaskFactory(
      Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * The three values are cast without checks, so a provider of the wrong type makes get throw
   * ClassCastException.
   */
  @Override
  public ReportTask get() {
    return newTask(
        (Executor2) firstProvider.get(), (Scheduler) secondProvider.get(), (PaymentService) thirdProvider.get());
  }
  
  public static ReportTaskFactory create(Provider firstProvider,
      Provider secondProvider, Provider thirdProvider) {
    return new ReportTaskFactory(firstProvider, secondProvider, thirdProvider);
  }
  
  /**
   * Reaches ReportTask's package-private constructor because both classes share app.presentation.
   */
  public static ReportTask newTask(
      Executor2 firstProvider, Scheduler secondProvider, PaymentService thirdProvider) {
    return new ReportTask(firstProvider, secondProvider, thirdProvider);
  }
}
