package app.di.factory;

import javax.inject.Provider;

import android.content.Context;

import app.presentation.AppSession;
import app.presentation.PairQueryUseCase;
import app.presenter.BranchLocatorPresenter;
import di.internal.Preconditions2;

/**
 * Supplies a BranchLocatorPresenter via the module's provideCard. The AppSession comes first and
 * the Context second, following provideCard's parameter order.
 */
public final class ReceiverFactory implements Provider<BranchLocatorPresenter> {
    private final AppModule module;
    private final Provider<AppSession> dependency2;
    private final Provider<Context> dependency3;
    private final Provider<PairQueryUseCase> dependency4;

    public ReceiverFactory(AppModule module, Provider<AppSession> dependency2, Provider<Context> dependency3, Provider<PairQueryUseCase> dependency4) {
        this.module = module;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.dependency4 = dependency4;
    }

    public static ReceiverFactory create(AppModule module, Provider<AppSession> dependency2, Provider<Context> dependency3, Provider<PairQueryUseCase> dependency4) {
        return new ReceiverFactory(module, dependency2, dependency3, dependency4);
    }

    public static BranchLocatorPresenter provideReceiver(AppModule module, AppSession dependency2, Context dependency3, PairQueryUseCase dependency4) {
        return Preconditions2.checkProvidesResult(module.provideCard(dependency2, dependency3, dependency4));
    }

    @Override
    public BranchLocatorPresenter get() {
        // Resolution runs left to right, AppSession first. Any provider failure skips the
        // remaining providers and provideCard.
        return provideReceiver(module, dependency2.get(), dependency3.get(), dependency4.get());
    }
}
