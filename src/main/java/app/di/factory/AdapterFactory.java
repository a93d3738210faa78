package app.di.factory;

import javax.inject.Provider;

import app.presentation.AppSession;
import app.presentation.FiveStringQuery;
import app.presentation.LoginTask;
import app.presenter.PasswordPresenter;
import di.internal.Preconditions2;

/**
 * Abstract and stateless. Callers use the static method with already-resolved values, and
 * providePasswordPresenter builds the PasswordPresenter.
 */
public abstract class AdapterFactory implements Provider<PasswordPresenter> {

    public static PasswordPresenter createAdapter(AppModule module, FiveStringQuery fiveStringQuery, AppSession appSession, LoginTask loginTask) {
        return Preconditions2.checkProvidesResult(module.providePasswordPresenter(fiveStringQuery, appSession, loginTask));
    }
}
