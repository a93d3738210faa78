package app.di.factory;

import app.contract.AlertSummaryTask;
import app.presentation.ResumenAlertaTask;

public final class LocalDataSourceBindingFactory implements C6.a_2 {
  private final RepositoryBindings module;

  private final C6.a_2 resumenAlertaTaskProvider;

  public LocalDataSourceBindingFactory(RepositoryBindings module,
      C6.a_2 resumenAlertaTaskProvider) {
    this.module = module;
    this.resumenAlertaTaskProvider = resumenAlertaTaskProvider;
  }

  @Override
  public AlertSummaryTask get() {
    return bindSourcePort(module, (ResumenAlertaTask) resumenAlertaTaskProvider.get());
  }

  public static LocalDataSourceBindingFactory create(RepositoryBindings module,
      C6.a_2 resumenAlertaTaskProvider) {
    return new LocalDataSourceBindingFactory(module, resumenAlertaTaskProvider);
  }

  public static AlertSummaryTask bindSourcePort(RepositoryBindings instance,
      ResumenAlertaTask impl) {
    return n6.b_2.e(instance.bindSourcePort(impl));
  }
}
