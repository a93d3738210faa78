/*
 * Builds the Retrofit API service by pulling a SessionInterceptor, a ConfigProvider and a
 * SessionWriter from three providers and handing them to AppModule.provideApiService. Each get()
 * runs that module method again, and that method creates a new HTTP client and service. The static
 * provideApiService lets a caller that already holds the three values skip the providers.
 */
package app.di.factory;

import di.internal.Preconditions2;
import javax.inject.Provider;

import app.config.ConfigProvider;
import app.network.SessionInterceptor;
import app.port.SessionWriter;

import com.quadevio.data.net.dto.MiClaroApiService;

public final class ApiServiceFactory implements Provider {
  private final AppModule module;

  /**
   * Expected to supply SessionInterceptor; the raw type means this is checked only by the cast in
   * get().
   */
  private final Provider sessionInterceptorProvider;

  private final Provider configProvider;

  private final Provider sessionWriterProvider;

  public ApiServiceFactory(AppModule module, Provider sessionInterceptorProvider,
      Provider configProvider, Provider sessionWriterProvider) {
    this.module = module;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    this.configProvider = configProvider;
    this.sessionWriterProvider = sessionWriterProvider;
  }

  @Override
  public MiClaroApiService get() {
    // The providers are raw, so each value is cast, and a provider bound to the wrong type fails
    // here with ClassCastException. The providers are asked in the order written, interceptor
    // first, then config, then writer.
    return provideApiService(module, (SessionInterceptor) sessionInterceptorProvider.get(), (ConfigProvider) configProvider.get(), (SessionWriter) sessionWriterProvider.get());
  }

  public static ApiServiceFactory create(AppModule module,
      Provider sessionInterceptorProvider,
      Provider configProvider, Provider sessionWriterProvider) {
    return new ApiServiceFactory(module, sessionInterceptorProvider, configProvider, sessionWriterProvider);
  }

  public static MiClaroApiService provideApiService(AppModule instance,
      SessionInterceptor sessionInterceptor, ConfigProvider configProvider,
      SessionWriter sessionWriter) {
    return Preconditions2.checkProvidesResult(instance.provideApiService(sessionInterceptor, configProvider, sessionWriter));
  }
}
