package app.di.factory;

import android.content.Context;

import app.presentation.FiveStringRequest;
import app.presenter.FingerprintPresenter;

public final class NetworkClientFactory implements C6.a_2 {
  private final AppModule module;

  private final C6.a_2 fiveStringRequestProvider;

  private final C6.a_2 contextProvider;

  public NetworkClientFactory(AppModule module, C6.a_2 fiveStringRequestProvider,
      C6.a_2 contextProvider) {
    this.module = module;
    this.fiveStringRequestProvider = fiveStringRequestProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FingerprintPresenter get() {
    return provideNetworkClient(module, (FiveStringRequest) fiveStringRequestProvider.get(), (Context) contextProvider.get());
  }

  public static NetworkClientFactory create(AppModule module,
      C6.a_2 fiveStringRequestProvider,
      C6.a_2 contextProvider) {
    return new NetworkClientFactory(module, fiveStringRequestProvider, contextProvider);
  }

  public static FingerprintPresenter provideNetworkClient(AppModule instance,
      FiveStringRequest fiveStringRequest, Context context) {
    return n6.b_2.e(instance.provideNetworkClient(fiveStringRequest, context));
  }
}
