package app.di.factory;

import android.content.Context;

import app.presentation.ArrayRequest;
import app.presenter.FingerprintPresenter2;

public final class StorageFactory implements C6.a_2 {
  private final AppModule module;

  private final C6.a_2 arrayRequestProvider;

  private final C6.a_2 contextProvider;

  public StorageFactory(AppModule module, C6.a_2 arrayRequestProvider,
      C6.a_2 contextProvider) {
    this.module = module;
    this.arrayRequestProvider = arrayRequestProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FingerprintPresenter2 get() {
    return provideStorage(module, (ArrayRequest) arrayRequestProvider.get(), (Context) contextProvider.get());
  }

  public static StorageFactory create(AppModule module, C6.a_2 arrayRequestProvider,
      C6.a_2 contextProvider) {
    return new StorageFactory(module, arrayRequestProvider, contextProvider);
  }

  public static FingerprintPresenter2 provideStorage(AppModule instance, ArrayRequest arrayRequest,
      Context context) {
    return n6.b_2.e(instance.provideStorage(arrayRequest, context));
  }
}
