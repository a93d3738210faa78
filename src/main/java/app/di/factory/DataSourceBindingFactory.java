/*
 * Exposes a UsuarioDataTask under the UserDataTask contract: get() fetches the implementation from
 * its provider and returns it through RepositoryBindings.bindRepositoryPort, which passes it back
 * unchanged, after Preconditions2.checkProvidesResult.
 */
package app.di.factory;

import di.internal.Preconditions2;
import javax.inject.Provider;

import app.contract.UserDataTask;
import app.presentation.UsuarioDataTask;

public final class DataSourceBindingFactory implements Provider {
  private final RepositoryBindings module;

  private final Provider usuarioDataTaskProvider;

  public DataSourceBindingFactory(RepositoryBindings module,
      Provider usuarioDataTaskProvider) {
    this.module = module;
    this.usuarioDataTaskProvider = usuarioDataTaskProvider;
  }

  @Override
  public UserDataTask get() {
    // The cast is needed because the provider is raw; no new object is made here, so the result is
    // the very instance the provider supplies.
    return bindRepositoryPort(module, (UsuarioDataTask) usuarioDataTaskProvider.get());
  }

  public static DataSourceBindingFactory create(RepositoryBindings module,
      Provider usuarioDataTaskProvider) {
    return new DataSourceBindingFactory(module, usuarioDataTaskProvider);
  }

  public static UserDataTask bindRepositoryPort(RepositoryBindings instance,
      UsuarioDataTask impl) {
    return Preconditions2.checkProvidesResult(instance.bindRepositoryPort(impl));
  }
}
