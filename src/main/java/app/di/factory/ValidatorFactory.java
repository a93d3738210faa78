/*
 * Supplies a Scheduler on request by taking a SchedulerImpl from the held provider and passing it
 * to the module's bindValidator, returning that result through Preconditions2.
 */
package app.di.factory;

import di.internal.Preconditions2;
import javax.inject.Provider;

import app.theme.SchedulerImpl;
import scheduling.Scheduler;

public final class ValidatorFactory implements Provider {
  private final AppModule module;

  private final Provider schedulerProvider;

  public ValidatorFactory(AppModule module, Provider schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Scheduler get() {
    // The cast throws ClassCastException if the provider yields anything but a SchedulerImpl, and
    // this class caches nothing, so each call asks both providers again.
    return bindValidator(module, (SchedulerImpl) schedulerProvider.get());
  }

  public static ValidatorFactory create(AppModule module,
      Provider schedulerProvider) {
    return new ValidatorFactory(module, schedulerProvider);
  }

  public static Scheduler bindValidator(AppModule instance, SchedulerImpl scheduler) {
    return Preconditions2.checkProvidesResult(instance.bindValidator(scheduler));
  }
}
