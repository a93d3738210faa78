/*
 * Stores a module and one provider. get() resolves the ProductQueryUseCase and hands it to the
 * static provideHistorialPresenter, which calls the module and returns the value after
 * Preconditions2.checkProvidesResult.
 */
package app.di.factory;

import javax.inject.Provider;

import app.presentation.ProductQueryUseCase;
import app.presenter.HistorialPresenter;
import di.internal.Preconditions2;

/**
 * Supplies a HistorialPresenter from the module's provideHistorialPresenter. Unlike the other factories here,
 * it needs no Context, only a ProductQueryUseCase.
 */
public final class ListenerFactory implements Provider<HistorialPresenter> {
    private final AppModule module;
    private final Provider<ProductQueryUseCase> productQueryUseCaseProvider;

    /**
     * Stores both arguments as given, without null checks or resolving the provider.
     */
    public ListenerFactory(AppModule module, Provider<ProductQueryUseCase> productQueryUseCaseProvider) {
        this.module = module;
        this.productQueryUseCaseProvider = productQueryUseCaseProvider;
    }

    public static ListenerFactory create(AppModule module, Provider<ProductQueryUseCase> productQueryUseCaseProvider) {
        return new ListenerFactory(module, productQueryUseCaseProvider);
    }

    public static HistorialPresenter provideHistorialPresenter(AppModule module, ProductQueryUseCase productQueryUseCase) {
        return Preconditions2.checkProvidesResult(module.provideHistorialPresenter(productQueryUseCase));
    }

    @Override
    public HistorialPresenter get() {
        // Every call asks the provider again and the module builds again, so whether the use case
        // is shared depends on the provider alone.
        return provideHistorialPresenter(module, productQueryUseCaseProvider.get());
    }
}
