/*
 * Builds a FingerprintPresenter from a FiveStringRequest and a Context by calling
 * AppModule.provideFingerprintPresenter. Both inputs are read from their providers on every get(),
 * and each call makes a new presenter. The static provideFingerprintPresenter does the same for a
 * caller that already holds both values.
 */
package app.di.factory;

import di.internal.Preconditions2;
import javax.inject.Provider;

import android.content.Context;

import app.presentation.FiveStringRequest;
import app.presenter.FingerprintPresenter;

public final class NetworkClientFactory implements Provider {
  private final AppModule module;

  private final Provider fiveStringRequestProvider;

  private final Provider contextProvider;

  public NetworkClientFactory(AppModule module, Provider fiveStringRequestProvider,
      Provider contextProvider) {
    this.module = module;
    this.fiveStringRequestProvider = fiveStringRequestProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FingerprintPresenter get() {
    // The request provider is asked before the context provider; both results are cast because the
    // providers are raw.
    return provideFingerprintPresenter(module, (FiveStringRequest) fiveStringRequestProvider.get(), (Context) contextProvider.get());
  }

  public static NetworkClientFactory create(AppModule module,
      Provider fiveStringRequestProvider,
      Provider contextProvider) {
    return new NetworkClientFactory(module, fiveStringRequestProvider, contextProvider);
  }

  public static FingerprintPresenter provideFingerprintPresenter(AppModule instance,
      FiveStringRequest fiveStringRequest, Context context) {
    return Preconditions2.checkProvidesResult(instance.provideFingerprintPresenter(fiveStringRequest, context));
  }
}
