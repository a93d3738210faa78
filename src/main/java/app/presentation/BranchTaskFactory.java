/*
 * Provider that builds a new BranchTask on each get, taking an executor, a scheduler and a
 * BranchService from three injected providers in that fixed order.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.BranchService;
import app.scheduling.Executor2;
import scheduling.Scheduler;

public final class BranchTaskFactory implements Provider {
  private final Provider firstProvider;

  private final Provider secondProvider;

  private final Provider thirdProvider;

  public BranchTaskFactory(
      Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  /**
   * Each call asks all three providers again and casts their values, so a provider that returns
   * the wrong type makes get throw ClassCastException.
   */
  @Override
  public BranchTask get() {
    return newTask(
        (Executor2) firstProvider.get(), (Scheduler) secondProvider.get(), (BranchService) thirdProvider.get());
  }
  
  public static BranchTaskFactory create(Provider firstProvider,
      Provider secondProvider, Provider thirdProvider) {
    return new BranchTaskFactory(firstProvider, secondProvider, thirdProvider);
  }
  
  /**
   * Builds the task directly when the three dependencies are already at hand, without the
   * providers.
   */
  public static BranchTask newTask(
      Executor2 firstProvider, Scheduler secondProvider, BranchService thirdProvider) {
    return new BranchTask(firstProvider, secondProvider, thirdProvider);
  }
}
