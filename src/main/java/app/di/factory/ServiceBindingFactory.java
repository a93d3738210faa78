/*
 * Exposes a VoidOperationTask as the CompletionTask contract: get() reads the task from its
 * provider and returns it through RepositoryBindings.bindCachePort, an identity method, after
 * Preconditions2.checkProvidesResult.
 */
package app.di.factory;

import di.internal.Preconditions2;
import javax.inject.Provider;

import app.contract.CompletionTask;
import app.presentation.VoidOperationTask;

public final class ServiceBindingFactory implements Provider {
  private final RepositoryBindings module;

  private final Provider voidOperationTaskProvider;

  public ServiceBindingFactory(RepositoryBindings module,
      Provider voidOperationTaskProvider) {
    this.module = module;
    this.voidOperationTaskProvider = voidOperationTaskProvider;
  }

  @Override
  public CompletionTask get() {
    // No new object is made, so callers of CompletionTask and of VoidOperationTask share whatever
    // instance the provider gives.
    return bindCachePort(module, (VoidOperationTask) voidOperationTaskProvider.get());
  }

  public static ServiceBindingFactory create(RepositoryBindings module,
      Provider voidOperationTaskProvider) {
    return new ServiceBindingFactory(module, voidOperationTaskProvider);
  }

  public static CompletionTask bindCachePort(RepositoryBindings instance, VoidOperationTask impl) {
    return Preconditions2.checkProvidesResult(instance.bindCachePort(impl));
  }
}
