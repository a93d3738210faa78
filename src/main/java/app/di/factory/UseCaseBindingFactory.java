package app.di.factory;

import app.contract.SessionStore;
import app.presentation.AppSession;

public final class UseCaseBindingFactory implements C6.a_2 {
  private final RepositoryBindings module;

  private final C6.a_2 appSessionProvider;

  public UseCaseBindingFactory(RepositoryBindings module,
      C6.a_2 appSessionProvider) {
    this.module = module;
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public SessionStore get() {
    return bindEventPort(module, (AppSession) appSessionProvider.get());
  }

  public static UseCaseBindingFactory create(RepositoryBindings module,
      C6.a_2 appSessionProvider) {
    return new UseCaseBindingFactory(module, appSessionProvider);
  }

  public static SessionStore bindEventPort(RepositoryBindings instance, AppSession impl) {
    return n6.b_2.e(instance.bindEventPort(impl));
  }
}
