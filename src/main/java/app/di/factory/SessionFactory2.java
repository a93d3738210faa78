package app.di.factory;

import javax.inject.Provider;

import android.content.Context;

import app.presentation.AppSession;
import app.presentation.ExtendedRequest;
import app.presentation.PasswordTask;
import app.presenter.FullClaroPresenter;
import di.internal.Preconditions2;

/**
 * Supplies a FullClaroPresenter through the module's provideForm, passing a Context, the
 * AppSession, a PasswordTask and an ExtendedRequest. Nothing is stored between calls, so each
 * get() resolves all four and builds through provideForm again.
 */
public final class SessionFactory2 implements Provider<FullClaroPresenter> {
    private final AppModule module;
    private final Provider<Context> dependency2;
    private final Provider<AppSession> dependency3;
    private final Provider<PasswordTask> dependency4;
    private final Provider<ExtendedRequest> dependency5;

    public SessionFactory2(AppModule module, Provider<Context> dependency2, Provider<AppSession> dependency3, Provider<PasswordTask> dependency4, Provider<ExtendedRequest> dependency5) {
        this.module = module;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.dependency4 = dependency4;
        this.dependency5 = dependency5;
    }

    public static SessionFactory2 create(AppModule module, Provider<Context> dependency2, Provider<AppSession> dependency3, Provider<PasswordTask> dependency4, Provider<ExtendedRequest> dependency5) {
        return new SessionFactory2(module, dependency2, dependency3, dependency4, dependency5);
    }

    public static FullClaroPresenter provideSession(AppModule module, Context dependency2, AppSession dependency3, PasswordTask dependency4, ExtendedRequest dependency5) {
        // A provideForm result that is not a FullClaroPresenter throws ClassCastException at
        // this cast.
        return Preconditions2.checkProvidesResult(module.provideForm(dependency2, dependency3, dependency4, dependency5));
    }

    @Override
    public FullClaroPresenter get() {
        return provideSession(module, dependency2.get(), dependency3.get(), dependency4.get(), dependency5.get());
    }
}
