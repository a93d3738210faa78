/*
 * Builds a LoginPresenter2 by resolving six providers in get() and passing the values to the
 * static provideClient. provideClient forwards them to AppModule.provideLoginPresenter2 and
 * returns the result of Preconditions2.checkProvidesResult. The Context comes last here, following
 * provideLoginPresenter2's parameter order.
 */
package app.di.factory;

import javax.inject.Provider;

import android.content.Context;

import app.presentation.AppSession;
import app.presentation.LoginTask;
import app.presentation.AuthUseCase;
import app.presentation.PairQueryUseCase;
import app.presentation.UserTask;
import app.presenter.LoginPresenter2;
import di.internal.Preconditions2;

public final class ClientFactory implements Provider<LoginPresenter2> {
    private final AppModule module;
    /**
     * The field names do not follow the types they hold: requestProvider supplies the AuthUseCase,
     * responseProvider the AppSession, settingsProvider the UserTask, tokenProvider the LoginTask
     * and sessionProvider the PairQueryUseCase.
     */
    private final Provider<AuthUseCase> requestProvider;
    private final Provider<AppSession> responseProvider;
    private final Provider<UserTask> settingsProvider;
    private final Provider<LoginTask> tokenProvider;
    private final Provider<PairQueryUseCase> sessionProvider;
    private final Provider<Context> contextProvider;

    /**
     * The parameter named provider is the module, not a Provider; it is stored in module.
     */
    public ClientFactory(AppModule provider, Provider<AuthUseCase> request, Provider<AppSession> response, Provider<UserTask> settings, Provider<LoginTask> token, Provider<PairQueryUseCase> session, Provider<Context> context) {
        this.module = provider;
        this.requestProvider = request;
        this.responseProvider = response;
        this.settingsProvider = settings;
        this.tokenProvider = token;
        this.sessionProvider = session;
        this.contextProvider = context;
    }

    public static ClientFactory create(AppModule module, Provider<AuthUseCase> request, Provider<AppSession> response, Provider<UserTask> settings, Provider<LoginTask> token, Provider<PairQueryUseCase> session, Provider<Context> context) {
        return new ClientFactory(module, request, response, settings, token, session, context);
    }

    public static LoginPresenter2 provideClient(AppModule module, AuthUseCase request, AppSession response, UserTask settings, LoginTask token, PairQueryUseCase session, Context context) {
        return Preconditions2.checkProvidesResult(module.provideLoginPresenter2(request, response, settings, token, session, context));
    }

    @Override
    public LoginPresenter2 get() {
        // Providers are asked left to right, AuthUseCase first and Context last. A throw from any
        // of them skips the rest and the module call.
        return provideClient(module, requestProvider.get(), responseProvider.get(), settingsProvider.get(), tokenProvider.get(), sessionProvider.get(), contextProvider.get());
    }
}
