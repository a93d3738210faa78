/*
 * Builds the SessionInterceptor that ApiServiceFactory later feeds into the HTTP client. get()
 * reads a ConfigProvider and a SessionWriter from their providers and passes them to
 * AppModule.provideSessionInterceptor, which constructs a new interceptor each time. The static
 * provideSessionInterceptor lets callers holding both values skip the providers.
 */
package app.di.factory;

import di.internal.Preconditions2;
import javax.inject.Provider;

import app.config.ConfigProvider;
import app.network.SessionInterceptor;
import app.port.SessionWriter;

public final class UseCaseFactory2 implements Provider {
  private final AppModule module;

  private final Provider configProvider;

  private final Provider sessionWriterProvider;

  public UseCaseFactory2(AppModule module, Provider configProvider,
      Provider sessionWriterProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.sessionWriterProvider = sessionWriterProvider;
  }

  @Override
  public SessionInterceptor get() {
    // The config provider is asked before the session writer; both results are cast from raw
    // providers.
    return provideSessionInterceptor(module, (ConfigProvider) configProvider.get(), (SessionWriter) sessionWriterProvider.get());
  }

  public static SessionInterceptor provideSessionInterceptor(AppModule instance,
      ConfigProvider configProvider, SessionWriter sessionWriter) {
    return Preconditions2.checkProvidesResult(instance.provideSessionInterceptor(configProvider, sessionWriter));
  }

  public static UseCaseFactory2 create(AppModule module,
      Provider configProvider,
      Provider sessionWriterProvider) {
    return new UseCaseFactory2(module, configProvider, sessionWriterProvider);
  }
}
