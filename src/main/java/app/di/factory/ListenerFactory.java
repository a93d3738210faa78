package app.di.factory;

import javax.inject.Provider;

import app.presentation.ProductQueryUseCase;
import app.presenter.HistorialPresenter;
import di.internal.Preconditions2;

/**
 * Supplies a HistorialPresenter from the module's provideAlert. Unlike the other factories here,
 * it needs no Context, only a ProductQueryUseCase.
 */
public final class ListenerFactory implements Provider<HistorialPresenter> {
    private final AppModule module;
    private final Provider<ProductQueryUseCase> dependency2;

    public ListenerFactory(AppModule module, Provider<ProductQueryUseCase> dependency2) {
        this.module = module;
        this.dependency2 = dependency2;
    }

    public static ListenerFactory create(AppModule module, Provider<ProductQueryUseCase> dependency2) {
        return new ListenerFactory(module, dependency2);
    }

    public static HistorialPresenter provideListener(AppModule module, ProductQueryUseCase dependency2) {
        // A result that is not a HistorialPresenter fails this cast with ClassCastException.
        return Preconditions2.checkProvidesResult(module.provideAlert(dependency2));
    }

    @Override
    public HistorialPresenter get() {
        return provideListener(module, dependency2.get());
    }
}
