package app.di.factory;

import app.config.ConfigProvider;
import app.network.SessionInterceptor;
import app.port.SessionWriter;

public final class UseCaseFactory2 implements C6.a_2 {
  private final AppModule module;

  private final C6.a_2 configProvider;

  private final C6.a_2 sessionWriterProvider;

  public UseCaseFactory2(AppModule module, C6.a_2 configProvider,
      C6.a_2 sessionWriterProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.sessionWriterProvider = sessionWriterProvider;
  }

  @Override
  public SessionInterceptor get() {
    return provideSessionUseCase(module, (ConfigProvider) configProvider.get(), (SessionWriter) sessionWriterProvider.get());
  }

  public static SessionInterceptor provideSessionUseCase(AppModule instance,
      ConfigProvider configProvider, SessionWriter sessionWriter) {
    return n6.b_2.e(instance.provideSessionUseCase(configProvider, sessionWriter));
  }

  public static UseCaseFactory2 create(AppModule module,
      C6.a_2 configProvider,
      C6.a_2 sessionWriterProvider) {
    return new UseCaseFactory2(module, configProvider, sessionWriterProvider);
  }
}
