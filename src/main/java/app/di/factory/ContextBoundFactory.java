package app.di.factory;

import android.content.Context;

import app.analytics.FirebaseManager;

public final class ContextBoundFactory implements C6.a_2 {
  private final AppModule module;

  private final C6.a_2 contextProvider;

  public ContextBoundFactory(AppModule module, C6.a_2 contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseManager get() {
    return provideContextBound(module, (Context) contextProvider.get());
  }

  public static ContextBoundFactory create(AppModule module,
      C6.a_2 contextProvider) {
    return new ContextBoundFactory(module, contextProvider);
  }

  public static FirebaseManager provideContextBound(AppModule instance, Context context) {
    return n6.b_2.e(instance.provideContextBound(context));
  }
}
