/*
 * Hands out ConfigProvider instances by calling AppModule.provideConfigProvider, which takes no
 * inputs, so each get() yields a new ConfigProvider after Preconditions2.checkProvidesResult.
 */
package app.di.factory;

import di.internal.Preconditions2;
import javax.inject.Provider;

import app.config.ConfigProvider;

public final class CacheHolderFactory implements Provider {
  private final AppModule module;

  public CacheHolderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ConfigProvider get() {
    return provideConfigProvider(module);
  }

  public static CacheHolderFactory create(AppModule module) {
    return new CacheHolderFactory(module);
  }

  public static ConfigProvider provideConfigProvider(AppModule instance) {
    return Preconditions2.checkProvidesResult(instance.provideConfigProvider());
  }
}
