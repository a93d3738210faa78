package app.contract;

import concurrent.Executor2;
import concurrent.Scheduler;

public abstract class BasePresenter {
   protected final Executor2 service;
   protected final Scheduler config;
   /**
    * Not final, yet only the constructor assigns it; disposeAll calls d on it.
    */
   private r6.a_2 subscriptions;

    public BasePresenter(Executor2 service, Scheduler config) {
        this.service = service;
        this.config = config;
        this.subscriptions = new r6.a_2();
    }

    /**
     * The subscription and the container each pass through n6.b_2.b before the add.
     */
    protected void addSubscription(r6.b_2 subscription) {
        n6.b_2.b(subscription);
        n6.b_2.b(subscriptions);
        subscriptions.b(subscription);
    }

    public void disposeAll() {
        subscriptions.d();
    }
}
