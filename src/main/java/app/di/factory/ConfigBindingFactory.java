/*
 * Exposes a RemoteApiGateway as a PaymentService: get() pulls the gateway from its provider and
 * passes it through AppModule.bindConfig, which returns it unchanged, then through
 * Preconditions2.checkProvidesResult.
 */
package app.di.factory;

import di.internal.Preconditions2;
import javax.inject.Provider;

import app.gateway.RemoteApiGateway;
import app.presenter.contract.PaymentService;

public final class ConfigBindingFactory implements Provider {
  private final AppModule module;

  private final Provider provider;

  public ConfigBindingFactory(AppModule module, Provider provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PaymentService get() {
    // The raw provider forces a cast, so a wrong type fails with ClassCastException.
    return bindConfig(module, (RemoteApiGateway) provider.get());
  }

  public static ConfigBindingFactory create(AppModule module, Provider provider) {
    return new ConfigBindingFactory(module, provider);
  }

  public static PaymentService bindConfig(AppModule instance, RemoteApiGateway gateway) {
    return Preconditions2.checkProvidesResult(instance.bindConfig(gateway));
  }
}
