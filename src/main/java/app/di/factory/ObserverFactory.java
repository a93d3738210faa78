/*
 * Stores a module and seven providers; get() resolves them and passes the values to the static
 * provideObserver. provideObserver forwards them to provideNotificationsPresenter and returns the
 * result of Preconditions2.checkProvidesResult. NotificationInboxTask, UpdateInboxTask and
 * ValidateInboxTask each have their own provider and type, so the presenter receives them as three
 * distinct dependencies.
 */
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
 * Supplies a NotificationsPresenter through the module's provideNotificationsPresenter, using a Context, the
 * AppSession, three inbox tasks, a UserTask and a NoArgQueryUseCase. Every get() resolves all
 * seven providers and calls provideNotificationsPresenter afresh.
 */
public final class ObserverFactory implements Provider<NotificationsPresenter> {
    /**
     * Used for every presenter this factory produces; the factory itself builds nothing.
     */
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<AppSession> appSessionProvider;
    /**
     * The three inbox-task providers sit side by side in the order provideNotificationsPresenter
     * takes them. Because their types differ, misplacing one in a call fails to compile.
     */
    private final Provider<NotificationInboxTask> notificationInboxTaskProvider;
    private final Provider<UpdateInboxTask> updateInboxTaskProvider;
    private final Provider<ValidateInboxTask> validateInboxTaskProvider;
    private final Provider<UserTask> userTaskProvider;
    private final Provider<NoArgQueryUseCase> noArgQueryUseCaseProvider;

    /**
     * Stores each argument as given, without null checks or eager resolution, so no dependency is
     * created until get().
     */
    public ObserverFactory(AppModule module, Provider<Context> contextProvider, Provider<AppSession> appSessionProvider, Provider<NotificationInboxTask> notificationInboxTaskProvider, Provider<UpdateInboxTask> updateInboxTaskProvider, Provider<ValidateInboxTask> validateInboxTaskProvider, Provider<UserTask> userTaskProvider, Provider<NoArgQueryUseCase> noArgQueryUseCaseProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.appSessionProvider = appSessionProvider;
        this.notificationInboxTaskProvider = notificationInboxTaskProvider;
        this.updateInboxTaskProvider = updateInboxTaskProvider;
        this.validateInboxTaskProvider = validateInboxTaskProvider;
        this.userTaskProvider = userTaskProvider;
        this.noArgQueryUseCaseProvider = noArgQueryUseCaseProvider;
    }

    /**
     * Only calls the constructor, passing every argument through in the same order.
     */
    public static ObserverFactory create(AppModule module, Provider<Context> contextProvider, Provider<AppSession> appSessionProvider, Provider<NotificationInboxTask> notificationInboxTaskProvider, Provider<UpdateInboxTask> updateInboxTaskProvider, Provider<ValidateInboxTask> validateInboxTaskProvider, Provider<UserTask> userTaskProvider, Provider<NoArgQueryUseCase> noArgQueryUseCaseProvider) {
        return new ObserverFactory(module, contextProvider, appSessionProvider, notificationInboxTaskProvider, updateInboxTaskProvider, validateInboxTaskProvider, userTaskProvider, noArgQueryUseCaseProvider);
    }

    /**
     * For callers that already hold all seven values, which reach provideNotificationsPresenter
     * unchanged and in this order. A change to that method's parameters must be repeated here, in
     * get() and in the constructor.
     */
    public static NotificationsPresenter provideObserver(AppModule module, Context context, AppSession appSession, NotificationInboxTask notificationInboxTask, UpdateInboxTask updateInboxTask, ValidateInboxTask validateInboxTask, UserTask userTask, NoArgQueryUseCase noArgQueryUseCase) {
        return Preconditions2.checkProvidesResult(module.provideNotificationsPresenter(context, appSession, notificationInboxTask, updateInboxTask, validateInboxTask, userTask, noArgQueryUseCase));
    }

    @Override
    public NotificationsPresenter get() {
        // Left-to-right evaluation asks the Context provider first and the NoArgQueryUseCase
        // provider last. An exception from any provider stops the ones after it and
        // provideNotificationsPresenter.
        return provideObserver(module, contextProvider.get(), appSessionProvider.get(), notificationInboxTaskProvider.get(), updateInboxTaskProvider.get(), validateInboxTaskProvider.get(), userTaskProvider.get(), noArgQueryUseCaseProvider.get());
    }
}
