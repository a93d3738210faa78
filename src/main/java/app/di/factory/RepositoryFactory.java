package app.di.factory;

import com.quadevio.data.repository.datasource.AuditDataSourceStub;
import com.quadevio.data.repository.datasource.DataSource;

public final class RepositoryFactory implements C6.a_2 {
  private final AppModule module;

  private final C6.a_2 auditDataSourceStubProvider;

  public RepositoryFactory(AppModule module,
      C6.a_2 auditDataSourceStubProvider) {
    this.module = module;
    this.auditDataSourceStubProvider = auditDataSourceStubProvider;
  }

  @Override
  public DataSource get() {
    return bindRepository(module, (AuditDataSourceStub) auditDataSourceStubProvider.get());
  }

  public static RepositoryFactory create(AppModule module,
      C6.a_2 auditDataSourceStubProvider) {
    return new RepositoryFactory(module, auditDataSourceStubProvider);
  }

  public static DataSource bindRepository(AppModule instance,
      AuditDataSourceStub auditDataSourceStub) {
    return n6.b_2.e(instance.bindRepository(auditDataSourceStub));
  }
}
