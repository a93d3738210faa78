/*
 * Exposes an AuditReportDataSource as the AuditReporter port: get() pulls the data source from its
 * provider, routes it through AppModule.bindSessionDataSource, which returns it unchanged, and
 * checks it with Preconditions2.checkProvidesResult.
 */
package app.di.factory;

import di.internal.Preconditions2;
import javax.inject.Provider;

import app.port.AuditReporter;

import com.quadevio.data.repository.datasource.AuditReportDataSource;

public final class SessionDataSourceFactory implements Provider {
  private final AppModule module;

  private final Provider auditReportDataSourceProvider;

  public SessionDataSourceFactory(AppModule module,
      Provider auditReportDataSourceProvider) {
    this.module = module;
    this.auditReportDataSourceProvider = auditReportDataSourceProvider;
  }

  @Override
  public AuditReporter get() {
    // The provider is raw, so the cast is where a mismatched binding shows up, as
    // ClassCastException.
    return bindSessionDataSource(module, (AuditReportDataSource) auditReportDataSourceProvider.get());
  }

  public static SessionDataSourceFactory create(AppModule module,
      Provider auditReportDataSourceProvider) {
    return new SessionDataSourceFactory(module, auditReportDataSourceProvider);
  }

  public static AuditReporter bindSessionDataSource(AppModule instance,
      AuditReportDataSource dataSource) {
    return Preconditions2.checkProvidesResult(instance.bindSessionDataSource(dataSource));
  }
}
