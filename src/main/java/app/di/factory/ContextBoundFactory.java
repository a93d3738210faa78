/*
 * Builds a FirebaseManager from the Context supplied by contextProvider by way of
 * AppModule.provideFirebaseManager; each get() constructs a new manager.
 */
package app.di.factory;

import di.internal.Preconditions2;
import javax.inject.Provider;

import android.content.Context;

import app.analytics.FirebaseManager;

public final class ContextBoundFactory implements Provider {
  private final AppModule module;

  private final Provider contextProvider;

  public ContextBoundFactory(AppModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseManager get() {
    // The Context is fetched on every call, so each manager gets whatever the provider returns at
    // that moment; the cast fails if it is not a Context.
    return provideFirebaseManager(module, (Context) contextProvider.get());
  }

  public static ContextBoundFactory create(AppModule module,
      Provider contextProvider) {
    return new ContextBoundFactory(module, contextProvider);
  }

  public static FirebaseManager provideFirebaseManager(AppModule instance, Context context) {
    return Preconditions2.checkProvidesResult(instance.provideFirebaseManager(context));
  }
}
