package app.di.factory;

import app.contract.UserDataTask;
import app.presentation.UsuarioDataTask;

public final class DataSourceBindingFactory implements C6.a_2 {
  private final RepositoryBindings module;

  private final C6.a_2 usuarioDataTaskProvider;

  public DataSourceBindingFactory(RepositoryBindings module,
      C6.a_2 usuarioDataTaskProvider) {
    this.module = module;
    this.usuarioDataTaskProvider = usuarioDataTaskProvider;
  }

  @Override
  public UserDataTask get() {
    return bindRepositoryPort(module, (UsuarioDataTask) usuarioDataTaskProvider.get());
  }

  public static DataSourceBindingFactory create(RepositoryBindings module,
      C6.a_2 usuarioDataTaskProvider) {
    return new DataSourceBindingFactory(module, usuarioDataTaskProvider);
  }

  public static UserDataTask bindRepositoryPort(RepositoryBindings instance,
      UsuarioDataTask impl) {
    return n6.b_2.e(instance.bindRepositoryPort(impl));
  }
}
