/*
 * Exposes a PostPagoLoader as the PostPagoTask contract: get() pulls the loader from its provider
 * and returns it through RepositoryBindings.bindQueryPort, which hands back the same object, after
 * Preconditions2.checkProvidesResult.
 */
package app.di.factory;

import di.internal.Preconditions2;
import javax.inject.Provider;

import app.contract.PostPagoTask;
import app.presentation.PostPagoLoader;

public final class MapperBindingFactory implements Provider {
  private final RepositoryBindings module;

  private final Provider postPagoLoaderProvider;

  public MapperBindingFactory(RepositoryBindings module,
      Provider postPagoLoaderProvider) {
    this.module = module;
    this.postPagoLoaderProvider = postPagoLoaderProvider;
  }

  @Override
  public PostPagoTask get() {
    // The cast matches the raw provider to the loader type; nothing is created here.
    return bindQueryPort(module, (PostPagoLoader) postPagoLoaderProvider.get());
  }

  public static MapperBindingFactory create(RepositoryBindings module,
      Provider postPagoLoaderProvider) {
    return new MapperBindingFactory(module, postPagoLoaderProvider);
  }

  public static PostPagoTask bindQueryPort(RepositoryBindings instance, PostPagoLoader impl) {
    return Preconditions2.checkProvidesResult(instance.bindQueryPort(impl));
  }
}
