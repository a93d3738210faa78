package app.di.factory;

import app.contract.PostPagoTask;
import app.presentation.PostPagoLoader;

public final class MapperBindingFactory implements C6.a_2 {
  private final RepositoryBindings module;

  private final C6.a_2 postPagoLoaderProvider;

  public MapperBindingFactory(RepositoryBindings module,
      C6.a_2 postPagoLoaderProvider) {
    this.module = module;
    this.postPagoLoaderProvider = postPagoLoaderProvider;
  }

  @Override
  public PostPagoTask get() {
    return bindQueryPort(module, (PostPagoLoader) postPagoLoaderProvider.get());
  }

  public static MapperBindingFactory create(RepositoryBindings module,
      C6.a_2 postPagoLoaderProvider) {
    return new MapperBindingFactory(module, postPagoLoaderProvider);
  }

  public static PostPagoTask bindQueryPort(RepositoryBindings instance, PostPagoLoader impl) {
    return n6.b_2.e(instance.bindQueryPort(impl));
  }
}
