package app.di.factory;

import app.contract.CompletionTask;
import app.presentation.VoidOperationTask;

public final class ServiceBindingFactory implements C6.a_2 {
  private final RepositoryBindings module;

  private final C6.a_2 voidOperationTaskProvider;

  public ServiceBindingFactory(RepositoryBindings module,
      C6.a_2 voidOperationTaskProvider) {
    this.module = module;
    this.voidOperationTaskProvider = voidOperationTaskProvider;
  }

  @Override
  public CompletionTask get() {
    return bindCachePort(module, (VoidOperationTask) voidOperationTaskProvider.get());
  }

  public static ServiceBindingFactory create(RepositoryBindings module,
      C6.a_2 voidOperationTaskProvider) {
    return new ServiceBindingFactory(module, voidOperationTaskProvider);
  }

  public static CompletionTask bindCachePort(RepositoryBindings instance, VoidOperationTask impl) {
    return n6.b_2.e(instance.bindCachePort(impl));
  }
}
