/*
 * Holds only a static create that builds a SearchTask directly from an executor, a scheduler and a
 * PaymentService; the class is abstract and keeps no providers.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.PaymentService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

public abstract class SearchTaskFactory implements Provider {
  public static SearchTask create(
      Executor2 executor2Provider, Scheduler schedulerProvider, PaymentService repositoryProvider) {
    return new SearchTask(executor2Provider, schedulerProvider, repositoryProvider);
  }
}
