/*
 * Exposes a ReciboHistoriaTask as the ReceiptHistoryTask contract: get() takes the instance from
 * its provider, sends it through RepositoryBindings.bindNotifyPort, which returns it as is, and
 * checks it with Preconditions2.checkProvidesResult.
 */
package app.di.factory;

import di.internal.Preconditions2;
import javax.inject.Provider;

import app.contract.ReceiptHistoryTask;
import app.presentation.ReciboHistoriaTask;

public final class GatewayBindingFactory implements Provider {
  private final RepositoryBindings module;

  private final Provider reciboHistoriaTaskProvider;

  public GatewayBindingFactory(RepositoryBindings module,
      Provider reciboHistoriaTaskProvider) {
    this.module = module;
    this.reciboHistoriaTaskProvider = reciboHistoriaTaskProvider;
  }

  @Override
  public ReceiptHistoryTask get() {
    // One provider call per get(); whether repeated calls share an instance depends only on that
    // provider.
    return bindNotifyPort(module, (ReciboHistoriaTask) reciboHistoriaTaskProvider.get());
  }

  public static GatewayBindingFactory create(RepositoryBindings module,
      Provider reciboHistoriaTaskProvider) {
    return new GatewayBindingFactory(module, reciboHistoriaTaskProvider);
  }

  public static ReceiptHistoryTask bindNotifyPort(RepositoryBindings instance,
      ReciboHistoriaTask impl) {
    return Preconditions2.checkProvidesResult(instance.bindNotifyPort(impl));
  }
}
