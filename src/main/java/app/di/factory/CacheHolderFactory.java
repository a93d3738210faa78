package app.di.factory;

import app.config.ConfigProvider;

public final class CacheHolderFactory implements C6.a_2 {
  private final AppModule module;

  public CacheHolderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ConfigProvider get() {
    return provideCache(module);
  }

  public static CacheHolderFactory create(AppModule module) {
    return new CacheHolderFactory(module);
  }

  public static ConfigProvider provideCache(AppModule instance) {
    return n6.b_2.e(instance.provideCache());
  }
}
