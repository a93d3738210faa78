/*
 * Keeps a module and three providers. get() resolves the AppSession, the Context and the
 * PairQueryUseCase and passes them to the static provideReceiver. provideReceiver calls
 * provideBranchLocatorPresenter and returns the value after Preconditions2.checkProvidesResult.
 */
package app.di.factory;

import javax.inject.Provider;

import android.content.Context;

import app.presentation.AppSession;
import app.presentation.PairQueryUseCase;
import app.presenter.BranchLocatorPresenter;
import di.internal.Preconditions2;

/**
 * Supplies a BranchLocatorPresenter via the module's provideBranchLocatorPresenter. The AppSession comes first and
 * the Context second, following provideBranchLocatorPresenter's parameter order.
 */
public final class ReceiverFactory implements Provider<BranchLocatorPresenter> {
    private final AppModule module;
    private final Provider<AppSession> appSessionProvider;
    private final Provider<Context> contextProvider;
    /**
     * ClientFactory resolves the same PairQueryUseCase type; whether both receive one instance
     * depends on the providers each is given.
     */
    private final Provider<PairQueryUseCase> pairQueryUseCaseProvider;

    /**
     * Stores each provider without resolving or checking it, so construction creates no
     * dependencies.
     */
    public ReceiverFactory(AppModule module, Provider<AppSession> appSessionProvider, Provider<Context> contextProvider, Provider<PairQueryUseCase> pairQueryUseCaseProvider) {
        this.module = module;
        this.appSessionProvider = appSessionProvider;
        this.contextProvider = contextProvider;
        this.pairQueryUseCaseProvider = pairQueryUseCaseProvider;
    }

    public static ReceiverFactory create(AppModule module, Provider<AppSession> appSessionProvider, Provider<Context> contextProvider, Provider<PairQueryUseCase> pairQueryUseCaseProvider) {
        return new ReceiverFactory(module, appSessionProvider, contextProvider, pairQueryUseCaseProvider);
    }

    /**
     * Also usable by callers that already hold the three values; nothing is cached, so each call
     * asks the module again.
     */
    public static BranchLocatorPresenter provideReceiver(AppModule module, AppSession appSession, Context context, PairQueryUseCase pairQueryUseCase) {
        return Preconditions2.checkProvidesResult(module.provideBranchLocatorPresenter(appSession, context, pairQueryUseCase));
    }

    @Override
    public BranchLocatorPresenter get() {
        // Resolution runs left to right, AppSession first. Any provider failure skips the
        // remaining providers and provideBranchLocatorPresenter.
        return provideReceiver(module, appSessionProvider.get(), contextProvider.get(), pairQueryUseCaseProvider.get());
    }
}
