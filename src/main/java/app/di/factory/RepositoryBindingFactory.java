/*
 * Exposes a PrepagoLoader as the PrepagoTask contract: get() pulls the loader from its provider
 * and passes it through RepositoryBindings.bindCommandPort, which returns it unchanged, and then
 * through Preconditions2.checkProvidesResult.
 */
package app.di.factory;

import di.internal.Preconditions2;
import javax.inject.Provider;

import app.contract.PrepagoTask;
import app.presentation.PrepagoLoader;

public final class RepositoryBindingFactory implements Provider {
  private final RepositoryBindings module;

  private final Provider prepagoLoaderProvider;

  public RepositoryBindingFactory(RepositoryBindings module,
      Provider prepagoLoaderProvider) {
    this.module = module;
    this.prepagoLoaderProvider = prepagoLoaderProvider;
  }

  @Override
  public PrepagoTask get() {
    // The result is the same loader object the provider returned, only typed as PrepagoTask.
    return bindCommandPort(module, (PrepagoLoader) prepagoLoaderProvider.get());
  }

  public static RepositoryBindingFactory create(RepositoryBindings module,
      Provider prepagoLoaderProvider) {
    return new RepositoryBindingFactory(module, prepagoLoaderProvider);
  }

  public static PrepagoTask bindCommandPort(RepositoryBindings instance, PrepagoLoader impl) {
    return Preconditions2.checkProvidesResult(instance.bindCommandPort(impl));
  }
}
