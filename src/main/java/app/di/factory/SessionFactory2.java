package app.di.factory;

import javax.inject.Provider;

import android.content.Context;

import app.presentation.AppSession;
import app.presentation.ExtendedRequest;
import app.presentation.PasswordTask;
import app.presenter.FullClaroPresenter;
import di.internal.Preconditions2;

/**
 * Supplies a FullClaroPresenter through the module's provideFullClaroPresenter, passing a Context, the
 * AppSession, a PasswordTask and an ExtendedRequest. Nothing is stored between calls, so each
 * get() resolves all four and builds through provideFullClaroPresenter again.
 */
public final class SessionFactory2 implements Provider<FullClaroPresenter> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<AppSession> appSessionProvider;
    private final Provider<PasswordTask> passwordTaskProvider;
    private final Provider<ExtendedRequest> extendedRequestProvider;

    public SessionFactory2(AppModule module, Provider<Context> contextProvider, Provider<AppSession> appSessionProvider, Provider<PasswordTask> passwordTaskProvider, Provider<ExtendedRequest> extendedRequestProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.appSessionProvider = appSessionProvider;
        this.passwordTaskProvider = passwordTaskProvider;
        this.extendedRequestProvider = extendedRequestProvider;
    }

    public static SessionFactory2 create(AppModule module, Provider<Context> contextProvider, Provider<AppSession> appSessionProvider, Provider<PasswordTask> passwordTaskProvider, Provider<ExtendedRequest> extendedRequestProvider) {
        return new SessionFactory2(module, contextProvider, appSessionProvider, passwordTaskProvider, extendedRequestProvider);
    }

    public static FullClaroPresenter provideSession(AppModule module, Context context, AppSession appSession, PasswordTask passwordTask, ExtendedRequest extendedRequest) {
        // A provideFullClaroPresenter result that is not a FullClaroPresenter throws ClassCastException at
        // this cast.
        return Preconditions2.checkProvidesResult(module.provideFullClaroPresenter(context, appSession, passwordTask, extendedRequest));
    }

    @Override
    public FullClaroPresenter get() {
        return provideSession(module, contextProvider.get(), appSessionProvider.get(), passwordTaskProvider.get(), extendedRequestProvider.get());
    }
}
