package app.di.factory;

import app.port.AuditReporter;

import com.quadevio.data.repository.datasource.AuditReportDataSource;

public final class SessionDataSourceFactory implements C6.a_2 {
  private final AppModule module;

  private final C6.a_2 auditReportDataSourceProvider;

  public SessionDataSourceFactory(AppModule module,
      C6.a_2 auditReportDataSourceProvider) {
    this.module = module;
    this.auditReportDataSourceProvider = auditReportDataSourceProvider;
  }

  @Override
  public AuditReporter get() {
    return bindSessionDataSource(module, (AuditReportDataSource) auditReportDataSourceProvider.get());
  }

  public static SessionDataSourceFactory create(AppModule module,
      C6.a_2 auditReportDataSourceProvider) {
    return new SessionDataSourceFactory(module, auditReportDataSourceProvider);
  }

  public static AuditReporter bindSessionDataSource(AppModule instance,
      AuditReportDataSource dataSource) {
    return n6.b_2.e(instance.bindSessionDataSource(dataSource));
  }
}
