/*
 * Exposes a ResumenAlertaTask as the AlertSummaryTask contract: get() reads the implementation
 * from its provider and routes it through RepositoryBindings.bindSourcePort, an identity method,
 * then through Preconditions2.checkProvidesResult.
 */
package app.di.factory;

import di.internal.Preconditions2;
import javax.inject.Provider;

import app.contract.AlertSummaryTask;
import app.presentation.ResumenAlertaTask;

public final class LocalDataSourceBindingFactory implements Provider {
  private final RepositoryBindings module;

  private final Provider resumenAlertaTaskProvider;

  public LocalDataSourceBindingFactory(RepositoryBindings module,
      Provider resumenAlertaTaskProvider) {
    this.module = module;
    this.resumenAlertaTaskProvider = resumenAlertaTaskProvider;
  }

  @Override
  public AlertSummaryTask get() {
    // The raw provider's result is cast to ResumenAlertaTask, so a provider of another type fails
    // here with ClassCastException.
    return bindSourcePort(module, (ResumenAlertaTask) resumenAlertaTaskProvider.get());
  }

  public static LocalDataSourceBindingFactory create(RepositoryBindings module,
      Provider resumenAlertaTaskProvider) {
    return new LocalDataSourceBindingFactory(module, resumenAlertaTaskProvider);
  }

  public static AlertSummaryTask bindSourcePort(RepositoryBindings instance,
      ResumenAlertaTask impl) {
    return Preconditions2.checkProvidesResult(instance.bindSourcePort(impl));
  }
}
