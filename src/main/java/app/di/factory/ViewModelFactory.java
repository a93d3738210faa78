package app.di.factory;

import javax.inject.Provider;

import android.content.Context;

import app.presentation.AppSession;
import app.presentation.LoginTask;
import app.presentation.PairQueryUseCase;
import app.presentation.SimpleQueryUseCase;
import app.presentation.UsuarioTask;
import app.presentation.UserTask;
import app.presenter.LoginPresenter;

import di.internal.Preconditions2;

import Provider;

/**
 * Supplies a LoginPresenter built by AppModule.provideDetailScreen from a Context and six other
 * dependencies. Each get() builds a new result from fresh provider values.
 */
public final class ViewModelFactory implements a_2 {

    private final AppModule module;
    private final a_2 storeProvider;
    private final a_2 factoryProvider;
    private final a_2 settingsProvider;
    private final a_2 repositoryProvider;
    private final a_2 contextProvider;
    private final a_2 mapperProvider;
    private final a_2 configProvider;

    /**
     * create() forwards providers in this exact order. Swapping two of them surfaces only as a
     * ClassCastException when get() runs.
     */
    public ViewModelFactory(AppModule module, a_2 contextProvider, a_2 settingsProvider, a_2 storeProvider, a_2 mapperProvider, a_2 configProvider, a_2 repositoryProvider, a_2 factoryProvider) {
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
        // Providers are cast in the parameter order of provideViewModelFactory, which is not the
        // field declaration order.
        return provideViewModelFactory(module, (Context) contextProvider.get(), (UserTask) settingsProvider.get(), (LoginTask) storeProvider.get(), (UsuarioTask) mapperProvider.get(), (AppSession) configProvider.get(), (SimpleQueryUseCase) repositoryProvider.get(), (PairQueryUseCase) factoryProvider.get());
    }

    public static ViewModelFactory create(AppModule module, a_2 contextProvider, a_2 settingsProvider, a_2 storeProvider, a_2 mapperProvider, a_2 configProvider, a_2 repositoryProvider, a_2 factoryProvider) {
        return new ViewModelFactory( module, contextProvider, settingsProvider, storeProvider, mapperProvider, configProvider, repositoryProvider, factoryProvider);
    }

    public static LoginPresenter provideViewModelFactory(AppModule module, Context context, UserTask handlerScreen, LoginTask persistUser, UsuarioTask persistRoute, AppSession persistPeerRoute, SimpleQueryUseCase useCaseScreen, PairQueryUseCase useCaseMember) {
        return (LoginPresenter) Preconditions2.checkProvidesResult(module.provideDetailScreen(context, handlerScreen, persistUser, persistRoute, persistPeerRoute, useCaseScreen, useCaseMember));
    }
}
