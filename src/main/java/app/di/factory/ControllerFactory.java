package app.di.factory;

import javax.inject.Provider;

import android.content.Context;

import app.presentation.AccountRequest;
import app.presentation.ReportTask;
import app.presenter.SmsValidationPresenter;
import di.internal.Preconditions2;

/**
 * Supplies an SmsValidationPresenter via the module's provideSmsValidationPresenter. Here the Context comes last,
 * following provideSmsValidationPresenter's parameter order rather than the Context-first order of most factories in
 * this package.
 */
public final class ControllerFactory implements Provider<SmsValidationPresenter> {
    private final AppModule module;
    private final Provider<AccountRequest> accountRequestProvider;
    private final Provider<ReportTask> reportTaskProvider;
    private final Provider<Context> contextProvider;

    public ControllerFactory(AppModule module, Provider<AccountRequest> accountRequestProvider, Provider<ReportTask> reportTaskProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.accountRequestProvider = accountRequestProvider;
        this.reportTaskProvider = reportTaskProvider;
        this.contextProvider = contextProvider;
    }

    public static ControllerFactory create(AppModule module, Provider<AccountRequest> accountRequestProvider, Provider<ReportTask> reportTaskProvider, Provider<Context> contextProvider) {
        return new ControllerFactory(module, accountRequestProvider, reportTaskProvider, contextProvider);
    }

    public static SmsValidationPresenter provideController(AppModule module, AccountRequest accountRequest, ReportTask reportTask, Context context) {
        return Preconditions2.checkProvidesResult(module.provideSmsValidationPresenter(accountRequest, reportTask, context));
    }

    @Override
    public SmsValidationPresenter get() {
        // Providers are asked in argument order, AccountRequest first. A throwing provider stops
        // the later ones and provideSmsValidationPresenter from running.
        return provideController(module, accountRequestProvider.get(), reportTaskProvider.get(), contextProvider.get());
    }
}
