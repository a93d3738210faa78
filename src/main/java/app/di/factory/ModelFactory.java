/*
 * Resolves the providers in get() and forwards the values, through the static provideModel, to
 * AppModule.provideMainPresenter, returning what Preconditions2.checkProvidesResult gives back.
 * The constructor and create only store the module and providers, so nothing is resolved until
 * get(). The constructor, create, provideModel and get() all list the dependencies in the order
 * provideMainPresenter takes them, Context first and SessionManager last.
 */
package app.di.factory;

import javax.inject.Provider;

import android.content.Context;

import app.presentation.AppSession;
import app.presentation.ConfigPresenter;
import app.presentation.DefaultPresenter;
import app.presentation.ExtendedRequest;
import app.presentation.ListQueryUseCase;
import app.presentation.MapRequest;
import app.presentation.NoArgQueryUseCase;
import app.presentation.SucursalPresenter;
import app.presenter.MainPresenter;
import app.session.SessionManager;
import app.usecase.QrSimUseCase;
import di.internal.Preconditions2;

/**
 * Supplies a MainPresenter through the module's provideMainPresenter, which takes eleven values, including
 * a SessionManager and a QrSimUseCase. The class holds only providers, so every get() resolves all
 * eleven and calls provideMainPresenter again. Whether those values are shared across calls is up to each
 * provider.
 */
public final class ModelFactory implements Provider<MainPresenter> {
    /**
     * The module that builds every MainPresenter; this class never constructs one itself.
     */
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<AppSession> appSessionProvider;
    private final Provider<ListQueryUseCase> listQueryUseCaseProvider;
    private final Provider<SucursalPresenter> sucursalPresenterProvider;
    private final Provider<ConfigPresenter> configPresenterProvider;
    private final Provider<DefaultPresenter> defaultPresenterProvider;
    private final Provider<ExtendedRequest> extendedRequestProvider;
    private final Provider<MapRequest> mapRequestProvider;
    /**
     * QrSimUseCase and SessionManager come from app.usecase and app.session; every other
     * dependency here comes from app.presentation.
     */
    private final Provider<QrSimUseCase> qrSimUseCaseProvider;
    private final Provider<NoArgQueryUseCase> noArgQueryUseCaseProvider;
    private final Provider<SessionManager> sessionManagerProvider;

    /**
     * Stores all eleven providers as given. None is checked for null or asked for a value here, so
     * a bad provider shows up only when get() reaches it.
     */
    public ModelFactory(AppModule module, Provider<Context> contextProvider, Provider<AppSession> appSessionProvider, Provider<ListQueryUseCase> listQueryUseCaseProvider, Provider<SucursalPresenter> sucursalPresenterProvider, Provider<ConfigPresenter> configPresenterProvider, Provider<DefaultPresenter> defaultPresenterProvider, Provider<ExtendedRequest> extendedRequestProvider, Provider<MapRequest> mapRequestProvider, Provider<QrSimUseCase> qrSimUseCaseProvider, Provider<NoArgQueryUseCase> noArgQueryUseCaseProvider, Provider<SessionManager> sessionManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.appSessionProvider = appSessionProvider;
        this.listQueryUseCaseProvider = listQueryUseCaseProvider;
        this.sucursalPresenterProvider = sucursalPresenterProvider;
        this.configPresenterProvider = configPresenterProvider;
        this.defaultPresenterProvider = defaultPresenterProvider;
        this.extendedRequestProvider = extendedRequestProvider;
        this.mapRequestProvider = mapRequestProvider;
        this.qrSimUseCaseProvider = qrSimUseCaseProvider;
        this.noArgQueryUseCaseProvider = noArgQueryUseCaseProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    /**
     * Only calls the constructor with identical arguments in identical order.
     */
    public static ModelFactory create(AppModule module, Provider<Context> contextProvider, Provider<AppSession> appSessionProvider, Provider<ListQueryUseCase> listQueryUseCaseProvider, Provider<SucursalPresenter> sucursalPresenterProvider, Provider<ConfigPresenter> configPresenterProvider, Provider<DefaultPresenter> defaultPresenterProvider, Provider<ExtendedRequest> extendedRequestProvider, Provider<MapRequest> mapRequestProvider, Provider<QrSimUseCase> qrSimUseCaseProvider, Provider<NoArgQueryUseCase> noArgQueryUseCaseProvider, Provider<SessionManager> sessionManagerProvider) {
        return new ModelFactory(module, contextProvider, appSessionProvider, listQueryUseCaseProvider, sucursalPresenterProvider, configPresenterProvider, defaultPresenterProvider, extendedRequestProvider, mapRequestProvider, qrSimUseCaseProvider, noArgQueryUseCaseProvider, sessionManagerProvider);
    }

    /**
     * Static route for callers that already hold all eleven values. Each value is forwarded
     * unchanged and in order to provideMainPresenter, so a change to that method's parameters has
     * to be copied here, in get() and in the constructor.
     */
    public static MainPresenter provideModel(AppModule module, Context context, AppSession appSession, ListQueryUseCase listQueryUseCase, SucursalPresenter sucursalPresenter, ConfigPresenter configPresenter, DefaultPresenter defaultPresenter, ExtendedRequest extendedRequest, MapRequest mapRequest, QrSimUseCase qrSimUseCase, NoArgQueryUseCase noArgQueryUseCase, SessionManager sessionManager) {
        // The only processing of the result is Preconditions2.checkProvidesResult, whose return
        // value callers receive.
        return Preconditions2.checkProvidesResult(module.provideMainPresenter(context, appSession, listQueryUseCase, sucursalPresenter, configPresenter, defaultPresenter, extendedRequest, mapRequest, qrSimUseCase, noArgQueryUseCase, sessionManager));
    }

    /**
     * Providers are asked left to right, Context first and SessionManager last. If one throws, the
     * later providers and provideMainPresenter are skipped, so a provider with side effects on
     * get() may already have run even though no presenter is returned.
     */
    @Override
    public MainPresenter get() {
        return provideModel(module, contextProvider.get(), appSessionProvider.get(), listQueryUseCaseProvider.get(), sucursalPresenterProvider.get(), configPresenterProvider.get(), defaultPresenterProvider.get(), extendedRequestProvider.get(), mapRequestProvider.get(), qrSimUseCaseProvider.get(), noArgQueryUseCaseProvider.get(), sessionManagerProvider.get());
    }
}
