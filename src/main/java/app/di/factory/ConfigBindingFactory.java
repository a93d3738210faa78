package app.di.factory;

import app.gateway.RemoteApiGateway;
import app.presenter.contract.PaymentService;

public final class ConfigBindingFactory implements C6.a_2 {
  private final AppModule module;

  private final C6.a_2 provider;

  public ConfigBindingFactory(AppModule module, C6.a_2 provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PaymentService get() {
    return bindConfig(module, (RemoteApiGateway) provider.get());
  }

  public static ConfigBindingFactory create(AppModule module, C6.a_2 provider) {
    return new ConfigBindingFactory(module, provider);
  }

  public static PaymentService bindConfig(AppModule instance, RemoteApiGateway gateway) {
    return n6.b_2.e(instance.bindConfig(gateway));
  }
}
