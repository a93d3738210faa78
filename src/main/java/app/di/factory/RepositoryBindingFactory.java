package app.di.factory;

import app.contract.PrepagoTask;
import app.presentation.PrepagoLoader;

public final class RepositoryBindingFactory implements C6.a_2 {
  private final RepositoryBindings module;

  private final C6.a_2 prepagoLoaderProvider;

  public RepositoryBindingFactory(RepositoryBindings module,
      C6.a_2 prepagoLoaderProvider) {
    this.module = module;
    this.prepagoLoaderProvider = prepagoLoaderProvider;
  }

  @Override
  public PrepagoTask get() {
    return bindCommandPort(module, (PrepagoLoader) prepagoLoaderProvider.get());
  }

  public static RepositoryBindingFactory create(RepositoryBindings module,
      C6.a_2 prepagoLoaderProvider) {
    return new RepositoryBindingFactory(module, prepagoLoaderProvider);
  }

  public static PrepagoTask bindCommandPort(RepositoryBindings instance, PrepagoLoader impl) {
    return n6.b_2.e(instance.bindCommandPort(impl));
  }
}
