package app.contract;

import di.internal.Preconditions2;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.scheduling.Executor2;
import scheduling.Scheduler;

public abstract class BasePresenter {
   protected final Executor2 executor;
   protected final Scheduler config;
   /**
    * Not final, yet only the constructor assigns it; dispose disposes what it holds and keeps it
    * for later subscriptions.
    */
   private CompositeDisposable subscriptions;

    public BasePresenter(Executor2 executor, Scheduler config) {
        this.executor = executor;
        this.config = config;
        this.subscriptions = new CompositeDisposable();
    }

    /**
     * The subscription and the container each pass through Preconditions2.requireNotNullClass before the add.
     */
    protected void addSubscription(Disposable subscription) {
        Preconditions2.requireNotNullClass(subscription);
        Preconditions2.requireNotNullClass(subscriptions);
        subscriptions.add(subscription);
    }

    public void dispose() {
        subscriptions.clear();
    }
}
