/*
 * Runs the SDK's startup sequence on the dispatcher's handler. It creates the account on its own
 * thread, then starts the tracker and the collection scheduler with any configured intervals.
 * Finally it registers an activity lifecycle listener and touches the dispatcher singleton.
 */
package app.shield;

import attestation.ActivityTracker;
import attestation.CollectionScheduler;
import attestation.Dispatcher;
import attestation.Tracker;

import device.identity.AddressManager;

import diagnostics.DiagnosticUtils.Logger;

class InitializationTask implements Runnable {
    final ShieldSdk shieldSdk;

    InitializationTask(ShieldSdk instance) {
        shieldSdk = instance;
    }

    @Override
    public void run() {
        try {
            // The account is built on a separate thread, so shieldSdk.account can still be null
            // for a while after run() returns.
            new Thread(() -> shieldSdk.account = new AddressManager(), "Rad Account").start();
        } catch (Exception e) {
            Logger.log("account creation failed", 3);
        }

        CollectionScheduler scheduler = CollectionScheduler.getInstance();
        Tracker.getInstance(shieldSdk.application).start();
        // A zero timeout keeps the scheduler's own interval, and a negative one is used by its
        // magnitude, so -30 becomes 30.
        if (shieldSdk.activityTimeout != 0) {
            scheduler.setEventInterval(Math.abs(shieldSdk.activityTimeout));
        }
        if (shieldSdk.backgroundTimeout != 0) {
            scheduler.setDataInterval(Math.abs(shieldSdk.backgroundTimeout));
        }
        scheduler.start();
        ActivityTracker tracker = new ActivityTracker();
        shieldSdk.application.registerActivityLifecycleCallbacks(tracker);
        Dispatcher.getInstance();
    }
}
