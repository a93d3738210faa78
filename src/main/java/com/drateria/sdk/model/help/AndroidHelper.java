package com.drateria.sdk.model.help;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

public final class AndroidHelper {

    private AndroidHelper() {
    }

    /**
     * Runs the task on the handler's thread and blocks until it has run; on that thread itself it
     * runs at once.
     */
    public static void runWithHandlerAndWait(Runnable task, Handler handler) {
        if (Looper.myLooper() == handler.getLooper()) {
            task.run();
            return;
        }
        CountDownLatch done = new CountDownLatch(1);
        handler.post(() -> {
            try {
                task.run();
            } finally {
                done.countDown();
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
