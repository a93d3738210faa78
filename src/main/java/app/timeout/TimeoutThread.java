/*
 * A thread that starts itself and waits up to timeoutMillis on a single-count latch. If the latch
 * is not counted down in time, or the wait is interrupted, it calls onTimeout on the source and
 * sets timedOut. The source is held weakly, so a source that has been garbage-collected gets no
 * callback and timedOut stays false.
 */
package app.timeout;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class TimeoutThread extends Thread {
    private final WeakReference activityRef;
    private final long timeoutMillis;
    final CountDownLatch latch;
    boolean timedOut;

    public TimeoutThread(AuditDataSource source, long timeoutMillis) {
        this.activityRef = new WeakReference(source);
        this.timeoutMillis = timeoutMillis;
        this.latch = new CountDownLatch(1);
        this.timedOut = false;
        this.start();
    }

    private final void notifyTimeout() {
        AuditDataSource activity = (AuditDataSource) this.activityRef.get();
        if (activity != null) {
            activity.onTimeout();
            this.timedOut = true;
        }

    }

    @Override
    public final void run() {
        try {
            if (!this.latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
                this.notifyTimeout();
            }
        } catch (InterruptedException interrupted) {
            this.notifyTimeout();
        }

    }
}
