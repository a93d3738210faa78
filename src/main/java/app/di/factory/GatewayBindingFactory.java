package app.di.factory;

import app.contract.ReceiptHistoryTask;
import app.presentation.ReciboHistoriaTask;

public final class GatewayBindingFactory implements C6.a_2 {
  private final RepositoryBindings module;

  private final C6.a_2 reciboHistoriaTaskProvider;

  public GatewayBindingFactory(RepositoryBindings module,
      C6.a_2 reciboHistoriaTaskProvider) {
    this.module = module;
    this.reciboHistoriaTaskProvider = reciboHistoriaTaskProvider;
  }

  @Override
  public ReceiptHistoryTask get() {
    return bindNotifyPort(module, (ReciboHistoriaTask) reciboHistoriaTaskProvider.get());
  }

  public static GatewayBindingFactory create(RepositoryBindings module,
      C6.a_2 reciboHistoriaTaskProvider) {
    return new GatewayBindingFactory(module, reciboHistoriaTaskProvider);
  }

  public static ReceiptHistoryTask bindNotifyPort(RepositoryBindings instance,
      ReciboHistoriaTask impl) {
    return n6.b_2.e(instance.bindNotifyPort(impl));
  }
}
