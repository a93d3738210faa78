package app.contract;

import di.internal.Preconditions2;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import concurrent.Executor2;
import concurrent.Scheduler;

public abstract class BasePresenter {
   protected final Executor2 service;
   protected final Scheduler config;
   /**
    * Not final, yet only the constructor assigns it; disposeAll calls d on it.
    */
   private CompositeDisposable subscriptions;

    public BasePresenter(Executor2 service, Scheduler config) {
        this.service = service;
        this.config = config;
        this.subscriptions = new CompositeDisposable();
    }

    /**
     * The subscription and the container each pass through Preconditions2.requireNotNullClass before the add.
     */
    protected void addSubscription(Disposable subscription) {
        Preconditions2.requireNotNullClass(subscription);
        Preconditions2.requireNotNullClass(subscriptions);
        subscriptions.b(subscription);
    }

    public void disposeAll() {
        subscriptions.d();
    }
}
