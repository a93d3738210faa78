/*
 * Exposes a ReporteFallaTask as the FailureReportTask contract: get() takes the task from its
 * provider, runs it through RepositoryBindings.bindStorePort, which returns its argument, and
 * checks it with Preconditions2.checkProvidesResult.
 */
package app.di.factory;

import di.internal.Preconditions2;
import javax.inject.Provider;

import app.contract.FailureReportTask;
import app.presentation.ReporteFallaTask;

public final class RemoteDataSourceBindingFactory implements Provider {
  private final RepositoryBindings module;

  private final Provider reporteFallaTaskProvider;

  public RemoteDataSourceBindingFactory(RepositoryBindings module,
      Provider reporteFallaTaskProvider) {
    this.module = module;
    this.reporteFallaTaskProvider = reporteFallaTaskProvider;
  }

  @Override
  public FailureReportTask get() {
    // Each get() asks the provider again; a wrong type from the raw provider fails at this cast
    // with ClassCastException.
    return bindStorePort(module, (ReporteFallaTask) reporteFallaTaskProvider.get());
  }

  public static RemoteDataSourceBindingFactory create(RepositoryBindings module,
      Provider reporteFallaTaskProvider) {
    return new RemoteDataSourceBindingFactory(module, reporteFallaTaskProvider);
  }

  public static FailureReportTask bindStorePort(RepositoryBindings instance,
      ReporteFallaTask impl) {
    return Preconditions2.checkProvidesResult(instance.bindStorePort(impl));
  }
}
