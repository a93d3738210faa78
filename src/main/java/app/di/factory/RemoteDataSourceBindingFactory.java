package app.di.factory;

import app.contract.FailureReportTask;
import app.presentation.ReporteFallaTask;

public final class RemoteDataSourceBindingFactory implements C6.a_2 {
  private final RepositoryBindings module;

  private final C6.a_2 reporteFallaTaskProvider;

  public RemoteDataSourceBindingFactory(RepositoryBindings module,
      C6.a_2 reporteFallaTaskProvider) {
    this.module = module;
    this.reporteFallaTaskProvider = reporteFallaTaskProvider;
  }

  @Override
  public FailureReportTask get() {
    return bindStorePort(module, (ReporteFallaTask) reporteFallaTaskProvider.get());
  }

  public static RemoteDataSourceBindingFactory create(RepositoryBindings module,
      C6.a_2 reporteFallaTaskProvider) {
    return new RemoteDataSourceBindingFactory(module, reporteFallaTaskProvider);
  }

  public static FailureReportTask bindStorePort(RepositoryBindings instance,
      ReporteFallaTask impl) {
    return n6.b_2.e(instance.bindStorePort(impl));
  }
}
