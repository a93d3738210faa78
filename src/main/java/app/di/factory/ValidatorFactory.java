package app.di.factory;

import di.internal.Preconditions2;
import javax.inject.Provider;

import app.executor.ThreadExecutor;
import app.scheduling.Executor2;

public final class ValidatorFactory implements Provider {
  private final AppModule module;

  private final Provider threadExecutorProvider;

  public ValidatorFactory(AppModule module, Provider threadExecutorProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public Executor2 get() {
    return bindAnalytics(module, (ThreadExecutor) threadExecutorProvider.get());
  }

  public static ValidatorFactory create(AppModule module,
      Provider threadExecutorProvider) {
    return new ValidatorFactory(module, threadExecutorProvider);
  }

  public static Executor2 bindAnalytics(AppModule instance, ThreadExecutor threadExecutor) {
    return Preconditions2.checkProvidesResult(instance.bindAnalytics(threadExecutor));
  }
}
