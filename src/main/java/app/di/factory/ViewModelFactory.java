/*
 * get() resolves seven raw providers, casts each and hands them to the static
 * provideLoginPresenter, which forwards them unchanged to the module and returns the result
 * through Preconditions2.checkProvidesResult. create() calls the constructor with the same
 * argument order. Fields are declared in a different order from the constructor, so the
 * constructor and create() parameter lists give the order callers must follow.
 */
package app.di.factory;


import android.content.Context;

import app.presentation.AppSession;
import app.presentation.LoginTask;
import app.presentation.PairQueryUseCase;
import app.presentation.SimpleQueryUseCase;
import app.presentation.UsuarioTask;
import app.presentation.UserTask;
import app.presenter.LoginPresenter;

import di.internal.Preconditions2;

import javax.inject.Provider;

/**
 * Supplies a LoginPresenter built by AppModule.provideLoginPresenter from a Context and six other
 * dependencies. Each get() builds a new result from fresh provider values.
 */
public final class ViewModelFactory implements Provider {

    private final AppModule module;
    private final Provider storeProvider;
    private final Provider factoryProvider;
    private final Provider settingsProvider;
    private final Provider repositoryProvider;
    private final Provider contextProvider;
    private final Provider mapperProvider;
    private final Provider configProvider;

    /**
     * Expected order: context, settings, store, mapper, config, repository, factory; every one is
     * a raw Provider, so the compiler cannot detect a misplaced argument.
     */
    public ViewModelFactory(AppModule module, Provider contextProvider, Provider settingsProvider, Provider storeProvider, Provider mapperProvider, Provider configProvider, Provider repositoryProvider, Provider factoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.storeProvider = storeProvider;
        this.mapperProvider = mapperProvider;
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public LoginPresenter get() {
        // Providers are cast in the parameter order of provideLoginPresenter, which is not the
        // field declaration order.
        return provideLoginPresenter(module, (Context) contextProvider.get(), (UserTask) settingsProvider.get(), (LoginTask) storeProvider.get(), (UsuarioTask) mapperProvider.get(), (AppSession) configProvider.get(), (SimpleQueryUseCase) repositoryProvider.get(), (PairQueryUseCase) factoryProvider.get());
    }

    public static ViewModelFactory create(AppModule module, Provider contextProvider, Provider settingsProvider, Provider storeProvider, Provider mapperProvider, Provider configProvider, Provider repositoryProvider, Provider factoryProvider) {
        return new ViewModelFactory( module, contextProvider, settingsProvider, storeProvider, mapperProvider, configProvider, repositoryProvider, factoryProvider);
    }

    /**
     * Slot types: settings gives a UserTask, store a LoginTask, mapper a UsuarioTask, config an
     * AppSession, repository a SimpleQueryUseCase and factory a PairQueryUseCase.
     */
    public static LoginPresenter provideLoginPresenter(AppModule module, Context context, UserTask handlerScreen, LoginTask persistUser, UsuarioTask persistRoute, AppSession persistPeerRoute, SimpleQueryUseCase useCaseScreen, PairQueryUseCase useCaseMember) {
        return Preconditions2.checkProvidesResult(module.provideLoginPresenter(context, handlerScreen, persistUser, persistRoute, persistPeerRoute, useCaseScreen, useCaseMember));
    }
}
