package app.di.factory;

import javax.inject.Provider;

import android.content.Context;

import app.presentation.AppSession;
import app.presentation.NoArgQueryUseCase;
import app.presentation.NotificationInboxTask;
import app.presentation.UpdateInboxTask;
import app.presentation.UserTask;
import app.presentation.ValidateInboxTask;
import app.presenter.NotificationsPresenter;
import di.internal.Preconditions2;

/**
 * Supplies a NotificationsPresenter through the module's provideToolbar, using a Context, the
 * AppSession, three inbox tasks, a UserTask and a NoArgQueryUseCase. Every get() resolves all
 * seven providers and calls provideToolbar afresh.
 */
public final class ObserverFactory implements Provider<NotificationsPresenter> {
    private final AppModule module;
    private final Provider<Context> dependency2;
    private final Provider<AppSession> dependency3;
    private final Provider<NotificationInboxTask> dependency4;
    private final Provider<UpdateInboxTask> dependency5;
    private final Provider<ValidateInboxTask> dependency6;
    private final Provider<UserTask> dependency7;
    private final Provider<NoArgQueryUseCase> dependency8;

    /**
     * The seven providers are stored without null checks. A null one fails only when get()
     * dereferences it.
     */
    public ObserverFactory(AppModule module, Provider<Context> dependency2, Provider<AppSession> dependency3, Provider<NotificationInboxTask> dependency4, Provider<UpdateInboxTask> dependency5, Provider<ValidateInboxTask> dependency6, Provider<UserTask> dependency7, Provider<NoArgQueryUseCase> dependency8) {
        this.module = module;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.dependency4 = dependency4;
        this.dependency5 = dependency5;
        this.dependency6 = dependency6;
        this.dependency7 = dependency7;
        this.dependency8 = dependency8;
    }

    public static ObserverFactory create(AppModule module, Provider<Context> dependency2, Provider<AppSession> dependency3, Provider<NotificationInboxTask> dependency4, Provider<UpdateInboxTask> dependency5, Provider<ValidateInboxTask> dependency6, Provider<UserTask> dependency7, Provider<NoArgQueryUseCase> dependency8) {
        return new ObserverFactory(module, dependency2, dependency3, dependency4, dependency5, dependency6, dependency7, dependency8);
    }

    public static NotificationsPresenter provideObserver(AppModule module, Context dependency2, AppSession dependency3, NotificationInboxTask dependency4, UpdateInboxTask dependency5, ValidateInboxTask dependency6, UserTask dependency7, NoArgQueryUseCase dependency8) {
        return Preconditions2.checkProvidesResult(module.provideToolbar(dependency2, dependency3, dependency4, dependency5, dependency6, dependency7, dependency8));
    }

    @Override
    public NotificationsPresenter get() {
        // Left-to-right evaluation asks the Context provider first and the NoArgQueryUseCase
        // provider last. An exception from any provider stops the ones after it and
        // provideToolbar.
        return provideObserver(module, dependency2.get(), dependency3.get(), dependency4.get(), dependency5.get(), dependency6.get(), dependency7.get(), dependency8.get());
    }
}
