/*
 * Exposes an AuditDataSourceStub as the DataSource binding: get() fetches the stub from its
 * provider and passes it through AppModule.bindRepository, which returns it as is, then through
 * Preconditions2.checkProvidesResult.
 */
package app.di.factory;

import di.internal.Preconditions2;
import javax.inject.Provider;

import com.quadevio.data.repository.datasource.AuditDataSourceStub;
import com.quadevio.data.repository.datasource.DataSource;

public final class RepositoryFactory implements Provider {
  private final AppModule module;

  private final Provider auditDataSourceStubProvider;

  public RepositoryFactory(AppModule module,
      Provider auditDataSourceStubProvider) {
    this.module = module;
    this.auditDataSourceStubProvider = auditDataSourceStubProvider;
  }

  @Override
  public DataSource get() {
    // The raw provider's value is cast to AuditDataSourceStub; a provider of another type fails
    // here with ClassCastException.
    return bindRepository(module, (AuditDataSourceStub) auditDataSourceStubProvider.get());
  }

  public static RepositoryFactory create(AppModule module,
      Provider auditDataSourceStubProvider) {
    return new RepositoryFactory(module, auditDataSourceStubProvider);
  }

  public static DataSource bindRepository(AppModule instance,
      AuditDataSourceStub auditDataSourceStub) {
    return Preconditions2.checkProvidesResult(instance.bindRepository(auditDataSourceStub));
  }
}
