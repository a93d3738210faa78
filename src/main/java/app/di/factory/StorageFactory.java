/*
 * Builds a FingerprintPresenter2 from an ArrayRequest and a Context through
 * AppModule.provideFingerprintPresenter2. Each get() reads both providers and constructs a new
 * presenter. The static provideFingerprintPresenter2 takes the two values directly for callers
 * that already hold them.
 */
package app.di.factory;

import di.internal.Preconditions2;
import javax.inject.Provider;

import android.content.Context;

import app.presentation.ArrayRequest;
import app.presenter.FingerprintPresenter2;

public final class StorageFactory implements Provider {
  private final AppModule module;

  private final Provider arrayRequestProvider;

  private final Provider contextProvider;

  public StorageFactory(AppModule module, Provider arrayRequestProvider,
      Provider contextProvider) {
    this.module = module;
    this.arrayRequestProvider = arrayRequestProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FingerprintPresenter2 get() {
    // The array request is fetched before the context; both are cast from the raw providers.
    return provideFingerprintPresenter2(module, (ArrayRequest) arrayRequestProvider.get(), (Context) contextProvider.get());
  }

  public static StorageFactory create(AppModule module, Provider arrayRequestProvider,
      Provider contextProvider) {
    return new StorageFactory(module, arrayRequestProvider, contextProvider);
  }

  public static FingerprintPresenter2 provideFingerprintPresenter2(AppModule instance, ArrayRequest arrayRequest,
      Context context) {
    return Preconditions2.checkProvidesResult(instance.provideFingerprintPresenter2(arrayRequest, context));
  }
}
