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
 * Supplies a MainPresenter through the module's provideFlow, which takes eleven values, including
 * a SessionManager and a QrSimUseCase. The class holds only providers, so every get() resolves all
 * eleven and calls provideFlow again. Whether those values are shared across calls is up to each
 * provider.
 */
public final class ModelFactory implements Provider<MainPresenter> {
    private final AppModule module;
    private final Provider<Context> dependency2;
    private final Provider<AppSession> dependency3;
    private final Provider<ListQueryUseCase> dependency4;
    private final Provider<SucursalPresenter> dependency5;
    private final Provider<ConfigPresenter> dependency6;
    private final Provider<DefaultPresenter> dependency7;
    private final Provider<ExtendedRequest> dependency8;
    private final Provider<MapRequest> dependency9;
    private final Provider<QrSimUseCase> dependency10;
    private final Provider<NoArgQueryUseCase> dependency11;
    private final Provider<SessionManager> dependency12;

    /**
     * Providers are stored unchecked. Adding a dependency means changing the field, this
     * constructor, create, provideModel and get() together, keeping its position the same in each.
     */
    public ModelFactory(AppModule module, Provider<Context> dependency2, Provider<AppSession> dependency3, Provider<ListQueryUseCase> dependency4, Provider<SucursalPresenter> dependency5, Provider<ConfigPresenter> dependency6, Provider<DefaultPresenter> dependency7, Provider<ExtendedRequest> dependency8, Provider<MapRequest> dependency9, Provider<QrSimUseCase> dependency10, Provider<NoArgQueryUseCase> dependency11, Provider<SessionManager> dependency12) {
        this.module = module;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.dependency4 = dependency4;
        this.dependency5 = dependency5;
        this.dependency6 = dependency6;
        this.dependency7 = dependency7;
        this.dependency8 = dependency8;
        this.dependency9 = dependency9;
        this.dependency10 = dependency10;
        this.dependency11 = dependency11;
        this.dependency12 = dependency12;
    }

    public static ModelFactory create(AppModule module, Provider<Context> dependency2, Provider<AppSession> dependency3, Provider<ListQueryUseCase> dependency4, Provider<SucursalPresenter> dependency5, Provider<ConfigPresenter> dependency6, Provider<DefaultPresenter> dependency7, Provider<ExtendedRequest> dependency8, Provider<MapRequest> dependency9, Provider<QrSimUseCase> dependency10, Provider<NoArgQueryUseCase> dependency11, Provider<SessionManager> dependency12) {
        return new ModelFactory(module, dependency2, dependency3, dependency4, dependency5, dependency6, dependency7, dependency8, dependency9, dependency10, dependency11, dependency12);
    }

    public static MainPresenter provideModel(AppModule module, Context dependency2, AppSession dependency3, ListQueryUseCase dependency4, SucursalPresenter dependency5, ConfigPresenter dependency6, DefaultPresenter dependency7, ExtendedRequest dependency8, MapRequest dependency9, QrSimUseCase dependency10, NoArgQueryUseCase dependency11, SessionManager dependency12) {
        // The value passes through Preconditions2.checkProvidesResult and is then cast. A result
        // that is not a MainPresenter throws ClassCastException.
        return Preconditions2.checkProvidesResult(module.provideFlow(dependency2, dependency3, dependency4, dependency5, dependency6, dependency7, dependency8, dependency9, dependency10, dependency11, dependency12));
    }

    @Override
    public MainPresenter get() {
        // Arguments are evaluated left to right, Context first and SessionManager last. If one
        // provider throws, the later ones are never asked.
        return provideModel(module, dependency2.get(), dependency3.get(), dependency4.get(), dependency5.get(), dependency6.get(), dependency7.get(), dependency8.get(), dependency9.get(), dependency10.get(), dependency11.get(), dependency12.get());
    }
}
