/*
 * Exposes an AppSession as the SessionStore contract: get() fetches the session from its provider
 * and passes it through RepositoryBindings.bindEventPort, which returns the same object, then
 * through Preconditions2.checkProvidesResult.
 */
package app.di.factory;

import di.internal.Preconditions2;
import javax.inject.Provider;

import app.contract.SessionStore;
import app.presentation.AppSession;

public final class UseCaseBindingFactory implements Provider {
  private final RepositoryBindings module;

  private final Provider appSessionProvider;

  public UseCaseBindingFactory(RepositoryBindings module,
      Provider appSessionProvider) {
    this.module = module;
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public SessionStore get() {
    // No wrapping, so the SessionStore seen by callers is the AppSession instance itself.
    return bindEventPort(module, (AppSession) appSessionProvider.get());
  }

  public static UseCaseBindingFactory create(RepositoryBindings module,
      Provider appSessionProvider) {
    return new UseCaseBindingFactory(module, appSessionProvider);
  }

  public static SessionStore bindEventPort(RepositoryBindings instance, AppSession impl) {
    return Preconditions2.checkProvidesResult(instance.bindEventPort(impl));
  }
}
