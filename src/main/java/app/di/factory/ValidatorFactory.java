package app.di.factory;

import app.executor.ThreadExecutor;
import app.threading.Executor2;

public final class ValidatorFactory implements C6.a_2 {
  private final AppModule module;

  private final C6.a_2 threadExecutorProvider;

  public ValidatorFactory(AppModule module, C6.a_2 threadExecutorProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public Executor2 get() {
    return bindAnalytics(module, (ThreadExecutor) threadExecutorProvider.get());
  }

  public static ValidatorFactory create(AppModule module,
      C6.a_2 threadExecutorProvider) {
    return new ValidatorFactory(module, threadExecutorProvider);
  }

  public static Executor2 bindAnalytics(AppModule instance, ThreadExecutor threadExecutor) {
    return n6.b_2.e(instance.bindAnalytics(threadExecutor));
  }
}
