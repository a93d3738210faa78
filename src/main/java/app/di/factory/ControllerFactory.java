package app.di.factory;

import javax.inject.Provider;

import android.content.Context;

import app.presentation.AccountRequest;
import app.presentation.ReportTask;
import app.presenter.SmsValidationPresenter;
import di.internal.Preconditions2;

/**
 * Supplies an SmsValidationPresenter via the module's provideList. Here the Context comes last,
 * following provideList's parameter order rather than the Context-first order of most factories in
 * this package.
 */
public final class ControllerFactory implements Provider<SmsValidationPresenter> {
    private final AppModule module;
    private final Provider<AccountRequest> dependency2;
    private final Provider<ReportTask> dependency3;
    private final Provider<Context> dependency4;

    public ControllerFactory(AppModule module, Provider<AccountRequest> dependency2, Provider<ReportTask> dependency3, Provider<Context> dependency4) {
        this.module = module;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.dependency4 = dependency4;
    }

    public static ControllerFactory create(AppModule module, Provider<AccountRequest> dependency2, Provider<ReportTask> dependency3, Provider<Context> dependency4) {
        return new ControllerFactory(module, dependency2, dependency3, dependency4);
    }

    public static SmsValidationPresenter provideController(AppModule module, AccountRequest dependency2, ReportTask dependency3, Context dependency4) {
        return Preconditions2.checkProvidesResult(module.provideList(dependency2, dependency3, dependency4));
    }

    @Override
    public SmsValidationPresenter get() {
        // Providers are asked in argument order, AccountRequest first. A throwing provider stops
        // the later ones and provideList from running.
        return provideController(module, dependency2.get(), dependency3.get(), dependency4.get());
    }
}
