package app.di.factory;

import app.config.ConfigProvider;
import app.network.SessionInterceptor;
import app.port.SessionWriter;

import com.quadevio.data.net.dto.MiClaroApiService;

public final class ApiServiceFactory implements C6.a_2 {
  private final AppModule module;

  private final C6.a_2 sessionInterceptorProvider;

  private final C6.a_2 configProvider;

  private final C6.a_2 sessionWriterProvider;

  public ApiServiceFactory(AppModule module, C6.a_2 sessionInterceptorProvider,
      C6.a_2 configProvider, C6.a_2 sessionWriterProvider) {
    this.module = module;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    this.configProvider = configProvider;
    this.sessionWriterProvider = sessionWriterProvider;
  }

  @Override
  public MiClaroApiService get() {
    return provideApiService(module, (SessionInterceptor) sessionInterceptorProvider.get(), (ConfigProvider) configProvider.get(), (SessionWriter) sessionWriterProvider.get());
  }

  public static ApiServiceFactory create(AppModule module,
      C6.a_2 sessionInterceptorProvider,
      C6.a_2 configProvider, C6.a_2 sessionWriterProvider) {
    return new ApiServiceFactory(module, sessionInterceptorProvider, configProvider, sessionWriterProvider);
  }

  public static MiClaroApiService provideApiService(AppModule instance,
      SessionInterceptor sessionInterceptor, ConfigProvider configProvider,
      SessionWriter sessionWriter) {
    return n6.b_2.e(instance.provideApiService(sessionInterceptor, configProvider, sessionWriter));
  }
}
